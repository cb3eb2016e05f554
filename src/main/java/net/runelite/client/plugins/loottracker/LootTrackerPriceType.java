package net.runelite.client.plugins.loottracker;

/** How loot is valued: at the item's exchange price or its high alchemy price. */
public enum LootTrackerPriceType
{
	GRAND_EXCHANGE,
	HIGH_ALCHEMY
}
