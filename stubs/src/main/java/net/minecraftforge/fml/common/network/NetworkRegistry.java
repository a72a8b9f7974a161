/* Stand-in for Forge's NetworkRegistry. */
package net.minecraftforge.fml.common.network;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry
{
	INSTANCE;

	/**
	 * The name is ignored here, while Forge opens a network channel under it.
	 */
	public SimpleNetworkWrapper newSimpleChannel(String name)
	{
		return new SimpleNetworkWrapper();
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler)
	{
		// no screen opens here: GUIs belong to the renderer, which is not simulated
	}
}
