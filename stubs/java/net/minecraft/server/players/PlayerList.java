package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** Stand-in for the game's list of players online; the start and tests add to it. */
public class PlayerList {

    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    /** Every player online gets the message; an overlay is not told apart here. */
    public void broadcastSystemMessage(Component message, boolean overlay) {
        players.forEach(player -> player.messages.add(message));
    }
}
