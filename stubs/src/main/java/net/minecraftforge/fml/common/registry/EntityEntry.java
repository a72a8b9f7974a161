/* Stand-in for Forge's EntityEntry: creates its entity in a world, as /summon does by the entry's name. */
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class EntityEntry extends IForgeRegistryEntry.Impl<EntityEntry>
{
	private final Class<? extends Entity> entityClass;

	/**
	 * Takes no name, unlike Forge's constructor, which also takes the entity's name.
	 */
	public EntityEntry(Class<? extends Entity> entityClass)
	{
		this.entityClass = entityClass;
	}

	public Entity newInstance(World world)
	{
		try
		{
			return entityClass.getConstructor(World.class).newInstance(world);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
