/*
 * Builds the PVM Hub shrine panel: a 498 × 329 root holding a background sprite, close button,
 * title, subtitle, rotation timer, earnings line, two column headers and a scroll pane of boss
 * rows. unpack creates the text components, has buildScroll fill the pane, and then attaches nine
 * children to the root in order. The pane holds SLOT_COUNT rows, each made of a name label and a
 * status label with ids NAME_START + i and STATUS_START + i, so code that updates row i writes to
 * those ids.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

/** PVM Hub shrine rotation interface. */
public class PvmHubWidget extends Widget {

	public static final int ROOT = 118000;
	public static final int BACKGROUND = 118001;
	public static final int CLOSE = 118002;
	public static final int TITLE = 118003;
	public static final int SUBTITLE = 118004;
	public static final int TIMER = 118005;
	public static final int EARNED = 118006;
	public static final int HEADER_BOSS = 118007;
	public static final int HEADER_STATUS = 118008;
	public static final int SCROLL = 118010;
	public static final int NAME_START = 118100;
	public static final int STATUS_START = 118200;
	public static final int SLOT_COUNT = 40;
	public static final int ROW_HEIGHT = 18;

	private static final int BG_SPRITE = 2177;
	private static final int BG_X = 7;
	private static final int BG_Y = 2;
	private static final int ORANGE = 0xFF981F;
	private static final int WHITE = 0xFFFFFF;
	private static final int YELLOW = 0xFFFF00;
	private static final int SCROLL_X = 18;
	private static final int SCROLL_Y = 88;
	private static final int SCROLL_W = 456;
	private static final int SCROLL_H = 220;

	public static void unpack(AdvancedFont[] font) {
		Widget root = addInterface(ROOT);
		root.width = 498;
		root.height = 329;

		addSprite(BACKGROUND, BG_SPRITE);
		closeButton(CLOSE, 142, 143, false);

		addText(TITLE, "PVM Hub Shrine", font, 2, ORANGE, true, true);
		addText(SUBTITLE, "Active bosses always drop 10-25 Atlas PVM Coins", font, 0, WHITE, true, true);
		addText(TIMER, "Rotation in: --", font, 0, YELLOW, true, true);
		addText(EARNED, "Earned today: 0 (resets daily)", font, 0, WHITE, true, true);
		addText(HEADER_BOSS, "Boss", font, 1, ORANGE, false, true);
		addText(HEADER_STATUS, "Status", font, 1, ORANGE, true, true);
		buildScroll(font);

		root.totalChildren(9);
		int c = 0;
		root.child(c++, BACKGROUND, BG_X, BG_Y);
		root.child(c++, CLOSE, 479, 10);
		root.child(c++, TITLE, 256, 11);
		root.child(c++, SUBTITLE, 256, 30);
		root.child(c++, TIMER, 256, 44);
		root.child(c++, EARNED, 256, 58);
		root.child(c++, HEADER_BOSS, 33, 74);
		root.child(c++, HEADER_STATUS, 415, 74);
		root.child(c++, SCROLL, 25, 90);
	}

	/**
	 * Each of the 40 rows is 18 pixels high, giving a 720-pixel scroll height inside a 220-pixel
	 * view. Each row takes two consecutive child indices; row 5, for example, uses children 10 and
	 * 11, both drawn at y 92, with the name at x 8 and the status at x 372.
	 */
	private static void buildScroll(AdvancedFont[] font) {
		Widget scroll = addTabInterface(SCROLL);
		scroll.width = SCROLL_W;
		scroll.height = SCROLL_H;
		scroll.scrollMax = SLOT_COUNT * ROW_HEIGHT;
		scroll.totalChildren(SLOT_COUNT * 2);

		int child = 0;
		for (int i = 0; i < SLOT_COUNT; i++) {
			int y = i * ROW_HEIGHT;
			addText(NAME_START + i, "", font, 1, WHITE, false, true);
			cache[NAME_START + i].parent = SCROLL;
			addText(STATUS_START + i, "", font, 1, WHITE, true, true);
			cache[STATUS_START + i].parent = SCROLL;
			scroll.child(child++, NAME_START + i, 8, y + 2);
			scroll.child(child++, STATUS_START + i, 372, y + 2);
		}
	}

}
