package alexsmobs;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for the Forge mob mod's snow leopard; only its simple name matters to the add-on. */
public class EntitySnowLeopard extends LivingEntity {}
