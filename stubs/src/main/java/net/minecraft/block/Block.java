/* Stand-in for Minecraft's Block: a material and one state, with no properties. */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block>
{
	private final Material material;
	private final IBlockState defaultState = new IBlockState()
	{
		@Override
		public Block func_177230_c()
		{
			return Block.this;
		}

		@Override
		public Material func_185904_a()
		{
			return material;
		}
	};

	public Block(Material material)
	{
		this.material = material;
	}

	public IBlockState func_176223_P()
	{
		return defaultState;
	}

	public IBlockState func_176203_a(int meta)
	{
		return defaultState;
	}

	public void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune)
	{
		// item drops are not simulated
	}
}
