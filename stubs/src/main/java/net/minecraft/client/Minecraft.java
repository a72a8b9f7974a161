/* Stand-in for Minecraft's client: its own world, apart from the server's. */
package net.minecraft.client;

import net.minecraft.world.World;

public class Minecraft
{
	private static final Minecraft INSTANCE = new Minecraft();

	/**
	 * This client world is never null here, unlike Minecraft, where it stays null until a world is
	 * joined.
	 */
	public final World field_71441_e = new World(0, true);

	public static Minecraft func_71410_x()
	{
		return INSTANCE;
	}
}
