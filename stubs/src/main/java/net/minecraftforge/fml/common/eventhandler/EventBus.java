/* Stand-in for Forge's EventBus: calls each registered object's @SubscribeEvent methods by event type, and a RegistryEvent.Register listener by its generic type too. */
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.event.RegistryEvent;

public class EventBus
{
	private final List<Consumer<Event>> listeners = new ArrayList<>();

	public void register(Object target)
	{
		for(Method method : target.getClass().getMethods())
			if(method.isAnnotationPresent(SubscribeEvent.class))
				listeners.add(event -> {
					if(accepts(method, event))
						invoke(method, target, event);
				});
	}

	/**
	 * Calls listeners in registration order and returns nothing, where Forge orders them by
	 * priority and returns whether the event was canceled.
	 */
	public void post(Event event)
	{
		new ArrayList<>(listeners).forEach(listener -> listener.accept(event));
	}

	private static boolean accepts(Method method, Event event)
	{
		Type type = method.getGenericParameterTypes()[0];
		if(!method.getParameterTypes()[0].isInstance(event))
			return false;
		return !(type instanceof ParameterizedType && event instanceof RegistryEvent.Register)
				|| ((ParameterizedType) type).getActualTypeArguments()[0] == ((RegistryEvent.Register<?>) event).getGenericType();
	}

	private static void invoke(Method method, Object target, Event event)
	{
		try
		{
			method.invoke(target, event);
		}
		catch (InvocationTargetException e)
		{
			throw new RuntimeException(e.getCause());
		}
		catch (IllegalAccessException e)
		{
			throw new RuntimeException(e);
		}
	}
}
