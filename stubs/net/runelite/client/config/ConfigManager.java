/*
 * Stand-in for the plugin host's config manager: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.client.config;

import com.evnebex.sign.SignLink;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.ConfigChanged;

/**
 * Holds config values as text by group and key. A config proxy answers a stored value,
 * else the interface's default method. The values are kept between runs in settings.properties
 * of the game's cache folder.
 */
public class ConfigManager
{
	private final Map<String, String> values = new ConcurrentHashMap<>();
	private final EventBus eventBus;
	private final File file = new File(SignLink.findCacheDir(), "settings.properties");

	public ConfigManager(EventBus eventBus)
	{
		this.eventBus = eventBus;
		Properties saved = new Properties();
		try (Reader in = new FileReader(file))
		{
			saved.load(in);
		}
		catch (IOException e)
		{
			// nothing kept yet
		}
		saved.forEach((key, value) -> values.put((String) key, (String) value));
	}

	public String getConfiguration(String group, String key)
	{
		return values.get(group + "." + key);
	}

	/** Stores a value and posts ConfigChanged when it differs from the one held. */
	public void setConfiguration(String group, String key, String value)
	{
		String old = values.put(group + "." + key, value);
		if (!value.equals(old))
		{
			Properties saved = new Properties();
			saved.putAll(values);
			try (Writer out = new FileWriter(file))
			{
				saved.store(out, null);
			}
			catch (IOException e)
			{
				System.err.println("Cannot save settings: " + e.getMessage());
			}
			eventBus.post(new ConfigChanged(group, key, value));
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends Config> T getConfig(Class<T> type)
	{
		String group = type.getAnnotation(ConfigGroup.class).value();
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
		{
			if (method.getDeclaringClass() == Object.class)
			{
				return method.invoke(this, args);
			}
			ConfigItem item = method.getAnnotation(ConfigItem.class);
			String stored = item == null ? null : getConfiguration(group, item.keyName());
			if (stored != null)
			{
				return parse(method.getReturnType(), stored);
			}
			return java.lang.invoke.MethodHandles.privateLookupIn(type, java.lang.invoke.MethodHandles.lookup())
				.unreflectSpecial(method, type).bindTo(proxy).invokeWithArguments(args == null ? new Object[0] : args);
		});
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object parse(Class<?> type, String text)
	{
		if (type == boolean.class)
		{
			return Boolean.parseBoolean(text);
		}
		if (type == int.class)
		{
			return Integer.parseInt(text);
		}
		if (type.isEnum())
		{
			return Enum.valueOf((Class<? extends Enum>) type, text);
		}
		return text;
	}

	/** The config items of an interface, in position order, for the settings editor. */
	public static Method[] items(Class<? extends Config> type)
	{
		return java.util.Arrays.stream(type.getMethods())
			.filter(m -> m.isAnnotationPresent(ConfigItem.class))
			.sorted(java.util.Comparator.comparingInt(m -> m.getAnnotation(ConfigItem.class).position()))
			.toArray(Method[]::new);
	}
}
