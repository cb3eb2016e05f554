/*
 * Starts LootTrackerPlugin through Guice with its own ConfigManager and ClientToolbar. It posts
 * three LootReport events and reads the visible label texts of the panel the plugin added to the
 * toolbar. It then switches the price type to high alchemy, toggles Wedge and rechecks the total
 * value.
 */
package net.runelite.client.plugins.loottracker;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evnebex.cache.Archive;
import com.evnebex.cache.def.ItemDefinition;
import com.evnebex.cache.def.NpcDefinition;
import com.evnebex.client_content.content.loottracker.LootReport;
import com.google.inject.Guice;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.ClientToolbar;
import net.runelite.client.ui.PluginPanel;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.CacheFiles;
import standin.cache.StandInCache;

class LootTrackerPluginTest {

	@TempDir
	File dir;

	/** The panel's label texts without their markup, top to bottom, once the queued updates ran. */
	private static List<String> texts(Container c, List<String> out) throws Exception {
		// The two empty invokeAndWait calls wait until the queued Swing updates have run. The
		// second also covers updates queued by the first.
		SwingUtilities.invokeAndWait(() -> { });
		SwingUtilities.invokeAndWait(() -> { });
		for (Component child : c.getComponents()) {
			// Only visible labels are read, and the regex strips their HTML tags.
			if (child instanceof JLabel label && child.isVisible()) {
				out.add(label.getText().replaceAll("<[^>]+>", ""));
			} else if (child instanceof Container inner && child.isVisible()) {
				texts(inner, out);
			}
		}
		return out;
	}

	@Test
	void reportedLootIsGroupedBySourceAndTotalledAtThePriceType() throws Exception {
		StandInCache.write(dir);
		System.setProperty("evnebex.cache", dir.getPath());
		Archive config = CacheFiles.archive(dir, 2);
		NpcDefinition.init(config);
		ItemDefinition.init(config);
		EventBus eventBus = new EventBus();
		ConfigManager configManager = new ConfigManager(eventBus);
		ClientToolbar toolbar = new ClientToolbar();
		LootTrackerPlugin plugin = new LootTrackerPlugin();
		Guice.createInjector(plugin, b -> {
			b.bind(ConfigManager.class).toInstance(configManager);
			b.bind(ClientToolbar.class).toInstance(toolbar);
		}).injectMembers(plugin);
		plugin.startUp();
		// The plugin is registered after startUp, so it receives the events posted below.
		eventBus.register(plugin);
		PluginPanel panel = toolbar.getButtons().get(0).getPanel();

		// Item 2 is worth 1000, item 3 250; high alchemy gives three fifths.
		eventBus.post(new LootReport("Giant rat", 1, new int[] {2, 3}, new int[] {5, 2}));
		eventBus.post(new LootReport("Giant rat", 2, new int[] {2}, new int[] {1}));
		eventBus.post(new LootReport("Goblin", 1, new int[] {3}, new int[] {4}));
		// For Giant rat, 5 + 1 of item 2 at 1000 gives 6000 and 2 of item 3 at 250 gives 500, so
		// 6500. For Goblin, 4 * 250 = 1000. The total is 7500 over 3 kills.
		assertEquals(List.of("", "Total count: 3", "Total value: 7500", "Goblin x 1", "1000 gp", "Wedge x 4", "1000 gp",
			"Giant rat x 2", "6500 gp", "Red \"box\" x 6", "6000 gp", "Wedge x 2", "500 gp"), texts(panel, new ArrayList<>()));

		configManager.setConfiguration(LootTrackerConfig.GROUP, "priceType", "HIGH_ALCHEMY");
		plugin.toggleItem("Wedge", true);
		// Without Wedge's 1500, the remaining 6000 at three fifths is 3600.
		assertEquals("Total value: 3600", texts(panel, new ArrayList<>()).get(2));
	}
}
