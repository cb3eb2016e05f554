/*
 * Builds the pet-switch interface: a root with four children (background sprite, close button,
 * title text and a scroll pane) and, inside the pane, an item grid whose slots offer a "Switch to"
 * action. unpack is the entry point and hands off to petSwitch, which places each child through
 * setBounds with child indices 0 to 3 and then links the pane and grid through their parent
 * fields. The grid holds COLUMNS × ROWS (160) slots, and its 920-pixel scroll height is far taller
 * than the 264-pixel view, so the pane scrolls vertically.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

public class PetSwitchWidget extends Widget {

	public static final int INTERFACE_ID = 130200;
	public static final int ITEM_CONTAINER = 130205;
	public static final int SCROLLABLE_ID = 130210;

	private static final int BACKGROUND = 130201;
	private static final int CLOSE_BUTTON = 130202;
	private static final int TITLE_TEXT = 130203;

	public static final int COLUMNS = 8;
	public static final int ROWS = 20;

	private static final int VIEW_WIDTH = 474;
	private static final int VIEW_HEIGHT = 264;
	private static final int PAD_X = 27;
	private static final int PAD_Y = 14;



	public static void unpack(AdvancedFont[] font) {
		petSwitch(font);
	}

	static void petSwitch(AdvancedFont[] font) {
		final Widget widget = addInterface(INTERFACE_ID);
		widget.totalChildren(4);

		addCustomSpriteFromFile(BACKGROUND, "spawn", "bg");
		setBounds(BACKGROUND, 12, 10, 0, widget);

		addCustomHoverSpriteIds(CLOSE_BUTTON, 24, 25, "Close");
		setBounds(CLOSE_BUTTON, 485, 21, 1, widget);

		addText(TITLE_TEXT, "Switch Pet", font, 2, 0xFF00, true, false);
		setBounds(TITLE_TEXT, 258, 21, 2, widget);

		setBounds(SCROLLABLE_ID, 13, 50, 3, widget);
		Widget scrollInterface = addTabInterface(SCROLLABLE_ID);
		scrollInterface.type = 0;
		scrollInterface.scrollPosition = 0;
		scrollInterface.contentType = 0;
		scrollInterface.width = VIEW_WIDTH;
		scrollInterface.height = VIEW_HEIGHT;
		// The container's full height, ROWS rows of 32-pixel slots PAD_Y apart: 20 x 46 = 920.
		scrollInterface.scrollMax = ROWS * (32 + PAD_Y);
		scrollInterface.parent = INTERFACE_ID;
		scrollInterface.totalChildren(1);
		scrollInterface.child(0, ITEM_CONTAINER, 10, 0);
		// The grid sits at x 10 inside the pane and records the pane as its parent, so the two ids
		// are linked in both directions.
		Widget itemContainer = addPetContainer(ITEM_CONTAINER, COLUMNS, ROWS, PAD_X, PAD_Y);
		itemContainer.parent = SCROLLABLE_ID;
	}

	/**
	 * Creates an inventory-style widget (type 2) whose width and height hold the column and row
	 * counts. The id, amount and opacity arrays are sized to match, for example 8 × 20 = 160
	 * entries, while the sprite and offset arrays stay fixed at 20. Amounts are hidden, swapping
	 * is off, and only action 0 is set.
	 */
	private static Widget addPetContainer(int id, int columns, int rows, int padX, int padY) {
		Widget widget = addTabInterface(id);
		widget.type = 2;
		widget.contentType = 0;
		widget.width = columns;
		widget.height = rows;
		int totalSlots = columns * rows;
		widget.inventoryItemId = new int[totalSlots];
		widget.inventoryAmounts = new int[totalSlots];
		widget.itemOpacity = new int[totalSlots];
		widget.inventoryMarginX = padX;
		widget.inventoryMarginY = padY;
		widget.allowSwapItems = false;
		widget.displayAmount = false;
		widget.displayExamine = true;
		widget.hasActions = false;
		widget.actions = new String[5];
		widget.actions[0] = "Switch to";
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
