/*
 * Builds the Progression Book interface into the shared widget cache. unpack first creates every
 * child widget under fixed id ranges, then attaches each child to the root at a pixel position
 * through a running child index. Task rows, reward slots and the page completion rewards are laid
 * out from the ROW_Y and REWARD_X tables. itemId and rewardBoxId give other code the same
 * row-and-slot arithmetic that is used here to reach a reward widget. Sprites are read from
 * Client.spriteCache while the widgets are built, and the texts hold only starting values such as
 * "Page 1 / 6" and "Locked".
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.Client;
import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

/**
 * Progression Book popup: a page of task rows, each with a claim button and reward slots,
 * plus a page progress bar and page completion rewards.
 */
public class StarterBookWidget extends Widget {

	public static final int ROOT = 117000;
	public static final int BACKGROUND = 117001;

	public static final int CLOSE_BUTTON = 117002;
	public static final int TITLE = 117003;
	public static final int PROGRESS_SPRITE = 117004;
	public static final int PROGRESS_BAR = 117005;
	public static final int PROGRESS_TEXT = 117006;
	public static final int COMPLETE_CLAIM = 117007;
	public static final int COMPLETE_CLAIM_TEXT = 117008;

	/**
	 * TASK_COUNT and REWARDS_PER_ROW size the id ranges below. Each per-task range is 10 ids wide
	 * and each per-slot range is 20, so TASK_COUNT above 10 or TASK_COUNT * REWARDS_PER_ROW above
	 * 20 would make ranges overlap. ROW_Y and REWARD_X must also hold that many entries.
	 */
	public static final int TASK_COUNT = 5;
	public static final int PAGE_COUNT = 6;
	public static final int REWARDS_PER_ROW = 3;

	/**
	 * Each START is the id for task or slot 0. Task i uses START + i, and a reward slot uses START
	 * + row * REWARDS_PER_ROW + slot, so task 4 slot 2 maps to ITEM_START + 14 = 117094.
	 */
	public static final int TASK_SPRITE_START = 117010;
	public static final int TASK_TITLE_START = 117020;
	public static final int TASK_STATUS_START = 117030;
	public static final int CLAIM_BUTTON_START = 117040;
	public static final int CLAIM_TEXT_START = 117050;
	public static final int REWARD_BOX_START = 117060;
	public static final int ITEM_START = 117080;
	public static final int AMOUNT_START = 117100;
	public static final int COMPLETE_BOX_START = 117120;
	public static final int COMPLETE_ITEM_START = 117130;
	public static final int COMPLETE_AMOUNT_START = 117140;

	public static final int PREV_BUTTON = 117150;
	public static final int NEXT_BUTTON = 117151;
	public static final int PAGE_TEXT = 117152;
	public static final int PREV_LABEL = 117153;
	public static final int NEXT_LABEL = 117154;

	public static final int WIDTH = 498;
	public static final int HEIGHT = 329;

	private static final int[] ROW_Y = {34, 82, 130, 178, 225};
	/**
	 * BOTTOM_Y is 48 px below the last row (225 + 48 = 273), and PROGRESS_Y is 16 px lower at 289,
	 * so editing ROW_Y moves the whole footer too.
	 */
	private static final int BOTTOM_Y = ROW_Y[TASK_COUNT - 1] + 48;
	private static final int TASK_X = 56;
	private static final int[] REWARD_X = {261, 307, 353};
	/**
	 * CLAIM_X works out to 399, the same x that the page completion claim gets from PROGRESS_X +
	 * 385, so both claim columns line up.
	 */
	private static final int CLAIM_X = TASK_X + 343;
	private static final int PROGRESS_X = 14;
	private static final int PROGRESS_Y = BOTTOM_Y + 16;
	public static final int PROGRESS_W = 227;
	public static final int PROGRESS_H = 17;
	private static final int ITEM_INSET_X = 5;
	private static final int ITEM_INSET_Y = 4;
	private static final int ORANGE = 0xff981f;
	private static final int WHITE = 0xffffff;
	private static final int YELLOW = 0xffff00;

	private static final int SPRITE_BACKGROUND = 2200;
	private static final int SPRITE_CLAIM = 2201;
	private static final int SPRITE_PROGRESS = 2202;
	private static final int SPRITE_REWARD = 2203;
	private static final int SPRITE_TASK = 2204;

	public static void unpack(AdvancedFont[] font) {
		Widget root = addInterface(ROOT);
		root.width = WIDTH;
		root.height = HEIGHT;

		addCacheSprite(BACKGROUND, SPRITE_BACKGROUND);

		closeButton(CLOSE_BUTTON, 142, 143, false);
		addText(TITLE, "Progression Book", font, 1, ORANGE, true, true);

		addCustomButtonFromFile(PREV_BUTTON, "daily_login", "prev", "Previous page");
		cache[PREV_BUTTON].parent = ROOT;
		addText(PREV_LABEL, "<", font, 1, ORANGE, true, true);
		addText(PAGE_TEXT, "Page 1 / " + PAGE_COUNT, font, 0, WHITE, true, true);
		addCustomButtonFromFile(NEXT_BUTTON, "daily_login", "next", "Next page");
		cache[NEXT_BUTTON].parent = ROOT;
		addText(NEXT_LABEL, ">", font, 1, ORANGE, true, true);

		addCacheSprite(PROGRESS_SPRITE, SPRITE_PROGRESS);
		drawProgressBar(PROGRESS_BAR, PROGRESS_W, PROGRESS_H, 0);
		addText(PROGRESS_TEXT, "0/" + TASK_COUNT, font, 0, WHITE, true, true);
		addCacheButton(COMPLETE_CLAIM, SPRITE_CLAIM, "Claim page completion rewards");
		// addCacheSprite sets a widget's parent to its own id, so each clickable child has its
		// parent replaced with ROOT right after it is created.
		cache[COMPLETE_CLAIM].parent = ROOT;
		addText(COMPLETE_CLAIM_TEXT, "Locked", font, 0, YELLOW, true, true);

		// Completion rewards use the same box, item and amount trio as a task row, with ids
		// COMPLETE_*_START + slot.
		for (int r = 0; r < REWARDS_PER_ROW; r++) {
			addCacheSprite(COMPLETE_BOX_START + r, SPRITE_REWARD);
			addRewardItem(COMPLETE_ITEM_START + r);
			addText(COMPLETE_AMOUNT_START + r, "", font, 0, YELLOW, true, true);
		}

		for (int i = 0; i < TASK_COUNT; i++) {
			addCacheSprite(TASK_SPRITE_START + i, SPRITE_TASK);
			addText(TASK_TITLE_START + i, "Task " + (i + 1), font, 0, YELLOW, false, true);
			addText(TASK_STATUS_START + i, "0/1", font, 0, WHITE, false, true);
			addCacheButton(CLAIM_BUTTON_START + i, SPRITE_CLAIM, "Claim task " + (i + 1));
			cache[CLAIM_BUTTON_START + i].parent = ROOT;
			addText(CLAIM_TEXT_START + i, "Locked", font, 0, YELLOW, true, true);
			for (int r = 0; r < REWARDS_PER_ROW; r++) {
				addCacheSprite(rewardBoxId(i, r), SPRITE_REWARD);
				addRewardItem(itemId(i, r));
				// Amount ids apply the same row * REWARDS_PER_ROW + slot offset as itemId and
				// rewardBoxId, written inline.
				addText(AMOUNT_START + i * REWARDS_PER_ROW + r, "", font, 0, YELLOW, true, true);
			}
		}

		// background, close, title, page controls (5), progress (3), completion claim (2),
		// completion rewards, then per task: sprite, 2 texts, claim + claim text and its rewards
		int childCount = 13 + REWARDS_PER_ROW * 3
				+ TASK_COUNT * (5 + REWARDS_PER_ROW * 3);
		// Worked count: 13 fixed children + 3 * 3 completion reward widgets + 5 * (5 + 9) task
		// widgets = 92.
		root.totalChildren(childCount);
		int c = 0;
		root.child(c++, BACKGROUND, 0, 0);
		root.child(c++, CLOSE_BUTTON, 470, 4);
		root.child(c++, TITLE, 249, 12);
		root.child(c++, PREV_LABEL, 18, 8);
		root.child(c++, PREV_BUTTON, 8, 4);
		root.child(c++, PAGE_TEXT, 78, 10);
		root.child(c++, NEXT_LABEL, 138, 8);
		root.child(c++, NEXT_BUTTON, 122, 4);
		root.child(c++, PROGRESS_SPRITE, PROGRESS_X, PROGRESS_Y);
		root.child(c++, PROGRESS_BAR, PROGRESS_X, PROGRESS_Y);
		// The counter text sits 113 px in, about half of PROGRESS_W (227), and 3 px down.
		root.child(c++, PROGRESS_TEXT, PROGRESS_X + 113, PROGRESS_Y + 3);
		root.child(c++, COMPLETE_CLAIM, PROGRESS_X + 385, PROGRESS_Y - 1);
		root.child(c++, COMPLETE_CLAIM_TEXT, PROGRESS_X + 423, PROGRESS_Y + 3);
		for (int r = 0; r < REWARDS_PER_ROW; r++) {
			int rx = REWARD_X[r];
			// The boxes reuse the task rows' REWARD_X columns, 9 px above the bar. Items go 5 px
			// right of and 4 px below the box top, and amounts go 19 px right of it and 2 px above
			// it, the same offsets the task rows use.
			root.child(c++, COMPLETE_BOX_START + r, rx, PROGRESS_Y - 9);
			root.child(c++, COMPLETE_ITEM_START + r, rx + ITEM_INSET_X, PROGRESS_Y - 5);
			root.child(c++, COMPLETE_AMOUNT_START + r, rx + 14 + ITEM_INSET_X, PROGRESS_Y - 11);
		}
		for (int i = 0; i < TASK_COUNT; i++) {
			int y = ROW_Y[i];
			root.child(c++, TASK_SPRITE_START + i, TASK_X, y);
			root.child(c++, TASK_TITLE_START + i, TASK_X + 8, y + 8);
			root.child(c++, TASK_STATUS_START + i, TASK_X + 8, y + 24);
			root.child(c++, CLAIM_BUTTON_START + i, CLAIM_X, y + 11);
			root.child(c++, CLAIM_TEXT_START + i, CLAIM_X + 38, y + 15);
			for (int r = 0; r < REWARDS_PER_ROW; r++) {
				int rx = REWARD_X[r];
				root.child(c++, rewardBoxId(i, r), rx, y + 3);
				root.child(c++, itemId(i, r), rx + ITEM_INSET_X, y + 3 + ITEM_INSET_Y);
				root.child(c++, AMOUNT_START + i * REWARDS_PER_ROW + r, rx + 14 + ITEM_INSET_X, y + 1);
			}
		}
		// Catches the childCount formula and the placement loops drifting apart, for example when
		// a fixed child is added in one place only.
		if (c != childCount) {
			throw new IllegalStateException("StarterBookWidget child count mismatch: " + c + " vs " + childCount);
		}
	}

	/**
	 * No bounds check is made: row 0 slot 0 gives 117080 and row 4 slot 2 gives 117094, but a row
	 * beyond TASK_COUNT or a slot beyond REWARDS_PER_ROW lands in a neighbouring range.
	 */
	public static int itemId(int row, int slot) {
		return ITEM_START + row * REWARDS_PER_ROW + slot;
	}

	/**
	 * Uses the same arithmetic from REWARD_BOX_START: row 2 slot 1 gives 117060 + 6 + 1 = 117067.
	 */
	public static int rewardBoxId(int row, int slot) {
		return REWARD_BOX_START + row * REWARDS_PER_ROW + slot;
	}

	/**
	 * Replaces cache[id] with a new sprite widget sized to the cached image. When
	 * Client.spriteCache gives null or an image with zero width or height, no sprite is assigned
	 * and the widget is 1 by 1, so it still fills its child slot.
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
		if (sprite != null && sprite.width > 0 && sprite.height > 0) {
			widget.disabledSprite = sprite;
			widget.enabledSprite = sprite;
			widget.width = sprite.width;
			widget.height = sprite.height;
		} else {
			widget.width = 1;
			widget.height = 1;
		}
	}

	/**
	 * Builds the sprite widget, then makes it clickable with optionType 1 and the tooltip. Its
	 * parent still points at its own id until the caller changes it.
	 */
	private static void addCacheButton(int id, int spriteId, String tooltip) {
		addCacheSprite(id, spriteId);
		Widget widget = cache[id];
		widget.optionType = 1;
		widget.tooltip = tooltip;
	}

	/**
	 * Creates an item slot through addItem and shrinks it to 1 by 1 with stack numbers hidden.
	 * Quantities are shown instead by the amount text children placed beside each slot.
	 */
	private static void addRewardItem(int id) {
		addItem(id, false);
		Widget item = cache[id];
		item.width = 1;
		item.height = 1;
		item.hideInvStackSizes = true;
		item.displayAmount = false;
		item.smallInvSprites = true;
	}
}
