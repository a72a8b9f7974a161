/*
 * Two WorldSavedData kinds, plus the message that copies one of them across the network. Each get
 * looks its instance up by a fixed name and, on first use, creates and stores an empty one, either
 * in map storage or in per-world storage, which gives each dimension its own instance. The message
 * writes a type int and then the data's NBT. The handler rebuilds the data on the receiving side
 * and stores it under the same name, replacing what that world held.
 */
package norbenor;

import io.netty.buffer.ByteBuf;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The mod's saved data: MapVariables are shared by every dimension, WorldVariables belong to one
 * world. ElementsNorbeNor sends both to a player who logs in.
 */
public class NorbeNorVariables
{

	public static class MapVariables extends WorldSavedData
	{
		public static final String DATA_NAME = "norbenor_mapvars";

		public MapVariables(String name)
		{
			super(name);
		}

		/**
		 * Reads nothing, and the write below returns the tag it is given, so an instance carries
		 * no fields and its synced NBT is the empty compound toBytes passes in.
		 */
		@Override
		public void func_76184_a(NBTTagCompound nbt)
		{
		}

		@Override
		public NBTTagCompound func_189551_b(NBTTagCompound nbt)
		{
			return nbt;
		}

		public static MapVariables get(World world)
		{
			// Looks in the storage's cache or on disk first; on a miss it stores a new instance,
			// so later calls and saves share that one.
			MapVariables instance = (MapVariables) world.func_175693_T().func_75742_a(MapVariables.class, DATA_NAME);
			if(instance == null)
			{
				instance = new MapVariables(DATA_NAME);
				world.func_175693_T().func_75745_a(DATA_NAME, instance);
			}
			return instance;
		}
	}

	public static class WorldVariables extends WorldSavedData
	{
		public static final String DATA_NAME = "norbenor_worldvars";

		public WorldVariables(String name)
		{
			super(name);
		}

		@Override
		public void func_76184_a(NBTTagCompound nbt)
		{
		}

		@Override
		public NBTTagCompound func_189551_b(NBTTagCompound nbt)
		{
			return nbt;
		}

		public static WorldVariables get(World world)
		{
			// Same lookup as MapVariables.get, but per-world storage gives each dimension its own
			// instance, as the dimension-change test in NorbeNorTest shows.
			WorldVariables instance = (WorldVariables) world.getPerWorldStorage().func_75742_a(WorldVariables.class, DATA_NAME);
			if(instance == null)
			{
				instance = new WorldVariables(DATA_NAME);
				world.getPerWorldStorage().func_75745_a(DATA_NAME, instance);
			}
			return instance;
		}
	}

	/**
	 * Type 0 carries map data and type 1 carries world data, as NBT.
	 */
	public static class WorldSavedDataSyncMessage implements IMessage
	{
		public int type;
		public WorldSavedData data;

		public WorldSavedDataSyncMessage()
		{
		}

		public WorldSavedDataSyncMessage(int type, WorldSavedData data)
		{
			this.type = type;
			this.data = data;
		}

		@Override
		public void toBytes(ByteBuf buf)
		{
			// The type goes first because fromBytes needs it to pick the class before it reads the
			// tag.
			buf.writeInt(type);
			ByteBufUtils.writeTag(buf, data.func_189551_b(new NBTTagCompound()));
		}

		@Override
		public void fromBytes(ByteBuf buf)
		{
			type = buf.readInt();
			// Only 0 gives MapVariables; every other value, not just 1, decodes as WorldVariables.
			data = type == 0 ? new MapVariables(MapVariables.DATA_NAME) : new WorldVariables(WorldVariables.DATA_NAME);
			data.func_76184_a(ByteBufUtils.readTag(buf));
		}
	}

	/**
	 * Stores the received data in the receiving side's world: map data in its map storage, world
	 * data in its per-world storage.
	 */
	public static class WorldSavedDataSyncMessageHandler implements IMessageHandler<WorldSavedDataSyncMessage, IMessage>
	{
		@Override
		public IMessage onMessage(WorldSavedDataSyncMessage message, MessageContext context)
		{
			// On the server the sender's world is used, and on the client the client's current
			// world. Received data replaces whatever was stored under that name.
			World world = context.side == Side.SERVER ? context.getServerHandler().field_147369_b.field_70170_p : Minecraft.func_71410_x().field_71441_e;
			if(message.type == 0)
				world.func_175693_T().func_75745_a(MapVariables.DATA_NAME, message.data);
			else
				world.getPerWorldStorage().func_75745_a(WorldVariables.DATA_NAME, message.data);
			// No reply message is sent.
			return null;
		}
	}
}
