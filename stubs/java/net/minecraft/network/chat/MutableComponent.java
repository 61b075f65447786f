package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

/** Stand-in for a text that can be styled and added to: its own text, its style, then the texts appended. */
public class MutableComponent implements Component {

    private final String text;
    private Style style = Style.EMPTY;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    /**
     * Every formatting is set as the colour in this stub, while the game's applyFormat gives bold,
     * underline, reset and the like their own effect.
     */
    public MutableComponent withStyle(ChatFormatting color) {
        return withStyle(style.withColor(color));
    }

    public MutableComponent withStyle(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public Style getStyle() {
        return style;
    }

    public List<Component> getSiblings() {
        return siblings;
    }

    @Override
    public String getString() {
        StringBuilder all = new StringBuilder(text);
        siblings.forEach(sibling -> all.append(sibling.getString()));
        return all.toString();
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text).withStyle(style);
        copy.siblings.addAll(siblings);
        return copy;
    }
}
