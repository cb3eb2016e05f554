/*
 * Builds the three-column class choice interface for mage, range and melee, and supplies the
 * character previews drawn in it. unpack loads every image through SunkenTempleSprites after
 * ensureInstalled, creates the frames, model slots, texts and buttons, and attaches 23 children by
 * a running index. preview(Player, int) answers for a preview widget: it dresses the player in
 * that column's GEAR set through previewWorn and caches the result per column, rebuilding only
 * when player.previewKey() changes. The id constants, GEAR and both cache arrays share the order
 * mage, range, melee.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;
import com.evnebex.entity.Player;
import com.evnebex.entity.model.Model;

/**
 * Widget ids 79700-79738.
 */
public class SunkenTempleClassWidget extends Widget {

	public static final int INTERFACE_ID = 79700;
	public static final int TITLE = 79702;
	public static final int MAGE_BUTTON = 79710;
	public static final int RANGE_BUTTON = 79711;
	public static final int MELEE_BUTTON = 79712;
	public static final int MAGE_NAME = 79730;
	public static final int RANGE_NAME = 79731;
	public static final int MELEE_NAME = 79732;

	private static final int BG = 79701;
	private static final int MAGE_MODEL = 79713;
	private static final int RANGE_MODEL = 79714;
	private static final int MELEE_MODEL = 79715;

	private static final int MAGE_INFO = 79716;
	private static final int RANGE_INFO = 79717;
	private static final int MELEE_INFO = 79718;

	private static final int MAGE_PREVIEW = 79720;
	private static final int RANGE_PREVIEW = 79721;
	private static final int MELEE_PREVIEW = 79722;

	private static final int MAGE_PERK = 79733;
	private static final int RANGE_PERK = 79734;
	private static final int MELEE_PERK = 79735;
	private static final int MAGE_PERK_2 = 79736;
	private static final int RANGE_PERK_2 = 79737;
	private static final int MELEE_PERK_2 = 79738;

	private static final int BG_X = 7;
	private static final int BG_Y = 2;
	private static final int ORANGE = 0xff981f;
	private static final int WHITE = 0xffffff;

	/**
	 * Holds one worn-slot array per column in preview id order: GEAR[0] for MAGE_PREVIEW, GEAR[1]
	 * for RANGE_PREVIEW and GEAR[2] for MELEE_PREVIEW. The range set passes 0 as its shield.
	 */
	private static final int[][] GEAR = {
			gear(16821, 16818, 16826, 16823, 16819, 16822, 16820, 16825, 16824, true, false),
			gear(16831, 16828, 16835, 16832, 16829, 0, 16830, 16834, 16833, true, true),
			gear(16841, 16838, 16846, 16843, 16839, 16842, 16840, 16845, 16844, false, true),
	};

	/**
	 * PREVIEW_BASE holds each column's last built model and PREVIEW_KEY the previewKey it was
	 * built for. A slot whose model is null is always rebuilt, so the default key of 0 never
	 * counts as a match on its own.
	 */
	private static final Model[] PREVIEW_BASE = new Model[3];
	private static final long[] PREVIEW_KEY = new long[3];

	public static void unpack(AdvancedFont[] font) {
		// Runs before the sprite and button helpers below, which read every image through
		// SunkenTempleSprites.load.
		SunkenTempleSprites.ensureInstalled();
		Widget root = addInterface(INTERFACE_ID);
		sprite(BG, "class_bg");

		// Mage and melee share the class_model frame while range has its own; the info panels
		// below follow the same split.
		sprite(MAGE_MODEL, "class_model");
		sprite(RANGE_MODEL, "class_model_range");
		sprite(MELEE_MODEL, "class_model");

		// Each preview slot is attached later at the same position as its column frame (x 19, 187
		// or 355, y 90), so the character occupies the frame's area.
		preview(MAGE_PREVIEW);
		preview(RANGE_PREVIEW);
		preview(MELEE_PREVIEW);

		sprite(MAGE_INFO, "class_info");
		sprite(RANGE_INFO, "class_info_range");
		sprite(MELEE_INFO, "class_info");

		addText(MAGE_NAME, "Mage", font, 2, WHITE, true, true);
		addText(RANGE_NAME, "Range", font, 2, WHITE, true, true);
		addText(MELEE_NAME, "Melee", font, 2, WHITE, true, true);
		cache[MAGE_NAME].width = 86;
		cache[RANGE_NAME].width = 86;
		cache[MELEE_NAME].width = 86;

		addText(MAGE_PERK, "Magic perk", font, 1, WHITE, true, true);
		addText(RANGE_PERK, "Range perk", font, 1, WHITE, true, true);
		addText(MELEE_PERK, "Strength perk", font, 1, WHITE, true, true);
		addText(MAGE_PERK_2, "Prayer perk", font, 1, WHITE, true, true);
		addText(RANGE_PERK_2, "Accuracy perk", font, 1, WHITE, true, true);
		addText(MELEE_PERK_2, "Attack perk", font, 1, WHITE, true, true);
		cache[MAGE_PERK].width = 137;
		cache[RANGE_PERK].width = 160;
		cache[MELEE_PERK].width = 137;
		cache[MAGE_PERK_2].width = 137;
		cache[RANGE_PERK_2].width = 160;
		cache[MELEE_PERK_2].width = 137;

		button(MAGE_BUTTON, "class_mage", "Choose Mage");
		button(RANGE_BUTTON, "class_range", "Choose Range");
		button(MELEE_BUTTON, "class_melee", "Choose Melee");

		addText(TITLE, "Choose a class", font, 1, ORANGE, true, true);
		cache[TITLE].width = 498;

		// 23 = background + 3 frames + 3 previews + 3 info panels + 6 perk texts + 3 buttons + 3
		// names + title.
		root.totalChildren(23);
		int c = 0;
		root.child(c++, BG, BG_X, BG_Y);

		root.child(c++, MAGE_MODEL, 19, 90);
		root.child(c++, RANGE_MODEL, 187, 90);
		root.child(c++, MELEE_MODEL, 355, 90);

		root.child(c++, MAGE_PREVIEW, 19, 90);
		root.child(c++, RANGE_PREVIEW, 187, 90);
		root.child(c++, MELEE_PREVIEW, 355, 90);

		root.child(c++, MAGE_INFO, 20, 268);
		root.child(c++, RANGE_INFO, 176, 268);
		root.child(c++, MELEE_INFO, 355, 268);

		root.child(c++, MAGE_PERK, 20, 276);
		root.child(c++, RANGE_PERK, 176, 276);
		root.child(c++, MELEE_PERK, 355, 276);
		root.child(c++, MAGE_PERK_2, 20, 296);
		root.child(c++, RANGE_PERK_2, 176, 296);
		root.child(c++, MELEE_PERK_2, 355, 296);

		root.child(c++, MAGE_BUTTON, 27, 51);
		root.child(c++, RANGE_BUTTON, 194, 51);
		root.child(c++, MELEE_BUTTON, 362, 51);

		root.child(c++, MAGE_NAME, 59, 58);
		root.child(c++, RANGE_NAME, 226, 58);
		root.child(c++, MELEE_NAME, 394, 58);

		// The last child uses c without incrementing it: this is index 22, the final one of the 23
		// slots.
		root.child(c, TITLE, BG_X, 12);
	}

	/**
	 * Relies on the three preview ids being consecutive, 79720 to 79722.
	 */
	public static boolean isPreview(int widgetId) {
		return widgetId >= MAGE_PREVIEW && widgetId <= MELEE_PREVIEW;
	}

	/**
	 * Returns null for a null player, a non-preview id, or when previewWorn builds nothing; a
	 * failed build leaves the cached entry untouched, so the next call tries again. For example,
	 * widgetId 79721 gives index 1 and the range GEAR set. Each call returns a new Model
	 * constructed from the cached base, not the base itself.
	 */
	public static Model preview(Player player, int widgetId) {
		if (player == null || !isPreview(widgetId)) {
			return null;
		}
		int index = widgetId - MAGE_PREVIEW;
		long key = player.previewKey();
		if (PREVIEW_BASE[index] == null || PREVIEW_KEY[index] != key) {
			Model built = player.previewWorn(GEAR[index]);
			if (built == null) {
				return null;
			}
			PREVIEW_BASE[index] = built;
			PREVIEW_KEY[index] = key;
		}
		return new Model(true, true, false, PREVIEW_BASE[index]);
	}

	/**
	 * Fills a 13-entry worn array. Slots 0 to 5, 7, 9 and 10 take the given ids, and slot 6 is
	 * always 0. Slots 8 and 11 become 0 when hideHair or hideBeard is set and -1 otherwise, and
	 * slot 12 keeps the -1 default.
	 */
	private static int[] gear(int cape, int head, int amulet, int weapon, int body, int shield,
	                          int legs, int hands, int feet, boolean hideHair, boolean hideBeard) {
		int[] worn = new int[13];
		for (int slot = 0; slot < worn.length; slot++) {
			worn[slot] = -1;
		}
		worn[0] = cape;
		worn[1] = head;
		worn[2] = amulet;
		worn[3] = weapon;
		worn[4] = body;
		worn[5] = shield;
		worn[6] = 0;
		worn[7] = legs;
		worn[8] = hideHair ? 0 : -1;
		worn[9] = hands;
		worn[10] = feet;
		worn[11] = hideBeard ? 0 : -1;
		return worn;
	}

	/**
	 * Creates a character model slot through addCharacterToInterface, then gives it this interface
	 * as parent and a fixed 139 by 169 size.
	 */
	private static void preview(int id) {
		addCharacterToInterface(id, 860);
		Widget widget = cache[id];
		widget.parent = INTERFACE_ID;
		widget.width = 139;
		widget.height = 169;
	}

	/**
	 * Creates a non-clickable image widget (type 5, optionType 0) sized to the named image.
	 */
	private static void sprite(int id, String name) {
		Widget widget = addInterface(id);
		widget.id = id;
		widget.parent = INTERFACE_ID;
		widget.type = 5;
		widget.optionType = 0;
		applySprite(widget, SunkenTempleSprites.load(name));
	}

	/**
	 * Creates a clickable image button (type 9, optionType 1) with the tooltip; both sprite fields
	 * end up holding the same image.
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
	 * Only width is checked: an image with positive width is used along with its own height, and
	 * anything else gets a blank 1 by 1 SimpleImage, so neither sprite field is left null here.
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
}
