package net.minecraft.network.chat;

import java.net.URI;

/** Stand-in for what clicking a text does: here, only opening a link. */
public interface ClickEvent {
    record OpenUrl(URI uri) implements ClickEvent {}
}
