package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

/**
 * Shared layout of the loot previews split into Rare, Uncommon and Common sections: background,
 * close button, title, subtitle and a scroll pane holding one item container, each section's
 * name beside its first row and a rate label under every slot.
 *
 * <p>Ids from the interface id: +1 background, +2 close, +3 title, +4 subtitle, +5 scroll pane,
 * +6 item container, +7..+9 section names, +10 onwards one rate label per slot. Every section
 * starts a new row, so section s begins at slot (rows of the sections before it) * COLUMNS.
 */
final class LootPreviewWidget extends Widget {

    private static final int COLUMNS = 8;
    private static final int ITEM = 32;
    /** Item size plus the container's 16/22 padding, as in the other loot previews. */
    private static final int STRIDE_X = 48;
    private static final int STRIDE_Y = 54;
    private static final int RATE_Y = 35;
    private static final int GRID_X = 90;
    private static final int GRID_Y = 4;
    private static final int SCROLL_X = 16;
    private static final int SCROLL_Y = 80;
    private static final int SCROLL_W = 474;
    private static final int SCROLL_H = 232;

    private static final String[] SECTIONS = { "Rare", "Uncommon", "Common" };
    private static final int[] SECTION_COLOURS = { 0xFFB000, 0x00C0FF, 0xFFFFFF };

    static void unpack(AdvancedFont[] font, int interfaceId, String title, int titleColour, String subtitle,
                       int rare, int uncommon, int common) {
        SlayerChestSprites.ensureInstalled();
        Widget root = addInterface(interfaceId);
        addCustomSpriteFromFile(interfaceId + 1, SlayerChestSprites.FOLDER, "bg");
        closeButton(interfaceId + 2, 107, 108, false);
        addText(interfaceId + 3, title, font, 2, titleColour, true, true);
        addText(interfaceId + 4, subtitle, font, 0, 0xD0D0D0, true, true);

        int[] counts = { rare, uncommon, common };
        int[] firstRow = new int[counts.length];
        int rows = 0;
        for (int s = 0; s < counts.length; s++) {
            firstRow[s] = rows;
            rows += (counts[s] + COLUMNS - 1) / COLUMNS;
        }
        int slots = rows * COLUMNS;
        addContainer(interfaceId + 6, 0, COLUMNS, rows, STRIDE_X - ITEM, STRIDE_Y - ITEM, 0, false, true, true,
                new String[0]);

        Widget scroll = addInterface(interfaceId + 5);
        scroll.width = SCROLL_W;
        scroll.height = SCROLL_H;
        scroll.scrollMax = GRID_Y + rows * STRIDE_Y;
        scroll.totalChildren(1 + SECTIONS.length + slots);
        int c = 0;
        scroll.child(c++, interfaceId + 6, GRID_X, GRID_Y);
        for (int s = 0; s < SECTIONS.length; s++) {
            addText(interfaceId + 7 + s, SECTIONS[s], font, 1, SECTION_COLOURS[s], false, true);
            scroll.child(c++, interfaceId + 7 + s, 8, GRID_Y + firstRow[s] * STRIDE_Y + 10);
        }
        for (int i = 0; i < slots; i++) {
            int rateId = interfaceId + 10 + i;
            addText(rateId, "", font, 0, 0xFF981F, true, true);
            // As wide as the item, so the centred label sits under it.
            cache[rateId].width = ITEM;
            scroll.child(c++, rateId, GRID_X + i % COLUMNS * STRIDE_X, GRID_Y + i / COLUMNS * STRIDE_Y + RATE_Y);
        }

        root.totalChildren(5);
        root.child(0, interfaceId + 1, 7, 2);
        root.child(1, interfaceId + 2, 478, 8);
        root.child(2, interfaceId + 3, 256, 42);
        root.child(3, interfaceId + 4, 256, 62);
        root.child(4, interfaceId + 5, SCROLL_X, SCROLL_Y);
    }
}
