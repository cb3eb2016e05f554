/*
 * Stand-in for the plugin host's event bus: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.client.eventbus;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Delivers posted events to the public @Subscribe methods of registered objects. */
public class EventBus
{
	private final List<Object> subscribers = new CopyOnWriteArrayList<>();

	public void register(Object subscriber)
	{
		subscribers.add(subscriber);
	}

	public void unregister(Object subscriber)
	{
		subscribers.remove(subscriber);
	}

	public void post(Object event)
	{
		for (Object s : subscribers)
		{
			for (Method m : s.getClass().getMethods())
			{
				if (m.isAnnotationPresent(Subscribe.class) && m.getParameterCount() == 1
					&& m.getParameterTypes()[0].isInstance(event))
				{
					try
					{
						m.invoke(s, event);
					}
					catch (ReflectiveOperationException e)
					{
						throw new IllegalStateException("subscriber " + m + " failed", e);
					}
				}
			}
		}
	}
}
