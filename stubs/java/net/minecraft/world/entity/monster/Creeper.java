package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.animal.Ocelot;

/** Stand-in for the game's creeper, with the game's own avoid goal: it runs from ocelots. */
public class Creeper extends PathfinderMob {
    public Creeper() {
        getGoalSelector().addGoal(3, new AvoidEntityGoal<>(this, Ocelot.class, 6.0F, 1.0, 1.2));
    }
}
