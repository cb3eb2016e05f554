package com.evnebex.client_content.content.loottracker;

/**
 * A loot the server reported (packet 13), posted to the plugins: its source, the player's kill
 * count of that source (0 for loot that came without a kill) and the items with their amounts.
 */
public record LootReport(String title, int kills, int[] itemIds, int[] amounts) {
}
