/*
 * Builds the mystery-box interface. It has a background, a title, a seven-slot spin reel with a
 * hidden highlight over its centre slot, Open and Quick-open buttons, and a scrolling loot preview
 * of up to 120 items, each with a rate label beneath it. unpack creates every component first and
 * then attaches them to the root in a fixed order, checking that exactly 13 children were placed.
 * snapLootScroll is a standalone helper that rounds a loot-pane scroll offset to whole rows, and
 * slotSprite reads the slot image that unpack loaded.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

public class PetsMysteryBoxWidget extends Widget {

	public static final int INTERFACE_ID = 74400;

	public static final int BACKGROUND = 74401;
	public static final int CLOSE_BUTTON = 74402;
	public static final int TITLE_TEXT = 74404;
	public static final int LUCKY_TEXT = 74405;
	public static final int INFO_TEXT = 74406;
	public static final int POSSIBLE_REWARDS_TEXT = 74407;
	public static final int CENTER_HIGHLIGHT_SPIN = 74410;
	public static final int OPEN_BUTTON = 74411;
	public static final int QUICK_OPEN_BUTTON = 74412;
	/**
	 * Alias for {@link #QUICK_OPEN_BUTTON}.
	 */
	public static final int VIEW_REWARDS_BUTTON = QUICK_OPEN_BUTTON;
	public static final int BUY_BOXES_BUTTON = 74413;
	public static final int TITLE_ICON_LEFT = 74414;
	public static final int TITLE_ICON_RIGHT = 74415;
	public static final int SPIN_CONTAINER = 74420;
	public static final int SPIN_SPRITE = 74421;
	public static final int SLOT_SPRITE = 74422;
	public static final int LOOT_CONTAINER = 74450;
	public static final int LOOT_SCROLL = 74451;

	/** First id of the loot rate text labels. */
	public static final int RATE_START = 77100;
	public static final int VISIBLE_SLOTS = 7;
	public static final int CENTER_SLOT = 3;
	public static final int LOOT_COLS = 10;
	public static final int LOOT_VISIBLE_ROWS = 3;
	public static final int LOOT_MAX_ROWS = 12;
	/** Max loot preview cells ({@link #LOOT_MAX_ROWS} × {@link #LOOT_COLS}). */
	public static final int LOOT_COUNT = LOOT_MAX_ROWS * LOOT_COLS;

	private static final int ITEM_SIZE = 32;
	public static final int SLOT_W = 41;
	public static final int SLOT_H = 46;
	public static final int SLOT_STRIDE_X = 46;
	public static final int SLOT_STRIDE_Y = 52;
	public static final int BAKED_GUIDE_STRIDE_X = 48;
	public static final int ITEM_INSET_X = 4;
	public static final int ITEM_INSET_Y = 2;
	private static final int RATE_TEXT_Y = 35;

	private static final int BG_X = 7;
	private static final int BG_Y = 3;
	private static final int SPIN_X = 29;
	private static final int SPIN_Y = 51;
	private static final int REEL_PAD = 9;
	/** Dynamic strip cell pitch. */
	private static final int REEL_STRIDE = 41;
	private static final int REEL_X = 35;
	private static final int REEL_Y = 62;
	private static final int OPEN_X = 355;
	private static final int OPEN_Y = 49;
	private static final int VIEW_Y = 87;
	private static final int LOOT_X = 17;
	private static final int LOOT_Y = 167;
	private static final int REWARDS_LABEL_Y = 137;
	private static final int LOOT_VIEW_W = 465;
	private static final int CENTER_BOX_SIZE = 38;
	private static final int CENTER_INSET = 3;

	/** Snaps a scroll position to the nearest loot row, clamped to the scroll range. */
	public static int snapLootScroll(int pos, int viewHeight, int scrollMax) {
		// max is the furthest offset at which the view still lies within scrollMax. With the loot
		// pane's 624 and 156 it is 468. A view at least as tall as the content leaves no room, so
		// the result is 0.
		int max = Math.max(0, scrollMax - viewHeight);
		if (max <= 0) {
			return 0;
		}
		// Adding half a stride before integer division rounds to the nearest row. With stride 52,
		// pos 80 gives (80 + 26) / 52 = 2, that is 104, and pos 500 gives 520, which the clamp
		// below lowers to 468. Division truncates toward zero, so pos -30 gives 0 and pos -100
		// gives -52, which the next check catches.
		int snapped = ((pos + SLOT_STRIDE_Y / 2) / SLOT_STRIDE_Y) * SLOT_STRIDE_Y;
		if (snapped < 0) {
			return 0;
		}
		if (snapped > max) {
			return max;
		}
		return snapped;
	}

	public static void unpack(AdvancedFont[] font) {
		final Widget widget = addTabInterface(INTERFACE_ID);
		// The background falls back in turn from the bg file to box1 and then to sprite 1864. Each
		// step is taken only if the previous one left no cache entry or no image in it.
		addCustomSpriteFromFile(BACKGROUND, "boxes", "bg");
		if (cache[BACKGROUND] == null || cache[BACKGROUND].disabledSprite == null) {
			addCustomSpriteFromFile(BACKGROUND, "boxes", "box1");
		}
		if (cache[BACKGROUND] == null || cache[BACKGROUND].disabledSprite == null) {
			addSprite(BACKGROUND, 1864);
		}
		closeButton(CLOSE_BUTTON, 107, 108, true);

		addText(TITLE_TEXT, "Daily Reward Box", font, 2, 0xF7AA25, true, true);
		addText(LUCKY_TEXT, "", font, 1, 0xF7AA25, true, true);
		addText(INFO_TEXT, "", font, 0, 0xF7AA25, true, true);
		addText(POSSIBLE_REWARDS_TEXT, "Possible Rewards", font, 1, 0xF7AA25, true, true);
		addText(74416, "", font, 0, 0xF7AA25, true, true);
		addCustomSpriteFromFile(SPIN_SPRITE, "boxes", "spin");
		addCustomSpriteFromFile(SLOT_SPRITE, "boxes", "slot");
		// The slot sprite is loaded but not drawn.
		if (cache[SLOT_SPRITE] != null) cache[SLOT_SPRITE].drawingDisabled = true;

		addOutlineOnlyColorBox(CENTER_HIGHLIGHT_SPIN, 0xffffff, 44, 44);
		// Hidden by default.
		cache[CENTER_HIGHLIGHT_SPIN].drawingDisabled = true;

		openButton(OPEN_BUTTON, "Open", font);
		openButton(QUICK_OPEN_BUTTON, "Quick-open", font);
		// Quick-open shows no tooltip and carries its own two menu actions, with the remaining
		// three action slots left null.
		cache[QUICK_OPEN_BUTTON].tooltip = "";
		cache[QUICK_OPEN_BUTTON].actions = new String[]{"Quick-open", "Open-all", null, null, null};
		hoverButton(BUY_BOXES_BUTTON, "Buy Boxes", 1856, 1857, "Buy Boxes!", font, 0, 0xF7AA25, 0xFFE066, true);
		// Single-slot item groups for the title icons; the root places them at y -100, above its
		// top edge, as it does the Buy Boxes button.
		itemGroup(TITLE_ICON_LEFT, 1, 1, 0, 0);
		itemGroup(TITLE_ICON_RIGHT, 1, 1, 0, 0);

		addContainer(SPIN_CONTAINER, 0, VISIBLE_SLOTS, 1, 9, 0, 0, false, false, true, new String[0]);
		addContainer(LOOT_CONTAINER, 0, LOOT_COLS, LOOT_MAX_ROWS, 14, 20, 0, false, true, true, new String[0]);

		Widget lootScroll = addInterface(LOOT_SCROLL);
		lootScroll.parent = INTERFACE_ID;
		lootScroll.type = 0;
		lootScroll.width = LOOT_VIEW_W;
		// The view shows three rows (3 × 52 = 156 pixels) of a 624-pixel scroll height that covers
		// all 12 rows, using the same stride that snapLootScroll rounds to.
		lootScroll.height = LOOT_VISIBLE_ROWS * SLOT_STRIDE_Y;
		lootScroll.scrollMax = LOOT_MAX_ROWS * SLOT_STRIDE_Y;
		lootScroll.newScroller = false;
		lootScroll.hoverType = -1;
		// The pane has one child for the loot container plus one rate label per cell, 121 in
		// total; s tracks the next free child index.
		lootScroll.totalChildren(1 + LOOT_COUNT);
		int s = 0;
		lootScroll.child(s++, LOOT_CONTAINER, ITEM_INSET_X, ITEM_INSET_Y);
		for (int i = 0; i < LOOT_COUNT; i++) {
			addText(RATE_START + i, "", font, 0, 0xFFFFFF, true, true);
			cache[RATE_START + i].parent = LOOT_SCROLL;
			// Labels follow the loot grid row by row. For example, cell 13 is column 3, row 1,
			// drawn at x 3 × 46 + 20 = 158 and y 52 + 35 = 87, with id RATE_START + 13.
			int col = i % LOOT_COLS;
			int row = i / LOOT_COLS;
			lootScroll.child(s++, RATE_START + i, col * SLOT_STRIDE_X + 20,
					row * SLOT_STRIDE_Y + RATE_TEXT_Y);
		}

		// The highlight box lines up with the reel's centre slot: 35 + 3 × 41 = 158, shifted left
		// by twice CENTER_INSET to x 152.
		final int centerItemX = REEL_X + CENTER_SLOT * REEL_STRIDE;
		final int panelCenterX = 256;
		final int childCount = 13;
		widget.totalChildren(childCount);
		int c = 0;
		widget.child(c++, BACKGROUND, BG_X, BG_Y);
		widget.child(c++, CLOSE_BUTTON, 477, 9);
		widget.child(c++, TITLE_TEXT, panelCenterX, 11);
		widget.child(c++, TITLE_ICON_LEFT, 0, -100);
		widget.child(c++, TITLE_ICON_RIGHT, 0, -100);
		widget.child(c++, SPIN_SPRITE, SPIN_X, SPIN_Y);
		widget.child(c++, CENTER_HIGHLIGHT_SPIN, centerItemX - CENTER_INSET - CENTER_INSET, 56);
		// Items after the overlay so icons draw on top.
		widget.child(c++, SPIN_CONTAINER, REEL_X, REEL_Y);
		widget.child(c++, OPEN_BUTTON, OPEN_X, OPEN_Y);
		widget.child(c++, QUICK_OPEN_BUTTON, OPEN_X, VIEW_Y);
		widget.child(c++, BUY_BOXES_BUTTON, 0, -100);
		widget.child(c++, POSSIBLE_REWARDS_TEXT, panelCenterX, REWARDS_LABEL_Y);
		widget.child(c++, LOOT_SCROLL, LOOT_X, LOOT_Y);
		// c counts the children actually placed, so adding or removing a child without updating
		// childCount throws here during unpack.
		if (c != childCount) {
			throw new IllegalStateException("PetsMysteryBoxWidget child count " + c + " != " + childCount);
		}
	}

	/**
	 * Turns the loaded button into a text button with the label drawn over the sprite. When the
	 * sprite gives no width or height, the button falls back to 116 × 35, so the label lands at
	 * msgX 58 and msgY 35 / 2 + 5 = 22. A null enabledSprite reuses disabledSprite.
	 */
	private static void openButton(int id, String label, AdvancedFont[] font) {
		addCustomButtonFromFile(id, "boxes", "open", label);
		final Widget button = cache[id];
		button.type = 9;
		button.optionType = 1;
		button.defaultText = label;
		button.centerText = true;
		button.text_type = font[1];
		button.textColour = 0xF7AA25;
		button.defaultHoverColor = 0xFFE066;
		button.spriteOpacity = 255;
		if (button.enabledSprite == null) {
			button.enabledSprite = button.disabledSprite;
		}
		final int width = button.width > 0 ? button.width : 116;
		final int height = button.height > 0 ? button.height : 35;
		button.width = width;
		button.height = height;
		button.msgX = width / 2;
		button.msgY = height / 2 + 5;
	}

	/** The slot sprite image, or null if the slot widget is missing. */
	public static SimpleImage slotSprite() {
		Widget slot = cache[SLOT_SPRITE];
		return slot == null ? null : slot.disabledSprite;
	}

}
