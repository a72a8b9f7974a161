/*
 * Client-side proxy: on pre-initialization it registers the norbenor domain with the OBJ model
 * loader so models in that domain can be read; the init, post-init and server-start hooks do
 * nothing.
 */
package norbenor;

import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class ClientProxyNorbeNor implements IProxyNorbeNor
{
	 
    /**
     * Left empty because the interface requires all four lifecycle hooks.
     */
    @Override
	public void init(FMLInitializationEvent event)
    {
	}
    
    @Override
	public void preInit(FMLPreInitializationEvent event)
    {
		//Client side loading of the OBJ Loader to get OBJ blocks and items working
		OBJLoader.INSTANCE.addDomain("norbenor");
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
