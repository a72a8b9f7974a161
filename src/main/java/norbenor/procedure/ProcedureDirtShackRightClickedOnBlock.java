package norbenor.procedure;

import java.util.HashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import norbenor.ElementsNorbeNor;
import norbenor.item.ItemDirtShack;

@ElementsNorbeNor.ModElement.Tag
public class ProcedureDirtShackRightClickedOnBlock extends ElementsNorbeNor.ModElement {
	public ProcedureDirtShackRightClickedOnBlock(ElementsNorbeNor instance) {
		super(instance, 20);
	}

	/**
	 * Every key is checked before any block changes, and a missing one logs and returns with the
	 * world untouched. x, y and z are unboxed by cast, so they must be Integer.
	 */
	public static void executeProcedure(HashMap<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure DirtShackRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure DirtShackRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure DirtShackRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure DirtShackRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure DirtShackRightClickedOnBlock!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		double X = 0;
		double Y = 0;
		double Z = 0;
		// Start offsets, so the cube spans x-1..x+1, y+1..y+3 and z-1..z+1. A click at (10, 64,
		// 10) fills 9..11, 65..67, 9..11.
		X = (double) -1;
		Y = (double) 1;
		Z = (double) -1;
		// fill a 3x3x3 cube of dirt above the clicked block
		for (int index0 = 0; index0 < (int) (3); index0++) {
			for (int index1 = 0; index1 < (int) (3); index1++) {
				for (int index2 = 0; index2 < (int) (3); index2++) {
					world.func_180501_a(new BlockPos((int) ((int) (x) + X), (int) ((int) (y) + Y), (int) ((int) (z) + Z)),
							Blocks.field_150346_d.func_176203_a((int) 0), 3);
					X = (double) ((double) (X) + 1);
				}
				// X resets after each row, and Z after each layer, or the offsets would run past
				// +1.
				X = (double) -1;
				Z = (double) ((double) (Z) + 1);
			}
			Z = (double) -1;
			Y = (double) ((double) (Y) + 1);
		}
		// carve the inside and a doorway on the side the entity is facing
		if (entity.field_70177_z <= (float) 315 && entity.field_70177_z > (float) 225) {
			world.func_175698_g(new BlockPos((int) x, (int) (y + 1), (int) z));
			world.func_175698_g(new BlockPos((int) x, (int) (y + 2), (int) z));
			world.func_175698_g(new BlockPos((int) (x - 1), (int) (y + 1), (int) z));
			world.func_175698_g(new BlockPos((int) (x - 1), (int) (y + 2), (int) z));
		}
		if (entity.field_70177_z <= (float) 225 && entity.field_70177_z > (float) 135) {
			world.func_175698_g(new BlockPos((int) x, (int) (y + 1), (int) z));
			world.func_175698_g(new BlockPos((int) x, (int) (y + 2), (int) z));
			world.func_175698_g(new BlockPos((int) x, (int) (y + 1), (int) (z + 1)));
			world.func_175698_g(new BlockPos((int) x, (int) (y + 2), (int) (z + 1)));
		}
		if (entity.field_70177_z <= (float) 135 && entity.field_70177_z > (float) 45) {
			world.func_175698_g(new BlockPos((int) x, (int) (y + 1), (int) z));
			world.func_175698_g(new BlockPos((int) x, (int) (y + 2), (int) z));
			world.func_175698_g(new BlockPos((int) (x + 1), (int) (y + 1), (int) z));
			world.func_175698_g(new BlockPos((int) (x + 1), (int) (y + 2), (int) z));
		}
		// This band and the one above 315 clear the same z-1 cells. Values below 0 or above 359
		// match no band, so no doorway is cut.
		if (entity.field_70177_z <= (float) 45 && entity.field_70177_z >= (float) 0) {
			world.func_175698_g(new BlockPos((int) x, (int) (y + 1), (int) z));
			world.func_175698_g(new BlockPos((int) x, (int) (y + 2), (int) z));
			world.func_175698_g(new BlockPos((int) x, (int) (y + 1), (int) (z - 1)));
			world.func_175698_g(new BlockPos((int) x, (int) (y + 2), (int) (z - 1)));
		}
		if (entity.field_70177_z > (float) 315 && entity.field_70177_z <= (float) 359) {
			world.func_175698_g(new BlockPos((int) x, (int) (y + 1), (int) z));
			world.func_175698_g(new BlockPos((int) x, (int) (y + 2), (int) z));
			world.func_175698_g(new BlockPos((int) x, (int) (y + 1), (int) (z - 1)));
			world.func_175698_g(new BlockPos((int) x, (int) (y + 2), (int) (z - 1)));
		}
		// Set after the carving, because the centre cell at y+1 was just cleared. Setting it
		// earlier would be erased.
		world.func_180501_a(new BlockPos((int) x, (int) (y + 1), (int) z),
				Blocks.field_150478_aa.func_176223_P(), 3);
		// Only players reach the inventory call. Other entities still get the shack.
		if (entity instanceof EntityPlayer)
			((EntityPlayer) entity).field_71071_by.func_174925_a(new ItemStack(ItemDirtShack.block, (int) (1)).func_77973_b(), -1,
					(int) 1, null);
	}
}
