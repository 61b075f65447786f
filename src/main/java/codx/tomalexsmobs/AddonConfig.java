package codx.tomalexsmobs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The settings of the add-on, kept in {@code config/tom-alexsmobs.json}.
 */
public final class AddonConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** Whether creepers keep running from tigers and snow leopards. Turn this off and the add-on takes
        that goal out; turn it back on and it puts it in again. */
    public boolean creepersAvoidBigCats = true;

    private static AddonConfig current = new AddonConfig();

    public static AddonConfig get() {
        return current;
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve(TomAlexsMobs.MOD_ID + ".json");
    }

    static void load() {
        Path file = file();
        // No file yet: write one holding the defaults, so there is something to edit.
        if (!Files.exists(file)) {
            save();
            return;
        }
        try {
            AddonConfig loaded = GSON.fromJson(Files.readString(file), AddonConfig.class);
            // Gson gives null for an empty file; the defaults then stay.
            if (loaded != null) current = loaded;
        } catch (IOException | JsonSyntaxException e) {
            // A bad or unreadable file is not rewritten here, and the defaults stay in use until a
            // save.
            TomAlexsMobs.LOGGER.warn("Couldn't read {}, using defaults", file, e);
        }
    }

    public static void save() {
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(current));
        } catch (IOException e) {
            TomAlexsMobs.LOGGER.warn("Couldn't write {}", file, e);
        }
    }

    private AddonConfig() {}
}
