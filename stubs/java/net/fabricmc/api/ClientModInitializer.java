package net.fabricmc.api;

/** Stand-in for the loader's client entrypoint: the start calls it after every main one. */
public interface ClientModInitializer {
    void onInitializeClient();
}
