package net.fabricmc.api;

/** Stand-in for the loader's main entrypoint: the start calls it once, first. */
public interface ModInitializer {
    void onInitialize();
}
