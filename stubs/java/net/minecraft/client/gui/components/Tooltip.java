package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** Stand-in for a button's tooltip: its text. */
public record Tooltip(Component text) {
    public static Tooltip create(Component text) {
        return new Tooltip(text);
    }
}
