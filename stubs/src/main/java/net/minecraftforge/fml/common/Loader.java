/* Stand-in for Forge's Loader: plays the game's part of loading one mod, on the client, then starts the server. Its main takes the mod class's name and prints what each registry got. */
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class Loader
{
	public static String activeModId = "minecraft";
	public static MinecraftServer server;
	private static Object mod;

	public static void main(String[] args) throws Exception
	{
		load(args[0]);
		for(IForgeRegistry<?> registry : registries())
			System.out.println(registry.getRegistrySuperType().getSimpleName() + " (" + registry.getKeys().size() + "): " + registry.getKeys());
	}

	public static synchronized Object load(String modClassName) throws Exception
	{
		if(mod != null)
			return mod;
		Class<?> modClass = Class.forName(modClassName);
		activeModId = modClass.getAnnotation(Mod.class).modid();
		Object instance = modClass.newInstance();
		for(Field field : modClass.getDeclaredFields())
		{
			// The annotation's value is ignored, so every such field gets this mod, where Forge
			// would look up a mod named by a non-empty value.
			if(field.isAnnotationPresent(Mod.Instance.class))
				field.set(instance, instance);
			// The client class is always chosen, whichever side runs, where Forge picks the class
			// for the side it is on.
			if(field.isAnnotationPresent(SidedProxy.class))
				field.set(instance, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).newInstance());
		}
		List<Class<?>> classes = scan(modClass);
		ASMDataTable asmData = new ASMDataTable();
		for(Class<?> found : classes)
			for(Annotation annotation : found.getAnnotations())
				asmData.addASMData(annotation.annotationType().getName(), found.getName());
		fire(instance, new FMLPreInitializationEvent(asmData));
		for(IForgeRegistry<?> registry : registries())
			MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(registry));
		for(Class<?> found : classes)
			injectObjectHolders(found);
		MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		fire(instance, new FMLInitializationEvent());
		fire(instance, new FMLPostInitializationEvent());
		server = new MinecraftServer();
		fire(instance, new FMLServerStartingEvent());
		return mod = instance;
	}

	private static List<IForgeRegistry<?>> registries()
	{
		return Arrays.asList(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.POTIONS, ForgeRegistries.BIOMES, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ENTITIES);
	}

	// the classes in the mod class's folder and below it
	private static List<Class<?>> scan(Class<?> modClass) throws Exception
	{
		Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<Class<?>> classes = new ArrayList<>();
		try(Stream<Path> files = Files.walk(root.resolve(modClass.getPackage().getName().replace('.', '/'))))
		{
			for(Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator)
			{
				String name = root.relativize(file).toString().replace(File.separatorChar, '.');
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, modClass.getClassLoader()));
			}
		}
		return classes;
	}

	private static void fire(Object mod, Object event) throws Exception
	{
		for(Method method : mod.getClass().getMethods())
			if(method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
				method.invoke(mod, event);
	}

	// The holders are static final, as in Forge, so they are set past the final modifier, through sun.misc.Unsafe.
	private static void injectObjectHolders(Class<?> holderClass) throws Exception
	{
		// Only fields with their own annotation are filled; a class-level holder is not applied to
		// its fields as in Forge.
		for(Field field : holderClass.getDeclaredFields())
		{
			GameRegistry.ObjectHolder holder = field.getAnnotation(GameRegistry.ObjectHolder.class);
			if(holder == null)
				continue;
			Object value = null;
			for(IForgeRegistry<?> registry : registries())
				if(field.getType().isAssignableFrom(registry.getRegistrySuperType()))
					value = registry.getValue(new ResourceLocation(holder.value()));
			Class.forName(holderClass.getName(), true, holderClass.getClassLoader());
			Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
			Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
			theUnsafe.setAccessible(true);
			Object unsafe = theUnsafe.get(null);
			Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, field);
			long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field);
			unsafeClass.getMethod("putObject", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
		}
	}
}
