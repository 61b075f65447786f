package codx.tomalexsmobs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The add-on's setting entries: one toggle for creepers fleeing big cats.
 *
 * <p>Values are read from {@code AddonConfig} every time rather than from a copy.
 */
public final class AddonSettings {

    private static final String BIG_CATS = "creepersAvoidBigCats";

    private AddonSettings() {}

    public static List<Map<String, Object>> options() {
        List<Map<String, Object>> options = new ArrayList<>();

        Map<String, Object> bigCats = new LinkedHashMap<>();
        bigCats.put("key", BIG_CATS);
        bigCats.put("path", List.of(BIG_CATS));
        bigCats.put("type", "BOOLEAN");
        bigCats.put("kind", "BOOLEAN");
        bigCats.put("value", AddonConfig.get().creepersAvoidBigCats);
        bigCats.put("default", true);
        bigCats.put("worldRestart", false);
        bigCats.put("comment", "Alex's Mobs makes every creeper run from tigers and snow leopards, with no option of its own to turn it off. This is that option.");
        options.add(bigCats);

        return options;
    }

    public static boolean set(String key, Object value) {
        // Any other key is refused with false and changes nothing.
        if (!BIG_CATS.equals(key)) return false;
        // Only a real Boolean is taken; a string such as "true" is refused.
        if (value instanceof Boolean enabled) {
            AddonConfig.get().creepersAvoidBigCats = enabled;
            return true;
        }
        return false;
    }

    public static boolean reset(String key) {
        // Resetting means true, the same default as the entry's "default" and the field's initial
        // value.
        return set(key, true);
    }

    /** Writes the file, then puts the goal in or takes it out of every creeper already in the game. */
    public static int save() {
        // The file is written first; refresh only queues work while a server is running.
        AddonConfig.save();
        Extras.refresh();
        return 1;
    }
}
