/* Stand-in for Minecraft's AdvancementProgress: done once every criterion is granted. */
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class AdvancementProgress
{
	private final Set<String> remaining;

	AdvancementProgress(Advancement advancement)
	{
		remaining = new LinkedHashSet<>(advancement.criteria);
	}

	/**
	 * Done only when every criterion is granted; Minecraft checks requirement groups instead,
	 * where one granted criterion per group is enough.
	 */
	public boolean func_192105_a()
	{
		return remaining.isEmpty();
	}

	public Iterable<String> func_192107_d()
	{
		return new ArrayList<>(remaining);
	}

	boolean grant(String criterion)
	{
		return remaining.remove(criterion);
	}
}
