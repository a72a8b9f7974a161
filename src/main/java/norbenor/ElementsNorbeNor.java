/*
 * Central registry for the mod's elements and shared resources. preInit finds classes annotated
 * with ModElement.Tag, builds those that directly extend ModElement, sorts them by sortid and
 * calls initElements on each. It then registers the world-data sync packet. After that, world
 * generation and fuel lookups are passed to the sorted elements, so sortid decides the call order.
 * The constructor fills the static sounds map, and registerSounds later hands it to the registry.
 * When field_72995_K is false, login and dimension-change events push saved map and world data to
 * the player through the shared packet handler.
 */
package norbenor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.IFuelHandler;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.relauncher.Side;

public class ElementsNorbeNor implements IFuelHandler, IWorldGenerator
{

	/**
	 * Filled and sorted once by preInit; generate and getBurnTime walk it in that sorted order.
	 */
	public final List<ModElement> elements = new ArrayList<>();
	/**
	 * Holds suppliers rather than objects, so each block, item, biome, entity or potion is built
	 * only when its supplier is called.
	 */
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<Biome>> biomes = new ArrayList<>();
	public final List<Supplier<EntityEntry>> entities = new ArrayList<>();
	public final List<Supplier<Potion>> potions = new ArrayList<>();

	/**
	 * Static, so all instances share one map; each key becomes the registry name of its SoundEvent
	 * in registerSounds.
	 */
	public static Map<ResourceLocation, SoundEvent> sounds = new HashMap<>();

	/**
	 * Puts 44 entries, each keyed by the same norbenor location its SoundEvent is built from.
	 * Because the map is static and the keys are fixed, a second construction replaces the values
	 * instead of adding entries.
	 */
	public ElementsNorbeNor()
	{
		sounds.put(new ResourceLocation("norbenor", "techno_scream_1"), new SoundEvent(new ResourceLocation("norbenor", "techno_scream_1")));
		sounds.put(new ResourceLocation("norbenor", "techno_spawn_1"), new SoundEvent(new ResourceLocation("norbenor", "techno_spawn_1")));
		sounds.put(new ResourceLocation("norbenor", "techno_never_dies"), new SoundEvent(new ResourceLocation("norbenor", "techno_never_dies")));
		sounds.put(new ResourceLocation("norbenor", "techno_banned"), new SoundEvent(new ResourceLocation("norbenor", "techno_banned")));
		sounds.put(new ResourceLocation("norbenor", "technofall"), new SoundEvent(new ResourceLocation("norbenor", "technofall")));
		sounds.put(new ResourceLocation("norbenor", "techno_helo"), new SoundEvent(new ResourceLocation("norbenor", "techno_helo")));
		sounds.put(new ResourceLocation("norbenor", "techno_die"), new SoundEvent(new ResourceLocation("norbenor", "techno_die")));
		sounds.put(new ResourceLocation("norbenor", "idle1"), new SoundEvent(new ResourceLocation("norbenor", "idle1")));
		sounds.put(new ResourceLocation("norbenor", "techno_heh"), new SoundEvent(new ResourceLocation("norbenor", "techno_heh")));
		sounds.put(new ResourceLocation("norbenor", "techno_short_heh"), new SoundEvent(new ResourceLocation("norbenor", "techno_short_heh")));
		sounds.put(new ResourceLocation("norbenor", "idle2"), new SoundEvent(new ResourceLocation("norbenor", "idle2")));
		sounds.put(new ResourceLocation("norbenor", "techno_nerd"), new SoundEvent(new ResourceLocation("norbenor", "techno_nerd")));
		sounds.put(new ResourceLocation("norbenor", "kill1"), new SoundEvent(new ResourceLocation("norbenor", "kill1")));
		sounds.put(new ResourceLocation("norbenor", "kill2"), new SoundEvent(new ResourceLocation("norbenor", "kill2")));
		sounds.put(new ResourceLocation("norbenor", "kill3"), new SoundEvent(new ResourceLocation("norbenor", "kill3")));
		sounds.put(new ResourceLocation("norbenor", "idle3"), new SoundEvent(new ResourceLocation("norbenor", "idle3")));
		sounds.put(new ResourceLocation("norbenor", "idle4"), new SoundEvent(new ResourceLocation("norbenor", "idle4")));
		sounds.put(new ResourceLocation("norbenor", "idle5"), new SoundEvent(new ResourceLocation("norbenor", "idle5")));
		sounds.put(new ResourceLocation("norbenor", "idle6"), new SoundEvent(new ResourceLocation("norbenor", "idle6")));
		sounds.put(new ResourceLocation("norbenor", "idle9"), new SoundEvent(new ResourceLocation("norbenor", "idle9")));
		sounds.put(new ResourceLocation("norbenor", "idle10"), new SoundEvent(new ResourceLocation("norbenor", "idle10")));
		sounds.put(new ResourceLocation("norbenor", "idle11"), new SoundEvent(new ResourceLocation("norbenor", "idle11")));
		sounds.put(new ResourceLocation("norbenor", "idle12"), new SoundEvent(new ResourceLocation("norbenor", "idle12")));
		sounds.put(new ResourceLocation("norbenor", "techno_step"), new SoundEvent(new ResourceLocation("norbenor", "techno_step")));
		sounds.put(new ResourceLocation("norbenor", "techno_blitz"), new SoundEvent(new ResourceLocation("norbenor", "techno_blitz")));
		sounds.put(new ResourceLocation("norbenor", "idle13"), new SoundEvent(new ResourceLocation("norbenor", "idle13")));
		sounds.put(new ResourceLocation("norbenor", "idle14"), new SoundEvent(new ResourceLocation("norbenor", "idle14")));
		sounds.put(new ResourceLocation("norbenor", "idle15"), new SoundEvent(new ResourceLocation("norbenor", "idle15")));
		sounds.put(new ResourceLocation("norbenor", "idle16"), new SoundEvent(new ResourceLocation("norbenor", "idle16")));
		sounds.put(new ResourceLocation("norbenor", "idle17"), new SoundEvent(new ResourceLocation("norbenor", "idle17")));
		sounds.put(new ResourceLocation("norbenor", "idle18"), new SoundEvent(new ResourceLocation("norbenor", "idle18")));
		sounds.put(new ResourceLocation("norbenor", "idle19"), new SoundEvent(new ResourceLocation("norbenor", "idle19")));
		sounds.put(new ResourceLocation("norbenor", "idle20"), new SoundEvent(new ResourceLocation("norbenor", "idle20")));
		sounds.put(new ResourceLocation("norbenor", "kill4"), new SoundEvent(new ResourceLocation("norbenor", "kill4")));
		sounds.put(new ResourceLocation("norbenor", "kill5"), new SoundEvent(new ResourceLocation("norbenor", "kill5")));
		sounds.put(new ResourceLocation("norbenor", "kill6"), new SoundEvent(new ResourceLocation("norbenor", "kill6")));
		sounds.put(new ResourceLocation("norbenor", "kill7"), new SoundEvent(new ResourceLocation("norbenor", "kill7")));
		sounds.put(new ResourceLocation("norbenor", "kill8"), new SoundEvent(new ResourceLocation("norbenor", "kill8")));
		sounds.put(new ResourceLocation("norbenor", "kill9"), new SoundEvent(new ResourceLocation("norbenor", "kill9")));
		sounds.put(new ResourceLocation("norbenor", "spec_kill"), new SoundEvent(new ResourceLocation("norbenor", "spec_kill")));
		sounds.put(new ResourceLocation("norbenor", "spec_idle"), new SoundEvent(new ResourceLocation("norbenor", "spec_idle")));
		sounds.put(new ResourceLocation("norbenor", "blood_for_the_blood_god"), new SoundEvent(new ResourceLocation("norbenor", "blood_for_the_blood_god")));
		sounds.put(new ResourceLocation("norbenor", "idle7"), new SoundEvent(new ResourceLocation("norbenor", "idle7")));
		sounds.put(new ResourceLocation("norbenor", "idle8"), new SoundEvent(new ResourceLocation("norbenor", "idle8")));
	}

	public void preInit(FMLPreInitializationEvent event)
	{
		// One try wraps the whole scan, so the first class that fails stops the loop. Elements
		// added before it are kept, and the sort, initialization and packet registration below
		// still run.
		try
		{
			// Yields one entry per class carrying the Tag annotation, looked up by the annotation
			// type's name.
			for(ASMDataTable.ASMData asmData : event.getAsmData().getAll(ModElement.Tag.class.getName()))
			{
				Class<?> clazz = Class.forName(asmData.getClassName());
				// Only direct subclasses pass, so a tagged class that extends another ModElement
				// subclass is skipped. The constructor must take exactly ElementsNorbeNor, since
				// getConstructor matches parameter types exactly.
				if(clazz.getSuperclass() == ModElement.class)
					elements.add((ModElement) clazz.getConstructor(new Class[] { this.getClass() }).newInstance(new Object[] { this }));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Sorting before initElements makes elements initialize in sortid order; the sort is
		// stable, so equal sortids keep their scan order.
		Collections.sort(elements);

		// call the element initializers
		elements.forEach(ModElement::initElements);

		/*
		 * Here we add a new packet type to the packet handler.
		 * First parameter is packet handler class
		 * Second parameter is packet class
		 * The remaining parameters are the sides; the message ID is assigned and incremented internally.
		 * If multiple side flags, both handlers will be applied, and this is is how you can do packet handlers for both.
		 */
		 this.addNetworkMessage(NorbeNorVariables.WorldSavedDataSyncMessageHandler.class, NorbeNorVariables.WorldSavedDataSyncMessage.class, Side.SERVER, Side.CLIENT);
	}

	public void registerSounds(RegistryEvent.Register<SoundEvent> event)
	{
		// Each SoundEvent gets its map key as its registry name before it is registered, so name
		// and key always match.
		Iterator<Map.Entry<ResourceLocation, SoundEvent>> sounditr = sounds.entrySet().iterator();
		while(sounditr.hasNext())
		{
			Map.Entry<ResourceLocation, SoundEvent> sound = sounditr.next();
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
		}
	}

	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator cg, IChunkProvider cp)
	{
		// Chunk coordinates become block coordinates of the chunk corner: chunk (2, -3) gives posX
		// 32 and posZ -48. Every element is called for every chunk, with the dimension id read
		// through field_73011_w.
		elements.forEach(element -> element.generateWorld(random, chunkX * 16, chunkZ * 16, world, world.field_73011_w.getDimension(), cg, cp));
	}

	@Override
	public int getBurnTime(ItemStack fuel)
	{
		// The first element in sortid order with a nonzero value decides the burn time. If the
		// elements return 0, 200 and 300, the result is 200; 0 means no element claims the stack.
		for(ModElement element : elements)
		{
			int ret = element.addFuel(fuel);
			if(ret != 0)
				return ret;
		}
		return 0;
	}

	@SubscribeEvent
	public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event)
	{
		// The body, including the casts to EntityPlayerMP, runs only when field_72995_K of the
		// player's field_70170_p is false.
		if(!event.player.field_70170_p.field_72995_K)
		{
			WorldSavedData mapdata = NorbeNorVariables.MapVariables.get(event.player.field_70170_p);
			WorldSavedData worlddata = NorbeNorVariables.WorldVariables.get(event.player.field_70170_p);
			// Message type 0 carries map data and type 1 carries world data; each is skipped when
			// its get returns null.
			if(mapdata != null)
				NorbeNor.PACKET_HANDLER.sendTo(new NorbeNorVariables.WorldSavedDataSyncMessage(0, mapdata), (EntityPlayerMP) event.player);
			if(worlddata != null)
				NorbeNor.PACKET_HANDLER.sendTo(new NorbeNorVariables.WorldSavedDataSyncMessage(1, worlddata), (EntityPlayerMP) event.player);
		}
	}

	@SubscribeEvent
	public void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event)
	{
		if(!event.player.field_70170_p.field_72995_K)
		{
			// Only the type 1 world data is resent here; map data is sent only at login.
			WorldSavedData worlddata = NorbeNorVariables.WorldVariables.get(event.player.field_70170_p);
			if(worlddata != null)
				NorbeNor.PACKET_HANDLER.sendTo(new NorbeNorVariables.WorldSavedDataSyncMessage(1, worlddata), (EntityPlayerMP) event.player);
		}
	}

	/**
	 * Next message id to hand out; all calls share it, so each message class gets a distinct id.
	 */
	private int messageID = 0;

	public <T extends IMessage, V extends IMessage> void addNetworkMessage(Class<? extends IMessageHandler<T, V>> handler, Class<T> messageClass, Side... sides)
	{
		for(Side side : sides)
			NorbeNor.PACKET_HANDLER.registerMessage(handler, messageClass, messageID, side);
		// Incremented once per call, not per side: registering with SERVER and CLIENT puts both
		// handlers under id 0, and the next call uses 1. Ids follow call order, so reordering
		// calls changes them.
		messageID++;
	}

	/**
	 * Both methods return null for any id, so no container or screen is supplied.
	 */
	public static class GuiHandler implements IGuiHandler
	{
		@Override
		public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
		{
			return null;
		}

		@Override
		public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
		{
			return null;
		}
	}

	/**
	 * These getters return the live lists, not copies, so a caller's changes show up in this
	 * registry.
	 */
	public List<ModElement> getElements()
	{
		return elements;
	}

	public List<Supplier<Block>> getBlocks()
	{
		return blocks;
	}

	public List<Supplier<Item>> getItems()
	{
		return items;
	}

	public List<Supplier<Biome>> getBiomes()
	{
		return biomes;
	}

	public List<Supplier<EntityEntry>> getEntities()
	{
		return entities;
	}

	public List<Supplier<Potion>> getPotions()
	{
		return potions;
	}

	/**
	 * Base for mod elements: every hook is an empty default that subclasses override as needed,
	 * and sortid fixes their order after preInit.
	 */
	public static class ModElement implements Comparable<ModElement>
	{

		/**
		 * Runtime retention keeps the annotation readable while the game runs; preInit finds
		 * tagged classes through the ASM data table by this type's name.
		 */
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag
		{
		}

		/**
		 * Back-reference to the owning registry, giving an element access to the shared supplier
		 * lists.
		 */
		protected final ElementsNorbeNor elements;
		protected final int sortid;

		public ModElement(ElementsNorbeNor elements, int sortid)
		{
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements()
		{
		}

		public void init(FMLInitializationEvent event)
		{
		}

		public void preInit(FMLPreInitializationEvent event)
		{
		}

		public void generateWorld(Random random, int posX, int posZ, World world, int dimID, IChunkGenerator cg, IChunkProvider cp)
		{
		}

		public void serverLoad(FMLServerStartingEvent event)
		{
		}

		/**
		 * The default of 0 means no burn time, which makes getBurnTime move on to the next
		 * element.
		 */
		public int addFuel(ItemStack fuel)
		{
			return 0;
		}

		/**
		 * Orders by ascending sortid: 3 against 7 gives -4, so sortid 3 sorts first.
		 */
		@Override
		public int compareTo(ModElement other)
		{
			return sortid - other.sortid;
		}

		public void registerModels(ModelRegistryEvent event)
		{

		}

	}

}
