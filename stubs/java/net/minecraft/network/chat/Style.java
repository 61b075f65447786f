package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import org.jspecify.annotations.Nullable;

/** Stand-in for the game's text style: colour, underline and what a click does. */
public record Style(@Nullable ChatFormatting color, boolean underlined, @Nullable ClickEvent clickEvent) {

    /**
     * Underline here is a plain boolean, so false cannot mean "inherit from parent" as the game's
     * unset value does.
     */
    public static final Style EMPTY = new Style(null, false, null);

    public Style withColor(ChatFormatting color) {
        return new Style(color, underlined, clickEvent);
    }

    public Style withUnderlined(boolean underlined) {
        return new Style(color, underlined, clickEvent);
    }

    public Style withClickEvent(ClickEvent clickEvent) {
        return new Style(color, underlined, clickEvent);
    }
}
