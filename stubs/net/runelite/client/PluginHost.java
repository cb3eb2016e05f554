/*
 * Stand-in for the plugin host that loads the game client and its plugins: written here from the
 * project's calls only, because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.client;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import java.applet.Applet;
import java.io.IOException;
import net.runelite.api.Client;
import net.runelite.client.callback.ClientThread;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.game.ItemManager;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.ClientToolbar;
import net.runelite.client.ui.ClientUI;
import net.runelite.client.ui.components.colorpicker.ColorPickerManager;
import net.runelite.client.ui.overlay.OverlayManager;

/**
 * Binds the host's services for injection, loads the plugins and opens the window around the
 * game. The game loop calls {@link #tick()} each cycle and {@link #drawOverlays} each frame.
 */
public final class PluginHost
{
	private final EventBus eventBus = new EventBus();
	private final ClientThread clientThread = new ClientThread();
	private final OverlayManager overlayManager = new OverlayManager();
	private final ClientToolbar clientToolbar = new ClientToolbar();
	private final ConfigManager configManager = new ConfigManager(eventBus);
	private final PluginManager pluginManager;
	private ClientUI ui;

	private PluginHost(Client client)
	{
		Injector injector = Guice.createInjector(new AbstractModule()
		{
			@Override
			protected void configure()
			{
				bind(Client.class).toInstance(client);
				bind(EventBus.class).toInstance(eventBus);
				bind(ClientThread.class).toInstance(clientThread);
				bind(OverlayManager.class).toInstance(overlayManager);
				bind(ClientToolbar.class).toInstance(clientToolbar);
				bind(ConfigManager.class).toInstance(configManager);
				bind(ColorPickerManager.class).toInstance(new ColorPickerManager());
				bind(ItemManager.class).toInstance(new ItemManager());
			}
		});
		pluginManager = new PluginManager(injector, eventBus);
	}

	/** Loads and starts the plugins, then shows the game in the host's window. */
	public static PluginHost start(Client client, Applet game) throws IOException
	{
		PluginHost host = new PluginHost(client);
		host.pluginManager.loadAll();
		host.ui = new ClientUI(game, host.pluginManager, host.configManager, host.clientToolbar);
		return host;
	}

	/** One client cycle: posts ClientTick, then runs the tasks queued on the client thread. */
	public void tick()
	{
		eventBus.post(new net.runelite.api.events.ClientTick());
		clientThread.runTasks();
	}

	/** Posts a game event to the started plugins. */
	public void post(Object event)
	{
		eventBus.post(event);
	}

	public void drawOverlays(java.awt.Graphics2D graphics)
	{
		overlayManager.renderAll(graphics);
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public ConfigManager getConfigManager()
	{
		return configManager;
	}

	public ClientUI getUi()
	{
		return ui;
	}
}
