/*
 * Shows a small examine box for one item. unpack builds a fixed-size panel with an icon slot, a
 * name, body text, a row of related items and a dismiss button at the box origin. open fills those
 * parts from the item definition and its hover menu entry and sets a static open flag, which close
 * clears, and updateDrawPosition stores where the box sits in the chat area. All of this state is
 * static, so there is only one box, and isOpen, getDrawX and getDrawY read it back.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.def.ItemDefinition;
import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;
import com.evnebex.client_content.content.hoverMenu.HoverMenu;
import com.evnebex.client_content.content.hoverMenu.HoverMenuManager;
import com.evnebex.client_content.content.lootfilter.LootFilter;

public class ItemExamineWidget extends Widget {

	public static final int INTERFACE_ID = 114500;
	public static final int BACKGROUND = INTERFACE_ID + 1;
	public static final int ITEM_SLOT = INTERFACE_ID + 2;
	public static final int NAME_TEXT = INTERFACE_ID + 3;
	public static final int BODY_TEXT = INTERFACE_ID + 4;
	public static final int RELATED_ITEMS = INTERFACE_ID + 5;
	public static final int DISMISS_BUTTON = INTERFACE_ID + 6;

	public static final int BOX_WIDTH = 192;
	public static final int BOX_HEIGHT = 126;
	public static final int ITEM_ICON_SIZE = 24;

	/** Chat box width and padding around the examine box. */
	private static final int CHAT_WIDTH = 519;
	private static final int CHAT_PAD = 6;
	private static final int ITEM_X = 8;
	private static final int ITEM_Y = 6;
	private static final int NAME_X = 40;
	private static final int NAME_Y = 6;
	public static final int NAME_CLIP_LEFT = NAME_X;
	private static final int NAME_MAX_WIDTH = 140;
	public static final int HEADER_BOTTOM = 38;
	private static final int BODY_X = 10;
	private static final int BODY_Y = 44;
	private static final int RELATED_X = 10;
	private static final int RELATED_Y = 96;
	private static final int BODY_WRAP_CHARS = 26;

	private static boolean open;
	private static int drawX;
	private static int drawY;

	public static void unpack(AdvancedFont[] font) {
		Widget root = addInterface(INTERFACE_ID);
		root.width = BOX_WIDTH;
		root.height = BOX_HEIGHT;

		addCustomSpriteFromFile(BACKGROUND, "examine", "bg");

		itemGroup(ITEM_SLOT, 1, 1, 0, 0);
		Widget item = cache[ITEM_SLOT];
		item.displayAmount = false;
		item.displayExamine = false;
		item.hasActions = false;
		// Item slots store an item id plus one, the way open writes them. Id 0 with amount 0 is
		// the cleared state.
		item.inventoryItemId[0] = 0;
		item.inventoryAmounts[0] = 0;

		addText(NAME_TEXT, "", font, 2, 0xFF981F, false, true);
		addText(BODY_TEXT, "No additional info", font, 1, 0xFF981F, false, true);
		// Four columns are created, but open fills at most three. The row starts with drawing
		// disabled until an item has related entries.
		itemGroup(RELATED_ITEMS, 4, 1, 4, 0);
		Widget related = cache[RELATED_ITEMS];
		related.displayAmount = false;
		related.displayExamine = false;
		related.hasActions = false;
		related.drawingDisabled = true;
		for (int i = 0; i < related.inventoryItemId.length; i++) {
			related.inventoryItemId[i] = 0;
			related.inventoryAmounts[i] = 0;
		}
		addButtonWithoutSprite(DISMISS_BUTTON, "Dismiss", BOX_HEIGHT, BOX_WIDTH);
		cache[DISMISS_BUTTON].optionType = 1;

		root.totalChildren(6);
		root.child(0, BACKGROUND, 0, 0);
		root.child(1, ITEM_SLOT, ITEM_X, ITEM_Y);
		root.child(2, NAME_TEXT, NAME_X, NAME_Y);
		root.child(3, BODY_TEXT, BODY_X, BODY_Y);
		root.child(4, RELATED_ITEMS, RELATED_X, RELATED_Y);
		root.child(5, DISMISS_BUTTON, 0, 0);
	}

	public static boolean isOpen() {
		return open;
	}

	public static int getDrawX() {
		return drawX;
	}

	public static int getDrawY() {
		return drawY;
	}

	public static void close() {
		open = false;
	}

	public static void open(int itemId) {
		ItemDefinition def = ItemDefinition.get(itemId);
		// An unknown item returns before anything changes, so the previous contents and the open
		// flag stay as they were.
		if (def == null) {
			return;
		}

		HoverMenu menu = HoverMenuManager.menus.get(itemId);
		String extra = (menu == null || menu.text == null || menu.text.isEmpty())
				? "No additional info"
				: menu.text;
		String body = wrapBody(extra);

		Widget item = cache[ITEM_SLOT];
		item.inventoryItemId[0] = itemId + 1;
		item.inventoryAmounts[0] = 1;

		String plainName = LootFilter.getPlainItemName(def.name != null ? def.name : "Unknown");
		cache[NAME_TEXT].defaultText = wrapName(stripLeadingSpace(plainName));
		cache[BODY_TEXT].defaultText = body;

		Widget related = cache[RELATED_ITEMS];
		// All four related slots are cleared first, so entries from the previously examined item
		// never remain when the new one has fewer or none.
		for (int i = 0; i < related.inventoryItemId.length; i++) {
			related.inventoryItemId[i] = 0;
			related.inventoryAmounts[i] = 0;
		}
		boolean hasRelated = menu != null && menu.items != null && !menu.items.isEmpty();
		if (hasRelated) {
			int count = Math.min(3, menu.items.size());
			for (int i = 0; i < count; i++) {
				related.inventoryItemId[i] = menu.items.get(i) + 1;
				related.inventoryAmounts[i] = 1;
			}
			related.drawingDisabled = false;
		} else {
			related.drawingDisabled = true;
		}

		open = true;
	}

	public static void updateDrawPosition(int gameHeight, boolean fixed) {
		// Fixed mode puts the top of the chat area at 338, and resizable mode puts it 165 above
		// the bottom. drawX is 519 - 192 - 6 = 321, and in fixed mode drawY is 344.
		int chatTopY = fixed ? 338 : gameHeight - 165;

		// right-aligned inside the chat box
		drawX = Math.max(0, CHAT_WIDTH - BOX_WIDTH - CHAT_PAD);
		drawY = chatTopY + CHAT_PAD;
	}

	/**
	 * Measures text with the font stored on NAME_TEXT, so if that widget or its font is missing
	 * the name comes back unchanged. A name wider than 140 pixels is split at the first word that
	 * no longer fits. That word and every later one go to line two with no further width check. A
	 * first word wider than 140 pixels on its own starts line two, leaving line one empty.
	 */
	private static String wrapName(String name) {
		if (name == null || name.isEmpty()) {
			return "";
		}

		AdvancedFont font = cache[NAME_TEXT] != null ? cache[NAME_TEXT].text_type : null;
		if (font == null) {
			return name;
		}
		if (font.get_width(name) <= NAME_MAX_WIDTH) {
			return name;
		}

		String[] words = name.split(" ");
		StringBuilder line1 = new StringBuilder();
		StringBuilder line2 = new StringBuilder();
		StringBuilder current = line1;

		for (String word : words) {
			String candidate = current.length() == 0 ? word : current + " " + word;
			if (font.get_width(candidate) <= NAME_MAX_WIDTH) {
				if (current.length() > 0) {
					current.append(' ');
				}
				current.append(word);
				continue;
			}

			if (current == line1) {
				current = line2;
				current.append(word);
				continue;
			}

			if (current.length() > 0) {
				current.append(' ');
			}
			current.append(word);
		}

		if (line2.length() == 0) {
			return line1.toString();
		}
		return line1 + "<br>" + line2;
	}

	/**
	 * Wraps by character count, not pixels. A word that would push the line past 26 counted
	 * characters starts a new line, and each word is counted with its following space. Text that
	 * already holds <br> is kept as written. For example, Grants bonus damage against dragons
	 * becomes Grants bonus damage<br>against dragons.
	 */
	private static String wrapBody(String text) {
		if (text == null || text.isEmpty()) {
			return "No additional info";
		}
		if (text.contains("<br>")) {
			return text;
		}

		StringBuilder out = new StringBuilder();
		int lineLen = 0;
		for (String word : text.split(" ")) {
			if (lineLen > 0 && lineLen + word.length() > BODY_WRAP_CHARS) {
				out.append("<br>");
				lineLen = 0;
			}
			if (lineLen > 0) {
				out.append(' ');
			}
			out.append(word);
			lineLen += word.length() + 1;
		}
		return out.toString();
	}

	/**
	 * Removes all leading whitespace, and turns null into an empty string.
	 */
	private static String stripLeadingSpace(String name) {
		if (name == null) {
			return "";
		}
		return name.replaceFirst("^\\s+", "");
	}
}
