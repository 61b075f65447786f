package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

/** Stand-in for the game's server: one level, its players, a task queue, and the lifecycle events. */
public class MinecraftServer {

    private final boolean dedicated;
    private final PlayerList players = new PlayerList();
    private final List<ServerLevel> levels = List.of(new ServerLevel(this));
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public MinecraftServer(boolean dedicated) {
        this.dedicated = dedicated;
    }

    public boolean isDedicatedServer() {
        return dedicated;
    }

    public PlayerList getPlayerList() {
        return players;
    }

    public List<ServerLevel> getAllLevels() {
        return levels;
    }

    /** Queued; run at the start of the next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void start() {
        ServerLifecycleEvents.SERVER_STARTED.invoker().accept(this);
    }

    /** Runs what was queued before it, then fires the end of the tick. */
    public void tick() {
        for (int queued = tasks.size(); queued > 0; queued--) tasks.remove().run();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPED.invoker().accept(this);
    }
}
