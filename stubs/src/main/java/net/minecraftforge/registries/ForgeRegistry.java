/* Stand-in for Forge's ForgeRegistry: entries by registry name, in the order they came. */
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> extends RegistryNamespaced<ResourceLocation, V> implements IForgeRegistry<V>
{
	private final Class<V> type;

	public ForgeRegistry(Class<V> type)
	{
		this.type = type;
	}

	/**
	 * Stores by name only and gives no numeric id, while Forge assigns each entry one.
	 */
	@Override
	public void register(V value)
	{
		registryObjects.put(value.getRegistryName(), value);
	}

	@Override
	public V getValue(ResourceLocation key)
	{
		return func_82594_a(key);
	}

	@Override
	public Set<ResourceLocation> getKeys()
	{
		return registryObjects.keySet();
	}

	@Override
	public Class<V> getRegistrySuperType()
	{
		return type;
	}
}
