/* Stand-in for Minecraft's NBTTagCompound: named numbers, booleans kept as bytes; serializable for ByteBufUtils. */
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.HashMap;

public class NBTTagCompound implements Serializable
{
	/**
	 * Numbers only; Minecraft's compound also holds strings, lists and nested tags.
	 */
	private final HashMap<String, Number> tags = new HashMap<>();

	public double func_74769_h(String key)
	{
		return tags.containsKey(key) ? tags.get(key).doubleValue() : 0;
	}

	public void func_74780_a(String key, double value)
	{
		tags.put(key, value);
	}

	public boolean func_74767_n(String key)
	{
		return tags.containsKey(key) && tags.get(key).byteValue() != 0;
	}

	public void func_74757_a(String key, boolean value)
	{
		tags.put(key, (byte) (value ? 1 : 0));
	}
}
