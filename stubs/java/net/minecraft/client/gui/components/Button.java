package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

/** Stand-in for the game's button: label, bounds, tooltip, and what a press does. It is its own builder. */
public class Button {

    public interface OnPress {
        void onPress(Button button);
    }

    public final Component label;
    private final OnPress onPress;
    public int x, y, width, height;
    public @Nullable Tooltip tooltip;

    private Button(Component label, OnPress onPress) {
        this.label = label;
        this.onPress = onPress;
    }

    public static Button builder(Component label, OnPress onPress) {
        return new Button(label, onPress);
    }

    public Button bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    public Button tooltip(Tooltip tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public Button build() {
        return this;
    }

    /** For the start and tests: a click. */
    public void press() {
        onPress.onPress(this);
    }
}
