package com.mojang.blaze3d;

import java.nio.file.Path;

import org.slf4j.LoggerFactory;

/** Stand-in for the game's window system: there is no desktop here, so opening a folder only logs it. */
public final class Blaze3D {

    private Blaze3D() {}

    public static void openPath(Path path) {
        LoggerFactory.getLogger("Blaze3D").info("Would open the folder {}", path);
    }
}
