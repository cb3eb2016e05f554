/*
 * Builds the Ethereal Chest preview. The root interface holds a background, a close button, a
 * title and a subtitle, then 27 slot backgrounds in a 9 by 3 grid, one item container laid over
 * them, and a blank rate label under each slot. Slot images come from SlayerChestSprites, which is
 * installed before any load. When the slot image is null, a filled rectangle of slot size takes
 * its place. Slot backgrounds and rate labels use the same column and row arithmetic, so item i,
 * its slot and its rate text line up.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

/**
 * Ethereal Chest loot preview — slayer chest background and a 9x3 item grid
 * with a rate label under each slot.
 */
public class EtherealChestLootWidget extends Widget {

    public static final int INTERFACE_ID = 74200;
    public static final int CLOSE = 74202;
    public static final int TITLE = 74203;
    public static final int SUBTITLE = 74204;
    public static final int CONTAINER = 74211;
    public static final int SLOT_START = 74220;
    public static final int RATE_START = 74250;
    public static final int MAX_SLOTS = 27;
    public static final int COLUMNS = 9;

    private static final int BG = 74201;
    private static final int BG_X = 7;
    private static final int BG_Y = 2;
    private static final int SLOT_W = 41;
    private static final int SLOT_H = 46;
    private static final int ITEM = 32;
    private static final int STRIDE_X = 48;
    private static final int STRIDE_Y = 54;
    /**
     * Integer division gives (41 - 32) / 2 = 4, which centres the 32-pixel item across the
     * 41-pixel slot.
     */
    private static final int ITEM_INSET_X = (SLOT_W - ITEM) / 2;
    private static final int ITEM_INSET_Y = 2;
    private static final int RATE_Y = 35;
    private static final int GRID_X = 40;
    private static final int GRID_Y = 114;

    public static void unpack(AdvancedFont[] font) {
        SlayerChestSprites.ensureInstalled();
        Widget root = addInterface(INTERFACE_ID);
        addCustomSpriteFromFile(BG, "slayerchest", "bg");
        closeButton(CLOSE, 107, 108, false);
        addText(TITLE, "Ethereal Chest", font, 2, 0xFF981F, true, true);
        addText(SUBTITLE, "Requires an Ethereal Boss Key to open.", font, 0, 0xD0D0D0, true, true);

        SimpleImage slot = SlayerChestSprites.load("slot");
        // Ceiling division: (27 + 9 - 1) / 9 = 3 rows.
        int rows = (MAX_SLOTS + COLUMNS - 1) / COLUMNS;
        addContainer(CONTAINER, 0, COLUMNS, rows, 16, 22, 0, false, true, true, new String[0]);
        Widget container = cache[CONTAINER];
        // The per-slot arrays are replaced with 27-entry ones right after addContainer, so their
        // length matches MAX_SLOTS.
        container.inventoryOffsetX = new int[MAX_SLOTS];
        container.inventoryOffsetY = new int[MAX_SLOTS];
        container.inventoryItemId = new int[MAX_SLOTS];
        container.inventoryAmounts = new int[MAX_SLOTS];
        container.itemOpacity = new int[MAX_SLOTS];

        // Four fixed children, 27 slots, the container and 27 rate labels make 59, and the child
        // counter below runs through exactly this many.
        root.totalChildren(4 + MAX_SLOTS + 1 + MAX_SLOTS);
        int child = 0;
        root.child(child++, BG, BG_X, BG_Y);
        root.child(child++, CLOSE, 478, 8);
        root.child(child++, TITLE, 256, 42);
        root.child(child++, SUBTITLE, 256, 62);

        for (int i = 0; i < MAX_SLOTS; i++) {
            int col = i % COLUMNS;
            int row = i / COLUMNS;
            // For i = 10 this gives column 1 and row 1, so x = 40 + 48 = 88 and y = 114 + 54 =
            // 168.
            int x = GRID_X + col * STRIDE_X;
            int y = GRID_Y + row * STRIDE_Y;
            int slotId = SLOT_START + i;
            if (slot != null) {
                addSprite(slotId, slot);
            } else {
                addRectangle(slotId, 0, 0x4A4538, true, SLOT_W, SLOT_H);
            }
            root.child(child++, slotId, x, y);
        }

        // The container is added after the slot backgrounds and before the rate labels. It is
        // offset by the insets, so the first item lands at (44, 116) inside slot 0.
        root.child(child++, CONTAINER, GRID_X + ITEM_INSET_X, GRID_Y + ITEM_INSET_Y);

        for (int i = 0; i < MAX_SLOTS; i++) {
            int col = i % COLUMNS;
            int row = i / COLUMNS;
            int x = GRID_X + col * STRIDE_X;
            int y = GRID_Y + row * STRIDE_Y + RATE_Y;
            // Rate ids run 74250 to 74276, separate from slot ids 74220 to 74246. Each label
            // starts empty, is given the slot's width, and sits 35 pixels below its slot's top.
            int rateId = RATE_START + i;
            addText(rateId, "", font, 0, 0xFF981F, true, true);
            cache[rateId].width = SLOT_W;
            root.child(child++, rateId, x, y);
        }
    }
}
