package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.Client;
import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

/**
 * Spawn interface - shows items in a scrollable container with a search field.
 * 
 * <p>Layout:</p>
 * <ul>
 *   <li>130000: Main interface container</li>
 *   <li>130001: Background sprite</li>
 *   <li>130002: Close button (485, 21)</li>
 *   <li>130003: "Spawn" title text</li>
 *   <li>130007: Search button</li>
 *   <li>130006: "Search by item..." text</li>
 *   <li>130010: Scrollable container (474x264)</li>
 *   <li>130005: Item container (5850 slots, 13x450)</li>
 * </ul>
 */
public class SpawnWidget extends Widget {

    public static final int INTERFACE_ID = 130000;
    public static final int SCROLLABLE_ID = 130010;
    public static final int ITEM_CONTAINER = 130005;

    public static final int COLUMNS = 13;
    public static final int ROWS = 450;
    /**
     * 13 × 450 = 5850, which is also the length of each item array in the container.
     */
    public static final int TOTAL_SLOTS = COLUMNS * ROWS; // 5850

    public static void unpack(AdvancedFont[] font) {
        spawn(font);
    }

    static void spawn(AdvancedFont[] font) {
        Widget tab = addInterface(INTERFACE_ID);
        // Six children, one per Layer comment below. The fourth setBounds argument is the child
        // index 0–5.
        tab.totalChildren(6);

        // Layer 0: Background sprite
        addCacheSprite(130001, 2205);
        setBounds(130001, 12, 10, 0, tab);

        // Layer 1: Close button
        addCustomHoverSpriteIds(130002, 24, 25, "Close");
        setBounds(130002, 485, 21, 1, tab);

        // Layer 2: Title
        addText(130003, "Spawn", font, 2, 0xFF00, true, false);
        setBounds(130003, 258, 21, 2, tab);

        // Layer 3: Search button
        addCustomHoverButtonFromFile(130007, "dispenser", "searchunclicked", "searchclicked", "Search");
        setBounds(130007, 19, 18, 3, tab);

        // Layer 4: Search text
        addClickableText(130006, "Search by item...", "Search items", font, 1, 0xE68A00, false, true, 126);
        setBounds(130006, 21, 21, 4, tab);

        // Layer 5: Scrollable container
        setBounds(SCROLLABLE_ID, 13, 50, 5, tab);
        
        // 474x264 is the visible area. Content scrolls within scrollMax.
        Widget scroll = addTabInterface(SCROLLABLE_ID);
        scroll.type = 0; // Interface type
        scroll.scrollPosition = 0;
        scroll.contentType = 0;
        scroll.width = 474;
        scroll.height = 264;
        scroll.scrollMax = 22032;
        scroll.parent = INTERFACE_ID;
        
        // Item container inside scrollable area
        scroll.totalChildren(1);
        // The item grid sits 10px in from the left edge of the scroll area.
        scroll.child(0, ITEM_CONTAINER, 10, 0);
        
        // For this container, width and height are slot columns and rows, not pixels. The margins
        // are 4px each way.
        Widget container = addContainerWidget(ITEM_CONTAINER, COLUMNS, ROWS, 4, 4);
        container.parent = SCROLLABLE_ID;
        
        System.out.println("[SpawnWidget] Initialized: " + COLUMNS + "x" + ROWS + " = " + TOTAL_SLOTS + " slots");
    }

    /**
     * Adds a cache sprite as a widget.
     * 
     * @param spriteId The sprite ID from the cache
     */
    private static void addCacheSprite(int id, int spriteId) {
        Widget widget = cache[id] = new Widget();
        widget.id = id;
        widget.parent = id;
        widget.type = 5;
        widget.optionType = 0;
        widget.contentType = 0;
        widget.opacity = 0;
        widget.hoverType = 52;
        SimpleImage sprite = Client.spriteCache.get(spriteId);
        // A missing or empty cache sprite leaves a 1x1 widget with no image instead of failing.
        if (sprite != null && sprite.width > 0 && sprite.height > 0) {
            widget.disabledSprite = sprite;
            widget.enabledSprite = sprite;
            widget.width = sprite.width;
            widget.height = sprite.height;
        } else {
            widget.width = 1;
            widget.height = 1;
        }
    }

    /**
     * Creates an item container widget with specified dimensions.
     */
    private static Widget addContainerWidget(int id, int w, int h, int padX, int padY) {
        Widget c = addTabInterface(id);
        c.type = 2;
        c.contentType = 0;
        c.width = w;
        c.height = h;
        
        int slots = w * h;
        // Three parallel arrays indexed by slot, each w × h long.
        c.inventoryItemId = new int[slots];
        c.inventoryAmounts = new int[slots];
        c.itemOpacity = new int[slots];
        for (int i = 0; i < slots; i++) {
            c.inventoryItemId[i] = 0;
            c.inventoryAmounts[i] = 0;
            c.itemOpacity[i] = 0;
        }
        
        c.inventoryMarginX = padX;
        c.inventoryMarginY = padY;
        c.allowSwapItems = false;
        c.displayAmount = false;
        c.displayExamine = true;
        c.hasActions = false;
        // Five action slots; only the first two are set and the rest stay null.
        c.actions = new String[5];
        c.actions[0] = "Spawn 1";
        c.actions[1] = "Spawn X";
        c.centerText = false;
        c.filled = false;
        c.replaceItems = false;
        c.usableItems = false;
        c.sprites = new SimpleImage[20];
        c.inventoryOffsetX = new int[20];
        c.inventoryOffsetY = new int[20];
        c.children = new int[0];
        c.child_x = new int[0];
        c.child_y = new int[0];
        c.opacity = 0;
        c.alpha = 0;
        
        System.out.println("[SpawnWidget.addContainerWidget] Created " + w + "x" + h + " container with " + slots + " slots");
        return c;
    }
}
