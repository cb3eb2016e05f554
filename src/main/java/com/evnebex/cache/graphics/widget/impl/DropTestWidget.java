/*
 * Builds the Drop Test interface when the cache is unpacked. A root layer holds a background
 * sprite, a close button, a title, a clear button, an info label and a scroll pane, and the scroll
 * pane holds a grid of 13 by 450 item slots. Control runs from unpack to build. build registers
 * the root, then the pane, then the grid through addContainerWidget, and links them by parent ids:
 * the grid sits inside the pane and the pane inside the root. The public ids let other code find
 * the grid, the label and the buttons to fill them or respond to them.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

/**
 * Player-facing Drop Test interface — a scrollable item container for loot, with a clear button.
 */
public class DropTestWidget extends Widget {

    public static final int INTERFACE_ID = 130100;

    public static final int SCROLLABLE_ID = 130110;

    public static final int ITEM_CONTAINER = 130105;

    public static final int INFO_LABEL = 130106;

    public static final int CLEAR_BUTTON = 130107;

    public static final int CLOSE_BUTTON = 130102;

    public static final int COLUMNS = 13;

    public static final int ROWS = 450;

    /**
     * 13 columns by 450 rows gives 5850 slots, the same length addContainerWidget gives each
     * per-slot array.
     */
    public static final int TOTAL_SLOTS = COLUMNS * ROWS;

    public static void unpack(AdvancedFont[] font) {
        build(font);
    }

    static void build(AdvancedFont[] font) {
        Widget widget = addInterface(INTERFACE_ID);
        // The root has six children, placed at indices 0 to 5 by the setBounds calls below, and
        // each index must be unique and below this count.
        widget.totalChildren(6);
        addCustomSpriteFromFile(130101, "spawn", "bg");
        setBounds(130101, 12, 10, 0, widget);
        addCustomHoverSpriteIds(CLOSE_BUTTON, 24, 25, "Close");
        setBounds(CLOSE_BUTTON, 485, 21, 1, widget);
        addText(130103, "Drop Test", font, 2, 0x00FF00, true, false);
        setBounds(130103, 258, 21, 2, widget);
        addCustomHoverButtonFromFile(CLEAR_BUTTON, "dispenser", "searchunclicked", "searchclicked", "Clear");
        setBounds(CLEAR_BUTTON, 19, 18, 3, widget);
        addClickableText(INFO_LABEL, "Waiting for loot...", "Drop test info", font, 1, 0xE68A00, false, true, 200);
        setBounds(INFO_LABEL, 44, 21, 4, widget);
        // The pane is placed by id as child 5 here, and its own widget is configured just below.
        setBounds(SCROLLABLE_ID, 13, 50, 5, widget);

        Widget scrollable = addTabInterface(SCROLLABLE_ID);
        scrollable.type = 0;
        scrollable.scrollPosition = 0;
        scrollable.contentType = 0;
        scrollable.width = 474;
        scrollable.height = 264;
        scrollable.scrollMax = 22032;
        scrollable.parent = INTERFACE_ID;
        scrollable.totalChildren(1);
        // The grid is the pane's only child, offset 10 pixels right of the pane's left edge.
        scrollable.child(0, ITEM_CONTAINER, 10, 0);

        Widget container = addContainerWidget(ITEM_CONTAINER, COLUMNS, ROWS, 4, 4);
        container.parent = SCROLLABLE_ID;
    }

    /**
     * Builds an item grid of width columns by height rows in which every slot starts with id,
     * amount and opacity 0. Swapping, item use and actions are switched off, while amounts and
     * examine stay on.
     */
    private static Widget addContainerWidget(int id, int width, int height, int marginX, int marginY) {
        Widget widget = addTabInterface(id);
        widget.type = 2;
        widget.contentType = 0;
        widget.width = width;
        widget.height = height;
        int slots = width * height;
        widget.inventoryItemId = new int[slots];
        widget.inventoryAmounts = new int[slots];
        widget.itemOpacity = new int[slots];
        for (int i = 0; i < slots; i++) {
            widget.inventoryItemId[i] = 0;
            widget.inventoryAmounts[i] = 0;
            widget.itemOpacity[i] = 0;
        }
        widget.inventoryMarginX = marginX;
        widget.inventoryMarginY = marginY;
        widget.allowSwapItems = false;
        widget.displayAmount = true;
        widget.displayExamine = true;
        widget.hasActions = false;
        widget.actions = new String[5];
        widget.centerText = false;
        widget.filled = false;
        widget.replaceItems = false;
        widget.usableItems = false;
        widget.sprites = new SimpleImage[20];
        widget.inventoryOffsetX = new int[20];
        widget.inventoryOffsetY = new int[20];
        widget.children = new int[0];
        widget.child_x = new int[0];
        widget.child_y = new int[0];
        widget.opacity = 0;
        widget.alpha = 0;
        return widget;
    }
}
