package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for the game's ocelot, which creepers avoid whatever the setting. */
public class Ocelot extends LivingEntity {}
