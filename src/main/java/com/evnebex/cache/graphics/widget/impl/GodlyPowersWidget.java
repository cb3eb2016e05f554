/*
 * Builds the godly powers screen. It first copies the background and slot images into the cache,
 * then creates the header texts, a purchase button with its label, and fifteen clickable slot
 * squares for three gods with five tiers each. Each slot's id, tooltip and position come from its
 * index, god * SLOTS_PER_GOD + slot, and slotPos turns that index into coordinates. unpack ends by
 * checking that exactly 24 children were placed.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

public class GodlyPowersWidget extends Widget {

	public static final int ROOT = 119000;
	public static final int BACKGROUND = ROOT + 1;
	public static final int CLOSE = ROOT + 2;
	public static final int PROGRESS = ROOT + 3;
	public static final int COINS = ROOT + 4;
	public static final int DETAIL_NAME = ROOT + 5;
	public static final int DETAIL_DESC = ROOT + 6;
	public static final int COST = ROOT + 7;
	public static final int PURCHASE = ROOT + 8;
	public static final int PURCHASE_TEXT = ROOT + 9;
	public static final int SLOT_BUTTON_START = ROOT + 40;

	public static final int GOD_COUNT = 3;
	public static final int SLOTS_PER_GOD = 5;
	public static final int SLOT_COUNT = GOD_COUNT * SLOTS_PER_GOD;

	public static final int WIDTH = 512;
	public static final int HEIGHT = 341;
	public static final int HIT_SIZE = 36;

	private static final int ORANGE = 0xFF981F;
	private static final int WHITE = 0xFFFFFF;
	private static final int YELLOW = 0xFFFF00;

	private static final int[] COL_X = { 48, 214, 380 }; // one column per god
	private static final int COL_DX = 78;
	private static final int ROW_I_Y = 172;
	private static final int ROW_III_Y = 218;
	private static final int ROW_IV_Y = 264;

	public static void unpack(AdvancedFont[] font) {
		// Runs before the addCustomSpriteFromFile calls that read bg and slot from the same
		// FOLDER.
		GodlyPowersSprites.ensureInstalled();

		Widget tab = addInterface(ROOT);
		tab.width = WIDTH;
		tab.height = HEIGHT;

		addCustomSpriteFromFile(BACKGROUND, GodlyPowersSprites.FOLDER, "bg");
		closeButton(CLOSE, 142, 143, false);

		addText(PROGRESS, "0/" + SLOT_COUNT + " Godly Powers Unlocked", font, 0, ORANGE, false, true);
		addText(COINS, "PVM Coins: 0", font, 0, YELLOW, true, true);
		addText(DETAIL_NAME, "Select a slot", font, 0, ORANGE, true, true);
		addText(DETAIL_DESC, "Click a square to view a perk.", font, 0, WHITE, true, true);
		addText(COST, "", font, 0, YELLOW, true, true);
		addButtonWithoutSprite(PURCHASE, "Purchase", 16, 70);
		cache[PURCHASE].parent = ROOT;
		addText(PURCHASE_TEXT, "Purchase", font, 0, YELLOW, true, true);

		String[] gods = { "Zeus", "Hermes", "Poseidon" };
		String[] romans = { "I", "II", "III", "IV", "V" };
		for (int i = 0; i < SLOT_COUNT; i++) {
			// Index 7 gives god 1 and slot 2, so its tooltip reads Select Hermes III.
			int god = i / SLOTS_PER_GOD;
			int slot = i % SLOTS_PER_GOD;

			addCustomSpriteFromFile(SLOT_BUTTON_START + i, GodlyPowersSprites.FOLDER, "slot");
			Widget slotWidget = cache[SLOT_BUTTON_START + i];
			slotWidget.parent = ROOT;
			slotWidget.optionType = 1;
			slotWidget.tooltip = "Select " + gods[god] + " " + romans[slot];
			// Each square's size is set to HIT_SIZE, 36 by 36, whatever size the slot image has.
			slotWidget.width = HIT_SIZE;
			slotWidget.height = HIT_SIZE;
		}

		// Nine fixed children plus SLOT_COUNT slot squares gives 24. The check after the loops
		// throws IllegalStateException if the counter ends anywhere else, so changing SLOT_COUNT
		// means changing this number too.
		tab.totalChildren(24);

		int c = 0;
		tab.child(c++, BACKGROUND, 0, 0);
		tab.child(c++, CLOSE, 488, 6);
		tab.child(c++, PROGRESS, 16, 314);
		tab.child(c++, COINS, 200, 314);
		tab.child(c++, DETAIL_NAME, 340, 314);
		tab.child(c++, DETAIL_DESC, 16, 326);
		tab.child(c++, COST, 280, 326);
		tab.child(c++, PURCHASE, 430, 322);
		tab.child(c++, PURCHASE_TEXT, 465, 326);
		for (int i = 0; i < SLOT_COUNT; i++) {
			int[] pos = slotPos(i);
			tab.child(c++, SLOT_BUTTON_START + i, pos[0], pos[1]);
		}

		if (c != 24) {
			throw new IllegalStateException("GodlyPowersWidget child count mismatch: " + c);
		}
	}

	/** Position of the slot square for a slot index (god * SLOTS_PER_GOD + slot). */
	public static int[] slotPos(int index) {
		// Each god column uses a three-row pattern. Slots 0 and 1 share the top row at x and x +
		// 78, slot 2 sits centred below them at x + 39, and slots 3 and 4 take the bottom row at x
		// and x + 78. Index 12 gives god 2 and slot 2, so x = 380 + 39 = 419 and y = 218. An index
		// of 15 or more names a god past COL_X and throws ArrayIndexOutOfBoundsException.
		int god = index / SLOTS_PER_GOD;
		int slot = index % SLOTS_PER_GOD;
		int x = COL_X[god];
		int y = ROW_I_Y;
		if (slot == 1 || slot == 4) {
			x += COL_DX;
		} else if (slot == 2) {
			x += COL_DX / 2;
		}
		if (slot == 2) {
			y = ROW_III_Y;
		} else if (slot >= 3) {
			y = ROW_IV_Y;
		}
		return new int[] { x, y };
	}
}
