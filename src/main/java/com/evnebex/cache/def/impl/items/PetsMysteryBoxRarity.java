/*
 * Maps pet item ids to a glow colour by rarity tier, and says which widget the glow applies to.
 * The widget check and the colour lookup are separate static calls.
 */
package com.evnebex.cache.def.impl.items;

import com.evnebex.cache.def.GlowColor;

import java.util.Set;

public final class PetsMysteryBoxRarity {

    /**
     * Set.of rejects a repeated id within one set at class load, but an id could still appear in
     * two tiers, and then the lookup order decides.
     */
    private static final Set<Integer> RARE = Set.of(
            16173, 32663, 30693, 32102, 23757,
            30033, 31287, 16005, 30344, 26348,
            20851, 22473, 22378, 22380, 22376,
            25748, 25749, 25752
    );

    private static final Set<Integer> UNCOMMON = Set.of(
            12102, 31646, 16171, 31987, 30016,
            30131, 30044, 22319, 21291,
            10586, 16014, 16013,
            22382, 22384, 21992, 24491, 13262, 23495, 22746
    );

    private static final Set<Integer> COMMON = Set.of(
            32005, 16020, 16024, 16012,
            23818, 16015, 16016,
            12650, 12652, 12651, 12649,
            13247, 11995,
            12816, 12653, 12648,
            13177, 13181,
            12647
    );

    private PetsMysteryBoxRarity() {}

    public static boolean shouldApplyGlow(int widgetId) {
        // Only widget 74420 qualifies, unlike the armour box, which accepts two widgets.
        return widgetId == 74420;
    }

    /**
     * Tiers are tried from RARE down to COMMON and the first match wins; 16173 gives RED, and an
     * unlisted id gives NONE.
     */
    public static GlowColor getGlowColor(int itemId) {
        if (RARE.contains(itemId)) return GlowColor.RED;
        if (UNCOMMON.contains(itemId)) return GlowColor.YELLOW;
        if (COMMON.contains(itemId)) return GlowColor.BLUE;
        return GlowColor.NONE;
    }
}
