package alexsmobs;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for the Forge mob mod's tiger; only its simple name matters to the add-on. */
public class EntityTiger extends LivingEntity {}
