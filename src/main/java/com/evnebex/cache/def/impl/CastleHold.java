/*
 * Fills an ObjectDefinition for one contiguous id range, 64254 to 64288: define returns at once
 * for ids outside it, derives the model from the id, then picks a branch by id that calls
 * CosmicHome.set and adjusts a few extra fields such as model_group, clipType, cast_shadow and
 * minimap_function_id. Every id in the range reaches exactly one branch. Constants serve both as
 * names and as range bounds, so FIRST and TILE_FIRST share a value, as do LAST and PIER.
 */
package com.evnebex.cache.def.impl;

import com.evnebex.cache.def.ObjectDefinition;

/**
 * Object defs for the Castle Hold. Ids run from {@link #FIRST} to {@link #LAST}; each id renders
 * its own model, {@code 62184 + (id - FIRST)}.
 */
public final class CastleHold {

    private CastleHold() {
    }

    public static final int FIRST = 64254;
    public static final int TILE_FIRST = 64254;
    public static final int TILE_LAST = 64255;
    public static final int WAYSTONE = 64256;
    public static final int WALL = 64257;
    public static final int WALL_END = 64258;
    public static final int INNER_WALL = 64259;
    public static final int ARCH = 64260;
    public static final int GATE_ARCH = 64261;
    public static final int TOWER = 64262;
    public static final int FORGE = 64263;
    public static final int ANVIL = 64264;
    public static final int UPGRADE = 64265;
    public static final int RACK = 64266;
    public static final int TROUGH = 64267;
    public static final int STALL_FIRST = 64268;
    public static final int STALL_LAST = 64273;
    public static final int DISPENSER = 64274;
    public static final int BOOTH = 64275;
    public static final int STRONGBOX = 64276;
    public static final int BRAZIER = 64277;
    public static final int LAMP = 64278;
    public static final int BANNER = 64279;
    public static final int BENCH = 64280;
    public static final int WELL = 64281;
    public static final int COLUMN = 64282;
    public static final int CRATE = 64283;
    public static final int BARREL = 64284;
    public static final int ROCK = 64285;
    public static final int RISER = 64286;
    public static final int SHIELD = 64287;
    public static final int PIER = 64288;
    public static final int LAST = 64288;

    /**
     * Values written to minimap_function_id for the bank booth, forge, dispenser and waystone.
     */
    private static final int ICON_BANK = 5;
    private static final int ICON_FORGE = 10;
    private static final int ICON_DISPENSER = 9;
    private static final int ICON_TELEPORT = 58;
    /** Minimap icon per stall, in stall order. */
    private static final int[] ICON_SHOPS = {0, 1, 27, 2, 30, 46};

    /**
     * Inclusive on both ends, so 35 ids qualify, from 64254 through 64288.
     */
    public static boolean isCastleObject(int id) {
        return id >= FIRST && id <= LAST;
    }

    public static void define(ObjectDefinition def) {
        int id = def.id;
        if (!isCastleObject(id)) {
            return;
        }
        // Each id gets its own model at the same offset, e.g. BOOTH 64275 is offset 21 and uses
        // model 62205; PIER, the last id, uses 62218.
        int model = 62184 + id - FIRST;

        // Ground tiles carry no name or action and pass false where most named objects pass true;
        // they also get model_group 22 and don't cast a shadow.
        if (id >= TILE_FIRST && id <= TILE_LAST) {
            CosmicHome.set(def, null, null, model, -1, 1, 1, false, null);
            def.model_group = new int[]{22};
            def.cast_shadow = false;
        } else if (id == WAYSTONE) {
            CosmicHome.set(def, "Waystone", "Six standing stones round a pool of light; a runed keystone turns above it.",
                    model, 15302, 5, 5, true, "Teleport");
            def.minimap_function_id = ICON_TELEPORT;
        } else if (id == WALL || id == WALL_END || id == INNER_WALL || id == PIER) {
            // the pier shares the wall def but has no name or examine text
            String name = (id == PIER) ? null : "Castle wall";
            String desc = (id == PIER) ? null : "Dressed stone, laid to last.";
            // All four get model_group 0 and clipType 0, the same clipType as arches, rocks and
            // risers.
            CosmicHome.set(def, name, desc, model, -1, 1, 1, true, null);
            def.model_group = new int[]{0}; // wall
            def.clipType = 0;
        } else if (id == ARCH || id == GATE_ARCH) {
            // Arches, like tiles, rocks and risers, are unnamed and pass false; unlike tiles they
            // leave model_group untouched and set clipType 0.
            CosmicHome.set(def, null, null, model, -1, 4, 1, false, null);
            def.clipType = 0;
        } else if (id == TOWER) {
            CosmicHome.set(def, "Tower", "A round tower of the curtain wall.", model, -1, 3, 3, true, null);
        } else if (id == FORGE) {
            CosmicHome.set(def, "Forge", "A great furnace; the coals never go out.", model, 15303, 3, 3, true, "Forge");
            def.minimap_function_id = ICON_FORGE;
        } else if (id == ANVIL) {
            CosmicHome.set(def, "Anvil", "Iron on an oak stump, worn bright at the face.", model, -1, 1, 1, true, "Smith");
        } else if (id == UPGRADE) {
            CosmicHome.set(def, "Upgrade station", "A stone bench with a vice and an arcane lens for finer work.",
                    model, -1, 2, 1, true, "Upgrade");
        } else if (id == RACK) {
            CosmicHome.set(def, "Tool rack", "Hammers and tongs, hung in order.", model, -1, 1, 1, true, null);
        } else if (id == TROUGH) {
            CosmicHome.set(def, "Quench trough", "Black water, still warm.", model, -1, 1, 1, true, null);
        } else if (id >= STALL_FIRST && id <= STALL_LAST) {
            // The labels array is rebuilt on each call and is indexed in step with ICON_SHOPS.
            String[] stall = {"General stall", "Melee stall", "Ranged stall", "Magic stall",
                    "Supplies stall", "Skilling stall"};
            // n runs 0 to 5 for ids 64268 to 64273; e.g. 64270 gives n 2, so the label is Ranged
            // stall and the icon 27.
            int n = id - STALL_FIRST;
            CosmicHome.set(def, stall[n], "A timber counter under a canvas awning.",
                    model, -1, 2, 1, true, "Trade");
            // Besides the stalls, only the dispenser, booth, forge and waystone get a minimap icon
            // set here.
            def.minimap_function_id = ICON_SHOPS[n];
        } else if (id == DISPENSER) {
            CosmicHome.set(def, "Dispenser", "An iron-bound device on a stone pedestal; turn the crank.",
                    model, -1, 1, 1, true, "Dispense");
            def.minimap_function_id = ICON_DISPENSER;
        } else if (id == BOOTH) {
            CosmicHome.set(def, "Bank booth", "A stone counter behind an iron grille.", model, -1, 2, 1, true, "Bank");
            def.minimap_function_id = ICON_BANK;
        } else if (id == STRONGBOX) {
            CosmicHome.set(def, "Strongbox", "Iron, banded in brass, locked.", model, -1, 1, 1, true, null);
        } else if (id == BRAZIER) {
            CosmicHome.set(def, "Brazier", "An iron brazier, burning.", model, 15304, 1, 1, true, null);
        } else if (id == LAMP) {
            CosmicHome.set(def, "Lamp post", "An iron post with a lantern.", model, -1, 1, 1, true, null);
        } else if (id == BANNER) {
            CosmicHome.set(def, "Banner", "The hold's colours: crimson and old gold.", model, -1, 1, 1, true, null);
        } else if (id == BENCH) {
            CosmicHome.set(def, "Bench", "Oak on stone.", model, -1, 2, 1, true, null);
        } else if (id == WELL) {
            CosmicHome.set(def, "Well", "Deep, and cold.", model, -1, 2, 2, true, null);
        } else if (id == COLUMN) {
            CosmicHome.set(def, "Column", "A fluted column carrying a lantern.", model, -1, 1, 1, true, null);
        } else if (id == CRATE) {
            CosmicHome.set(def, "Crates", "Stacked and nailed shut.", model, -1, 1, 1, true, null);
        } else if (id == BARREL) {
            CosmicHome.set(def, "Barrel", "Banded in iron.", model, -1, 1, 1, true, null);
        } else if (id == SHIELD) {
            CosmicHome.set(def, "Shield stand", "A shield in the hold's colours.", model, -1, 1, 1, true, null);
        } else if (id == ROCK || id == RISER) {
            CosmicHome.set(def, null, null, model, -1, 1, 1, false, null);
            def.clipType = 0;
        }
    }
}
