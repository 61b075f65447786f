package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;

/** Stand-in for the game's client: its screens, its font, and the tasks queued for its next frame. */
public class Minecraft {

    public final Gui gui = new Gui(this);
    public final Font font = new Font();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** For the start and tests: runs what is queued, as the client's next frame would. */
    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }
}
