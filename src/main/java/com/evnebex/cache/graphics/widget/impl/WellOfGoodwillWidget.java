/*
 * Builds the Well of Goodwill interface into the widget cache. The root interface holds a
 * background, a close button, a title, perk detail texts, a pair of currency tabs (coins and
 * platinum), a contribute button with a label, a progress track with a fill bar and percent text,
 * and a scrollable list of five perk rows. Every image comes from Client.spriteCache through
 * addCacheSprite or addCacheButton. Each child widget is created before unpack registers it on the
 * root, and the 22 child() calls must match totalChildren.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.Client;
import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

public class WellOfGoodwillWidget extends Widget {

	public static final int ROOT = 76000;
	public static final int PERK_SCROLL = 76100;
	public static final int PERK_COUNT = 5;
	public static final int PERK_ROW_H = 52;
	public static final int PERK_UNCLICKED_START = 76500;
	public static final int PERK_CLICKED_START = 76600;
	public static final int PERK_NAME_START = 76700;
	/**
	 * Each tab has two widgets at the same position: an unselected one (HIT) and a selected
	 * overlay. The tab shows as selected when only its overlay is visible.
	 */
	public static final int TAB_COINS_HIT = 76010;
	public static final int TAB_PLAT_HIT = 76011;
	public static final int TAB_COINS_SELECTED = 76012;
	public static final int TAB_PLAT_SELECTED = 76013;
	public static final int TAB_COINS_LABEL = 76014;
	public static final int TAB_PLAT_LABEL = 76015;
	public static final int CONTRIBUTE_BUTTON = 76040;
	public static final int CONTRIBUTE_LABEL = 76041;
	public static final int PROGRESS_TRACK = 76049;
	public static final int PROGRESS_BAR = 76050;
	public static final int PROGRESS_PERCENT = 76051;

	private static final int SPRITE_BACKGROUND = 2191;
	private static final int SPRITE_CATEGORY = 2192;
	private static final int SPRITE_CATEGORY_SELECTED = 2193;
	private static final int SPRITE_CATEGORY_SELECTED_SM = 2194;
	private static final int SPRITE_CATEGORY_SM = 2195;
	private static final int SPRITE_CONTRIBUTE_SM = 2197;
	private static final int SPRITE_PROGRESS_TRACK = 2199;

	private static final int ORANGE = 0xff981f;
	private static final int WHITE = 0xffffff;
	private static final int YELLOW = 0xffff00;

	private static final int PERK_X = 12;
	private static final int PERK_Y = 44;
	private static final int PERK_SCROLL_W = 152;
	private static final int PERK_SCROLL_H = 260;

	private static final int DETAILS_CENTER_X = 341;
	private static final int DETAILS_TOP_Y = 64;

	/**
	 * Used only to centre the tab labels: coins at 214+60 = 274 and platinum at 346+60 = 406, both
	 * at y 192+11 = 203.
	 */
	private static final int CURRENCY_BTN_W = 120;
	private static final int CURRENCY_Y = 192;
	private static final int COINS_X = 214;
	private static final int PLAT_X = 346;
	private static final int CURRENCY_LABEL_OFFSET_Y = 11;

	private static final int CONTRIBUTE_BTN_W = 200;
	private static final int CONTRIBUTE_BTN_H = 28;
	private static final int CONTRIBUTE_CENTER_X = 350;
	private static final int CONTRIBUTE_X = 250;
	private static final int CONTRIBUTE_Y = 244;

	private static final int PROGRESS_X = 215;
	private static final int PROGRESS_Y = 280;
	private static final int PROGRESS_TRACK_W = 270;
	private static final int PROGRESS_FILL_INSET_X = 4;
	private static final int PROGRESS_FILL_INSET_Y = 4;
	/**
	 * Leaves a 4-pixel inset on both sides: 270 - 8 = 262 pixels of fill.
	 */
	private static final int PROGRESS_FILL_W = PROGRESS_TRACK_W - (PROGRESS_FILL_INSET_X * 2);
	private static final int PROGRESS_FILL_H = 12;

	public static void unpack(AdvancedFont[] font) {
		Widget widget = Widget.addInterface(ROOT);

		addCacheSprite(ROOT + 1, SPRITE_BACKGROUND);
		Widget.closeButton(ROOT + 2, 142, 143, false);

		Widget.addText(ROOT + 3, "Well of Goodwill", font, 2, ORANGE, true, true);

		Widget.addText(ROOT + 20, "2x Skilling EXP", font, 2, YELLOW, true, true);
		Widget.addText(ROOT + 21, "0 / 250,000,000", font, 1, WHITE, true, true);
		Widget.addText(ROOT + 22, "Donate to fill this perk's goal", font, 0, WHITE, true, true);
		Widget.addText(ROOT + 23, "", font, 0, ORANGE, true, true);
		Widget.addText(ROOT + 24, "", font, 0, ORANGE, true, true);
		Widget.addText(ROOT + 25, "", font, 0, ORANGE, true, true);
		Widget.addText(ROOT + 26, "Active for 60 minutes when filled.", font, 0, WHITE, true, true);

		addCacheButton(TAB_COINS_HIT, SPRITE_CATEGORY_SM, "Donate with coins");
		addCacheButton(TAB_COINS_SELECTED, SPRITE_CATEGORY_SELECTED_SM, "Donate with coins");
		Widget.addText(TAB_COINS_LABEL, "Coins", font, 1, YELLOW, true, true);
		// Coins starts as the chosen currency, so its overlay is shown and its unselected image is
		// hidden.
		cache[TAB_COINS_SELECTED].invisible = false;
		cache[TAB_COINS_HIT].invisible = true;

		addCacheButton(TAB_PLAT_HIT, SPRITE_CATEGORY_SM, "Donate with platinum");
		addCacheButton(TAB_PLAT_SELECTED, SPRITE_CATEGORY_SELECTED_SM, "Donate with platinum");
		Widget.addText(TAB_PLAT_LABEL, "Platinum", font, 1, WHITE, true, true);
		// Platinum starts unselected, the mirror of the coins pair.
		cache[TAB_PLAT_SELECTED].invisible = true;
		cache[TAB_PLAT_HIT].invisible = false;

		addCacheButton(CONTRIBUTE_BUTTON, SPRITE_CONTRIBUTE_SM, "Contribute");
		Widget.addText(CONTRIBUTE_LABEL, "Contribute", font, 2, WHITE, true, true);

		// The track is a plain sprite; the fill bar is a separate widget drawn over it.
		addCacheSprite(PROGRESS_TRACK, SPRITE_PROGRESS_TRACK);
		Widget.drawProgressBar(PROGRESS_BAR, PROGRESS_FILL_W, PROGRESS_FILL_H, 0);
		Widget.addText(PROGRESS_PERCENT, "0%", font, 0, WHITE, true, true);

		buildPerkScroll(font);

		// Must equal the number of child() calls below, or the check at the end throws.
		widget.totalChildren(22);

		// c is both the next slot index and the final count that is checked.
		int c = 0;
		widget.child(c++, ROOT + 1, 0, 0);
		widget.child(c++, ROOT + 2, 490, 4);
		widget.child(c++, ROOT + 3, 256, 10);
		widget.child(c++, PERK_SCROLL, PERK_X, PERK_Y);
		widget.child(c++, ROOT + 20, DETAILS_CENTER_X, DETAILS_TOP_Y);
		widget.child(c++, ROOT + 21, DETAILS_CENTER_X, DETAILS_TOP_Y + 16);
		widget.child(c++, ROOT + 22, DETAILS_CENTER_X, DETAILS_TOP_Y + 30);
		widget.child(c++, ROOT + 23, DETAILS_CENTER_X, DETAILS_TOP_Y + 46);
		widget.child(c++, ROOT + 24, DETAILS_CENTER_X, DETAILS_TOP_Y + 56);
		widget.child(c++, ROOT + 25, DETAILS_CENTER_X, DETAILS_TOP_Y + 66);
		widget.child(c++, ROOT + 26, DETAILS_CENTER_X, DETAILS_TOP_Y + 82);
		// Each selected overlay is added right after its unselected twin at the same spot, and
		// each label follows them.
		widget.child(c++, TAB_COINS_HIT, COINS_X, CURRENCY_Y);
		widget.child(c++, TAB_COINS_SELECTED, COINS_X, CURRENCY_Y);
		widget.child(c++, TAB_COINS_LABEL, COINS_X + (CURRENCY_BTN_W / 2), CURRENCY_Y + CURRENCY_LABEL_OFFSET_Y);
		widget.child(c++, TAB_PLAT_HIT, PLAT_X, CURRENCY_Y);
		widget.child(c++, TAB_PLAT_SELECTED, PLAT_X, CURRENCY_Y);
		widget.child(c++, TAB_PLAT_LABEL, PLAT_X + (CURRENCY_BTN_W / 2), CURRENCY_Y + CURRENCY_LABEL_OFFSET_Y);
		widget.child(c++, CONTRIBUTE_BUTTON, CONTRIBUTE_X, CONTRIBUTE_Y);
		widget.child(c++, CONTRIBUTE_LABEL, CONTRIBUTE_CENTER_X, CONTRIBUTE_Y + 8);
		widget.child(c++, PROGRESS_TRACK, PROGRESS_X, PROGRESS_Y);
		// Offsets the fill by the inset into the track: (215+4, 280+4) = (219, 284).
		widget.child(c++, PROGRESS_BAR, PROGRESS_X + PROGRESS_FILL_INSET_X, PROGRESS_Y + PROGRESS_FILL_INSET_Y);
		widget.child(c++, PROGRESS_PERCENT, CONTRIBUTE_CENTER_X, PROGRESS_Y + 4);

		// Catches a child line added or removed without a matching change to totalChildren.
		if (c != 22) {
			throw new IllegalStateException("WellOfGoodwillWidget child count mismatch: " + c);
		}
	}

	/**
	 * Stores a new widget straight into cache[id], overwriting any earlier entry with that id, and
	 * sizes it to the sprite-cache image.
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
		// With no image, or a zero or negative size, the widget falls back to 1x1 and gets no
		// sprites, so the layout still builds.
		if (sprite == null || sprite.width <= 0 || sprite.height <= 0) {
			widget.width = 1;
			widget.height = 1;
			return;
		}

		widget.disabledSprite = sprite;
		widget.enabledSprite = sprite;
		widget.width = sprite.width;
		widget.height = sprite.height;
	}

	/**
	 * Same as addCacheSprite, but sets optionType to 1 and a tooltip; it reads the widget back
	 * from cache[id] because addCacheSprite returns nothing.
	 */
	private static void addCacheButton(int id, int spriteId, String tooltip) {
		addCacheSprite(id, spriteId);
		Widget widget = cache[id];
		widget.optionType = 1;
		widget.tooltip = tooltip;
	}

	/**
	 * Each of the five rows holds an unselected button, a selected button at the same spot and a
	 * name text, which makes 15 children.
	 */
	private static void buildPerkScroll(AdvancedFont[] font) {
		Widget scroll = Widget.addTabInterface(PERK_SCROLL);
		scroll.width = PERK_SCROLL_W;
		scroll.height = PERK_SCROLL_H;
		// Rows fill 5 * 52 = 260 pixels, the same as the visible height; scrollMax is set to 264.
		scroll.scrollMax = 264;
		scroll.totalChildren(PERK_COUNT * 3);

		int child = 0;
		for (int i = 0; i < PERK_COUNT; i++) {
			// Row tops fall at y 0, 52, 104, 156 and 208.
			int y = i * PERK_ROW_H;
			addCacheButton(PERK_UNCLICKED_START + i, SPRITE_CATEGORY, "Select perk");
			scroll.child(child++, PERK_UNCLICKED_START + i, 0, y);

			addCacheButton(PERK_CLICKED_START + i, SPRITE_CATEGORY_SELECTED, "Select perk");
			scroll.child(child++, PERK_CLICKED_START + i, 0, y);

			// Only row 0 starts selected; every other row shows its unselected image.
			cache[PERK_CLICKED_START + i].invisible = (i != 0);
			cache[PERK_UNCLICKED_START + i].invisible = (i == 0);

			Widget.addText(PERK_NAME_START + i, "Perk", font, 0, ORANGE, true, true);
			// The name sits 76 pixels in and 16 pixels below the row top.
			scroll.child(child++, PERK_NAME_START + i, 76, y + 16);
		}
	}
}
