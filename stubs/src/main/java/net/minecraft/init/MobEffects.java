/* Stand-in for Minecraft's MobEffects: the vanilla potions the mod gives. */
package net.minecraft.init;

import net.minecraft.potion.Potion;

/**
 * Unregistered potions; Minecraft looks these up in its registry.
 */
public class MobEffects
{
	public static final Potion field_76424_c = new Potion();
	public static final Potion field_76422_e = new Potion();
	public static final Potion field_76420_g = new Potion();
	public static final Potion field_76428_l = new Potion();
	public static final Potion field_76429_m = new Potion();
	public static final Potion field_76426_n = new Potion();
	public static final Potion field_76444_x = new Potion();
}
