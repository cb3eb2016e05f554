package net.runelite.client.plugins.loottracker;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The loot of one source (or one kill): its kills and its items, one stack per item id. */
final class LootTrackerRecord
{
	private final String title;
	private final Map<Integer, LootTrackerItem> items = new LinkedHashMap<>();
	private int kills;
	private boolean ignored;

	LootTrackerRecord(String title)
	{
		this.title = title;
	}

	String getTitle()
	{
		return title;
	}

	int getKills()
	{
		return kills;
	}

	boolean isIgnored()
	{
		return ignored;
	}

	void setIgnored(boolean ignored)
	{
		this.ignored = ignored;
	}

	Collection<LootTrackerItem> getItems()
	{
		return items.values();
	}

	void addKill(List<LootTrackerItem> loot)
	{
		kills++;
		addItems(loot);
	}

	void addItems(List<LootTrackerItem> loot)
	{
		for (LootTrackerItem item : loot)
		{
			items.merge(item.id, item, LootTrackerItem::plus);
		}
	}

	/** The value of the items, without the hidden ones if hideIgnored. */
	long getTotalPrice(LootTrackerPriceType type, boolean hideIgnored)
	{
		return items.values().stream().filter(i -> !hideIgnored || !i.isIgnored()).mapToLong(i -> i.getTotalPrice(type)).sum();
	}
}
