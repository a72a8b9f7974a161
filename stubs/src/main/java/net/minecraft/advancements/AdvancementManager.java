/* Stand-in for Minecraft's AdvancementManager: reads assets/DOMAIN/advancements/PATH.json from the classpath. */
package net.minecraft.advancements;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

import net.minecraft.util.ResourceLocation;

public class AdvancementManager
{
	private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

	/**
	 * Loads one advancement lazily from its JSON on the classpath and keeps only the criterion
	 * names. Minecraft's manager loads every advancement when data is reloaded and also reads
	 * parent, display, rewards and requirements. A missing file gives null here, as Minecraft's
	 * lookup does for an unknown id. Since computeIfAbsent stores no null, the file is looked for
	 * again on every call.
	 */
	public Advancement func_192778_a(ResourceLocation id)
	{
		return advancements.computeIfAbsent(id, AdvancementManager::load);
	}

	private static Advancement load(ResourceLocation id)
	{
		String path = "assets/" + id.toString().replace(":", "/advancements/") + ".json";
		InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path);
		if(in == null)
			return null;
		try(Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8))
		{
			return new Advancement(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("criteria").keySet());
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
