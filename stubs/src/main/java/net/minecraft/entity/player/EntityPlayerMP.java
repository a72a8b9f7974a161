/* Stand-in for Minecraft's EntityPlayerMP: a player on the server, with its connection and advancements. */
package net.minecraft.entity.player;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer
{
	public final MinecraftServer field_71133_b;
	/**
	 * The connection is made with the player here; in Minecraft the server assigns it after the
	 * player is built.
	 */
	public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);
	private final PlayerAdvancements advancements = new PlayerAdvancements();

	public EntityPlayerMP(MinecraftServer server, WorldServer world)
	{
		super(world);
		field_71133_b = server;
	}

	public PlayerAdvancements func_192039_O()
	{
		return advancements;
	}
}
