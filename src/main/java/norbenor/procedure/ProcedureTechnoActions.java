/*
 * Performs one random action around (x, y, z). In 99.9% of calls it plays an idle sound chosen by
 * a second roll. In the other 0.1%, a further roll picks one of four events with equal odds: two
 * withers spawned overhead, the area rebuilt as a potato field, an explosion, or fire filling the
 * air around the point. Every block edit addresses positions as offsets from the integer centre.
 * ProcedureNorbeNorOnEntityTickUpdate calls this once its idleDelay is at -1 or below, passing x,
 * y, z and world.
 */
package norbenor.procedure;

import java.util.HashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import norbenor.ElementsNorbeNor;

@ElementsNorbeNor.ModElement.Tag
public class ProcedureTechnoActions extends ElementsNorbeNor.ModElement {
	public ProcedureTechnoActions(ElementsNorbeNor instance) {
		super(instance, 10);
	}

	/**
	 * Each missing dependency prints a message naming it and returns before any roll is drawn. The
	 * (int) casts need boxed Integers for x, y and z.
	 */
	public static void executeProcedure(HashMap<String, Object> dependencies) {
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure TechnoActions!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure TechnoActions!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure TechnoActions!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure TechnoActions!");
			return;
		}
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		{
			// Only one of idleSoundRoll and rareEventRoll is drawn per call. x1, y1 and z1 carry the
			// block offsets for the loops, which use their own indices only as counters.
			double idleSoundRoll = 0;
			double rareEventRoll = 0;
			double x1 = 0;
			double y1 = 0;
			double z1 = 0;
			// Usually an idle sound; in rare cases one of four special events
			if (0.001 < Math.random()) {
				idleSoundRoll = Math.random();
				// The ranges below are disjoint and together cover [0, 1), so exactly one sound
				// plays even though each test is a separate if. idle1 gets 4.9%, spec_idle 0.1%,
				// and idle2 through idle20 5% each, which totals 100%. For example, 0.0495 falls
				// in [0.049, 0.05) and plays spec_idle.
				if (idleSoundRoll >= 0 && idleSoundRoll < 0.049)
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:idle1"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				// Each sound is looked up by name in the SoundEvent registry on every call and
				// played at volume 1 and pitch 1 with a null player argument.
				if (idleSoundRoll >= 0.049 && idleSoundRoll < 0.05)
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:spec_idle"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				if (idleSoundRoll >= 0.05 && idleSoundRoll < 0.1)
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:idle2"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				if (idleSoundRoll >= 0.1 && idleSoundRoll < 0.15)
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:idle3"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				if (idleSoundRoll >= 0.15 && idleSoundRoll < 0.2)
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:idle4"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				if (idleSoundRoll >= 0.2 && idleSoundRoll < 0.25)
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:idle5"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				if (idleSoundRoll >= 0.25 && idleSoundRoll < 0.3)
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:idle6"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				if (idleSoundRoll >= 0.3 && idleSoundRoll < 0.35)
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:idle7"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				if (idleSoundRoll >= 0.35 && idleSoundRoll < 0.4)
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:idle8"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				if (idleSoundRoll >= 0.4 && idleSoundRoll < 0.45)
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:idle9"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				if (idleSoundRoll >= 0.45 && idleSoundRoll < 0.5)
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:idle10"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				if (idleSoundRoll >= 0.5 && idleSoundRoll < 0.55)
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:idle11"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				if (idleSoundRoll >= 0.55 && idleSoundRoll < 0.6)
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:idle12"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				if (idleSoundRoll >= 0.6 && idleSoundRoll < 0.65)
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:idle13"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				if (idleSoundRoll >= 0.65 && idleSoundRoll < 0.7)
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:idle14"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				if (idleSoundRoll >= 0.7 && idleSoundRoll < 0.75)
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:idle15"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				if (idleSoundRoll >= 0.75 && idleSoundRoll < 0.8)
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:idle16"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				if (idleSoundRoll >= 0.8 && idleSoundRoll < 0.85)
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:idle17"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				if (idleSoundRoll >= 0.85 && idleSoundRoll < 0.9)
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:idle18"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				if (idleSoundRoll >= 0.9 && idleSoundRoll < 0.95)
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:idle19"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				if (idleSoundRoll >= 0.95 && idleSoundRoll < 1.0)
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:idle20"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
			} else {
				// A fresh roll splits the rare case into quarters: [0, 0.25) withers, [0.25, 0.5)
				// potato field, [0.5, 0.75) explosion, [0.75, 1) fire. Because the ranges are
				// disjoint, exactly one runs.
				rareEventRoll = Math.random();
				if (rareEventRoll >= 0 && rareEventRoll < 0.25) {
					world.func_184148_a((EntityPlayer) null, x, y, z,
							(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
									.func_82594_a(new ResourceLocation("norbenor:blood_for_the_blood_god"))),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
					// Entities are created only when the world is not remote. The two identical
					// blocks spawn two separate withers.
					if (!world.field_72995_K) {
						Entity entityToSpawn = new EntityWither(world);
						if (entityToSpawn != null) {
							// Each wither is placed 10 blocks above the point, with pitch 0 and a
							// yaw from the world's random source in [0, 360), and is then added to
							// the world.
							entityToSpawn.func_70012_b(x, (y + 10), z, world.field_73012_v.nextFloat() * 360F, 0.0F);
							world.func_72838_d(entityToSpawn);
						}
					}
					if (!world.field_72995_K) {
						Entity entityToSpawn = new EntityWither(world);
						if (entityToSpawn != null) {
							entityToSpawn.func_70012_b(x, (y + 10), z, world.field_73012_v.nextFloat() * 360F, 0.0F);
							world.func_72838_d(entityToSpawn);
						}
					}
				}
				if (rareEventRoll >= 0.25 && rareEventRoll < 0.5) {
					// Clear the area, then lay farmland with water sources and potatoes on top
					x1 = -7;
					y1 = -1;
					z1 = -7;
					for (int index0 = 0; index0 < 5; index0++) {
						for (int index1 = 0; index1 < 15; index1++) {
							for (int index2 = 0; index2 < 15; index2++) {
								// Drops are made from the block's current state before the call
								// below clears it. Clearing first would leave only air to drop.
								world.func_180495_p(new BlockPos((int) (x + x1), (int) (y + y1), (int) (z + z1))).func_177230_c()
										.func_176226_b(world, new BlockPos((int) (x + x1), (int) (y + y1), (int) (z + z1)),
												world.func_180495_p(new BlockPos((int) (x + x1), (int) (y + y1), (int) (z + z1))),
												1);
								// The block's drops are made first, with a fortune value of 1, and
								// only then is the position set to air.
								world.func_175698_g(new BlockPos((int) (x + x1), (int) (y + y1), (int) (z + z1)));
								x1 = x1 + 1;
							}
							z1 = z1 + 1;
							x1 = -7;
						}
						y1 = y1 + 1;
						z1 = -7;
					}
					// The clearing loops left the offsets at x1 = -7, z1 = -7 and y1 = 4, so they
					// are set again here. Farmland goes on the y-1 layer only; this loop has no
					// layer loop, and y1 stays at -1.
					x1 = -7;
					z1 = -7;
					y1 = -1;
					for (int index3 = 0; index3 < 15; index3++) {
						for (int index4 = 0; index4 < 15; index4++) {
							world.func_180501_a(new BlockPos((int) (x + x1), (int) (y + y1), (int) (z + z1)),
									Blocks.field_150458_ak.func_176223_P(), 3);
							x1 = x1 + 1;
						}
						z1 = z1 + 1;
						x1 = -7;
					}
					// Water is placed after the farmland, so it replaces the farmland at five
					// spots: the centre and the four points 5 blocks out on both x and z.
					world.func_180501_a(new BlockPos(x, y - 1, z),
							Blocks.field_150355_j.func_176223_P(), 3);
					world.func_180501_a(new BlockPos(x - 5, y - 1, z - 5),
							Blocks.field_150355_j.func_176223_P(), 3);
					world.func_180501_a(new BlockPos(x + 5, y - 1, z - 5),
							Blocks.field_150355_j.func_176223_P(), 3);
					world.func_180501_a(new BlockPos(x + 5, y - 1, z + 5),
							Blocks.field_150355_j.func_176223_P(), 3);
					world.func_180501_a(new BlockPos(x - 5, y - 1, z + 5),
							Blocks.field_150355_j.func_176223_P(), 3);
					// Potatoes fill the y layer over the same 15 by 15 square once the soil and
					// water are down, including the five spots directly above water.
					x1 = -7;
					z1 = -7;
					y1 = 0;
					for (int index5 = 0; index5 < 15; index5++) {
						for (int index6 = 0; index6 < 15; index6++) {
							world.func_180501_a(new BlockPos((int) (x + x1), (int) (y + y1), (int) (z + z1)),
									Blocks.field_150469_bN.func_176223_P(), 3);
							x1 = x1 + 1;
						}
						z1 = z1 + 1;
						x1 = -7;
					}
				}
				if (rareEventRoll >= 0.5 && rareEventRoll < 0.75) {
					{
						if (!world.field_72995_K) {
							// Runs only on the server: an explosion with no source entity and
							// strength 10, one block below the point, that can damage terrain.
							world.func_72876_a(null, x, (y - 1), z, 10, true);
						}
					}
				}
				if (rareEventRoll >= 0.75 && rareEventRoll < 1.0) {
					// Set every air block in the surrounding cube on fire
					x1 = -7;
					y1 = -7;
					z1 = -7;
					for (int index7 = 0; index7 < 15; index7++) {
						for (int index8 = 0; index8 < 15; index8++) {
							for (int index9 = 0; index9 < 15; index9++) {
								// The test compares Block objects rather than states, so any air
								// block state matches.
								if ((world.func_180495_p(new BlockPos((int) (x + x1), (int) (y + y1), (int) (z + z1))))
										.func_177230_c() == (Blocks.field_150350_a.func_176223_P()).func_177230_c()) {
									world.func_180501_a(new BlockPos((int) (x + x1), (int) (y + y1), (int) (z + z1)),
											Blocks.field_150480_ab.func_176223_P(), 3);
								}
								x1 = x1 + 1;
							}
							z1 = z1 + 1;
							x1 = -7;
						}
						y1 = y1 + 1;
						z1 = -7;
					}
				}
			}
		}
	}
}
