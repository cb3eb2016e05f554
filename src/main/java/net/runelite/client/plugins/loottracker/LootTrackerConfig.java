/*
 * Loot tracker settings in the "loottracker" group: the price used to value loot (exchange prices
 * by default) and whether the total names the price type (off by default). LootTrackerPlugin
 * rebuilds its panel on any change in this group.
 */
package net.runelite.client.plugins.loottracker;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup(LootTrackerConfig.GROUP)
public interface LootTrackerConfig extends Config
{
	String GROUP = "loottracker";

	@ConfigItem(
		keyName = "priceType",
		name = "Price type",
		description = "Value loot at exchange prices or at high alchemy prices",
		position = 0
	)
	default LootTrackerPriceType priceType()
	{
		return LootTrackerPriceType.GRAND_EXCHANGE;
	}

	@ConfigItem(
		keyName = "showPriceType",
		name = "Show price type",
		description = "Name the price type (GE or HA) in the total value",
		position = 1
	)
	default boolean showPriceType()
	{
		return false;
	}
}
