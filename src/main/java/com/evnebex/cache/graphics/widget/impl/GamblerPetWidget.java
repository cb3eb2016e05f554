/*
 * Builds a dice-game interface by registering fourteen components under ids INTERFACE_ID + 1
 * through + 14 and then attaching each one to the root at a fixed position. The stake, roll value,
 * result and status components get only their starting text here, and nothing in this class
 * changes them after unpack. The three clickable texts carry hover labels, but no click handling
 * is set up in this class.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

public class GamblerPetWidget extends Widget {

	/**
	 * Every component id is derived from this base, so moving the interface only needs this value
	 * changed, as long as INTERFACE_ID + 1 to + 14 stay free.
	 */
	public static final int INTERFACE_ID = 79650;

	public static final int BACKGROUND = INTERFACE_ID + 1;
	public static final int CLOSE = INTERFACE_ID + 2;
	public static final int TITLE = INTERFACE_ID + 3;
	public static final int SUBTITLE = INTERFACE_ID + 4;

	public static final int GAMES_HEADER = INTERFACE_ID + 5;
	public static final int GAME_DICE = INTERFACE_ID + 6;
	public static final int GAME_SOON = INTERFACE_ID + 7;

	public static final int RULES = INTERFACE_ID + 8;
	public static final int STAKE_LABEL = INTERFACE_ID + 9;
	public static final int SET_STAKE = INTERFACE_ID + 10;
	public static final int ROLL = INTERFACE_ID + 11;
	public static final int ROLL_VALUE = INTERFACE_ID + 12;
	public static final int RESULT = INTERFACE_ID + 13;
	public static final int STATUS = INTERFACE_ID + 14;

	private static final int GOLD = 0xF7AA25;
	private static final int ORANGE = 0xFF981F;
	private static final int WHITE = 0xFFFFFF;
	private static final int GREEN = 0x00FF00;

	public static void unpack(AdvancedFont[] font) {
		Widget tab = addInterface(INTERFACE_ID);

		addSprite(BACKGROUND, 1386);
		closeButton(CLOSE, 24, 25, false);

		addText(TITLE, "Gambler's Den", font, 2, GOLD, true, true);
		addText(SUBTITLE, "Your pet deals the cards. You take the risk.", font, 0, ORANGE, true, true);

		addText(GAMES_HEADER, "Games", font, 2, GOLD, false, true);
		// The dice entry passes its colour as a literal equal to GREEN.
		addClickableText(GAME_DICE, "Dice (over 55)", "Play Dice (over 55)", font, 1, 0x00FF00, false, true, 200, 16);
		addClickableText(GAME_SOON, "More games coming soon", "Coming soon", font, 0, ORANGE, false, true, 200, 16);

		addText(RULES, "Roll 1-100. Over 55 wins even money.", font, 1, WHITE, true, true);
		addText(STAKE_LABEL, "Stake: 1 platinum tokens", font, 1, WHITE, true, true);
		addClickableText(SET_STAKE, "Set Stake", "Set platinum stake", font, 1, ORANGE, true, true, 280, 16);
		addClickableText(ROLL, "Roll the Dice", "Roll 1-100", font, 2, GOLD, true, true, 280, 20);
		addText(ROLL_VALUE, "-", font, 2, GOLD, true, true);
		addText(RESULT, "", font, 1, WHITE, true, true);
		addText(STATUS, "Drop your Gambler's Pet to play.", font, 0, ORANGE, true, true);

		// The count passed here must match the child calls below, which use indexes 0 to 13.
		// Adding a component means raising this count and giving the new child the next index.
		tab.totalChildren(14);
		tab.child(0, BACKGROUND, 5, 7);
		tab.child(1, CLOSE, 480, 17);
		tab.child(2, TITLE, 256, 20);
		tab.child(3, SUBTITLE, 256, 42);
		tab.child(4, GAMES_HEADER, 28, 68);
		tab.child(5, GAME_DICE, 28, 92);
		tab.child(6, GAME_SOON, 28, 112);
		tab.child(7, RULES, 256, 72);
		tab.child(8, STAKE_LABEL, 256, 160);
		tab.child(9, SET_STAKE, 116, 180);
		tab.child(10, ROLL, 116, 204);
		tab.child(11, ROLL_VALUE, 256, 236);
		tab.child(12, RESULT, 256, 268);
		tab.child(13, STATUS, 256, 292);
	}
}
