/*
 * Applies a fixed set of seven potion effects to the entity that ate an item, given a dependency
 * map with an entity key. Entities that are not living receive nothing, and no message is printed.
 */
package norbenor.procedure;

import java.util.HashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;

import norbenor.ElementsNorbeNor;

@ElementsNorbeNor.ModElement.Tag
public class ProcedureEnchPotatooFoodEaten extends ElementsNorbeNor.ModElement {
	public ProcedureEnchPotatooFoodEaten(ElementsNorbeNor instance) {
		super(instance, 4);
	}

	/**
	 * Only entity is required; a missing value prints an error and stops before any effect is
	 * applied.
	 */
	public static void executeProcedure(HashMap<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure EnchPotatooFoodEaten!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Each effect is added by a separate call. Durations are in game ticks at 20 per second,
		// so 300 lasts 15 seconds; the second number is the amplifier, one below the shown level,
		// so 3 shows as IV.
		if (entity instanceof EntityLivingBase)
			((EntityLivingBase) entity).func_70690_d(new PotionEffect(MobEffects.field_76424_c, 300, 3));
		if (entity instanceof EntityLivingBase)
			((EntityLivingBase) entity).func_70690_d(new PotionEffect(MobEffects.field_76422_e, 300, 3));
		if (entity instanceof EntityLivingBase)
			((EntityLivingBase) entity).func_70690_d(new PotionEffect(MobEffects.field_76420_g, 300, 2));
		if (entity instanceof EntityLivingBase)
			((EntityLivingBase) entity).func_70690_d(new PotionEffect(MobEffects.field_76428_l, 120, 4));
		if (entity instanceof EntityLivingBase)
			((EntityLivingBase) entity).func_70690_d(new PotionEffect(MobEffects.field_76429_m, 300, 1));
		if (entity instanceof EntityLivingBase)
			((EntityLivingBase) entity).func_70690_d(new PotionEffect(MobEffects.field_76426_n, 600, 1));
		if (entity instanceof EntityLivingBase)
			((EntityLivingBase) entity).func_70690_d(new PotionEffect(MobEffects.field_76444_x, 1200, 5));
	}
}
