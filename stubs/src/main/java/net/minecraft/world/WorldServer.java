/* Stand-in for Minecraft's WorldServer: records the particles it sends. */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.EnumParticleTypes;

public class WorldServer extends World
{
	public final List<EnumParticleTypes> particles = new ArrayList<>();

	public WorldServer(int dimension)
	{
		super(dimension, false);
	}

	/**
	 * Records the type only; Minecraft sends particles to nearby players.
	 */
	public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed, int... arguments)
	{
		particles.add(type);
	}
}
