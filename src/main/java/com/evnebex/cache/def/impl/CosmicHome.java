/*
 * Fills in object definitions for the cosmic home district, ids 64100 to 64210. define returns at
 * once for any id outside that range; otherwise it picks one branch by id and calls set. set wipes
 * the definition to a fixed baseline and writes the name, examine text, model, animation,
 * footprint, solidity and first option. Several branches then overwrite fields that set has just
 * reset, so those writes must stay after the set call. Grouped ids (vendors, tiles, arches,
 * planetariums, kiosks) take their model and name from their offset within the group, and
 * NebulaSanctum reuses set for its own range.
 */
package com.evnebex.cache.def.impl;

import com.evnebex.cache.def.ObjectDefinition;

/**
 * The cosmic home district's scenery: ids {@link #STARGATE} to {@link #LAST},
 * each mapped to its own custom model.
 */
public final class CosmicHome
{
	/**
	 * Lowest id handled; define rejects anything below it.
	 */
	public static final int STARGATE = 64100;
	// vendors, in order: General, Melee, Ranged, Magic, Supplies, Skilling
	public static final int VEND_GENERAL = 64101;
	public static final int VEND_MELEE = 64102;
	public static final int VEND_RANGED = 64103;
	public static final int VEND_MAGIC = 64104;
	public static final int VEND_SUPPLIES = 64105;
	public static final int VEND_SKILLING = 64106;
	public static final int VAULT = 64107;
	public static final int LAMP = 64108;
	public static final int CRYSTALS = 64109;
	public static final int OBELISK = 64110;
	public static final int BENCH = 64111;
	public static final int PLANET = 64112;
	public static final int ASTEROIDS = 64113;
	public static final int RIM_POST = 64114;

	/** Platform floor tiles. */
	public static final int TILE_FIRST = 64115;
	/**
	 * Inclusive range of eight tiles, given models 62049 to 62056, so the next model, 62057, goes
	 * to ISLAND_ROCK.
	 */
	public static final int TILE_LAST = 64122;

	public static final int ISLAND_ROCK = 64123;
	public static final int STAR_CLUSTER = 64124;
	public static final int NEBULA = 64125;

	/**
	 * Ids 64126 and 64127 lie inside the range but match no branch in define, so the definition
	 * passed in is left exactly as it came.
	 */
	public static final int FORGE = 64128;
	public static final int DISPENSER = 64129;
	public static final int MONUMENT = 64130;

	public static final int ARCH_MARKET = 64131;
	public static final int ARCH_FORGE = 64132;
	public static final int ARCH_SLAYER = 64133;
	public static final int ARCH_ARRIVAL = 64134;

	public static final int BRIDGE_RAIL = 64135;
	public static final int EDGE_KERB = 64136;
	public static final int STARDUST_FALLS = 64137;

	public static final int ASTRAL_TREE = 64138;
	public static final int FLOATING_ISLET = 64139;
	public static final int ISLAND_ROCK_B = 64140;
	public static final int HEDGE = 64141;

	public static final int PLANETARIUM_FIRST = 64142;
	public static final int PLANETARIUM_LAST = 64145;
	public static final int GALAXY_DECAL = 64146;
	public static final int COURT_ORBIT = 64147;
	public static final int CONSTELLATION = 64148;

	/** Zenith court floor tiles. */
	public static final int Z_TILE_FIRST = 64190;
	public static final int Z_TILE_LAST = 64195;
	public static final int Z_RAIL = 64196;
	public static final int Z_RAIL_POST = 64197;
	/** Kiosks: General, Melee, Ranged, Magic, Supplies, Skilling. */
	public static final int KIOSK_FIRST = 64198;
	public static final int KIOSK_LAST = 64203;
	public static final int Z_FORGE = 64204;
	public static final int Z_VAULT = 64205;
	public static final int NEXUS = 64206;
	public static final int CLOUD = 64207;
	public static final int OUTCROP = 64208;

	/** Wide variant of {@link #COURT_ORBIT}, on a 9x9 footprint. */
	public static final int COURT_ORBIT_WIDE = 64209;
	/**
	 * COURT_RAIL has the same value as LAST, so the range check in define includes it, and it is
	 * the final branch that can match.
	 */
	public static final int COURT_RAIL = 64210;
	public static final int LAST = 64210;

	private CosmicHome()
	{
	}

	/**
	 * Mutates the given definition in place and returns nothing; the chain of branches is tested
	 * top to bottom, and at most one of them runs for a given id.
	 */
	public static void define(ObjectDefinition def)
	{
		final int id = def.id;
		// Rejects everything outside the district before any field is touched.
		if (id < STARGATE || id > LAST)
		{
			return;
		}

		if (id == STARGATE)
		{
			set(def, "Stargate Orrery", "A gate of turning brass rings round a captured star.", 62034, 15232, 5, 5, true, "Teleport");
		}
		else if (id >= VEND_GENERAL && id <= VEND_SKILLING)
		{
			final String[] names = { "General Starvend", "Melee Starvend", "Ranged Starvend", "Magic Starvend", "Supplies Starvend", "Skilling Starvend" };
			// Offset into the vendor group picks both name and model: VEND_RANGED 64103 gives
			// index 2, "Ranged Starvend", model 62035 + 2 = 62037.
			final int index = id - VEND_GENERAL;
			set(def, names[index], "A vending machine humming with starlight.", 62035 + index, 15233, 1, 1, true, "Browse");
		}
		else if (id == VAULT)
		{
			set(def, "Vault terminal", "Your bank, stored somewhere among the stars.", 62041, 15234, 1, 1, true, "Bank");
		}
		else if (id == LAMP)
		{
			set(def, "Starlight lamp", "A captured star lights the way.", 62042, 15235, 1, 1, true, null);
		}
		else if (id == CRYSTALS)
		{
			set(def, "Floating crystals", "Crystals drifting over a lump of star-rock.", 62043, 15236, 1, 1, true, null);
		}
		else if (id == OBELISK)
		{
			set(def, "Constellation obelisk", "Gold stars mark out a constellation.", 62044, 15237, 1, 1, true, null);
		}
		else if (id == BENCH)
		{
			set(def, "Star bench", "A place to sit and watch the sky.", 62045, -1, 2, 1, true, null);
		}
		else if (id == PLANET)
		{
			set(def, "Ringed planet", "A small world, drifting past.", 62046, 15238, 5, 5, false, null);
		}
		else if (id == ASTEROIDS)
		{
			set(def, "Asteroids", "Rocks tumbling through the void.", 62047, 15239, 2, 2, false, null);
		}
		else if (id == RIM_POST)
		{
			set(def, "Rim post", "It glows softly at the platform's edge.", 62048, -1, 1, 1, true, null);
		}
		else if (id >= TILE_FIRST && id <= TILE_LAST)
		{
			set(def, null, null, 62049 + (id - TILE_FIRST), -1, 1, 1, false, null);
			// These three writes must follow set, which has just reset model_group to null and
			// clipType to -1; for example, tile 64118 gets model 62049 + 3 = 62052 and model_group
			// {22}.
			def.model_group = new int[] { 22 };
			def.cast_shadow = false;
			def.clipType = 0;
		}
		else if (id == ISLAND_ROCK)
		{
			set(def, null, null, 62057, -1, 1, 1, false, null);
		}
		else if (id == STAR_CLUSTER)
		{
			set(def, null, null, 62058, 15240, 1, 1, false, null);
		}
		else if (id == NEBULA)
		{
			set(def, null, null, 62059, 15241, 5, 5, false, null);
		}
		else if (id == FORGE)
		{
			set(def, "Cosmic forge", "A molten star hangs over the anvil.", 62062, 15242, 3, 3, true, "Forge");
		}
		else if (id == DISPENSER)
		{
			set(def, "Item dispenser", "Coins and starlight swirl under the glass.", 62063, 15243, 1, 1, true, "Dispense");
		}
		else if (id == MONUMENT)
		{
			set(def, "Hunter's monument", "A crystal skull over crossed blades.", 62064, 15244, 1, 1, true, null);
		}
		else if (id >= ARCH_MARKET && id <= ARCH_ARRIVAL)
		{
			// Array order must match ARCH_MARKET to ARCH_ARRIVAL: 64133 gives index 2, "Slayer
			// arch", model 62067, all sharing animation 15245 and a 5 by 1 footprint.
			final String[] names = { "Market arch", "Forge arch", "Slayer arch", "Arrival arch" };
			set(def, names[id - ARCH_MARKET], "It marks the way into the district.", 62065 + (id - ARCH_MARKET), 15245, 5, 1, false, null);
		}
		else if (id == BRIDGE_RAIL)
		{
			set(def, null, null, 62069, -1, 1, 1, false, null);
			// Overrides the -1 clipType that set leaves.
			def.clipType = 0;
		}
		else if (id == EDGE_KERB)
		{
			set(def, null, null, 62070, -1, 1, 1, false, null);
			def.clipType = 0;
		}
		else if (id == STARDUST_FALLS)
		{
			set(def, null, null, 62071, 15246, 1, 1, false, null);
		}
		else if (id == ASTRAL_TREE)
		{
			set(def, "Astral tree", "Star-fruit hang from its crystal leaves.", 62072, 15247, 1, 1, true, null);
		}
		else if (id == FLOATING_ISLET)
		{
			set(def, null, null, 62073, 15248, 1, 1, false, null);
		}
		else if (id == ISLAND_ROCK_B)
		{
			set(def, null, null, 62074, -1, 1, 1, false, null);
		}
		else if (id == HEDGE)
		{
			set(def, "Crystal hedge", "Crystals growing from a bed of star-rock.", 62140, -1, 1, 1, true, null);
		}
		else if (id >= PLANETARIUM_FIRST && id <= PLANETARIUM_LAST)
		{
			// Order follows PLANETARIUM_FIRST to PLANETARIUM_LAST: 64144 gives index 2, "Gas
			// planetarium", model 62077.
			final String[] names = { "Sun planetarium", "Ice planetarium", "Gas planetarium", "Dusk planetarium" };
			set(def, names[id - PLANETARIUM_FIRST], "A small world turns over its plinth.", 62075 + (id - PLANETARIUM_FIRST), 15249, 2, 2, true, null);
		}
		else if (id == GALAXY_DECAL)
		{
			set(def, null, null, 62079, -1, 3, 3, false, null);
			def.cast_shadow = false;
		}
		else if (id == COURT_ORBIT)
		{
			set(def, null, null, 62141, 15250, 1, 1, false, null);
			def.cast_shadow = false;
		}
		else if (id == CONSTELLATION)
		{
			set(def, null, null, 62142, 15251, 3, 3, false, null);
			def.cast_shadow = false;
		}
		else if (id >= Z_TILE_FIRST && id <= Z_TILE_LAST)
		{
			set(def, null, null, 62120 + (id - Z_TILE_FIRST), -1, 1, 1, false, null);
			// Same overrides as the first tile group, but with models from 62120: Z tile 64193
			// gets 62123.
			def.model_group = new int[] { 22 };
			def.cast_shadow = false;
			def.clipType = 0;
		}
		else if (id == Z_RAIL)
		{
			set(def, null, null, 62126, -1, 1, 1, false, null);
			// Z_RAIL and COURT_RAIL both use model 62126; this one is unnamed, non-interactive and
			// clipType 0, while COURT_RAIL keeps set's values and gets a name.
			def.clipType = 0;
		}
		else if (id == COURT_RAIL)
		{
			set(def, "Balustrade", "Brass and starlight round the court.", 62126, -1, 1, 1, true, null);
		}
		else if (id == Z_RAIL_POST)
		{
			set(def, null, null, 62127, -1, 1, 1, false, null);
			def.clipType = 0;
		}
		else if (id >= KIOSK_FIRST && id <= KIOSK_LAST)
		{
			// Offset picks name and model: 64200 gives index 2, "Ranged kiosk", model 62130, with
			// all kiosks sharing animation 15280 and a 2 by 1 footprint.
			final String[] names = { "General kiosk", "Melee kiosk", "Ranged kiosk", "Magic kiosk", "Supplies kiosk", "Skilling kiosk" };
			final int index = id - KIOSK_FIRST;
			set(def, names[index], "A stall under a starlit awning.", 62128 + index, 15280, 2, 1, true, "Browse");
		}
		else if (id == Z_FORGE)
		{
			set(def, "Stellar forge", "A captured star hangs over the anvil.", 62134, 15281, 3, 3, true, "Forge");
		}
		else if (id == Z_VAULT)
		{
			set(def, "Astral vault", "Your bank, locked in a floating strongbox.", 62135, 15282, 1, 1, true, "Bank");
		}
		else if (id == NEXUS)
		{
			set(def, "Zenith nexus", "A lens of light looking out onto every world.", 62136, 15283, 5, 5, true, "Teleport");
		}
		else if (id == CLOUD)
		{
			set(def, null, null, 62137, 15284, 1, 1, false, null);
			def.cast_shadow = false;
		}
		else if (id == OUTCROP)
		{
			set(def, "Crust outcrop", "Boulders of the planet's crust.", 62138, -1, 1, 1, true, null);
		}
		else if (id == COURT_ORBIT_WIDE)
		{
			set(def, null, null, 62139, 15285, 9, 9, false, null);
			def.cast_shadow = false;
		}
	}

	/**
	 * Resets the definition to plain defaults, then applies the given name, examine text,
	 * single model, animation, footprint, solidity and first scene option.
	 */
	static void set(ObjectDefinition def, String name, String examine, int model, int animation, int width, int length, boolean interactive, String option)
	{
		def.name = name;
		def.description = examine;
		// Each call replaces model_ids with a one-element array, so whatever models the definition
		// held before are dropped.
		def.model_ids = new int[]{model};
		def.model_group = null;
		def.src_color = null;
		def.dst_color = null;
		def.src_texture = null;
		def.dst_texture = null;
		def.forceRedPalette = false;
		def.sacredObjectPalette = false;
		def.width = width;
		def.height = length;
		// The interactive flag selects interactType 2 or 0 and is copied into walkable too; the
		// star bench (true) gets 2, the ringed planet (false) gets 0.
		def.interactType = interactive ? 2 : 0;
		def.walkable = interactive;
		def.unwalkable = false;
		// Both interact_state and scene_actions follow the option: "Bank" gives state 1 and
		// actions {"Bank", null, null, null, null}, while null gives state 0 and no actions array.
		def.interact_state = option != null ? 1 : 0;
		def.scene_actions = option != null ? new String[]{option, null, null, null, null} : null;
		def.animation = animation;
		def.contour_to_tile = false;
		def.nonFlatShading = true;
		def.occlude = false;
		def.cast_shadow = false;
		def.obstructs_ground = false;
		def.rotated = false;
		def.ambient = 20;
		def.contrast = 0;
		def.decor_offset = 16;
		def.model_scale_x = 128;
		def.model_scale_y = 128;
		def.model_scale_z = 128;
		def.translate_x = 0;
		def.translate_y = 0;
		def.translate_z = 0;
		def.orientation = 0;
		// Reset to -1 here, so a caller wanting a minimap function must write it after this call,
		// as NebulaSanctum does.
		def.minimap_function_id = -1;
		def.map_scene_id = -1;
		def.merge_interact_state = -1;
		def.configs = null;
		def.varbit_id = -1;
		def.varp_id = -1;
		// Left at -1; branches that need 0 set it themselves after calling set.
		def.clipType = -1;
	}
}
