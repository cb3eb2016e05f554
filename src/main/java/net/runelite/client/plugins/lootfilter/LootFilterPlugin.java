package net.runelite.client.plugins.lootfilter;

import com.evnebex.client_content.content.lootfilter.LootFilter;
import com.evnebex.client_content.content.lootfilter.LootFilterTier;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import javax.inject.Inject;

import net.runelite.client.config.ConfigManager;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;

/**
 * Turns on the loot filter ({@link LootFilter}): with Alt held, the - and + buttons beside a ground
 * item's name step its tier. The tiers are kept in this plugin's config group as "id:TIER,...",
 * loaded at start-up and saved on each change.
 */
@PluginDescriptor(
	name = "Loot Filter",
	description = "Hold Alt and click - or + beside a ground item's name to hide, colour or highlight it",
	tags = {"ground", "items", "loot", "filter", "highlight"}
)
public class LootFilterPlugin extends Plugin
{
	static final String GROUP = "lootfilter";

	@Inject
	private ConfigManager configManager;

	@Override
	protected void startUp()
	{
		Map<Integer, LootFilterTier> tiers = new HashMap<>();
		String text = configManager.getConfiguration(GROUP, "itemTiers");
		for (String entry : text == null || text.isEmpty() ? new String[0] : text.split(","))
		{
			String[] parts = entry.split(":");
			tiers.put(Integer.parseInt(parts[0]), LootFilterTier.valueOf(parts[1]));
		}
		LootFilter.loadItemTiers(tiers);
		LootFilter.setTierChangeListener(id -> configManager.setConfiguration(GROUP, "itemTiers",
			LootFilter.exportItemTiers().entrySet().stream().map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.joining(","))));
		LootFilter.configure(true);
	}

	@Override
	protected void shutDown()
	{
		LootFilter.configure(false);
		LootFilter.setTierChangeListener(null);
	}
}
