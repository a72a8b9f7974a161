/*
 * Builds a small dirt hut over a clicked block from a dependency map holding entity, x, y, z and
 * world. The procedure fills a 3x3x3 dirt cube above the block and hollows part of it out,
 * choosing which neighbour to clear from the entity's yaw. It then puts a block state back into
 * the centre cell and, for a player, takes one ItemDirtShack item from the inventory.
 */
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
	 * Each required key is checked in turn; the first missing one prints an error and returns
	 * before the world is changed.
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
		// The coordinates must be stored as Integer objects: the cast unboxes them, and a value of
		// any other type throws ClassCastException.
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		double X = 0;
		double Y = 0;
		double Z = 0;
		// Starting at -1, 1, -1 makes the loops cover x-1 to x+1, y+1 to y+3 and z-1 to z+1,
		// leaving the clicked block itself untouched.
		X = -1;
		Y = 1;
		Z = -1;
		// fill a 3x3x3 cube of dirt above the clicked block
		for (int index0 = 0; index0 < 3; index0++) {
			// X is stepped in the innermost loop and reset after three steps, then Z is stepped
			// and reset, then Y, giving all 27 cells. For example, the first three placements are
			// (x-1,y+1,z-1), (x,y+1,z-1) and (x+1,y+1,z-1).
			for (int index1 = 0; index1 < 3; index1++) {
				for (int index2 = 0; index2 < 3; index2++) {
					world.func_180501_a(new BlockPos((int) (x + X), (int) (y + Y), (int) (z + Z)),
							Blocks.field_150346_d.func_176203_a(0), 3);
					X = X + 1;
				}
				X = -1;
				Z = Z + 1;
			}
			Z = -1;
			Y = Y + 1;
		}
		// carve the inside and a doorway on the side the entity is facing
		if (entity.field_70177_z <= 315 && entity.field_70177_z > 225) {
			// Each branch clears the centre column at y+1 and y+2 plus one neighbouring column. A
			// yaw of 270 falls in (225, 315], so x-1 is opened.
			world.func_175698_g(new BlockPos(x, y + 1, z));
			world.func_175698_g(new BlockPos(x, y + 2, z));
			world.func_175698_g(new BlockPos(x - 1, y + 1, z));
			world.func_175698_g(new BlockPos(x - 1, y + 2, z));
		}
		if (entity.field_70177_z <= 225 && entity.field_70177_z > 135) {
			world.func_175698_g(new BlockPos(x, y + 1, z));
			world.func_175698_g(new BlockPos(x, y + 2, z));
			world.func_175698_g(new BlockPos(x, y + 1, z + 1));
			world.func_175698_g(new BlockPos(x, y + 2, z + 1));
		}
		if (entity.field_70177_z <= 135 && entity.field_70177_z > 45) {
			world.func_175698_g(new BlockPos(x, y + 1, z));
			world.func_175698_g(new BlockPos(x, y + 2, z));
			world.func_175698_g(new BlockPos(x + 1, y + 1, z));
			world.func_175698_g(new BlockPos(x + 1, y + 2, z));
		}
		if (entity.field_70177_z <= 45 && entity.field_70177_z >= 0) {
			world.func_175698_g(new BlockPos(x, y + 1, z));
			world.func_175698_g(new BlockPos(x, y + 2, z));
			world.func_175698_g(new BlockPos(x, y + 1, z - 1));
			world.func_175698_g(new BlockPos(x, y + 2, z - 1));
		}
		// This branch clears the same cells as the 0 to 45 branch, so every yaw from just above
		// 315 through 45 opens toward z-1.
		if (entity.field_70177_z > 315 && entity.field_70177_z <= 359) {
			world.func_175698_g(new BlockPos(x, y + 1, z));
			world.func_175698_g(new BlockPos(x, y + 2, z));
			world.func_175698_g(new BlockPos(x, y + 1, z - 1));
			world.func_175698_g(new BlockPos(x, y + 2, z - 1));
		}
		// This runs after carving and targets the centre cell at y+1, so it replaces the air just
		// cleared there.
		world.func_180501_a(new BlockPos(x, y + 1, z),
				Blocks.field_150478_aa.func_176223_P(), 3);
		// Non-player entities skip this. For a player, the item of a fresh ItemDirtShack stack is
		// passed with a count of 1.
		if (entity instanceof EntityPlayer)
			((EntityPlayer) entity).field_71071_by.func_174925_a(new ItemStack(ItemDirtShack.block, 1).func_77973_b(), -1,
					1, null);
	}
}
