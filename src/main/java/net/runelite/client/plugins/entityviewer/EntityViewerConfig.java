/*
 * Settings read by the entity viewer panel's init: which cache to select first and where to find
 * each cache and the NPC combat data.
 */
package net.runelite.client.plugins.entityviewer;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("entityviewer")
public interface EntityViewerConfig extends Config
{
	/**
	 * The chosen constant's name is passed to the registry as the preferred cache label, so these
	 * names must match the labels it uses.
	 */
	enum CacheChoice { CLIENT, SERVER, LIVE }

	@ConfigItem(
			keyName = "defaultCache",
			name = "Default cache",
			description = "Which cache the viewer opens with. CLIENT = the launched .OrnatePs cache (customs included); SERVER = the Atlas server filestore; LIVE = a local RuneLite cache.",
			position = 1
	)
	default CacheChoice defaultCache()
	{
		return CacheChoice.CLIENT;
	}

	@ConfigItem(
			keyName = "serverCachePath",
			name = "Server filestore path",
			description = "Folder containing main_file_cache.dat2 for the SERVER cache. Blank = auto-detect next to the client project.",
			position = 2
	)
	default String serverCachePath()
	{
		// The panel derives the combat path from this value only when the combat path is blank and
		// this one is not.
		return "";
	}

	@ConfigItem(
			keyName = "liveCachePath",
			name = "RuneLite cache path",
			description = "Folder containing main_file_cache.dat2 for the LIVE cache. Blank = auto-detect (~/.runelite/cache, jagexcache…).",
			position = 3
	)
	default String liveCachePath()
	{
		return "";
	}

	@ConfigItem(
			keyName = "serverCombatPath",
			name = "Server combat/npc path",
			description = "Folder with the Atlas server's combat/npc/*.json, used to show each NPC's attack/block/death animations (these are not in the cache). Accepts the combat/npc folder, the server data folder, or the project root. Blank = auto-detect next to the client project.",
			position = 4
	)
	default String serverCombatPath()
	{
		// Passed to the combat animation lookup as given, unless the panel derived it from the
		// filestore path.
		return "";
	}
}
