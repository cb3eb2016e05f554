/*
 * Builds the raid rewards shop: a root with a background, close button, title, token count and a
 * scroll pane of up to 30 reward slots. Each slot i owns five ids: an icon container at
 * SLOT_ICON_START + i, a name at SLOT_NAME_START + i, and three clickable "Buy" cost labels in the
 * three cost ranges. Updating slot i therefore means writing to those ids.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

public class RaidRewardsWidget extends Widget {

    public static final int INTERFACE_ID = 75300;
    public static final int TOKENS_STRING = 75304;
    public static final int SCROLL_ID = 75310;

    public static final int SLOT_ICON_START = 75400;
    public static final int SLOT_NAME_START = 75500;
    public static final int SLOT_COST1_START = 75600;
    public static final int SLOT_COST2_START = 75700;
    public static final int SLOT_COST3_START = 75800;

    public static final int MAX_SLOTS = 30;

    public static void unpack(AdvancedFont[] font) {
        Widget tab = addInterface(INTERFACE_ID);

        addSprite(75301, 529);
        closeButton(75302, 107, 108, false);

        addText(75303, "Raid Rewards", font, 2, 16753920, true, true);
        addText(TOKENS_STRING, "Raid Tokens: 0", font, 0, 16753920, true, true);

        int x = 9;
        int y = 13;

        // All five root children share the offset (9, 13), so changing x and y moves the whole
        // panel.
        tab.totalChildren(5);
        tab.child(0, 75301, x, y);
        tab.child(1, 75302, 460 + x, 7 + y);
        tab.child(2, 75303, 244 + x, 9 + y);
        tab.child(3, TOKENS_STRING, 420 + x, 40 + y);
        tab.child(4, SCROLL_ID, 20 + x, 55 + y);

        Widget scroll = addInterface(SCROLL_ID);
        int w = 0;
        scroll.totalChildren((MAX_SLOTS * 5));

        int colWidth = 230;
        int rowHeight = 48;
        // Slots fill two 230-pixel columns row by row. For example, slot 7 is column 1, row 3, so
        // its icon sits at (232, 148), its name at (270, 150) and its cost labels at y 168.
        for (int i = 0; i < MAX_SLOTS; i++) {
            int col = i % 2;
            int row = i / 2;
            int sx = col * colWidth;
            int sy = row * rowHeight;

            addContainer(SLOT_ICON_START + i, 1, 1, 1, 1, false, false, true, new String[]{""});
            addText(SLOT_NAME_START + i, "", font, 1, 0x00FF00, false, true);
            addClickableText(SLOT_COST1_START + i, "", "Buy", font, 0, 16750623, false, true, 55);
            addClickableText(SLOT_COST2_START + i, "", "Buy", font, 0, 16750623, false, true, 55);
            addClickableText(SLOT_COST3_START + i, "", "Buy", font, 0, 16750623, false, true, 60);

            scroll.child(w++, SLOT_ICON_START + i, sx + 2, sy + 4);
            scroll.child(w++, SLOT_NAME_START + i, sx + 40, sy + 6);
            scroll.child(w++, SLOT_COST1_START + i, sx + 40, sy + 24);
            scroll.child(w++, SLOT_COST2_START + i, sx + 95, sy + 24);
            scroll.child(w++, SLOT_COST3_START + i, sx + 155, sy + 24);
        }

        // Rounding up covers an odd slot count. With 30 slots, 15 rows of 48 plus 8 gives 728, and
        // the max keeps the scroll height at least one pixel above the 234-pixel view.
        int rows = (MAX_SLOTS + 1) / 2;
        scroll.width = 452;
        scroll.height = 234;
        scroll.scrollMax = Math.max(scroll.height + 1, rows * rowHeight + 8);
    }
}
