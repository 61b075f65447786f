package net.minecraft.client.gui.screens;

import java.net.URI;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** Stand-in for the game's question before a link opens: it names the link, and closing it goes back. */
public class ConfirmLinkScreen extends Screen {

    private final Screen parent;

    private ConfirmLinkScreen(Screen parent, URI uri) {
        super(Component.literal("Open " + uri + " ?"));
        this.parent = parent;
    }

    /** A press opens the question over {@code parent}. */
    public static Button.OnPress confirmLink(Screen parent, URI uri) {
        return button -> parent.minecraft.gui.setScreen(new ConfirmLinkScreen(parent, uri));
    }

    @Override
    public void onClose() {
        minecraft.gui.setScreen(parent);
    }
}
