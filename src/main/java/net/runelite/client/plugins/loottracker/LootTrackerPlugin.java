/*
 * Turns each LootReport into LootTrackerItems priced from their ItemDefinitions, then gives them
 * to the panel either as a new kill or as extra items for the title. The plugin owns the sets of
 * ignored item names and source titles. These are loaded from config at start-up and rewritten
 * whole on each toggle. Every item holds the live ignoredItems set, so a toggle changes isIgnored
 * for existing items at once. Any change in the loottracker group rebuilds the panel.
 */
package net.runelite.client.plugins.loottracker;

import com.evnebex.cache.def.ItemDefinition;
import com.evnebex.client_content.content.loottracker.LootReport;
import com.evnebex.client_content.content.lootfilter.LootFilter;
import com.google.inject.Provides;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.ClientToolbar;
import net.runelite.client.ui.NavigationButton;

/**
 * Adds the loot tracker panel to the side bar and records there each loot the server reports,
 * priced from the item definitions. The hidden items and sources are kept in the config group,
 * one name a line.
 */
@PluginDescriptor(
	name = "Loot Tracker",
	description = "Tracks loot from kills and what it is worth",
	tags = {"drops", "loot", "panel", "tracker"}
)
public class LootTrackerPlugin extends Plugin
{
	@Inject
	private ClientToolbar clientToolbar;

	@Inject
	private ConfigManager configManager;

	@Inject
	private LootTrackerPanel panel;

	// Every LootTrackerItem keeps a reference to this set, so it is only cleared and refilled,
	// never replaced.
	private final Set<String> ignoredItems = ConcurrentHashMap.newKeySet();
	private final Set<String> ignoredEvents = ConcurrentHashMap.newKeySet();
	private NavigationButton navButton;

	@Provides
	LootTrackerConfig provideConfig(ConfigManager configManager)
	{
		return configManager.getConfig(LootTrackerConfig.class);
	}

	@Override
	protected void startUp()
	{
		load(ignoredItems, "ignoredItems");
		load(ignoredEvents, "ignoredEvents");
		panel.bindPlugin(this);
		navButton = NavigationButton.builder()
			.tooltip("Loot Tracker")
			.priority(5)
			.panel(panel)
			.build();
		clientToolbar.addNavigation(navButton);
	}

	@Override
	protected void shutDown()
	{
		clientToolbar.removeNavigation(navButton);
	}

	@Subscribe
	public void onLootReport(LootReport loot)
	{
		List<LootTrackerItem> items = new ArrayList<>();
		// itemIds and amounts are read at the same index, so the two arrays must be parallel. Ids
		// with no definition are skipped.
		for (int i = 0; i < loot.itemIds().length; i++)
		{
			ItemDefinition def = ItemDefinition.get(loot.itemIds()[i]);
			if (def != null)
			{
				// Names go through LootFilter.getPlainItemName, and hidden items are matched on
				// that name. The high alchemy price is 3/5 of the value with integer division: a
				// value of 1000 gives 600, and a value of 7 gives 21/5 = 4.
				items.add(new LootTrackerItem(def.id, LootFilter.getPlainItemName(def.name), loot.amounts()[i],
					def.value, def.value * 3L / 5, ignoredItems));
			}
		}
		// A report with kills above zero counts a kill; any other report goes to appendLootItems
		// instead of counting one.
		if (loot.kills() > 0)
		{
			panel.addLoot(loot.title(), items);
		}
		else
		{
			panel.appendLootItems(loot.title(), items);
		}
	}

	@Subscribe
	public void onConfigChanged(ConfigChanged event)
	{
		// The price type and its label show in every box and in the totals.
		if (event.getGroup().equals(LootTrackerConfig.GROUP))
		{
			panel.rebuild();
		}
	}

	boolean isEventIgnored(String title)
	{
		// Sources match without case, as the panel matches them.
		return ignoredEvents.stream().anyMatch(title::equalsIgnoreCase);
	}

	void toggleItem(String name, boolean ignored)
	{
		toggle(ignoredItems, "ignoredItems", name, ignored);
	}

	void toggleEvent(String source, boolean ignored)
	{
		toggle(ignoredEvents, "ignoredEvents", source, ignored);
	}

	private void toggle(Set<String> names, String key, String name, boolean ignored)
	{
		if (ignored)
		{
			names.add(name);
		}
		else
		{
			names.remove(name);
		}
		// The whole set is written each time, as names joined by newlines in the set's iteration
		// order.
		configManager.setConfiguration(LootTrackerConfig.GROUP, key, String.join("\n", names));
	}

	private void load(Set<String> names, String key)
	{
		String text = configManager.getConfiguration(LootTrackerConfig.GROUP, key);
		// Clearing first means the set holds only what is stored now, even if startUp runs again.
		names.clear();
		if (text != null && !text.isEmpty())
		{
			// A missing or empty setting leaves the set empty rather than holding one empty name.
			names.addAll(Arrays.asList(text.split("\n")));
		}
	}
}
