package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/** Stand-in for the game's English texts: the en_us.json of the game and of every mod on the class path. */
final class Language {

    private static final Map<String, String> TEXTS = new HashMap<>();

    static {
        load("minecraft");
        FabricLoader.getInstance().mods().forEach(mod -> load(mod.get("id").getAsString()));
    }

    private Language() {}

    static String get(String key) {
        return TEXTS.getOrDefault(key, key);
    }

    private static void load(String namespace) {
        FabricLoader.json("assets/" + namespace + "/lang/en_us.json")
                .forEach(texts -> texts.entrySet().forEach(text -> TEXTS.put(text.getKey(), text.getValue().getAsString())));
    }
}
