/*
 * Walks through every Totem state the add-on reports, along with its explanation text. Each case
 * builds a mods folder, re-runs initialization, and compares the state and the explanation. The
 * NEEDS_ANOTHER_MOD case also checks the pages given for the missing mods and the download buttons
 * the notice offers for them. The last two cases share one game dir, so that rewriting the same
 * jar moves the state from NOT_RUNNING to READY.
 */
package codx.tomalexsmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import codx.tomalexsmobs.TomAlexsMobs.State;
import codx.tomalexsmobs.client.TomAlexsMobsClient;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class TotemStatesTest {

    @Test
    void eachStateWithItsExplanation() throws IOException {
        TestGame.create();
        expect(State.MISSING, "Alex's Mobs for 1.20.1 Forge isn't in your mods folder yet.");

        TestGame.jar(TestGame.create(), "alexsmobs", "1.19.2", "forge", true);
        // The explanation repeats the version and loader exactly as the jar declares them, in
        // lowercase.
        expect(State.WRONG_BUILD, "The Alex's Mobs jar in your mods folder is 1.19.2 forge. Totem needs the 1.20.1 Forge one.");

        TestGame.jar(TestGame.create(), "alexsmobs", "1.20.1", "neoforge", true);
        expect(State.WRONG_BUILD, "The Alex's Mobs jar in your mods folder is 1.20.1 neoforge. Totem needs the 1.20.1 Forge one.");

        TestGame.jar(TestGame.create(), "alexsmobs", "1.20.1", "forge", true, "citadel", "odd mod");
        // The known dependency is named Citadel, while the unknown one keeps its raw id; both are
        // listed in the order the jar declares them.
        expect(State.NEEDS_ANOTHER_MOD, "Alex's Mobs is there, but it needs Citadel and odd mod, which aren't in your mods folder."
                + " The 1.20.1 Forge build of that too.");
        List<TomAlexsMobs.Dependency> missing = TomAlexsMobs.missingDependencies();
        assertTrue(missing.get(0).page().toString().contains("/mc-mods/citadel/files/all?"));
        // An unknown mod gets a search page, with its space encoded as a plus sign.
        assertTrue(missing.get(1).page().toString().endsWith("/search?class=mc-mods&search=odd+mod"));
        // The notice links to the mods that are missing, not to the mob mod, which is there.
        new TomAlexsMobsClient().onInitializeClient();
        assertEquals(List.of("Download Citadel (1.20.1 Forge)", "Download odd mod (1.20.1 Forge)", "Open the mods folder", "Done"),
                TestGame.labels(TestGame.titleScreen(new Minecraft())));

        Path game = TestGame.create();
        // This jar holds no class file, so it is read but cannot load, and the state becomes
        // NOT_RUNNING.
        TestGame.jar(game, "alexsmobs", "1.20.1", "forge", false, "citadel");
        TestGame.jar(game, "citadel", "1.20.1", "forge", true);
        expect(State.NOT_RUNNING, "Totem read Alex's Mobs but couldn't load it. Its report in totem/reports/alexsmobs.txt says why.");

        // This writes over the same mods/alexsmobs.jar, now with a class, so the next
        // initialization finds it loaded.
        TestGame.jar(game, "alexsmobs", "1.20.1", "forge", true, "citadel");
        // The 1.0 comes from the version that TestGame writes into every mods.toml.
        expect(State.READY, "Alex's Mobs 1.0 is loaded.");
    }

    private static void expect(State state, String explanation) throws IOException {
        // A new initialization each time re-reads the mods folder the loader currently points at,
        // so earlier cases carry nothing over.
        new TomAlexsMobs().onInitialize();
        assertEquals(state, TomAlexsMobs.state());
        assertEquals(explanation, TomAlexsMobs.explanation().getString());
    }
}
