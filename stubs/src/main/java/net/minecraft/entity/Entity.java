/* Stand-in for Minecraft's Entity: position, rotation, fall distance and Forge's entity data. */
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class Entity
{
	public World field_70170_p;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public float field_70177_z;
	public float field_70143_R;
	private final NBTTagCompound entityData = new NBTTagCompound();

	public Entity(World world)
	{
		field_70170_p = world;
	}

	/**
	 * The pitch is ignored in this stub, unlike Minecraft, which stores it as well.
	 */
	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		field_70177_z = yaw;
	}

	public void func_70071_h_()
	{
	}

	public void func_70100_b_(EntityPlayer player)
	{
	}

	public NBTTagCompound getEntityData()
	{
		return entityData;
	}
}
