/* Stand-in for Forge's EntityEntryBuilder; the network id, name and tracking only matter to a real client. */
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EntityEntryBuilder
{
	private Class<? extends Entity> entityClass;
	private ResourceLocation id;

	public static EntityEntryBuilder create()
	{
		return new EntityEntryBuilder();
	}

	public EntityEntryBuilder entity(Class<? extends Entity> entityClass)
	{
		this.entityClass = entityClass;
		return this;
	}

	public EntityEntryBuilder id(ResourceLocation id, int network)
	{
		this.id = id;
		return this;
	}

	public EntityEntryBuilder name(String name)
	{
		return this;
	}

	public EntityEntryBuilder tracker(int range, int updateFrequency, boolean sendVelocityUpdates)
	{
		return this;
	}

	public EntityEntry build()
	{
		// The entry gets only class and registry name; Forge's also keeps the name.
		return new EntityEntry(entityClass).setRegistryName(id);
	}
}
