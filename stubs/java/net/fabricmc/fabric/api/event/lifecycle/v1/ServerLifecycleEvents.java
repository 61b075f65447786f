package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

/** Stand-in for the Fabric API's server lifecycle events, fired by the server's start and stop. */
public final class ServerLifecycleEvents {

    public static final Event<Consumer<MinecraftServer>> SERVER_STARTED = new Event<>(ServerLifecycleEvents::all);
    public static final Event<Consumer<MinecraftServer>> SERVER_STOPPED = new Event<>(ServerLifecycleEvents::all);

    private static Consumer<MinecraftServer> all(Iterable<Consumer<MinecraftServer>> listeners) {
        return server -> listeners.forEach(listener -> listener.accept(server));
    }

    private ServerLifecycleEvents() {}
}
