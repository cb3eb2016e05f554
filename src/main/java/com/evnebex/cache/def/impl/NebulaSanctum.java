/*
 * Defines the nebula sanctum objects, ids 64289 to 64326, by building on CosmicHome.set. define
 * checks the range through isNebulaObject and derives the model from the id. It then runs one
 * branch, which calls set and afterwards writes the fields set has reset, mainly
 * minimap_function_id and clipType. Every id in the range is matched by one of the branches.
 */
package com.evnebex.cache.def.impl;

import com.evnebex.cache.def.ObjectDefinition;

public final class NebulaSanctum
{
	public static final int FIRST = 64289;
	public static final int TILE_FIRST = 64289;
	public static final int TILE_LAST = 64290;
	public static final int LOOM = 64291;
	public static final int CHEST = 64292;
	public static final int FORGE = 64293;
	public static final int PRESS = 64294;
	public static final int TOOLS = 64295;
	public static final int VEND_FIRST = 64296;
	public static final int VEND_LAST = 64301;
	public static final int CONSOLE = 64302;
	public static final int SLATE = 64303;
	public static final int SPEARS = 64304;
	public static final int WELL = 64305;
	public static final int BOOTH = 64306;
	public static final int VAULT_DOOR = 64307;
	public static final int RAIL = 64308;
	public static final int POST = 64309;
	public static final int WALL = 64310;
	public static final int WALL_END = 64311;
	public static final int PYLON = 64312;
	public static final int LAMP = 64313;
	public static final int BENCH = 64314;
	public static final int TERMINAL = 64315;
	public static final int RISER = 64316;
	public static final int PLATES = 64317;
	public static final int FRAGMENT = 64318;
	public static final int ECHO = 64319;
	public static final int CLOUD = 64320;
	public static final int STARS = 64321;
	public static final int DPYLON = 64322;
	public static final int KEY_STAND = 64323;
	public static final int EDGE = 64324;
	public static final int EDGE_CORNER = 64325;
	public static final int EDGE_CAP = 64326;
	public static final int LAST = 64326;

	/**
	 * Written into minimap_function_id after set, which resets it to -1; objects given none of
	 * these keep -1.
	 */
	private static final int ICON_BANK = 5;
	private static final int ICON_FORGE = 10;
	private static final int ICON_SLAYER = 53;
	private static final int ICON_TELEPORT = 58;
	private static final int ICON_CHEST = 9;
	private static final int ICON_WELL = 65;
	/**
	 * Indexed by vendor offset, in the same order as the vendor names: 64298 (offset 2, "Ranged
	 * vendor") gets 27.
	 */
	private static final int[] ICON_SHOPS = { 0, 1, 27, 2, 30, 46 };

	private NebulaSanctum()
	{
	}

	public static boolean isNebulaObject(int objectId)
	{
		// Inclusive on both ends; FIRST equals TILE_FIRST, so the floor tiles open the range.
		return objectId >= FIRST && objectId <= LAST;
	}

	public static void define(ObjectDefinition def)
	{
		final int objectId = def.id;
		if (!isNebulaObject(objectId))
		{
			return;
		}

		// models are laid out in object id order
		final int model = 62219 + (objectId - FIRST);
		if (objectId >= TILE_FIRST && objectId <= TILE_LAST)
		{
			CosmicHome.set(def, null, null, model, -1, 1, 1, false, null);
			// Must follow set, which has just reset model_group to null.
			def.model_group = new int[] { 22 };
			def.cast_shadow = false;
		}
		else if (objectId == LOOM)
		{
			CosmicHome.set(def, "Gravity Loom", "Three arcs turn round a fold in space. Step in.", model, 15305, 5, 5, true, "Teleport");
			def.minimap_function_id = ICON_TELEPORT;
		}
		else if (objectId == CHEST)
		{
			CosmicHome.set(def, "Vault of Keys", "A great banded chest; the keyway on the pedestal before it takes loot keys.", model, 15306, 3, 3, true, "Open");
			def.minimap_function_id = ICON_CHEST;
		}
		else if (objectId == FORGE)
		{
			CosmicHome.set(def, "Star forge", "A caged core burns in the crucible.", model, 15307, 3, 3, true, "Forge");
			def.minimap_function_id = ICON_FORGE;
		}
		else if (objectId == PRESS)
		{
			CosmicHome.set(def, "Resonance press", "A press and a lens for finer work.", model, -1, 2, 1, true, "Upgrade");
		}
		else if (objectId == TOOLS)
		{
			CosmicHome.set(def, "Tool stand", "Tongs and rods on a stand.", model, -1, 1, 1, true, null);
		}
		else if (objectId >= VEND_FIRST && objectId <= VEND_LAST)
		{
			final String[] names = { "General vendor", "Melee vendor", "Ranged vendor", "Magic vendor", "Supplies vendor", "Skilling vendor" };
			final int index = objectId - VEND_FIRST;
			CosmicHome.set(def, names[index], "A glass-fronted cabinet; its sign turns above it.", model, 15315, 2, 1, true, "Trade");
			// Offset picks name and minimap function together, e.g. 64296 gives "General vendor"
			// with 0.
			def.minimap_function_id = ICON_SHOPS[index];
		}
		else if (objectId == CONSOLE)
		{
			CosmicHome.set(def, "Hunt console", "Contracts scroll across its display.", model, 15308, 3, 3, true, "Assign");
			def.minimap_function_id = ICON_SLAYER;
		}
		else if (objectId == SLATE)
		{
			CosmicHome.set(def, "Contract slate", "A slate of open contracts, hovering.", model, 15309, 1, 1, true, null);
		}
		else if (objectId == SPEARS)
		{
			CosmicHome.set(def, "Spear rack", "Hunting spears, racked.", model, -1, 1, 1, true, null);
		}
		else if (objectId == WELL)
		{
			CosmicHome.set(def, "Well of Goodwill", "What is given dissolves into the nebula.", model, 15310, 3, 3, true, "Contribute");
			// Replaces the single-option array set built with two options; interact_state stays 1
			// from the non-null "Contribute" passed to set.
			def.scene_actions = new String[] { "Contribute", "Check", null, null, null };
			def.minimap_function_id = ICON_WELL;
		}
		else if (objectId == BOOTH)
		{
			CosmicHome.set(def, "Bank booth", "A counter under a silver frame.", model, -1, 2, 1, true, "Bank");
			def.minimap_function_id = ICON_BANK;
		}
		else if (objectId == VAULT_DOOR)
		{
			CosmicHome.set(def, "Vault door", "Sealed.", model, -1, 1, 1, true, null);
		}
		else if (objectId == WALL || objectId == WALL_END)
		{
			CosmicHome.set(def, "Screen", "A dark screen with a line of light.", model, -1, 1, 1, true, null);
			// WALL and WALL_END share name and overrides and differ only in their id-derived
			// model.
			def.model_group = new int[] { 0 };
			def.clipType = 0;
		}
		else if (objectId == PYLON)
		{
			CosmicHome.set(def, "Pylon", "It marks a district's mouth.", model, -1, 1, 1, true, null);
		}
		else if (objectId == LAMP)
		{
			CosmicHome.set(def, "Star lamp", "A caged point of starlight.", model, 15311, 1, 1, true, null);
		}
		else if (objectId == BENCH)
		{
			CosmicHome.set(def, "Bench", "Dark metal, a line of light.", model, -1, 2, 1, true, null);
		}
		else if (objectId == TERMINAL)
		{
			CosmicHome.set(def, "Terminal", "A tilted screen on a pedestal.", model, -1, 1, 1, true, null);
		}
		else if (objectId == KEY_STAND)
		{
			CosmicHome.set(def, "Key stand", "A loot key, shown on a stand.", model, -1, 1, 1, true, null);
		}
		else if (objectId == POST)
		{
			CosmicHome.set(def, null, null, model, -1, 1, 1, true, null);
			// Unlike the rail group below, the post is passed as interactive, so it gets
			// interactType 2, yet it still takes clipType 0.
			def.clipType = 0;
		}
		else if (objectId == RAIL || objectId == RISER || objectId == PLATES || objectId == DPYLON || objectId == EDGE || objectId == EDGE_CORNER || objectId == EDGE_CAP)
		{
			// Unnamed, non-interactive pieces that differ only by model; each gets clipType 0
			// after set.
			CosmicHome.set(def, null, null, model, -1, 1, 1, false, null);
			def.clipType = 0;
		}
		else if (objectId == FRAGMENT)
		{
			CosmicHome.set(def, null, null, model, 15312, 3, 3, false, null);
			def.cast_shadow = false;
		}
		else if (objectId == ECHO)
		{
			CosmicHome.set(def, null, null, model, 15313, 5, 5, false, null);
			def.cast_shadow = false;
		}
		else if (objectId == CLOUD)
		{
			CosmicHome.set(def, null, null, model, 15314, 3, 3, false, null);
			def.cast_shadow = false;
		}
		else if (objectId == STARS)
		{
			CosmicHome.set(def, null, null, model, -1, 3, 3, false, null);
			def.cast_shadow = false;
		}
	}
}
