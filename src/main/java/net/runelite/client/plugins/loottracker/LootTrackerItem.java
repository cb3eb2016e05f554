package net.runelite.client.plugins.loottracker;

import java.util.Set;

/** A stack of one item in a loot, with its prices each; hidden while its name is in the plugin's hidden items. */
final class LootTrackerItem
{
	final int id;
	final String name;
	final int quantity;
	private final long gePrice;
	private final long haPrice;
	private final Set<String> ignoredItems;

	LootTrackerItem(int id, String name, int quantity, long gePrice, long haPrice, Set<String> ignoredItems)
	{
		this.id = id;
		this.name = name;
		this.quantity = quantity;
		this.gePrice = gePrice;
		this.haPrice = haPrice;
		this.ignoredItems = ignoredItems;
	}

	boolean isIgnored()
	{
		return ignoredItems.contains(name);
	}

	long getTotalPrice(LootTrackerPriceType type)
	{
		return quantity * (type == LootTrackerPriceType.HIGH_ALCHEMY ? haPrice : gePrice);
	}

	/** This stack with more of the same item. */
	LootTrackerItem plus(LootTrackerItem more)
	{
		return new LootTrackerItem(id, name, quantity + more.quantity, gePrice, haPrice, ignoredItems);
	}
}
