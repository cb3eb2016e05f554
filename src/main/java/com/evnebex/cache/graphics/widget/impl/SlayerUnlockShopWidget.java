package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

/**
 * Slayer Unlocks — a paged interface of unlockable slayer perks bought with
 * Slayer Dust.
 *
 * <p>Sprites are loaded from the on-disk sprite cache (see
 * {@link SlayerUnlockShopSprites}); the arrows and lock overlays use
 * generated {@code _hover} images.</p>
 */
public class SlayerUnlockShopWidget extends Widget {

    public static final int INTERFACE_ID = 77600;

    /** Background sprite. */
    private static final int BG = INTERFACE_ID + 1;
    public static final int CLOSE = INTERFACE_ID + 2;
    public static final int TITLE = INTERFACE_ID + 3;
    public static final int POINTS = INTERFACE_ID + 4;

    /** Page sprites for pages 2 &amp; 3. */
    public static final int PAGE2 = INTERFACE_ID + 6;
    public static final int PAGE3 = INTERFACE_ID + 7;

    public static final int PREV = INTERFACE_ID + 9;
    public static final int NEXT = INTERFACE_ID + 10;

    /** 6 perk slots: info card, item-icon container, name. */
    public static final int SLOTS = 6;
    /**
     * With six slots the ranges are INFO 77611–77616, ITEM 77617–77622, NAME 77700–77705, DESC
     * 77706–77711, LOCKED 77712–77717 and UNLOCKED 77718–77723. More than six slots would make
     * INFO run into ITEM.
     */
    public static final int INFO_START = INTERFACE_ID + 11;
    public static final int ITEM_START = INTERFACE_ID + 17;
    public static final int NAME_START = INTERFACE_ID + 100;

    /** Description text for each perk. */
    public static final int DESC_START = INTERFACE_ID + 106;

    /** Locked overlay, tooltip "Unlock". */
    public static final int LOCKED_START = INTERFACE_ID + 112;
    /** Unlocked overlay, tooltip "Already unlocked". */
    public static final int UNLOCKED_START = INTERFACE_ID + 118;

    public static final int PAGE_COUNT = 3;

    private static final int ORANGE = 0xFF981F;
    private static final int WHITE = 0xFFFFFF;

    /** Background origin on screen. */
    private static final int BG_X = 7;
    private static final int BG_Y = 2;

    /** Page sprite origin. */
    private static final int PAGE_X = 13;
    private static final int PAGE_Y = 36;

    /** 6 info boxes: 2 columns x 3 rows, relative to the background. */
    private static final int[] BOX_X = { 64, 299 };
    /**
     * Slot i sits at column i % 2 and row i / 2, so slot 3 is the right box of the middle row.
     */
    private static final int[] BOX_Y = { 47, 140, 231 };

    /** Overlay (lock / unlocked) positions, relative to the page. */
    private static final int[] LOCK_X = { 24, 259 };
    /**
     * Unlike BOX_X/BOX_Y, these are added to PAGE_X/PAGE_Y, not BG_X/BG_Y.
     */
    private static final int[] LOCK_Y = { 56, 149, 240 };

    /** Perk names, in slot order. */
    private static final String[] PERK_NAMES = {
            "PvM Damage",
            "Crit Chance",
            "Crit Damage",
            "Slayer Fortune",
            "Lucky Clover",
            "Extra Slayer Points",
    };

    /** Short descriptions + cost line, in slot order. */
    private static final String[] PERK_DESCS = {
            "+10% PvM damage<br>+20% on a slayer task<br><col=ca0d0d>5,000 Slayer Dust</col>",
            "+5% crit chance globally<br><col=ca0d0d>5,000 Slayer Dust</col>",
            "+10% crit damage<br><col=ca0d0d>5,000 Slayer Dust</col>",
            "3% extra table drop<br>on slayer monster kills<br><col=ca0d0d>7,500 Slayer Dust</col>",
            "+15% drop rate<br><col=ca0d0d>10,000 Slayer Dust</col>",
            "+20 slayer points<br>on completing a task<br><col=ca0d0d>12,500 Slayer Dust</col>",
    };

    public static void unpack(AdvancedFont[] font) {
        // Installs the files before any addCustomSpriteFromFile reads from the cache folder.
        SlayerUnlockShopSprites.ensureInstalled();

        Widget parent = addInterface(INTERFACE_ID);

        addCustomSpriteFromFile(BG, SlayerUnlockShopSprites.FOLDER, "bg");

        // Top bar.
        closeButton(CLOSE, 107, 108, false);
        addText(TITLE, "Slayer Unlocks", font, 2, ORANGE, true, true);
        addText(POINTS, "Dust: 0", font, 0, WHITE, false, true);

        // Page artwork, hidden at first.
        addCustomSpriteFromFile(PAGE2, SlayerUnlockShopSprites.FOLDER, "page2");
        addCustomSpriteFromFile(PAGE3, SlayerUnlockShopSprites.FOLDER, "page3");
        // hide looks the widget up in cache by id, so it must come after the call that creates it.
        hide(PAGE2);
        hide(PAGE3);

        // Page arrows; the previous arrow starts hidden.
        hoverFile(PREV, "prev", "Previous page");
        hoverFile(NEXT, "next", "Next page");
        // The interface opens on the first page, which has no previous page.
        hide(PREV);

        // Perk slots: info card, item container, name, description and overlays.
        for (int i = 0; i < SLOTS; i++) {
            addCustomSpriteFromFile(INFO_START + i, SlayerUnlockShopSprites.FOLDER, "info");

            addContainer(ITEM_START + i, 1, 1, 1, 1, false, false, true, new String[] { "" });

            // PERK_NAMES and PERK_DESCS must each hold at least SLOTS entries, in slot order.
            addText(NAME_START + i, PERK_NAMES[i], font, 1, ORANGE, false, true);
            prepareText(NAME_START + i, 158, 14);
            addText(DESC_START + i, PERK_DESCS[i], font, 0, ORANGE, false, true);
            prepareText(DESC_START + i, 158, 44);

            hoverFile(LOCKED_START + i, "locked", "Unlock");
            hoverFile(UNLOCKED_START + i, "unlocked", "Already unlocked");
            // Every slot starts with only the locked overlay visible.
            hide(UNLOCKED_START + i);
        }

        // Overlays and arrows are shifted up-left by their own hover padding.
        parent.totalChildren(44);
        int c = 0;
        parent.child(c++, BG, BG_X, BG_Y);
        parent.child(c++, PAGE2, PAGE_X, PAGE_Y);
        parent.child(c++, PAGE3, PAGE_X, PAGE_Y);
        for (int i = 0; i < SLOTS; i++) {
            int col = i % 2;
            int row = i / 2;
            int boxX = BG_X + BOX_X[col];
            int boxY = BG_Y + BOX_Y[row];
            // Pads are read from widgets sized by hoverFile, so this loop must run after the one
            // above. Example: a 20px base with a 24px hover gives a pad of 2, which moves the
            // widget 2px up-left so the base lands exactly on LOCK_X/LOCK_Y.
            int lockPad = hoverPad(LOCKED_START + i);
            int unlockedPad = hoverPad(UNLOCKED_START + i);
            // The info card fills the box; the item icon sits right of the 158-pixel texts.
            parent.child(c++, INFO_START + i, boxX, boxY);
            parent.child(c++, ITEM_START + i, boxX + 170, boxY + 5);
            parent.child(c++, NAME_START + i, boxX + 6, boxY + 5);
            parent.child(c++, DESC_START + i, boxX + 6, boxY + 19);
            parent.child(c++, UNLOCKED_START + i, PAGE_X + LOCK_X[col] - unlockedPad, PAGE_Y + LOCK_Y[row] - unlockedPad);
            parent.child(c++, LOCKED_START + i, PAGE_X + LOCK_X[col] - lockPad, PAGE_Y + LOCK_Y[row] - lockPad);
        }
        int prevPad = hoverPad(PREV);
        int nextPad = hoverPad(NEXT);
        parent.child(c++, PREV, 18 - prevPad, 304 - prevPad);
        parent.child(c++, NEXT, 467 - nextPad, 304 - nextPad);
        parent.child(c++, CLOSE, 478, 8);
        parent.child(c++, TITLE, 256, 8);
        parent.child(c++, POINTS, 25, 14);
    }

    /**
     * A hoverable image widget (type 9, {@code optionType} 1) with the base
     * sprite as disabled image and its {@code _hover} variant as enabled
     * image. When the hover is larger, the base is centered inside it and the
     * widget takes the hover's size.
     */
    private static void hoverFile(int id, String sprite, String tooltip) {
        Widget w = addInterface(id);
        w.id = id;
        w.parent = INTERFACE_ID;
        w.type = 9;
        w.optionType = 1;
        w.contentType = 0;
        w.opacity = 0;
        w.tooltip = tooltip;
        w.toggled = false;
        w.spriteOpacity = 255;

        SimpleImage base = SlayerUnlockShopSprites.load(sprite);
        SimpleImage hover = SlayerUnlockShopSprites.load(sprite + "_hover");
        if (base != null && base.width > 0) {
            w.disabledSprite = base;
            if (hover != null && hover.width > 0) {
                w.enabledSprite = hover;
                // When the hover is no larger, the widget keeps the base size and the base gets no
                // offset.
                if (hover.width <= base.width && hover.height <= base.height) {
                    w.width = base.width;
                    w.height = base.height;
                } else {
                    // Centres the base in the hover: (24 - 20) / 2 = 2px on each axis.
                    base.x_offset = (hover.width - base.width) / 2;
                    base.y_offset = (hover.height - base.height) / 2;
                    w.width = hover.width;
                    w.height = hover.height;
                }
            } else {
                w.enabledSprite = base;
                w.width = base.width;
                w.height = base.height;
            }
        } else {
            // A 1x1 blank keeps the widget usable when the base sprite is missing.
            SimpleImage blank = new SimpleImage(1, 1);
            w.disabledSprite = blank;
            w.enabledSprite = blank;
            w.width = 1;
            w.height = 1;
        }
    }

    private static void prepareText(int id, int width, int height) {
        // Does nothing for an id that has not been created.
        Widget w = cache[id];
        if (w == null) {
            return;
        }
        w.parent = INTERFACE_ID;
        w.width = width;
        w.height = height;
        w.invisible = false;
        w.drawingDisabled = false;
    }

    private static void hide(int id) {
        Widget w = cache[id];
        if (w == null) {
            return;
        }
        w.invisible = true;
        w.drawingDisabled = true;
    }

    /**
     * How many pixels a {@link #hoverFile} widget extends past its base
     * image on each side.
     */
    private static int hoverPad(int id) {
        Widget w = cache[id];
        if (w == null || w.disabledSprite == null) {
            return 0;
        }
        // Clamped at 0 so a smaller hover never shifts the widget down-right. A widget without a
        // larger hover has width equal to its base, giving 0.
        return Math.max(0, (w.width - w.disabledSprite.width) / 2);
    }
}
