package net.minecraft.world.entity.ai.goal;

/** Stand-in for the game's mob goal; nothing here runs goals, they are only held. */
public abstract class Goal {}
