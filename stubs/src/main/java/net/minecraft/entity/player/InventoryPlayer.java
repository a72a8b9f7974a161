/* Stand-in for Minecraft's InventoryPlayer: a list of stacks, with no slot limit. */
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class InventoryPlayer
{
	private final List<ItemStack> stacks = new ArrayList<>();

	/**
	 * Adding always succeeds and keeps the given stack as is, with no merging into stacks already
	 * held as in Minecraft.
	 */
	public boolean func_70441_a(ItemStack stack)
	{
		return stacks.add(stack);
	}

	// Items here have no meta or tags, so meta and nbt match any. A count of 0 only counts; below 0 takes all.
	public int func_174925_a(Item item, int meta, int removeCount, NBTTagCompound nbt)
	{
		int found = 0;
		for(ItemStack stack : stacks)
		{
			if(stack.func_190926_b() || item != null && stack.func_77973_b() != item)
				continue;
			int take = removeCount <= 0 ? stack.func_190916_E() : Math.min(removeCount - found, stack.func_190916_E());
			found += take;
			if(removeCount != 0)
				stack.func_190918_g(take);
			if(removeCount > 0 && found >= removeCount)
				break;
		}
		return found;
	}
}
