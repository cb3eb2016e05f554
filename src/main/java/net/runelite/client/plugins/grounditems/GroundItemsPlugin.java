package net.runelite.client.plugins.grounditems;

import com.evnebex.client_content.content.grounditems.GroundItemNames;

import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;

/**
 * Hides the ground item name panel (item name plus quantity above each ground
 * item). It is off by default; the user can switch it on in the plugin list.
 *
 * The names are hidden by flipping {@link GroundItemNames#setHiddenByPlugin}.
 */
@PluginDescriptor(
	name = "Ground items",
	description = "Hide item names drawn above ground items",
	tags = {"ground", "items", "loot", "names", "overlay"},
	enabledByDefault = false
)
public class GroundItemsPlugin extends Plugin
{
	@Override
	protected void startUp()
	{
		// Hides the names for as long as the plugin is enabled; shutDown is the only place here
		// that clears the flag.
		GroundItemNames.setHiddenByPlugin(true);
	}

	@Override
	protected void shutDown()
	{
		// Restore the default (names shown) when the plugin is turned off.
		GroundItemNames.setHiddenByPlugin(false);
	}
}
