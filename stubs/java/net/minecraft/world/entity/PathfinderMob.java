package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;

/** Stand-in for the game's mob with goals. */
public class PathfinderMob extends LivingEntity {

    private final GoalSelector goals = new GoalSelector();

    public GoalSelector getGoalSelector() {
        return goals;
    }
}
