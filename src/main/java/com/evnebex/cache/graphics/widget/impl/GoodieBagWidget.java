/*
 * Builds the goodie bag screen: twenty-one chest buttons in a seven by three grid, each with a
 * hidden reward item slot and four hidden rarity glows centred on the chest's keyhole. Sprites
 * come from files in the goodiebag folder, and numbered sprites are used whenever a file sprite
 * fails to load. The four glow images are drawn in code once per unpack, and each is shared by all
 * 21 slots of its rarity. Positions are worked out in panel coordinates and shifted by BG_X and
 * BG_Y when each child is placed.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

public class GoodieBagWidget extends Widget {
	public static final int INTERFACE_ID = 74600;
	public static final int BACKGROUND = 74601;
	public static final int CLOSE_BUTTON = 74602;
	public static final int TITLE_TEXT = 74603;
	public static final int INFO_TEXT = 74604;
	public static final int KEYS_TEXT = 74605;

	public static final int SLOT_COUNT = 21;
	public static final int CHEST_BUTTON_START = 74610;
	public static final int REWARD_ITEM_START = 74650;
	/**
	 * Each per-slot range holds SLOT_COUNT ids, so chests use 74610 to 74630, items use 74650 to
	 * 74670, and the glows run back to back from 74680 to 74763. A larger SLOT_COUNT would make
	 * the common glow range run into the uncommon one.
	 */
	public static final int GLOW_COMMON_START = 74680;
	public static final int GLOW_UNCOMMON_START = 74701;
	public static final int GLOW_RARE_START = 74722;
	public static final int GLOW_EXTREME_START = 74743;

	/** goodiebag/background.png */
	public static final int PANEL_WIDTH = 458;
	public static final int PANEL_HEIGHT = 311;

	// ---- Layout tuning (background-relative, same coordinate space as BACKGROUND widget) ----
	/** Top-left of background.png vs interface origin. */
	private static final int BG_X = 27;
	private static final int BG_Y = 11;

	/** Horizontal center of the panel. */
	private static final int PANEL_CENTER_X = 229;

	/** chest.png square size (width & height). */
	private static final int CHEST_SPRITE_WIDTH = 50;
	/** Item sprite size. */
	private static final int ITEM_SPRITE_SIZE = 32;

	/** Keyhole inside chest.png as offset from chest top-left. */
	private static final int CHEST_KEYHOLE_OFFSET_X = 25;
	private static final int CHEST_KEYHOLE_OFFSET_Y = 30;

	/** Extra offsets of the reward item from the keyhole. */
	private static final int REWARD_OFFSET_X = 0;
	private static final int REWARD_OFFSET_Y = 0;
	private static final int ITEM_OFFSET_X = 0;
	private static final int ITEM_OFFSET_Y = -7;

	/** Extra offset of the rarity glows from the keyhole. */
	private static final int GLOW_OFFSET_X = 0;
	private static final int GLOW_OFFSET_Y = -7;

	/** Radial glow behind the item icon. */
	private static final int GLOW_SIZE = 46;
	private static final int GLOW_ALPHA = 78;

	private static final int GLOW_COMMON_COLOR = 0x3399FF;
	private static final int GLOW_UNCOMMON_COLOR = 0x33DD55;
	private static final int GLOW_RARE_COLOR = 0xFFCC33;
	private static final int GLOW_EXTREME_COLOR = 0xCC44FF;

	/**
	 * Chest top-left per slot in panel coordinates.
	 * 7 columns, 3 rows.
	 */
	private static final int[] CHEST_PANEL_X = {
			14, 77, 140, 204, 268, 331, 394,
			14, 77, 140, 204, 268, 331, 394,
			14, 77, 140, 204, 268, 331, 394
	};
	/**
	 * Both tables are indexed by slot and must keep SLOT_COUNT entries. Rows step 63 pixels, and
	 * columns step 63 or 64.
	 */
	private static final int[] CHEST_PANEL_Y = {
			42, 42, 42, 42, 42, 42, 42,
			105, 105, 105, 105, 105, 105, 105,
			168, 168, 168, 168, 168, 168, 168
	};

	public static void unpack(AdvancedFont[] font) {
		GoodieBagSprites.ensureInstalled();

		SimpleImage commonGlow = createSoftCircle(GLOW_SIZE, GLOW_COMMON_COLOR);
		SimpleImage uncommonGlow = createSoftCircle(GLOW_SIZE, GLOW_UNCOMMON_COLOR);
		SimpleImage rareGlow = createSoftCircle(GLOW_SIZE, GLOW_RARE_COLOR);
		SimpleImage extremeGlow = createSoftCircle(GLOW_SIZE, GLOW_EXTREME_COLOR);

		Widget tab = Widget.addTabInterface(INTERFACE_ID);

		Widget.addCustomSpriteFromFile(BACKGROUND, "goodiebag", "background");
		// The file sprite counts as failed when no widget was stored, when it has no disabled
		// sprite, or when its width is not positive. In any of those cases sprite 1864 replaces
		// it.
		if (Widget.cache[BACKGROUND] == null
				|| Widget.cache[BACKGROUND].disabledSprite == null
				|| Widget.cache[BACKGROUND].width <= 0) {
			Widget.addSprite(BACKGROUND, 1864);
		}
		Widget.closeButton(CLOSE_BUTTON, 107, 108, true);
		Widget.addText(TITLE_TEXT, "Goodie Bag", font, 2, 0xFFCC66, true, true);
		Widget.addText(INFO_TEXT, "Use a Goodie Bag Key on a chest to reveal its reward.", font, 0,
				0xFFFFFF, true, true);
		Widget.addText(KEYS_TEXT, "Keys: 0", font, 1, 0xFFCC66, true, true);

		for (int i = 0; i < SLOT_COUNT; i++) {
			Widget.addCustomButtonFromFile(CHEST_BUTTON_START + i, "goodiebag", "chest", "Open chest");
			Widget chest = Widget.cache[CHEST_BUTTON_START + i];
			// Applies the same fallback to each chest, using button sprite 1796.
			if (chest == null || chest.disabledSprite == null || chest.width <= 0) {
				Widget.addButton(CHEST_BUTTON_START + i, 1796, "Open chest");
			}

			Widget.addItem(REWARD_ITEM_START + i, true);

			addHiddenGlow(GLOW_COMMON_START + i, commonGlow);
			addHiddenGlow(GLOW_UNCOMMON_START + i, uncommonGlow);
			addHiddenGlow(GLOW_RARE_START + i, rareGlow);
			addHiddenGlow(GLOW_EXTREME_START + i, extremeGlow);
		}

		int p = 0;
		// Five fixed children plus six per slot (four glows, the item and the chest) gives 131
		// children.
		tab.totalChildren(5 + SLOT_COUNT * 6);
		tab.child(p++, BACKGROUND, BG_X, BG_Y);
		tab.child(p++, CLOSE_BUTTON, BG_X + 430, BG_Y + 8);
		tab.child(p++, TITLE_TEXT, BG_X + PANEL_WIDTH / 2, BG_Y + 11);
		tab.child(p++, INFO_TEXT, BG_X + PANEL_WIDTH / 2, BG_Y + 228);
		tab.child(p++, KEYS_TEXT, BG_X + PANEL_WIDTH / 2, BG_Y + 258);

		for (int i = 0; i < SLOT_COUNT; i++) {
			int glowX = rewardGlowPanelX(i);
			int glowY = rewardGlowPanelY(i);
			int itemX = rewardItemPanelX(i);
			int itemY = rewardItemPanelY(i);
			tab.child(p++, GLOW_COMMON_START + i, BG_X + glowX, BG_Y + glowY);
			tab.child(p++, GLOW_UNCOMMON_START + i, BG_X + glowX, BG_Y + glowY);
			tab.child(p++, GLOW_RARE_START + i, BG_X + glowX, BG_Y + glowY);
			tab.child(p++, GLOW_EXTREME_START + i, BG_X + glowX, BG_Y + glowY);
			tab.child(p++, REWARD_ITEM_START + i, BG_X + itemX, BG_Y + itemY);
			tab.child(p++, CHEST_BUTTON_START + i, BG_X + CHEST_PANEL_X[i], BG_Y + CHEST_PANEL_Y[i]);
		}

		for (int i = 0; i < SLOT_COUNT; i++) {
			Widget.cache[REWARD_ITEM_START + i].drawingDisabled = true;
			Widget.cache[REWARD_ITEM_START + i].invisible = true;
		}
	}

	/**
	 * Centres a 32-pixel item on the chest keyhole and then applies the extra offsets. For slot 0
	 * this gives 14 + 25 - 16 = 23.
	 */
	private static int rewardItemPanelX(int slot) {
		return CHEST_PANEL_X[slot] + CHEST_KEYHOLE_OFFSET_X - ITEM_SPRITE_SIZE / 2
				+ REWARD_OFFSET_X + ITEM_OFFSET_X;
	}

	/**
	 * Works the same way for Y, with ITEM_OFFSET_Y lifting the item 7 pixels. For slot 0 this
	 * gives 42 + 30 - 16 - 7 = 49.
	 */
	private static int rewardItemPanelY(int slot) {
		return CHEST_PANEL_Y[slot] + CHEST_KEYHOLE_OFFSET_Y - ITEM_SPRITE_SIZE / 2
				+ REWARD_OFFSET_Y + ITEM_OFFSET_Y;
	}

	/**
	 * Centres the 46-pixel glow on the same keyhole point. For slot 0 this gives 14 + 25 - 23 =
	 * 16, so the glow's centre, 16 + 23, matches the item's centre, 23 + 16.
	 */
	private static int rewardGlowPanelX(int slot) {
		return CHEST_PANEL_X[slot] + CHEST_KEYHOLE_OFFSET_X - GLOW_SIZE / 2
				+ REWARD_OFFSET_X + GLOW_OFFSET_X;
	}

	/**
	 * For slot 0 this gives 42 + 30 - 23 - 7 = 42, lifted 7 pixels like the item.
	 */
	private static int rewardGlowPanelY(int slot) {
		return CHEST_PANEL_Y[slot] + CHEST_KEYHOLE_OFFSET_Y - GLOW_SIZE / 2
				+ REWARD_OFFSET_Y + GLOW_OFFSET_Y;
	}

	/**
	 * Uses one image for both sprite states, then marks the glow hidden and drawn with GLOW_ALPHA
	 * transparency.
	 */
	private static void addHiddenGlow(int id, SimpleImage glow) {
		Widget.addSprite(id, glow, glow);
		Widget w = Widget.cache[id];
		w.drawingDisabled = true;
		w.invisible = true;
		w.drawsTransparent = true;
		w.transparency = GLOW_ALPHA;
	}

	/**
	 * Draws a filled disc in rgb that is brightest at the centre and dims toward the rim, as a
	 * size by size image. Pixels outside the radius are never written.
	 */
	private static SimpleImage createSoftCircle(int size, int rgb) {
		SimpleImage img = new SimpleImage(size, size);
		int cx = size / 2;
		int cy = size / 2;
		// The radius is one pixel under half the size, so size 46 gives radius 22 around centre
		// 23.
		float radius = size / 2f - 1f;
		int baseR = (rgb >> 16) & 0xFF;
		int baseG = (rgb >> 8) & 0xFF;
		int baseB = rgb & 0xFF;

		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				float dist = (float) Math.sqrt((x - cx) * (x - cx) + (y - cy) * (y - cy));
				if (dist > radius) {
					continue;
				}
				float t = 1f - dist / radius;
				// Strength falls from 1 at the centre to 0.35 at the rim along a squared curve.
				// For 0xFFCC33 the centre pixel is 255, 204, 51 and the rim is 89, 71, 17. Halfway
				// out (dist 11, strength 0.5125), red is 130.
				float strength = 0.35f + 0.65f * t * t;
				int r = Math.min(255, (int) (baseR * strength));
				int g = Math.min(255, (int) (baseG * strength));
				int b = Math.min(255, (int) (baseB * strength));
				img.pixels[y * size + x] = (r << 16) | (g << 8) | b;
			}
		}
		return img;
	}
}
