package net.minecraft.network.chat;

/** Stand-in for the game's chat text. A translatable text is looked up once, when it is made. */
public interface Component {

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    /** The key's text in the lang files, its {@code %s} filled from the arguments; an unknown key reads as itself. */
    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(String.format(Language.get(key), args));
    }

    String getString();

    MutableComponent copy();
}
