package net.minecraft.world.entity;

/** Stand-in for the game's living entity: what an avoid goal may avoid. */
public class LivingEntity extends Entity {}
