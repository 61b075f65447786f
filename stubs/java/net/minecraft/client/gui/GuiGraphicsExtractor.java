package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/** Stand-in for what a screen draws: each text is kept with its place (x is its centre) and colour. */
public class GuiGraphicsExtractor {

    public record Text(String text, int x, int y, int color) {}

    public final List<Text> texts = new ArrayList<>();

    public void centeredText(Font font, Component text, int x, int y, int color) {
        texts.add(new Text(text.getString(), x, y, color));
    }

    public void centeredText(Font font, FormattedCharSequence text, int x, int y, int color) {
        texts.add(new Text(text.text(), x, y, color));
    }
}
