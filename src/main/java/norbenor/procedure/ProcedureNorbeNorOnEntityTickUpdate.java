/*
 * Drives an entity's behaviour from values kept in its NBT data tag. A spawnDelay counter holds
 * the entity in a spawn phase; after that, ProcedureTechnoTick runs on every call, and
 * ProcedureTechnoActions runs whenever idleDelay is at -1 or below. In both phases, the
 * despawntechno and nowfalling flags, which this method only ever clears, request removal or a
 * landing sound, and each is cleared once handled. Last, if the entity stands in a plant block
 * that is not potatoes, the plant blocks around it become potatoes.
 */
package norbenor.procedure;

import java.util.HashMap;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import norbenor.ElementsNorbeNor;

@ElementsNorbeNor.ModElement.Tag
public class ProcedureNorbeNorOnEntityTickUpdate extends ElementsNorbeNor.ModElement {
	public ProcedureNorbeNorOnEntityTickUpdate(ElementsNorbeNor instance) {
		super(instance, 2);
	}

	/**
	 * At the first missing key it prints to stderr and returns, so a call missing any of the five
	 * dependencies changes nothing. The (int) casts unbox the values, so x, y and z must be boxed
	 * Integers; any other type throws ClassCastException.
	 */
	public static void executeProcedure(HashMap<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure NorbeNorOnEntityTickUpdate!");
			return;
		}
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure NorbeNorOnEntityTickUpdate!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure NorbeNorOnEntityTickUpdate!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure NorbeNorOnEntityTickUpdate!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure NorbeNorOnEntityTickUpdate!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		double xx = 0;
		double yy = 0;
		double zz = 0;
		// Reading a double that was never written yields 0, so a new entity starts at 0. The value
		// drops by 1 per call and first passes this test at -21, which takes 21 calls in the spawn
		// phase.
		if ((entity.getEntityData().func_74769_h("spawnDelay")) < -20) {
			{
				HashMap<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				ProcedureTechnoTick.executeProcedure($_dependencies);
			}
			// This method never lowers idleDelay. It only resets it to 600, so the actions run
			// only once the stored value has reached -1 or below by other means.
			if ((entity.getEntityData().func_74769_h("idleDelay")) <= -1) {
				{
					HashMap<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("x", x);
					$_dependencies.put("y", y);
					$_dependencies.put("z", z);
					$_dependencies.put("world", world);
					ProcedureTechnoActions.executeProcedure($_dependencies);
				}
				// Resetting to 600 right after the actions keeps them from running again on the
				// next call.
				entity.getEntityData().func_74780_a("idleDelay", 600);
			}
		} else {
			// Still in the spawn phase: count down and keep the other timers reset
			entity.getEntityData().func_74780_a("spawnDelay", ((entity.getEntityData().func_74769_h("spawnDelay")) - 1));
			entity.getEntityData().func_74780_a("idleDelay", 600);
			entity.getEntityData().func_74780_a("killDelay", 100);
			entity.getEntityData().func_74780_a("clickDelay", 100);
			// justspawn is set just below and never cleared here, so the spawn sound, at volume
			// 1.25, plays once per entity, on its first spawn-phase call.
			if (!(entity.getEntityData().func_74767_n("justspawn"))) {
				world.func_184148_a((EntityPlayer) null, x, y, z,
						(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
								.func_82594_a(new ResourceLocation("norbenor:techno_spawn_1"))),
						SoundCategory.NEUTRAL, (float) 1.25, (float) 1);
				entity.getEntityData().func_74757_a("justspawn", (true));
			}
		}
		// Particles are sent only from a server world. The entity is removed through its own world
		// reference rather than the world parameter, and the flag is then cleared.
		if (entity.getEntityData().func_74767_n("despawntechno") == true) {
			if (world instanceof WorldServer)
				((WorldServer) world).func_175739_a(EnumParticleTypes.SMOKE_LARGE, x, y, z, 100, 1, 1, 1, 1, new int[0]);
			entity.field_70170_p.func_72900_e(entity);
			entity.getEntityData().func_74757_a("despawntechno", (false));
		}
		// The landing sound plays on the first call where nowfalling is set and the block under
		// (x, y, z) is not air. Clearing the flag keeps the sound from repeating.
		if ((!(world.func_175623_d(new BlockPos(x, y - 1, z))))
				&& entity.getEntityData().func_74767_n("nowfalling") == true) {
			world.func_184148_a((EntityPlayer) null, x, y, z,
					(net.minecraft.util.SoundEvent) (net.minecraft.util.SoundEvent.field_187505_a
							.func_82594_a(new ResourceLocation("norbenor:technofall"))),
					SoundCategory.NEUTRAL, (float) 1, (float) 1);
			entity.getEntityData().func_74757_a("nowfalling", (false));
		}
		// Standing in a plant other than potatoes: turn nearby plants into potatoes
		if (((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() != (Blocks.field_150469_bN
				.func_176223_P()).func_177230_c())
				&& ((world.func_180495_p(new BlockPos(x, y, z))).func_185904_a() == Material.field_151585_k)) {
			// Each offset starts at -7 and advances 14 times before it is reset. The scan
			// therefore covers the 4 layers from y-1 to y+2 and a 14 by 14 square reaching 7
			// blocks toward negative x and z and 6 toward positive.
			xx = -7;
			yy = -1;
			zz = -7;
			for (int index0 = 0; index0 < 4; index0++) {
				for (int index1 = 0; index1 < 14; index1++) {
					for (int index2 = 0; index2 < 14; index2++) {
						if ((world.func_180495_p(new BlockPos((int) (x + xx), (int) (y + yy), (int) (z + zz))))
								.func_185904_a() == Material.field_151585_k) {
							// Any plant-material block in range is destroyed without drops and
							// replaced with default-state potatoes, and that includes potatoes
							// already there. Flag 3 sends a block update and syncs clients.
							world.func_175655_b(new BlockPos((int) (x + xx), (int) (y + yy), (int) (z + zz)), false);
							world.func_180501_a(new BlockPos((int) (x + xx), (int) (y + yy), (int) (z + zz)),
									Blocks.field_150469_bN.func_176223_P(), 3);
						}
						xx = xx + 1;
					}
					xx = -7;
					zz = zz + 1;
				}
				zz = -7;
				yy = yy + 1;
			}
			yy = -1;
		}
	}
}
