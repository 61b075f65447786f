package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Stand-in for a player on the server: it keeps each chat message it got. */
public class ServerPlayer {
    public final List<Component> messages = new ArrayList<>();
}
