package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Predicate;

/** Stand-in for a mob's goal selector: the goals it holds, added and removed. */
public class GoalSelector {

    private final Set<WrappedGoal> goals = new LinkedHashSet<>();

    public void addGoal(int priority, Goal goal) {
        goals.add(new WrappedGoal(goal));
    }

    public void removeAllGoals(Predicate<Goal> filter) {
        goals.removeIf(wrapped -> filter.test(wrapped.getGoal()));
    }

    public Set<WrappedGoal> getAvailableGoals() {
        return goals;
    }
}
