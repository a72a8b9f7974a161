/* Stand-in for Minecraft's World: block states in a map (an unset position is air), entities in field_72996_f, and the sounds played and explosions made, in lists a test can read. */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.MapStorage;

public class World
{
	public final WorldProvider field_73011_w;
	public final boolean field_72995_K;
	public final Random field_73012_v = new Random();
	public final List<Entity> field_72996_f = new ArrayList<>();
	public final List<SoundEvent> sounds = new ArrayList<>();
	public final List<double[]> explosions = new ArrayList<>();
	private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
	private final MapStorage mapStorage = new MapStorage();
	private final MapStorage perWorldStorage = new MapStorage();

	public World(int dimension, boolean isRemote)
	{
		field_73011_w = new WorldProvider(dimension);
		field_72995_K = isRemote;
	}

	public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch)
	{
		sounds.add(sound);
	}

	public boolean func_72838_d(Entity entity)
	{
		return field_72996_f.add(entity);
	}

	public void func_72900_e(Entity entity)
	{
		field_72996_f.remove(entity);
	}

	public IBlockState func_180495_p(BlockPos pos)
	{
		return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
	}

	/**
	 * The flags are ignored and true is always returned, even when the state is unchanged;
	 * Minecraft returns false then and notifies neighbours as the flags say.
	 */
	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags)
	{
		blocks.put(pos, state);
		return true;
	}

	public boolean func_175698_g(BlockPos pos)
	{
		return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}

	public boolean func_175655_b(BlockPos pos, boolean dropBlock)
	{
		IBlockState state = func_180495_p(pos);
		if(func_175623_d(pos))
			return false;
		if(dropBlock)
			state.func_177230_c().func_176226_b(this, pos, state, 0);
		return func_175698_g(pos);
	}

	public boolean func_175623_d(BlockPos pos)
	{
		return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
	}

	/**
	 * No block is broken and no entity is hurt; unlike Minecraft, the call only records where the
	 * explosion was and how strong it was.
	 */
	public void func_72876_a(Entity entity, double x, double y, double z, float strength, boolean damagesTerrain)
	{
		explosions.add(new double[] { x, y, z, strength });
	}

	public MapStorage func_175693_T()
	{
		return mapStorage;
	}

	public MapStorage getPerWorldStorage()
	{
		return perWorldStorage;
	}
}
