/*
 * Adds the injected EquippedItemGlowOverlay to the overlay manager when the plugin starts and
 * removes that same instance when it stops, so the glow is drawn only while the plugin is active.
 * The plugin is off until a user turns it on.
 */
package net.runelite.client.plugins.equippedglow;

import javax.inject.Inject;

import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

/**
 * Shows the glow around glowing worn items (EquippedItemGlowOverlay) while it is enabled.
 */
@PluginDescriptor(
	name = "Equipped Glow",
	description = "Draw a glow around glowing items that players and NPCs wear",
	tags = {"glow", "equipment", "items", "overlay"},
	enabledByDefault = false
)
public class EquippedGlowPlugin extends Plugin
{
	@Inject
	private OverlayManager overlayManager;

	@Inject
	private EquippedItemGlowOverlay overlay;

	@Override
	protected void startUp()
	{
		overlayManager.add(overlay);
	}

	@Override
	protected void shutDown()
	{
		overlayManager.remove(overlay);
	}
}
