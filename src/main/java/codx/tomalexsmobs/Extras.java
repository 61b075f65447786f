package codx.tomalexsmobs;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.Creeper;

import org.jspecify.annotations.Nullable;

/**
 * The little things Alex's Mobs adds that aren't wanted: creepers running from tigers and snow leopards.
 *
 * <p>This reaches into each creeper's goal selector and takes those avoid goals out, or puts them back.
 *
 * <p>The avoided classes are recognised by their simple names, so nothing here names an Alex's Mobs
 * class directly.
 */
public final class Extras {

    /**
     * Matched on simple name only, so a class with one of these names in any package counts.
     */
    private static final Set<String> BIG_CATS = Set.of("EntityTiger", "EntitySnowLeopard");

    /** Every avoided class seen so far, so a goal can be put back after it has been taken out. */
    private static final Set<Class<?>> seen = Collections.synchronizedSet(new LinkedHashSet<Class<?>>());

    /** The running server, so a setting can reach the creepers already in the world. */
    private static volatile @Nullable MinecraftServer running;

    private Extras() {}

    static void listen() {
        ServerEntityEvents.ENTITY_LOAD.register(Extras::onEntityLoad);
        ServerLifecycleEvents.SERVER_STARTED.register(server -> running = server);
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> running = null);
    }

    /** A creeper was loaded: apply the setting to it on the server thread. */
    private static void onEntityLoad(Entity entity, ServerLevel level) {
        if (!(entity instanceof Creeper creeper)) return;

        MinecraftServer server = level.getServer();
        if (server == null) return;

        // Deferred to the server thread; the setting is read when the task runs, not now.
        server.execute(() -> apply(creeper));
    }

    /** The goal, as the add-on means to leave it: gone, or back, whichever the setting asks for. */
    private static void apply(Creeper creeper) {
        if (AddonConfig.get().creepersAvoidBigCats) restore(creeper);
        else remove(creeper);
    }

    /** Takes out every {@code AvoidEntityGoal} whose mob to avoid is a tiger or a snow leopard. */
    private static void remove(Creeper creeper) {
        creeper.getGoalSelector().removeAllGoals(goal -> {
            Class<?> avoided = avoidedBy(goal);
            if (avoided == null) return false;

            // Recorded before removal, because restore can only rebuild classes it has seen taken
            // out. The set lives only for this run.
            seen.add(avoided);
            return true;
        });
    }

    /** The setting went back on: put back every goal seen removed that this creeper lacks. */
    private static void restore(Creeper creeper) {
        // A copy, since iterating a synchronized set isn't itself guarded by its lock.
        for (Class<?> avoided : Set.copyOf(seen)) {
            // Skipped when already there, so applying twice, on load and again on refresh, adds no
            // duplicate.
            if (avoids(creeper, avoided)) continue;

            @SuppressWarnings("unchecked")
            Class<LivingEntity> living = (Class<LivingEntity>) avoided;
            // A new goal built with these numbers, not the instance that was removed.
            creeper.getGoalSelector().addGoal(3, new AvoidEntityGoal<>(creeper, living, 6.0F, 1.0, 1.2));
        }
    }

    private static boolean avoids(Creeper creeper, Class<?> avoided) {
        for (WrappedGoal wrapped : creeper.getGoalSelector().getAvailableGoals()) {
            if (avoidedBy(wrapped.getGoal()) == avoided) return true;
        }
        return false;
    }

    /** The avoided class, when this is a goal the add-on takes out; otherwise null. */
    private static @Nullable Class<?> avoidedBy(Goal goal) {
        if (!(goal instanceof AvoidEntityGoal<?> avoid)) return null;

        Class<?> avoided = avoid.avoidClass;
        if (avoided == null) return null;

        String name = avoided.getName();
        int dot = name.lastIndexOf('.');
        // Example: a.b.EntityTiger is matched by "EntityTiger". A nested class keeps its Outer$
        // prefix and won't match.
        return BIG_CATS.contains(dot < 0 ? name : name.substring(dot + 1)) ? avoided : null;
    }

    /** Puts a setting into effect for the creepers already in the world, as it holds for the ones yet to
        load. */
    public static void refresh() {
        MinecraftServer server = running;
        // Before start or after stop nothing happens; creepers loaded later still get the setting
        // when they load.
        if (server == null) return;

        server.execute(() -> {
            for (ServerLevel level : server.getAllLevels()) {
                for (Entity entity : level.getAllEntities()) {
                    if (entity instanceof Creeper creeper) apply(creeper);
                }
            }
        });
    }
}
