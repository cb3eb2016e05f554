/*
 * Stand-in for the plugin host's plugin manager: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.client.plugins;

import com.google.inject.Injector;
import com.google.inject.Provides;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.runelite.client.config.Config;
import net.runelite.client.eventbus.EventBus;

/**
 * Finds every class under net.runelite.client.plugins that carries @PluginDescriptor, creates each
 * in a child injector with the plugin as a module, and starts and stops them.
 */
public class PluginManager
{
	private static final String PACKAGE = "net/runelite/client/plugins/";

	private final Injector parent;
	private final EventBus eventBus;
	private final List<Plugin> plugins = new ArrayList<>();
	private final Set<Plugin> active = new HashSet<>();
	private final Map<Plugin, Injector> injectors = new HashMap<>();

	public PluginManager(Injector parent, EventBus eventBus)
	{
		this.parent = parent;
		this.eventBus = eventBus;
	}

	/** Creates every plugin found on the class path and starts those enabled by default. */
	public void loadAll() throws IOException
	{
		for (String name : classNames())
		{
			Class<?> c;
			try
			{
				c = Class.forName(name, false, getClass().getClassLoader());
			}
			catch (ClassNotFoundException | LinkageError e)
			{
				continue;
			}
			if (!Plugin.class.isAssignableFrom(c) || c.getAnnotation(PluginDescriptor.class) == null
				|| Modifier.isAbstract(c.getModifiers()))
			{
				continue;
			}
			Plugin plugin;
			try
			{
				plugin = (Plugin) c.getDeclaredConstructor().newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				System.err.println("Plugin " + name + " could not be created: " + e);
				continue;
			}
			Injector child = parent.createChildInjector(plugin);
			child.injectMembers(plugin);
			injectors.put(plugin, child);
			plugins.add(plugin);
		}
		plugins.sort(Comparator.comparing(p -> descriptor(p).name()));
		for (Plugin plugin : plugins)
		{
			// Only enabledByDefault decides which plugins start here. RuneLite's manager reads
			// each plugin's saved enabled state from its config and uses this flag only as the
			// default.
			if (descriptor(plugin).enabledByDefault())
			{
				setEnabled(plugin, true);
			}
		}
	}

	public List<Plugin> getPlugins()
	{
		return plugins;
	}

	public static PluginDescriptor descriptor(Plugin plugin)
	{
		return plugin.getClass().getAnnotation(PluginDescriptor.class);
	}

	public boolean isActive(Plugin plugin)
	{
		return active.contains(plugin);
	}

	/** Starts or stops a plugin; a started plugin receives events. */
	public synchronized void setEnabled(Plugin plugin, boolean on)
	{
		if (on == active.contains(plugin))
		{
			return;
		}
		try
		{
			if (on)
			{
				plugin.startUp();
				active.add(plugin);
				eventBus.register(plugin);
			}
			else
			{
				eventBus.unregister(plugin);
				active.remove(plugin);
				plugin.shutDown();
			}
		}
		catch (Exception e)
		{
			// A failed startUp or shutDown is only printed here. RuneLite's startPlugin throws
			// PluginInstantiationException instead. If startUp throws, the plugin is never made
			// active or registered. A stop marks it inactive and unregistered before shutDown
			// runs, so that holds even when shutDown throws.
			System.err.println("Plugin " + descriptor(plugin).name() + " failed to " + (on ? "start" : "stop") + ": " + e);
		}
	}

	/** The config proxy a plugin provides through its @Provides method, or null. */
	public Config configOf(Plugin plugin)
	{
		for (Method m : plugin.getClass().getDeclaredMethods())
		{
			if (m.isAnnotationPresent(Provides.class) && Config.class.isAssignableFrom(m.getReturnType()))
			{
				return (Config) injectors.get(plugin).getInstance(m.getReturnType());
			}
		}
		return null;
	}

	private List<String> classNames() throws IOException
	{
		List<String> names = new ArrayList<>();
		Path root;
		try
		{
			root = Path.of(Plugin.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		}
		catch (URISyntaxException e)
		{
			throw new IOException(e);
		}
		if (Files.isDirectory(root))
		{
			try (Stream<Path> walk = Files.walk(root.resolve(PACKAGE)))
			{
				walk.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/'))
					.forEach(n -> addClass(names, n));
			}
		}
		else
		{
			try (JarFile jar = new JarFile(root.toFile()))
			{
				jar.stream().forEach(e -> addClass(names, e.getName()));
			}
		}
		return names;
	}

	private static void addClass(List<String> names, String path)
	{
		if (path.startsWith(PACKAGE) && path.endsWith(".class") && !path.contains("$"))
		{
			names.add(path.substring(0, path.length() - 6).replace('/', '.'));
		}
	}
}
