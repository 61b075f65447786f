/*
 * Checks that the creepersAvoidBigCats setting takes the tiger and snow leopard avoid goals off a
 * creeper, and later puts each one back only once. The test makes Alex's Mobs READY with a 1.20.1
 * Forge jar and the Citadel jar it needs, plus a config file that sets the value to false. It then
 * gives a creeper both goals, adds it to a level, and reads which mobs it avoids after each save
 * and tick.
 */
package codx.tomalexsmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import alexsmobs.EntitySnowLeopard;
import alexsmobs.EntityTiger;

import host.Start;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.monster.Creeper;

import org.junit.jupiter.api.Test;

class CreepersTest {

    @Test
    void theSettingTakesTheBigCatGoalsOutOfCreepersAndPutsThemBackOnce() throws IOException {
        Path game = TestGame.create();
        TestGame.jar(game, "alexsmobs", "1.20.1", "forge", true, "citadel");
        TestGame.jar(game, "citadel", "1.20.1", "forge", true);
        Files.createDirectories(game.resolve("config"));
        Files.writeString(game.resolve("config/tom-alexsmobs.json"), "{\"creepersAvoidBigCats\": false}");
        new TomAlexsMobs().onInitialize();
        assertEquals(TomAlexsMobs.State.READY, TomAlexsMobs.state());

        MinecraftServer server = new MinecraftServer(true);
        server.start();
        Creeper creeper = new Creeper();
        // These goals are added by hand, as the mob mod would add them; later checks compare only
        // each goal's avoided class by simple name.
        creeper.getGoalSelector().addGoal(3, new AvoidEntityGoal<>(creeper, EntityTiger.class, 6.0F, 1.0, 1.2));
        creeper.getGoalSelector().addGoal(3, new AvoidEntityGoal<>(creeper, EntitySnowLeopard.class, 6.0F, 1.0, 1.2));
        server.getAllLevels().get(0).addEntity(creeper);
        server.tick();
        // The false value from the file has taken both big-cat goals out by the first tick, and
        // Ocelot stays in every check.
        assertEquals(List.of("Ocelot"), avoided(creeper));

        AddonSettings.set("creepersAvoidBigCats", true);
        AddonSettings.save();
        server.tick();
        // A second save with the value unchanged must not add the goals again, so the expected
        // list below has one of each.
        AddonSettings.save();
        server.tick();
        assertEquals(List.of("EntitySnowLeopard", "EntityTiger", "Ocelot"), avoided(creeper));

        AddonSettings.set("creepersAvoidBigCats", false);
        AddonSettings.save();
        server.tick();
        assertEquals(List.of("Ocelot"), avoided(creeper));
    }

    /** The simple names of the mobs the creeper avoids, sorted. */
    private static List<String> avoided(Creeper creeper) {
        // The names are sorted because re-added goals may come back in a different order than they
        // were first added.
        return Start.avoided(creeper).stream().sorted().toList();
    }
}
