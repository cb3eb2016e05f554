/*
 * Builds the artifact perk board, a 512 by 332 panel with a 5 by 5 grid of perk nodes, a sidebar
 * with perk details and buttons, column requirement rows, and level, points and XP readouts.
 * unpack first registers every widget in the cache, then fills the root's child list in a fixed
 * order through setBounds. Each of the 25 nodes has a click button and three overlays, locked,
 * available and active, that share one center. The node index ties the coordinate table, the
 * capstone flags and the four node id blocks together.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

public class ArtifactPerkBoardWidget extends Widget {

    /**
     * Each node block (LOCKED_OVERLAY_START, AVAILABLE_OVERLAY_START, ACTIVE_OVERLAY_START,
     * NODE_BUTTON_START) takes NODE_COUNT consecutive ids, for example 113100 to 113124, so the
     * starts must stay at least 25 apart. The column status and icon blocks take five ids each,
     * 113011 to 113015 and 113016 to 113020.
     */
    public static final int ROOT = 113000;
    public static final int BACKGROUND = 113001;
    public static final int CLOSE_BUTTON = 113002;
    public static final int TEXT_LEVEL = 113004;
    public static final int TEXT_POINTS = 113005;
    public static final int TEXT_UNLOCKED = 113007;
    public static final int XP_LABEL = 113008;
    public static final int XP_BAR = 113009;
    public static final int COLUMN_HEADER = 113010;
    public static final int COLUMN_STATUS_START = 113011;
    public static final int COLUMN_ICON_START = 113016;
    public static final int DETAIL_NAME = 113030;
    public static final int DETAIL_DESC = 113031;
    public static final int DETAIL_STATUS = 113032;
    public static final int UNLOCK_BUTTON = 113033;
    public static final int UNLOCK_TEXT = 113034;
    public static final int TOGGLE_BUTTON = 113035;
    public static final int TOGGLE_TEXT = 113036;
    public static final int RESET_BUTTON = 113037;
    public static final int RESET_TEXT = 113038;
    public static final int LOCKED_OVERLAY_START = 113100;
    public static final int AVAILABLE_OVERLAY_START = 113125;
    public static final int ACTIVE_OVERLAY_START = 113150;
    public static final int NODE_BUTTON_START = 113200;
    public static final int PANEL_W = 512;
    public static final int PANEL_H = 332;

    private static final int NODE_COUNT = 25;
    private static final int COLUMN_COUNT = 5;
    private static final int SIDEBAR_X = 328;
    private static final int SIDEBAR_CENTER = 412;
    private static final int GOLD = 0xFFD040;
    private static final int GREY_DIM = 0x303030;
    private static final int RED = 0xCC3333;
    private static final int DARK = 0x3A3028;
    private static final int GREEN = 0x006600;

    /**
     * Each entry is a node center, and node i sits in column i / 5 and row i % 5. x steps by 56
     * from 51 and y by 42 from 51, so node 7 is centered at (107, 135).
     */
    private static final int[][] NODE_COORDS = {
            {51, 51}, {51, 93}, {51, 135}, {51, 177}, {51, 219},
            {107, 51}, {107, 93}, {107, 135}, {107, 177}, {107, 219},
            {163, 51}, {163, 93}, {163, 135}, {163, 177}, {163, 219},
            {219, 51}, {219, 93}, {219, 135}, {219, 177}, {219, 219},
            {275, 51}, {275, 93}, {275, 135}, {275, 177}, {275, 219}
    };
    /**
     * Only indices 20 to 24, the column at x 275, are capstones. They get 20-pixel nodes instead
     * of 16, and both loops in unpack read this table so that sizes and positions agree.
     */
    private static final boolean[] CAPSTONE = {
            false, false, false, false, false,
            false, false, false, false, false,
            false, false, false, false, false,
            false, false, false, false, false,
            true, true, true, true, true
    };

    /**
     * Widgets are created before any setBounds call, because each setBounds places an id that must
     * already exist in the cache.
     */
    public static void unpack(AdvancedFont[] font) {
        Widget widget = addInterface(ROOT);

        addCustomSpriteFromFile(BACKGROUND, "artifact", "bg");
        addButtonWithoutSprite(CLOSE_BUTTON, "Close", 16, 16);

        addText(TEXT_UNLOCKED, "Unlocked: 0", font, 0, DARK, false, true);
        addText(TEXT_POINTS, "Available: 0", font, 0, DARK, false, true);
        addText(TEXT_LEVEL, "Level: 1", font, 0, DARK, true, true);
        addText(XP_LABEL, "Artifact XP", font, 0, DARK, true, true);
        drawProgressBar(XP_BAR, 156, 6, 0);
        addText(COLUMN_HEADER, "Column Requirements", font, 0, DARK, true, true);

        for (int i = 0; i < COLUMN_COUNT; i++) {
            addText(COLUMN_STATUS_START + i, "", font, 0, DARK, false, true);
            addText(COLUMN_ICON_START + i, "o", font, 0, 0x888888, false, true);
        }

        addText(DETAIL_NAME, "Select a perk", font, 0, DARK, true, true);
        addText(DETAIL_DESC, "", font, 0, 0x554433, true, true);
        addText(DETAIL_STATUS, "", font, 0, GREEN, true, true);
        addButtonWithoutSprite(UNLOCK_BUTTON, "Unlock", 10, 40);
        addText(UNLOCK_TEXT, "Unlock", font, 0, GOLD, true, true);
        addButtonWithoutSprite(TOGGLE_BUTTON, "Activate", 10, 40);
        addText(TOGGLE_TEXT, "Activate", font, 0, GOLD, true, true);
        addButtonWithoutSprite(RESET_BUTTON, "Reset Perks", 10, 56);
        addText(RESET_TEXT, "Reset Perks", font, 0, RED, true, true);

        // A node's click area is 4 pixels larger than the node, its locked overlay 2 larger and
        // its available and active overlays 3 larger. For a 16-pixel node that gives 20, 18 and
        // 19.
        for (int i = 0; i < NODE_COUNT; i++) {
            int nodeSize = CAPSTONE[i] ? 20 : 16;
            int clickSize = nodeSize + 4;
            addButtonWithoutSprite(NODE_BUTTON_START + i, "Perk " + i, clickSize, clickSize);
            addRectangle(LOCKED_OVERLAY_START + i, 180, GREY_DIM, true, nodeSize + 2, nodeSize + 2);
            addRectangle(AVAILABLE_OVERLAY_START + i, 0, RED, false, nodeSize + 3, nodeSize + 3);
            addRectangle(ACTIVE_OVERLAY_START + i, 140, GOLD, true, nodeSize + 3, nodeSize + 3);
            // Every node starts in the locked look: the locked overlay is visible and the other
            // two are hidden.
            cache[LOCKED_OVERLAY_START + i].hide = false;
            cache[AVAILABLE_OVERLAY_START + i].hide = true;
            cache[ACTIVE_OVERLAY_START + i].hide = true;
        }

        // 127 must equal the number of setBounds calls below, since each call takes the next child
        // index. That is 6 header and footer entries, 7 sidebar detail entries, 1 column header,
        // 10 column rows, 3 level and XP entries and 4 per node for 25 nodes.
        int totalChildren = 127;
        widget.totalChildren(totalChildren);
        int child = 0;
        setBounds(BACKGROUND, 0, 0, child++, widget);
        // The size override runs only when the background widget exists, so a null slot is skipped
        // instead of failing here.
        if (cache[BACKGROUND] != null) {
            cache[BACKGROUND].width = PANEL_W;
            cache[BACKGROUND].height = PANEL_H;
        }

        setBounds(CLOSE_BUTTON, 494, 6, child++, widget);
        setBounds(TEXT_UNLOCKED, 16, 283, child++, widget);
        setBounds(TEXT_POINTS, 122, 283, child++, widget);
        setBounds(RESET_BUTTON, 252, 279, child++, widget);
        setBounds(RESET_TEXT, 280, 281, child++, widget);

        setBounds(DETAIL_NAME, SIDEBAR_CENTER, 24, child++, widget);
        setBounds(DETAIL_DESC, SIDEBAR_CENTER, 40, child++, widget);
        setBounds(DETAIL_STATUS, SIDEBAR_CENTER, 58, child++, widget);
        setBounds(UNLOCK_BUTTON, 336, 74, child++, widget);
        setBounds(UNLOCK_TEXT, 356, 76, child++, widget);
        setBounds(TOGGLE_BUTTON, 416, 74, child++, widget);
        setBounds(TOGGLE_TEXT, 436, 76, child++, widget);

        setBounds(COLUMN_HEADER, SIDEBAR_CENTER, 112, child++, widget);
        // Column rows sit 12 pixels apart from y 126 (126, 138, 150, 162, 174), with the icon at x
        // 340 and its status text 16 pixels right at 356.
        for (int i = 0; i < COLUMN_COUNT; i++) {
            setBounds(COLUMN_ICON_START + i, SIDEBAR_X + 12, 126 + i * 12, child++, widget);
            setBounds(COLUMN_STATUS_START + i, SIDEBAR_X + 28, 126 + i * 12, child++, widget);
        }

        setBounds(TEXT_LEVEL, SIDEBAR_CENTER, 254, child++, widget);
        setBounds(XP_LABEL, SIDEBAR_CENTER, 268, child++, widget);
        setBounds(XP_BAR, 336, 278, child++, widget);

        // Every rectangle is centered on the node by subtracting half its size. For node 0 at (51,
        // 51) with size 16, the offset is 8: the locked overlay goes at (42, 42), the other
        // overlays at (41, 41), and the button, with a click offset of 10, also at (41, 41). A
        // capstone at (275, 51) gives (264, 40), (263, 39) and (263, 39).
        for (int i = 0; i < NODE_COUNT; i++) {
            int nodeSize = CAPSTONE[i] ? 20 : 16;
            int offset = nodeSize / 2;
            int clickOffset = (nodeSize + 4) / 2;
            int x = NODE_COORDS[i][0];
            int y = NODE_COORDS[i][1];
            setBounds(LOCKED_OVERLAY_START + i, x - offset - 1, y - offset - 1, child++, widget);
            setBounds(AVAILABLE_OVERLAY_START + i, x - offset - 2, y - offset - 2, child++, widget);
            setBounds(ACTIVE_OVERLAY_START + i, x - offset - 2, y - offset - 2, child++, widget);
            // The button's child entry comes after its three overlays.
            setBounds(NODE_BUTTON_START + i, x - clickOffset, y - clickOffset, child++, widget);
        }

        widget.width = PANEL_W;
        widget.height = PANEL_H;
    }

}
