package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

/** Stand-in for what the client shows: the screen open, set up at the window's size. */
public class Gui {

    /** The window's size in scaled pixels. */
    private static final int WIDTH = 640;
    private static final int HEIGHT = 360;

    private final Minecraft minecraft;
    public @Nullable Screen screen;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** Sets the screen up, then fires AFTER_INIT; null closes it. */
    public void setScreen(@Nullable Screen screen) {
        this.screen = screen;
        if (screen == null) return;
        screen.init(minecraft, WIDTH, HEIGHT);
        ScreenEvents.AFTER_INIT.invoker().afterInit(minecraft, screen, WIDTH, HEIGHT);
    }
}
