/*
 * Builds the Sunken Temple party lobby. It holds a roster of a leader row plus four slots, leave,
 * start, difficulty and rewards controls, and a seven-row invite list popup over the right side.
 * Each roster slot puts an Invite row and a Kick row at the same position with the Kick row
 * hidden, and syncMemberSlot switches which of the two is shown from the slot's name text. The
 * invite list widgets are all created hidden. Images come from SunkenTempleSprites with a 1 by 1
 * blank when one is missing, and unpack attaches 58 children by a running index.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

/**
 * Sunken Temple party lobby.
 */
public class SunkenTemplePartyWidget extends Widget {

	public static final int INTERFACE_ID = 79500;
	public static final int CLOSE = 79502;
	public static final int PARTY_HEADER = 79503;
	public static final int TITLE = 79504;
	public static final int LEADER_NAME = 79505;
	public static final int DIFFICULTY = 79506;
	public static final int LEAVE = 79510;
	public static final int START = 79511;
	public static final int PREV_DIFFICULTY = 79512;
	public static final int NEXT_DIFFICULTY = 79513;
	public static final int REWARDS = 79514;

	/**
	 * SLOT_COUNT sizes three 4-id ranges that sit back to back (79520, 79524, 79528), so raising
	 * it would make them overlap.
	 */
	public static final int SLOT_COUNT = 4;
	public static final int INVITE_ROW_START = 79520;
	public static final int MEMBER_ROW_START = 79524;
	public static final int MEMBER_NAME_START = 79528;

	/**
	 * Invite lobby popup, drawn over the party panel and hidden by default.
	 */
	public static final int INVITE_LIST_BG = 79600;
	public static final int INVITE_LIST_TITLE = 79601;
	public static final int INVITE_LIST_CLOSE = 79602;
	/**
	 * Seven list rows fit inside the 10-id spacing of the four list ranges that start at 79610,
	 * 79620, 79630 and 79640.
	 */
	public static final int INVITE_LIST_SLOTS = 7;
	public static final int INVITE_LIST_ROW_START = 79610;
	public static final int INVITE_LIST_NAME_START = 79620;
	public static final int INVITE_LIST_BUTTON_START = 79630;
	public static final int INVITE_LIST_BLOCK_START = 79640;

	private static final int BG = 79501;
	private static final int LEADER_ROW = 79507;
	private static final int LEAVE_LABEL = 79508;
	private static final int START_LABEL = 79509;
	private static final int REWARDS_LABEL = 79515;
	private static final int BG_X = 7;
	private static final int BG_Y = 2;
	private static final int ORANGE = 0xff981f;
	private static final int WHITE = 0xffffff;

	public static void unpack(AdvancedFont[] font) {
		SunkenTempleSprites.ensureInstalled();
		Widget root = addInterface(INTERFACE_ID);
		sprite(BG, "bg");
		closeButton(CLOSE, 107, 108, false);
		addText(PARTY_HEADER, "Party", font, 1, ORANGE, true, true);
		addText(TITLE, "Sunken Temple", font, 1, ORANGE, true, true);
		addText(LEADER_NAME, "", font, 1, WHITE, false, true);
		addText(DIFFICULTY, "Easy", font, 1, WHITE, true, true);

		sprite(LEADER_ROW, "leader_row");
		// Each slot starts as an Invite row; its Kick row is created hidden until syncMemberSlot
		// marks the slot as filled.
		for (int i = 0; i < SLOT_COUNT; i++) {
			button(INVITE_ROW_START + i, "invite_row", "Invite");
			button(MEMBER_ROW_START + i, "member_row", "Kick");
			hide(MEMBER_ROW_START + i);
			addText(MEMBER_NAME_START + i, "", font, 1, WHITE, false, true);
		}

		button(LEAVE, "leave", "Leave party");
		button(START, "start", "Start raid");
		addText(LEAVE_LABEL, "Leave", font, 2, WHITE, true, true);
		addText(START_LABEL, "Start", font, 2, WHITE, true, true);
		cache[LEAVE_LABEL].width = 113;
		cache[START_LABEL].width = 113;

		button(PREV_DIFFICULTY, "prev", "Previous difficulty");
		button(NEXT_DIFFICULTY, "next", "Next difficulty");
		button(REWARDS, "rewards", "View rewards");
		addText(REWARDS_LABEL, "View rewards", font, 2, WHITE, true, true);
		cache[REWARDS_LABEL].width = 158;

		sprite(INVITE_LIST_BG, "invite_bg");
		hide(INVITE_LIST_BG);
		closeButton(INVITE_LIST_CLOSE, 107, 108, true);
		hide(INVITE_LIST_CLOSE);
		addText(INVITE_LIST_TITLE, "Lobby", font, 1, ORANGE, true, true);
		cache[INVITE_LIST_TITLE].width = 210;
		hide(INVITE_LIST_TITLE);

		// Every list row is made of four widgets, and all of them start hidden: the invite row,
		// the kick row, the name text and the invite button.
		for (int i = 0; i < INVITE_LIST_SLOTS; i++) {
			button(INVITE_LIST_ROW_START + i, "invite_player_row", "Invite");
			hide(INVITE_LIST_ROW_START + i);
			button(INVITE_LIST_BLOCK_START + i, "invite_member_row", "Kick");
			hide(INVITE_LIST_BLOCK_START + i);
			addText(INVITE_LIST_NAME_START + i, "", font, 1, WHITE, false, true);
			hide(INVITE_LIST_NAME_START + i);
			button(INVITE_LIST_BUTTON_START + i, "invite_sent", "Invite");
			hide(INVITE_LIST_BUTTON_START + i);
		}

		// 58 = background, close and leader row (3) + invite and kick rows (8) + 5 buttons +
		// header, title and leader name (3) + 4 member names + difficulty and 3 labels (4) + list
		// background, close and title (3) + 7 list rows of 4 (28).
		root.totalChildren(58);
		int c = 0;
		root.child(c++, BG, BG_X, BG_Y);
		root.child(c++, CLOSE, 478, 8);
		root.child(c++, LEADER_ROW, 19, 90);
		for (int i = 0; i < SLOT_COUNT; i++) {
			// Slots are 31 px apart from y 121, so slot 3 is at 214; the names are placed 8 px
			// lower at 129 + i * 31.
			int y = 121 + i * 31;
			root.child(c++, INVITE_ROW_START + i, 19, y);
			root.child(c++, MEMBER_ROW_START + i, 19, y);
		}
		root.child(c++, LEAVE, 18, 263);
		root.child(c++, START, 141, 263);
		root.child(c++, PREV_DIFFICULTY, 288, 202);
		root.child(c++, NEXT_DIFFICULTY, 446, 202);
		root.child(c++, REWARDS, 288, 245);
		root.child(c++, PARTY_HEADER, 137, 54);
		root.child(c++, TITLE, 383, 49);
		root.child(c++, LEADER_NAME, 29, 98);
		for (int i = 0; i < SLOT_COUNT; i++) {
			root.child(c++, MEMBER_NAME_START + i, 29, 129 + i * 31);
		}
		root.child(c++, DIFFICULTY, 384, 210);
		root.child(c++, LEAVE_LABEL, 18, 271);
		root.child(c++, START_LABEL, 141, 271);
		root.child(c++, REWARDS_LABEL, 322, 252);

		// The list is anchored at x 260 on the background's top edge. Rows start 76 px down and
		// are 31 px apart, so row 6 sits at 2 + 76 + 186 = 264.
		int listX = 260;
		int listY = BG_Y;
		root.child(c++, INVITE_LIST_BG, listX, listY);
		// Unlike the other list widgets, this one is placed from BG_X and BG_Y, landing at (478,
		// 8), the same spot as the main CLOSE button.
		root.child(c++, INVITE_LIST_CLOSE, BG_X + 471, BG_Y + 6);
		root.child(c++, INVITE_LIST_TITLE, listX + 18, listY + 42);
		for (int i = 0; i < INVITE_LIST_SLOTS; i++) {
			int rowY = listY + 76 + i * 31;
			root.child(c++, INVITE_LIST_ROW_START + i, listX + 13, rowY);
			root.child(c++, INVITE_LIST_BLOCK_START + i, listX + 13, rowY);
			root.child(c++, INVITE_LIST_NAME_START + i, listX + 21, rowY + 8);
			root.child(c++, INVITE_LIST_BUTTON_START + i, listX + 177, rowY + 4);
		}
	}

	/**
	 * Swaps the invite button and kick button for one roster row, depending on
	 * whether the row's name text is filled.
	 */
	public static void syncMemberSlot(String text, int nameId) {
		// Only name ids 79528 to 79531 map to a slot; any other id returns without change. For
		// example, nameId 79530 is slot 2, so a non-empty text hides 79522 and shows 79526, while
		// null or empty text does the reverse.
		int slot = nameId - MEMBER_NAME_START;
		if (slot < 0 || slot >= SLOT_COUNT) {
			return;
		}
		boolean filled = text != null && !text.isEmpty();
		setHidden(INVITE_ROW_START + slot, filled);
		setHidden(MEMBER_ROW_START + slot, !filled);
	}

	/**
	 * Sets invisible and drawingDisabled together, the same pair that hide sets. An id with no
	 * cached widget is skipped.
	 */
	private static void setHidden(int id, boolean hidden) {
		Widget widget = cache[id];
		if (widget == null) {
			return;
		}
		widget.invisible = hidden;
		widget.drawingDisabled = hidden;
	}

	private static void sprite(int id, String name) {
		Widget widget = addInterface(id);
		widget.id = id;
		widget.parent = INTERFACE_ID;
		widget.type = 5;
		widget.optionType = 0;
		applySprite(widget, SunkenTempleSprites.load(name));
	}

	/**
	 * Builds the same kind of clickable type 9 image button as the class widget, with the enabled
	 * sprite copied from the disabled one.
	 */
	private static void button(int id, String name, String tooltip) {
		Widget widget = addInterface(id);
		widget.id = id;
		widget.parent = INTERFACE_ID;
		widget.type = 9;
		widget.optionType = 1;
		widget.contentType = 0;
		widget.opacity = 0;
		widget.tooltip = tooltip;
		widget.toggled = false;
		widget.spriteOpacity = 255;
		applySprite(widget, SunkenTempleSprites.load(name));
		widget.enabledSprite = widget.disabledSprite;
	}

	/**
	 * An image with positive width is used as is; otherwise both sprite fields get a blank 1 by 1
	 * SimpleImage and the widget shrinks to 1 by 1.
	 */
	private static void applySprite(Widget widget, SimpleImage image) {
		if (image != null && image.width > 0) {
			widget.disabledSprite = image;
			widget.enabledSprite = image;
			widget.width = image.width;
			widget.height = image.height;
			return;
		}
		SimpleImage fallback = new SimpleImage(1, 1);
		widget.disabledSprite = fallback;
		widget.enabledSprite = fallback;
		widget.width = 1;
		widget.height = 1;
	}

	/**
	 * Every call in unpack comes right after the widget is created, so the null guard only matters
	 * for an id that was never built.
	 */
	private static void hide(int id) {
		Widget widget = cache[id];
		if (widget == null) {
			return;
		}
		widget.invisible = true;
		widget.drawingDisabled = true;
	}
}
