package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** Stand-in for the game's screen: a title, its buttons, and what it draws. */
public class Screen {

    public final Component title;
    public final List<Button> buttons = new ArrayList<>();
    protected Minecraft minecraft;
    protected Font font;
    protected int width;
    protected int height;

    protected Screen(Component title) {
        this.title = title;
    }

    /** Called by the client each time the screen is set: its buttons are made anew. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        buttons.clear();
        init();
    }

    protected void init() {}

    protected <T extends Button> T addRenderableWidget(T button) {
        buttons.add(button);
        return button;
    }

    public void extractRenderState(GuiGraphicsExtractor extractor, int mouseX, int mouseY, float partialTick) {}

    public void onClose() {
        minecraft.gui.setScreen(null);
    }
}
