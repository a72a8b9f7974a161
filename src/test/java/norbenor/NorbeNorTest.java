/*
 * Checks the mod as a whole after loading it once. It covers element order and counts, packet
 * handler registration, sounds, discs, the tab icon, data sync on login and dimension change, the
 * dirt shack and the potato effects. It also checks how the container merges fuel values and
 * dispatches world generation. The fuel test adds temporary elements to the live element list and
 * removes them in a finally block, so the other tests still see 13.
 */
package norbenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemRecord;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import norbenor.NorbeNorVariables.MapVariables;
import norbenor.NorbeNorVariables.WorldVariables;
import norbenor.creativetab.TabTechnotab;
import norbenor.item.ItemDirtShack;
import norbenor.item.ItemDiscBlitz;
import norbenor.item.ItemDiscTechnoStep;
import norbenor.item.ItemEnchPotatoo;
import norbenor.item.ItemTechnocrown;
import norbenor.procedure.ProcedureDirtShackRightClickedOnBlock;

class NorbeNorTest {
	@BeforeAll
	static void load() throws Exception {
		Loader.load("norbenor.NorbeNor");
	}

	@Test
	void modLoadsItsElementsInSortidOrder() {
		List<ElementsNorbeNor.ModElement> elements = NorbeNor.instance.elements.getElements();
		assertEquals(13, elements.size());
		for (int i = 1; i < elements.size(); i++)
			assertTrue(elements.get(i - 1).sortid <= elements.get(i).sortid);
		assertNotNull(TabTechnotab.tab);
		assertEquals(5, NorbeNor.instance.elements.getItems().size());
		for (Side side : Side.values())
			assertTrue(NorbeNor.PACKET_HANDLER.handlers.get(side).get(NorbeNorVariables.WorldSavedDataSyncMessage.class) instanceof NorbeNorVariables.WorldSavedDataSyncMessageHandler);
	}

	@Test
	void all44SoundsAreRegisteredByName() {
		assertEquals(44, ElementsNorbeNor.sounds.size());
		// Each sound must be the very object found under its map key in the sound registry.
		ElementsNorbeNor.sounds.forEach((name, sound) -> assertSame(sound, SoundEvent.field_187505_a.func_82594_a(name)));
	}

	@Test
	void musicDiscsHoldTheirSoundsInTheTechnotab() {
		assertDisc(ItemDiscBlitz.block, "discblitz", "techno_blitz");
		assertDisc(ItemDiscTechnoStep.block, "disctechnostep", "techno_step");
		// The norbenor domain must be known to the OBJ loader.
		assertTrue(OBJLoader.INSTANCE.domains.contains("norbenor"));
	}

	private static void assertDisc(Item disc, String name, String sound) {
		assertNotNull(disc);
		assertSame(disc, ForgeRegistries.ITEMS.getValue(new ResourceLocation("norbenor", name)));
		assertSame(TabTechnotab.tab, disc.func_77640_w());
		// The record's sound is checked by registry name, e.g. norbenor:techno_blitz for
		// discblitz.
		assertEquals(new ResourceLocation("norbenor", sound), ((ItemRecord) disc).func_185075_h().getRegistryName());
		// The model location is the item's name with the inventory variant.
		assertEquals("norbenor:" + name + "#inventory", ModelLoader.customModels.get(disc).toString());
	}

	@Test
	void technotabShowsTechnocrown() {
		assertNotNull(ItemTechnocrown.block);
		assertSame(ItemTechnocrown.block, TabTechnotab.tab.func_78016_d().func_77973_b());
	}

	@Test
	void loginSendsMapAndWorldDataAndADimensionChangeOnlyWorldData() {
		World client = Minecraft.func_71410_x().field_71441_e;
		WorldServer overworld = new WorldServer(0);
		EntityPlayerMP player = new EntityPlayerMP(Loader.server, overworld);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		WorldSavedData map = client.func_175693_T().func_75742_a(MapVariables.class, MapVariables.DATA_NAME);
		WorldSavedData world = client.getPerWorldStorage().func_75742_a(WorldVariables.class, WorldVariables.DATA_NAME);
		assertTrue(map instanceof MapVariables);
		assertTrue(world instanceof WorldVariables);
		// The client holds a decoded copy, not the server's instance.
		assertNotSame(MapVariables.get(overworld), map);

		player.field_70170_p = new WorldServer(-1);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, 0, -1));
		// A dimension change leaves the client's map data as it was and replaces its world data
		// with a new instance from dimension -1.
		assertSame(map, client.func_175693_T().func_75742_a(MapVariables.class, MapVariables.DATA_NAME));
		WorldSavedData nether = client.getPerWorldStorage().func_75742_a(WorldVariables.class, WorldVariables.DATA_NAME);
		assertTrue(nether instanceof WorldVariables);
		assertNotSame(world, nether);
	}

	@Test
	void dirtShackBuildsAHutWithTheDoorTowardThePlayerAndIsUsedUp() {
		WorldServer world = new WorldServer(0);
		EntityPlayerMP player = new EntityPlayerMP(Loader.server, world);
		// Yaw 270 is expected to put the shack's opening on the x = 9 side.
		player.field_70177_z = 270;
		player.field_71071_by.func_70441_a(new ItemStack(ItemDirtShack.block, 2));
		ItemDirtShack.block.func_180614_a(player, world, new BlockPos(10, 64, 10), EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 1, 0.5f);
		// 23 of 27: the 3×3×3 box minus the torch block and the three open blocks checked below.
		assertEquals(23, dirtAroundShack(world));
		assertSame(Blocks.field_150478_aa, world.func_180495_p(new BlockPos(10, 65, 10)).func_177230_c());
		for (BlockPos open : Arrays.asList(new BlockPos(10, 66, 10), new BlockPos(9, 65, 10), new BlockPos(9, 66, 10)))
			assertTrue(world.func_175623_d(open));
		// Clearing every dirt shack returns the count removed: 1 is left of the 2 given, so one
		// was used.
		assertEquals(1, player.field_71071_by.func_174925_a(ItemDirtShack.block, -1, 0, null));
	}

	@Test
	void dirtShackWithAMissingDependencyLeavesTheWorldUntouched() {
		WorldServer world = new WorldServer(0);
		HashMap<String, Object> dependencies = new HashMap<>();
		// No entity is supplied, so the procedure must place nothing.
		dependencies.put("x", 10);
		dependencies.put("y", 64);
		dependencies.put("z", 10);
		dependencies.put("world", world);
		ProcedureDirtShackRightClickedOnBlock.executeProcedure(dependencies);
		assertEquals(0, dirtAroundShack(world));
		assertTrue(world.func_175623_d(new BlockPos(10, 65, 10)));
	}

	/**
	 * Counts dirt in the 3×3×3 box directly above the clicked block (10,64,10).
	 */
	private static int dirtAroundShack(World world) {
		int dirt = 0;
		for (int x = 9; x <= 11; x++)
			for (int y = 65; y <= 67; y++)
				for (int z = 9; z <= 11; z++)
					if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == Blocks.field_150346_d)
						dirt++;
		return dirt;
	}

	@Test
	void eatingAnEnchPotatooGivesSevenEffectsAndUsesItUp() {
		WorldServer world = new WorldServer(0);
		EntityPlayerMP player = new EntityPlayerMP(Loader.server, world);
		ItemStack potatoes = new ItemStack(ItemEnchPotatoo.block, 2);
		((ItemFood) ItemEnchPotatoo.block).func_77654_b(potatoes, world, player);
		Potion[] potions = { MobEffects.field_76424_c, MobEffects.field_76422_e, MobEffects.field_76420_g, MobEffects.field_76428_l,
				MobEffects.field_76429_m, MobEffects.field_76426_n, MobEffects.field_76444_x };
		// Durations are in ticks, e.g. 300 = 15 seconds; amplifier 0 is the first level, so 3 is
		// level IV.
		int[][] durationAndAmplifier = { { 300, 3 }, { 300, 3 }, { 300, 2 }, { 120, 4 }, { 300, 1 }, { 600, 1 }, { 1200, 5 } };
		for (int i = 0; i < potions.length; i++) {
			assertEquals(durationAndAmplifier[i][0], player.func_70660_b(potions[i]).func_76459_b());
			assertEquals(durationAndAmplifier[i][1], player.func_70660_b(potions[i]).func_76458_c());
		}
		// Two potatoes in, one left: the eaten one is used up.
		assertEquals(1, potatoes.func_190916_E());
	}

	@Test
	void firstNonzeroBurnTimeWinsAndEveryElementGetsEachChunkInBlocks() {
		List<String> generated = new ArrayList<>();
		List<ElementsNorbeNor.ModElement> added = Arrays.asList(new Recorder(0, generated), new Recorder(200, generated), new Recorder(300, generated));
		// Appended after the 13 real elements, so the order that counts is list order, not sortid.
		NorbeNor.instance.elements.getElements().addAll(added);
		try {
			// Burn times 0, 200 and 300 give 200: zero is skipped and the first nonzero value
			// wins. This also needs every real element to return 0 for technocrown.
			assertEquals(200, GameRegistry.getFuelValue(new ItemStack(ItemTechnocrown.block, 1)));
			// Chunk (3, -2) is passed on as block coordinates 3 × 16 = 48 and -2 × 16 = -32.
			GameRegistry.generateWorld(3, -2, new WorldServer(0), null, null);
			// Every element gets the same call, in list order, including the one whose burn time
			// is 0.
			assertEquals(Arrays.asList("0 at 48,-32 in 0", "200 at 48,-32 in 0", "300 at 48,-32 in 0"), generated);
		} finally {
			// Restores the shared list, which other tests count.
			NorbeNor.instance.elements.getElements().removeAll(added);
		}
	}

	private static class Recorder extends ElementsNorbeNor.ModElement {
		private final int burnTime;
		private final List<String> generated;

		Recorder(int burnTime, List<String> generated) {
			// Sortid 100 plays no part, since these elements are appended rather than sorted in.
			super(NorbeNor.instance.elements, 100);
			this.burnTime = burnTime;
			this.generated = generated;
		}

		@Override
		public int addFuel(ItemStack fuel) {
			return burnTime;
		}

		@Override
		public void generateWorld(Random random, int posX, int posZ, World world, int dimID, IChunkGenerator cg, IChunkProvider cp) {
			generated.add(burnTime + " at " + posX + "," + posZ + " in " + dimID);
		}
	}
}
