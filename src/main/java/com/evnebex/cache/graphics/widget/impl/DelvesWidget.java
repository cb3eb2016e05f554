/*
 * Builds the delve completion window: a background, a close button, a level title, an 8 by 3 loot
 * container, a value line and two buttons, Claim & Leave and Descend. The loot container and both
 * buttons are positioned relative to the background offset, so moving BG_X or BG_Y moves them with
 * it.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

public class DelvesWidget extends Widget {

    public static final int INTERFACE_ID = 75900;
    public static final int BACKGROUND = 75901;
    public static final int CLOSE_BUTTON = 75902;
    public static final int TITLE_TEXT = 75903;
    public static final int LOOT_CONTAINER = 75904;
    public static final int VALUE_TEXT = 75905;
    public static final int CLAIM_BUTTON = 75906;
    public static final int DESCEND_BUTTON = 75907;

    public static final int PANEL_WIDTH = 403;
    public static final int PANEL_HEIGHT = 298;

    private static final int BG_X = 54;
    private static final int BG_Y = 18;
    private static final int LOOT_X = 22;
    private static final int LOOT_Y = 70;
    private static final int LOOT_COLS = 8;
    private static final int LOOT_ROWS = 3;
    private static final int LOOT_PAD_X = 8;
    private static final int LOOT_PAD_Y = 6;
    private static final int CLAIM_X = 278;
    private static final int CLAIM_Y = 172;
    private static final int CLAIM_W = 110;
    private static final int CLAIM_H = 36;
    private static final int DESCEND_X = 148;
    private static final int DESCEND_Y = 244;
    private static final int DESCEND_W = 108;
    private static final int DESCEND_H = 34;

    public static void unpack(AdvancedFont[] font) {
        Widget root = addTabInterface(INTERFACE_ID);

        addCustomSpriteFromFile(BACKGROUND, "delves", "delves");
        // A file sprite that is missing, has no disabled image or has no width falls back to
        // built-in sprite 487.
        if (cache[BACKGROUND] == null || cache[BACKGROUND].disabledSprite == null || cache[BACKGROUND].width <= 0) {
            addSprite(BACKGROUND, 487);
        }
        closeButton(CLOSE_BUTTON, 142, 143, true);

        addText(TITLE_TEXT, "Level 1 Complete!", font, 2, 0xFF981F, true, true);
        // The loot grid is LOOT_COLS by LOOT_ROWS slots, with LOOT_PAD_X and LOOT_PAD_Y as the
        // padding between slots.
        addContainer(LOOT_CONTAINER, 0, LOOT_COLS, LOOT_ROWS, LOOT_PAD_X, LOOT_PAD_Y, 0, false, true, true, new String[0]);
        addText(VALUE_TEXT, "Value: 0 GP", font, 0, 0xFFFFFF, true, true);
        // Each button gets an image of exactly its hit size and passes the same image for both
        // image arguments.
        SimpleImage blank = transparent(CLAIM_W, CLAIM_H);
        addButton(CLAIM_BUTTON, blank, blank, "Claim & Leave", CLAIM_W, CLAIM_H);

        SimpleImage descendBlank = transparent(DESCEND_W, DESCEND_H);
        addButton(DESCEND_BUTTON, descendBlank, descendBlank, "Descend", DESCEND_W, DESCEND_H);

        root.totalChildren(7);
        int i = 0;
        root.child(i++, BACKGROUND, BG_X, BG_Y);
        root.child(i++, CLOSE_BUTTON, 429, 24);
        root.child(i++, TITLE_TEXT, 255, 27);
        // Offsets are added to the background origin, putting the loot at (76, 88), Claim at (332,
        // 190) and Descend at (202, 262).
        root.child(i++, LOOT_CONTAINER, LOOT_X + BG_X, LOOT_Y + BG_Y);
        root.child(i++, VALUE_TEXT, 204, 200);
        root.child(i++, CLAIM_BUTTON, CLAIM_X + BG_X, CLAIM_Y + BG_Y);
        root.child(i++, DESCEND_BUTTON, DESCEND_X + BG_X, DESCEND_Y + BG_Y);
    }

    /**
     * Returns a new SimpleImage of the given size, used only as the button images above.
     */
    private static SimpleImage transparent(int w, int h) {
        return new SimpleImage(w, h);
    }

}
