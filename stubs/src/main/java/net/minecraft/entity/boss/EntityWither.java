/* Stand-in for Minecraft's EntityWither. */
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public class EntityWither extends EntityCreature
{
	public EntityWither(World world)
	{
		super(world);
	}
}
