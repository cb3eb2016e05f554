/*
 * Fills in object definitions for the id block 64220–64253 named by the constants below. define
 * first checks that the id falls in that block. It handles the four tile ids by offset arithmetic,
 * then switches on the single ids, and falls back to range checks for the counter and marker runs.
 * Each branch passes its values to CosmicHome.set and then overrides chosen fields on the same
 * definition.
 */
package com.evnebex.cache.def.impl;

import com.evnebex.cache.def.ObjectDefinition;

public final class ParallaxSanctum {
    public static final int FIRST = 64220, TILE_FIRST = 64220, TILE_LAST = 64223, GATE = 64224,
            VAULT = 64225, COUNTER_FIRST = 64226, COUNTER_LAST = 64231, LOOM = 64232, DISPENSER = 64233,
            BENCH = 64234, MARKER_FIRST = 64235, MARKER_LAST = 64239, RAIL = 64240, RAIL_POST = 64241,
            WALL = 64242, WALL_END = 64243, BOARD = 64244, CRADLE = 64245, ARCH_DOWN = 64246,
            CHAMBER = 64247, STAIR = 64248, ECHO = 64249, SPIRAL = 64250, RIB = 64251,
            LANTERN = 64252, DRIFT = 64253, LAST = DRIFT;

    private ParallaxSanctum() {
    }

    /**
     * Inclusive at both ends, so 64220 and 64253 both count.
     */
    public static boolean isParallaxObject(int id) {
        return id >= FIRST && id <= LAST;
    }

    public static void define(ObjectDefinition def) {
        int id = def.id;
        // Ids outside the block return with def unchanged, so any definition can be passed through
        // here.
        if (!isParallaxObject(id)) return;

        // The tile check runs before the switch because a range can't be a case label; tile 64222,
        // for example, passes 62150 + 2 = 62152.
        if (id >= TILE_FIRST && id <= TILE_LAST) {
            CosmicHome.set(def, null, null, 62150 + (id - TILE_FIRST), -1, 1, 1, false, null);
            // These overrides come after CosmicHome.set, so they replace whatever that call put in
            // model_group and cast_shadow.
            def.model_group = new int[]{22};
            def.cast_shadow = false;
            return;
        }

        switch (id) {
            case GATE -> {
                CosmicHome.set(def, "Astral Spire", "A violet spire on a ringed dais; a gold hoop turns round it. Step in.",
                        62154, 15290, 5, 5, true, "Teleport");
                def.minimap_function_id = ICON_TELEPORT;
            }
            case VAULT -> {
                CosmicHome.set(def, "Planet pedestal", "A ringed planet turns above a gold-trimmed pedestal: your bank.",
                        62155, 15291, 1, 1, true, "Bank");
                def.minimap_function_id = ICON_BANK;
            }
            case LOOM -> {
                CosmicHome.set(def, "Crystal forge", "A cluster of crystals on a wide pedestal, a gold anvil before them.",
                        62162, 15293, 3, 3, true, "Forge");
                def.minimap_function_id = ICON_FORGE;
            }
            case DISPENSER -> {
                CosmicHome.set(def, "Orb dispenser", "A cyan orb turning in a gold hoop above a slim pedestal.",
                        62163, 15294, 1, 1, true, "Dispense");
                def.minimap_function_id = ICON_DISPENSER;
            }
            case BENCH -> CosmicHome.set(def, "Astral bench", "A lavender slab trimmed in gold.", 62164, -1, 2, 1, true, null);
            case BOARD -> {
                CosmicHome.set(def, "Contract frame", "Slayer contracts on glowing slips, pinned in a gold frame.",
                        62174, 15296, 1, 1, true, "Read");
                def.minimap_function_id = ICON_SLAYER;
            }
            case CRADLE -> {
                CosmicHome.set(def, "Orb cradle", "A gold-rimmed bowl with a cyan orb breathing above it.",
                        62175, 15297, 1, 1, true, "Rest");
                def.minimap_function_id = ICON_AFK;
            }
            case CHAMBER -> CosmicHome.set(def, "Crystal garden", "A bed of rock with crystals growing from it.", 62177, -1, 2, 2, true, null);
            case LANTERN -> CosmicHome.set(def, "Orb lamp", "A gold post with a cyan orb in a hoop.", 62182, 15300, 1, 1, true, null);
            case DRIFT -> {
                CosmicHome.set(def, null, null, 62183, 15301, 1, 1, false, null);
                def.cast_shadow = false;
            }
            case ECHO -> {
                CosmicHome.set(def, null, null, 62179, 15298, 3, 3, false, null);
                def.cast_shadow = false;
            }
            case SPIRAL -> {
                CosmicHome.set(def, null, null, 62180, 15299, 3, 3, false, null);
                def.cast_shadow = false;
            }
            // WALL and WALL_END share name and text and differ only in the value from the ternary:
            // 62172 for WALL, 62173 for WALL_END.
            case WALL, WALL_END -> {
                CosmicHome.set(def, "Astral wall", "Lavender stone with a glowing arched niche, gold coping.",
                        id == WALL ? 62172 : 62173, -1, 1, 1, true, null);
                def.model_group = new int[]{0};
                // clipType is set after CosmicHome.set so this value is the one that remains.
                def.clipType = 0;
            }
            case RAIL -> {
                CosmicHome.set(def, null, null, 62170, -1, 1, 1, false, null);
                def.clipType = 0;
            }
            case RAIL_POST -> {
                CosmicHome.set(def, null, null, 62171, -1, 1, 1, true, null);
                def.clipType = 0;
            }
            // The nested ternary picks 62176 for ARCH_DOWN, 62178 for STAIR, and otherwise 62181,
            // which here can only be RIB.
            case ARCH_DOWN, STAIR, RIB -> CosmicHome.set(def, null, null, id == ARCH_DOWN ? 62176 : id == STAIR ? 62178 : 62181,
                    -1, 1, 1, false, null);
            default -> {
                // The counter and marker runs can't be case labels, so they are matched by range
                // in the default branch.
                if (id >= COUNTER_FIRST && id <= COUNTER_LAST) {
                    String[] names = {"General kiosk", "Melee kiosk", "Ranged kiosk",
                            "Magic kiosk", "Supplies kiosk", "Skilling kiosk"};
                    // n runs 0..5 and indexes names and ICON_SHOPS in parallel, and both hold six
                    // entries; id 64228 gives n = 2, "Ranged kiosk", 62158 and icon 27.
                    int n = id - COUNTER_FIRST;
                    CosmicHome.set(def, names[n], "A tall gold-framed sign; the stock floats in front of it.",
                            62156 + n, 15292, 2, 1, true, "Trade");
                    def.minimap_function_id = ICON_SHOPS[n];
                } else if (id >= MARKER_FIRST && id <= MARKER_LAST) {
                    // The index runs 0..4 over five names; id 64237 gives index 2, "Route marker:
                    // workshop", and 62165 + 2 = 62167.
                    String[] names = {"Route marker: bank", "Route marker: market", "Route marker: workshop",
                            "Route marker: departures", "Route marker: lodge"};
                    CosmicHome.set(def, names[id - MARKER_FIRST], "A gold post; a shape of where this way leads turns above it.",
                            62165 + (id - MARKER_FIRST), 15295, 1, 1, true, null);
                }
            }
        }
    }

    /**
     * Minimap function ids assigned by define; they are private, so only this class reads them.
     */
    private static final int ICON_BANK = 5, ICON_FORGE = 10, ICON_DISPENSER = 9, ICON_SLAYER = 53, ICON_TELEPORT = 58, ICON_AFK = 65;
    /**
     * Ordered to match the kiosk names: General, Melee, Ranged, Magic, Supplies, Skilling.
     */
    private static final int[] ICON_SHOPS = {0, 1, 27, 2, 30, 46};
}
