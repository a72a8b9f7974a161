/* Stand-in for Minecraft's Blocks: the vanilla blocks the mod places or reads. */
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks
{
	/**
	 * Each block here gets a Material of its own, so no two blocks share one, as many do in
	 * Minecraft.
	 */
	public static final Block field_150350_a = new Block(new Material());
	public static final Block field_150346_d = new Block(new Material());
	public static final Block field_150458_ak = new Block(new Material());
	public static final Block field_150355_j = new Block(new Material());
	public static final Block field_150469_bN = new Block(Material.field_151585_k);
	public static final Block field_150478_aa = new Block(new Material());
	public static final Block field_150480_ab = new Block(new Material());
}
