/*
 * Maps item ids to a glow colour by rarity tier, and says which widget ids the glow applies to.
 * The tier lookup and the widget check are separate static calls with no shared state.
 */
package com.evnebex.cache.def.impl.items;

import com.evnebex.cache.def.GlowColor;

import java.util.Set;

public final class ArmourMysteryBoxRarity {

    /**
     * Set.of throws at class load if an id repeats within one set, but the same id may sit in two
     * sets, and then the lookup order in getGlowColor decides its colour.
     */
    private static final Set<Integer> RARE = Set.of(
            12825, 22625, 22628, 22631, 22616, 22619, 22638, 22641, 22644,
            22650, 22653, 22656, 24271,
            19553, 19547, 19544, 32623
    );

    private static final Set<Integer> UNCOMMON = Set.of(
            22002, 21633, 12821, 12931, 13199, 13197,
            11826, 11828, 11830, 11832, 11834
    );

    private static final Set<Integer> COMMON = Set.of(
            10548, 10551, 6570,
            3385, 3387, 3389, 3391, 3393,
            12954, 4585,
            12831, 12829, 11840, 2581, 2577, 11335,
            21298, 21301, 21304,
            6889, 11926, 11924,
            12877, 12883, 12881, 12875, 12879, 12873,
            21892,
            13239, 13237, 13235
    );

    private ArmourMysteryBoxRarity() {}

    public static boolean shouldApplyGlow(int widgetId) {
        return widgetId == 74118 || widgetId == 74117;
    }

    /**
     * Checks RARE, then UNCOMMON, then COMMON, so the highest tier holding the id wins; 12825
     * gives RED, and an id in no set gives NONE.
     */
    public static GlowColor getGlowColor(int itemId) {
        if (RARE.contains(itemId)) return GlowColor.RED;
        if (UNCOMMON.contains(itemId)) return GlowColor.YELLOW;
        if (COMMON.contains(itemId)) return GlowColor.BLUE;
        return GlowColor.NONE;
    }
}
