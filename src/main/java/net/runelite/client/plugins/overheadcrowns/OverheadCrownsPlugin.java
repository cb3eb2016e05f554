/*
 * Passes the plugin's active state and the showOverheadCrowns setting to OverheadCrowns.configure.
 * It passes true with the current setting on startUp and on every change in its config group, and
 * false on shutDown.
 */
package net.runelite.client.plugins.overheadcrowns;

import com.google.inject.Provides;
import com.evnebex.client_content.content.overheadcrowns.OverheadCrowns;

import javax.inject.Inject;

import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;

/** Shows players' rank crowns over their heads while enabled and its setting is on. */
@PluginDescriptor(
	name = "Overhead Crowns",
	description = "Draw players' rank crowns above their heads",
	tags = {"crowns", "ranks", "staff", "donator", "overhead"},
	enabledByDefault = true
)
public class OverheadCrownsPlugin extends Plugin
{
	@Inject
	private OverheadCrownsConfig config;

	@Provides
	OverheadCrownsConfig provideConfig(ConfigManager configManager)
	{
		return configManager.getConfig(OverheadCrownsConfig.class);
	}

	@Override
	protected void startUp()
	{
		OverheadCrowns.configure(true, config.showOverheadCrowns());
	}

	@Override
	protected void shutDown()
	{
		// The setting is still passed on shutdown; only the first argument differs from startUp.
		OverheadCrowns.configure(false, config.showOverheadCrowns());
	}

	@Subscribe
	public void onConfigChanged(ConfigChanged event)
	{
		if (event.getGroup().equals(OverheadCrownsConfig.GROUP))
		{
			// The setting is re-read from config, so the change takes effect without restarting
			// the plugin.
			OverheadCrowns.configure(true, config.showOverheadCrowns());
		}
	}
}
