/*
 * Checks how the add-on's config file is handled. A missing file is written with
 * creepersAvoidBigCats true, a readable file sets the value, and an unparsable file is left
 * untouched while the value falls back to true. AddonSettings refuses unknown keys and non-Boolean
 * values, writes the file on save, and resets the value to true.
 */
package codx.tomalexsmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class SettingsTest {

    private static final String BIG_CATS = "creepersAvoidBigCats";

    @Test
    void theFileIsWrittenWhenMissingReadWhenThereAndLeftAsItWasWhenBroken() throws IOException {
        Path file = TestGame.create().resolve("config/tom-alexsmobs.json");
        new TomAlexsMobs().onInitialize();
        assertTrue(Files.readString(file).contains("\"creepersAvoidBigCats\": true"));

        // A fresh game dir gives a config folder with no file in it, so the broken file below is
        // the only one read.
        file = TestGame.create().resolve("config/tom-alexsmobs.json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "{\"creepersAvoidBigCats\": ");
        new TomAlexsMobs().onInitialize();
        // Broken JSON leaves the value at true, the same value written when no file exists.
        assertTrue(AddonConfig.get().creepersAvoidBigCats);
        assertEquals("{\"creepersAvoidBigCats\": ", Files.readString(file));

        Files.writeString(file, "{\"creepersAvoidBigCats\": false}");
        // The same dir is reused, so this third initialization reads the repaired file.
        new TomAlexsMobs().onInitialize();
        assertFalse(AddonConfig.get().creepersAvoidBigCats);
    }

    @Test
    void theEntryTakesOnlyItsOwnKeyAndABooleanAndSaveWritesIt() throws IOException {
        Path file = TestGame.create().resolve("config/tom-alexsmobs.json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "{\"creepersAvoidBigCats\": true}");
        new TomAlexsMobs().onInitialize();
        assertFalse(AddonSettings.set("other", false));
        // The string "false" is refused because only a Boolean is taken, so the value stays true.
        assertFalse(AddonSettings.set(BIG_CATS, "false"));
        assertTrue(AddonConfig.get().creepersAvoidBigCats);

        assertTrue(AddonSettings.set(BIG_CATS, false));
        AddonSettings.save();
        assertTrue(Files.readString(file).contains("\"creepersAvoidBigCats\": false"));

        // Reset gives true here because the file's false was only set in memory; the default is
        // true.
        assertTrue(AddonSettings.reset(BIG_CATS));
        assertTrue(AddonConfig.get().creepersAvoidBigCats);
    }
}
