/*
 * NorbeNor's SidedProxy picks this class on a dedicated server and calls each hook after the
 * elements' own hook, or alone for postInit, so all server-side setup stays in the elements.
 */
package norbenor;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * Dedicated-server proxy. Every lifecycle hook is a no-op: a server loads no OBJ models.
 */
public class ServerProxyNorbeNor implements IProxyNorbeNor
{

	@Override
	public void init(FMLInitializationEvent event)
	{
	}

	@Override
	public void preInit(FMLPreInitializationEvent event)
	{
	}

	@Override
	public void postInit(FMLPostInitializationEvent event)
	{
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event)
	{
	}

}
