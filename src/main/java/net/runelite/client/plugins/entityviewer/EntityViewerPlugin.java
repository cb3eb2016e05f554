package net.runelite.client.plugins.entityviewer;

import com.google.inject.Provides;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.inject.Inject;

import net.runelite.client.callback.ClientThread;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.ClientToolbar;
import net.runelite.client.ui.NavigationButton;

/**
 * Dev tool: browse & diff cache NPC/object/item definitions and view their 3D
 * models. Toggleable like other plugins. The sidebar
 * lists entries; double-click opens a detail window with the 3D model view and a
 * side-by-side text panel (active cache vs optional compare cache).
 */
@PluginDescriptor(
	name = "Entity Viewer",
	description = "Browse and diff cache NPC/object/item definitions (dev tool)",
	tags = {"cache", "dev", "npc", "object", "item", "model"},
	loadWhenOutdated = true
)
public class EntityViewerPlugin extends Plugin
{
	@Inject
	private ClientToolbar clientToolbar;

	@Inject
	private ClientThread clientThread;

	@Inject
	private EntityViewerConfig config;

	private EntityViewerPanel panel;
	private NavigationButton navButton;

	@Provides
	EntityViewerConfig getConfig(ConfigManager configManager)
	{
		return configManager.getConfig(EntityViewerConfig.class);
	}

	@Override
	protected void startUp()
	{
		panel = new EntityViewerPanel(clientThread, config);
		// init returns at once and detection finishes on a background thread, so the list fills in
		// later.
		panel.init();

		navButton = NavigationButton.builder()
			.tooltip("Entity Viewer")
			.icon(icon())
			.priority(99)
			.panel(panel)
			.build();

		clientToolbar.addNavigation(navButton);
	}

	@Override
	protected void shutDown()
	{
		clientToolbar.removeNavigation(navButton);
		if (panel != null)
		{
			panel.deinit();
		}
		// Dropping both means a re-enable builds a fresh panel and registry instead of reusing
		// closed caches.
		panel = null;
		navButton = null;
	}

	private static BufferedImage icon()
	{
		// The 16×16 icon is drawn in code. The 12×12 fill and the 11×11 outline cover the same
		// pixels, 2 to 13, and the two lines at 8 split it into quadrants.
		BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(0x8FB3FF));
		g.fillRect(2, 2, 12, 12);
		g.setColor(Color.DARK_GRAY);
		g.drawRect(2, 2, 11, 11);
		g.drawLine(2, 8, 13, 8);
		g.drawLine(8, 2, 8, 13);
		g.dispose();
		return img;
	}
}
