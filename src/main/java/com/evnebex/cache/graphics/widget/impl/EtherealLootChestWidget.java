/*
 * Registers the Ethereal Loot Chest preview by passing its interface id, title, colour, subtitle
 * and three section sizes to LootPreviewWidget.unpack.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

/**
 * Ethereal Loot Chest preview — Rare, Uncommon, and Common sections.
 */
public class EtherealLootChestWidget extends Widget {

    public static final int INTERFACE_ID = 74800;
    public static final int LOOT_CONTAINER = 74806;

    /**
     * Slots per section are 15 rare, 10 uncommon and 6 common, 31 in all.
     */
    private static final int RARE_COUNT = 15;
    private static final int UNCOMMON_COUNT = 10;
    private static final int COMMON_COUNT = 6;

    public static void unpack(AdvancedFont[] font) {
        LootPreviewWidget.unpack(font, INTERFACE_ID, "Ethereal Loot Chest", 0xFFFF,
                "Requires an Ethereal Key to open.",
                RARE_COUNT, UNCOMMON_COUNT, COMMON_COUNT);
    }
}
