package net.minecraft.world.entity.ai.goal;

/** Stand-in for a goal as its selector holds it; priorities are not kept, as nothing runs goals here. */
public class WrappedGoal {

    private final Goal goal;

    WrappedGoal(Goal goal) {
        this.goal = goal;
    }

    public Goal getGoal() {
        return goal;
    }
}
