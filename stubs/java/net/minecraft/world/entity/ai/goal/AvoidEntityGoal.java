package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Stand-in for the game's goal of running from a kind of mob; here it only names that kind. */
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {

    /** Public here, as the add-on reads it from its own package. */
    public final Class<T> avoidClass;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDistance, double walkSpeed, double sprintSpeed) {
        this.avoidClass = avoidClass;
    }
}
