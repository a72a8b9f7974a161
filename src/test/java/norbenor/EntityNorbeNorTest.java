/*
 * Drives the mob through its tick and collision hooks on a WorldServer that keeps the sounds,
 * particles and explosions it receives in lists. The mob is spawned at (0.5, 64, 0.5) through its
 * registered entry. The tests check the spawn and idle sounds and their timer, the single landing
 * sound, nearby plants being replaced, the smoke despawn, and the collision advancement.
 */
package norbenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.advancements.Advancement;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

class EntityNorbeNorTest {
	@BeforeAll
	static void load() throws Exception {
		Loader.load("norbenor.NorbeNor");
	}

	private static Entity summon(World world) {
		// Built through the entry registered as norbenor:norbenor, so this fails if that
		// registration is missing.
		Entity mob = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("norbenor:norbenor")).newInstance(world);
		mob.func_70012_b(0.5, 64, 0.5, 0, 0);
		world.func_72838_d(mob);
		return mob;
	}

	private static long played(World world, String sound) {
		// Counts only sounds named norbenor:<sound>; other sounds in the list are ignored.
		return world.sounds.stream().filter(played -> played.getRegistryName().toString().equals("norbenor:" + sound)).count();
	}

	@Test
	void spawnPhaseThenTimersAndFallCountToAnIdleAction() {
		WorldServer world = new WorldServer(0);
		Entity mob = summon(world);
		// After 21 ticks the spawn phase is over, and exactly one sound, the spawn sound, is
		// expected.
		for (int tick = 0; tick < 21; tick++)
			mob.func_70071_h_();
		assertEquals(1, world.sounds.size());
		assertEquals(1, played(world, "techno_spawn_1"));
		mob.field_70143_R = 4;
		mob.func_70071_h_();
		// With a fall of 4, above the limit of 3, one more tick both sets nowfalling and leaves
		// idleDelay at 599.
		assertEquals(599, mob.getEntityData().func_74769_h("idleDelay"));
		assertTrue(mob.getEntityData().func_74767_n("nowfalling"));
		for (int tick = 0; tick < 600; tick++)
			mob.func_70071_h_();
		// Counting 600 more ticks down from 599 would reach -1, so a value of 600 shows the timer
		// ran out and was set back within the loop.
		assertEquals(600, mob.getEntityData().func_74769_h("idleDelay"));
		// one idle sound or, one time in a thousand, one of the four events
		boolean idle = world.sounds.size() == 2 && world.sounds.get(1).getRegistryName().toString().matches("norbenor:(idle\\d+|spec_idle)");
		assertTrue(idle || world.field_72996_f.size() == 3 || !world.explosions.isEmpty() || !world.func_175623_d(new BlockPos(1, 64, 1)));
	}

	@Test
	void landsWithOneSoundPlantsPotatoesAndDespawnsInSmoke() {
		WorldServer world = new WorldServer(0);
		world.func_180501_a(new BlockPos(0, 63, 0), Blocks.field_150346_d.func_176223_P(), 3);
		Entity mob = summon(world);
		mob.getEntityData().func_74757_a("nowfalling", true);
		// Two ticks with nowfalling set still give one landing sound.
		mob.func_70071_h_();
		mob.func_70071_h_();
		assertEquals(1, played(world, "technofall"));

		Block grass = new Block(Material.field_151585_k);
		for (BlockPos plant : Arrays.asList(new BlockPos(0, 64, 0), new BlockPos(3, 65, -2)))
			world.func_180501_a(plant, grass.func_176223_P(), 3);
		mob.func_70071_h_();
		for (BlockPos plant : Arrays.asList(new BlockPos(0, 64, 0), new BlockPos(3, 65, -2)))
			assertSame(Blocks.field_150469_bN, world.func_180495_p(plant).func_177230_c());

		mob.getEntityData().func_74757_a("despawntechno", true);
		mob.func_70071_h_();
		assertEquals(Arrays.asList(EnumParticleTypes.SMOKE_LARGE), world.particles);
		// The despawn flag gives exactly one large smoke particle and removes the mob from
		// field_72996_f.
		assertFalse(world.field_72996_f.contains(mob));
	}

	@Test
	void onlyAPlayerOnTheServerWhoCollidesGetsNearTechno() {
		WorldServer world = new WorldServer(0);
		Entity mob = summon(world);
		EntityPlayerMP player = new EntityPlayerMP(Loader.server, world);
		Advancement nearTechno = Loader.server.func_191949_aK().func_192778_a(new ResourceLocation("norbenor:neartechno"));
		assertNotNull(nearTechno);
		// A player other than the server's EntityPlayerMP collides first, and the advancement for
		// player must stay incomplete.
		mob.func_70100_b_(new EntityPlayer(world) {
		});
		assertFalse(player.func_192039_O().func_192747_a(nearTechno).func_192105_a());
		mob.func_70100_b_(player);
		mob.func_70100_b_(player);
		// Complete only once every criterion read from the neartechno JSON has been granted.
		assertTrue(player.func_192039_O().func_192747_a(nearTechno).func_192105_a());
	}
}
