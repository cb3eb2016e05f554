/*
 * Lays out the slayer chest loot view. It has a background, close button, title and subtitle, then
 * a 9x3 grid of slot backgrounds with one item container over them. An empty drop-rate text sits
 * under each slot for other code to fill. Sprites are installed through SlayerChestSprites before
 * any of them are read.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

/**
 * Builds the Slayer Chest loot interface (77800).
 * <p>
 * Fixed 9x3 item grid plus a drop-rate text line per slot.
 */
public class SlayerChestLootWidget extends Widget {

	public static final int INTERFACE_ID = 77800;
	public static final int CLOSE = 77802;
	public static final int TITLE = 77803;
	public static final int SUBTITLE = 77804;
	public static final int CONTAINER = 77811;
	public static final int SLOT_START = 77900;
	public static final int RATE_START = 77950;
	public static final int MAX_SLOTS = 27;
	public static final int COLUMNS = 9;

	private static final int BG = 77801;

	private static final int BG_X = 7;
	private static final int BG_Y = 2;
	private static final int SLOT_W = 41;
	private static final int SLOT_H = 46;
	private static final int ITEM = 32;
	private static final int STRIDE_X = 48;
	private static final int STRIDE_Y = 54; // slot height + room for the rate line
	private static final int ITEM_INSET_X = (SLOT_W - ITEM) / 2;
	private static final int ITEM_INSET_Y = 2;
	private static final int RATE_Y = 35; // rate line offset from the slot top
	private static final int GRID_X = 40;
	private static final int GRID_Y = 114;

	public static void unpack(AdvancedFont[] font) {
		SlayerChestSprites.ensureInstalled();
		Widget root = addInterface(INTERFACE_ID);

		addCustomSpriteFromFile(BG, SlayerChestSprites.FOLDER, "bg");
		closeButton(CLOSE, 107, 108, false);
		addText(TITLE, "Slayer Chest", font, 2, 0xFF981F, true, true);
		addText(SUBTITLE, "Requires a Slayer Chest Key to open.", font, 0, 0xD0D0D0, true, true);

		// If the slot sprite cannot be loaded, each slot falls back to a filled 41x46 rectangle.
		SimpleImage slot = SlayerChestSprites.load("slot");

		int rows = 3;
		// The 16 and 22 added to the 32-pixel item give 48 and 54, the same STRIDE_X and STRIDE_Y
		// used for the slot backgrounds.
		addContainer(CONTAINER, 0, COLUMNS, rows, 16, 22, 0, false, true, true, new String[0]);
		Widget container = cache[CONTAINER];
		// The per-slot arrays are sized to MAX_SLOTS, which is 9 columns times 3 rows.
		container.inventoryOffsetX = new int[MAX_SLOTS];
		container.inventoryOffsetY = new int[MAX_SLOTS];
		container.inventoryItemId = new int[MAX_SLOTS];
		container.inventoryAmounts = new int[MAX_SLOTS];
		container.itemOpacity = new int[MAX_SLOTS];

		// 4 fixed children, 27 slot backgrounds, the container and 27 rate texts make 59. This
		// must match the child() calls below.
		int childCount = 4 + MAX_SLOTS + 1 + MAX_SLOTS;
		root.totalChildren(childCount);

		int child = 0;
		root.child(child++, BG, BG_X, BG_Y);
		root.child(child++, CLOSE, 478, 8);
		root.child(child++, TITLE, 256, 42);
		root.child(child++, SUBTITLE, 256, 62);

		for (int i = 0; i < MAX_SLOTS; i++) {
			// Example: slot 10 is column 1, row 1, placed at (88, 168).
			int col = i % COLUMNS;
			int row = i / COLUMNS;
			int x = GRID_X + col * STRIDE_X;
			int y = GRID_Y + row * STRIDE_Y;
			int slotId = SLOT_START + i;
			if (slot != null) {
				addSprite(slotId, slot);
			} else {
				addRectangle(slotId, 0, 0x4A4538, true, SLOT_W, SLOT_H);
			}
			root.child(child++, slotId, x, y);
		}

		// The container origin is shifted by ITEM_INSET_X, (41-32)/2 = 4, and by ITEM_INSET_Y of
		// 2, which puts item cells inside the slot backgrounds.
		root.child(child++, CONTAINER, GRID_X + ITEM_INSET_X, GRID_Y + ITEM_INSET_Y);

		for (int i = 0; i < MAX_SLOTS; i++) {
			int col = i % COLUMNS;
			int row = i / COLUMNS;
			int x = GRID_X + col * STRIDE_X;
			// The rate line sits 35 pixels below the slot top, so slot 10's rate is at y 203.
			int y = GRID_Y + row * STRIDE_Y + RATE_Y;
			int rateId = RATE_START + i;
			addText(rateId, "", font, 0, 0xFF981F, true, true);
			// The width is set to the slot's 41 pixels so each rate text covers only its own slot.
			cache[rateId].width = SLOT_W;
			root.child(child++, rateId, x, y);
		}
	}
}
