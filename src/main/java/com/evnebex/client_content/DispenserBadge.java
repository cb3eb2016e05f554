package com.evnebex.client_content;

import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.sign.SignLink;

import java.io.File;

/**
 * Paints the dispenser badge sprite in the top-right corner of an item slot.
 */
public final class DispenserBadge {
	private static final String SPRITE_PATH = "sprites/interfaces/dispenser/scrollboxlogo.png";

	/** Inset from the corner so the mark reads as overlay, not slot art. */
	private static final int MARGIN = 1;

	private static SimpleImage badge;
	private static boolean loadAttempted;

	private DispenserBadge() {
	}

	/**
	 * Loads the badge sprite from the cache directory on first use and caches
	 * the result; later calls never retry a failed load.
	 */
	private static SimpleImage badge() {
		// The flag is set before loading, so a missing file or a failed load is attempted and
		// logged once, not on every frame.
		if (loadAttempted) {
			return badge;
		}
		loadAttempted = true;
		try {
			// The cache dir string is joined to the relative path as is; no separator is added
			// here.
			File file = new File(SignLink.findCacheDir() + SPRITE_PATH);
			if (!file.exists()) {
				System.err.println("Dispenser badge sprite missing: " + file.getAbsolutePath());
				return null;
			}
			SimpleImage loaded = new SimpleImage(file);
			// A zero-sized image leaves badge null, so draw skips it the same way as a missing
			// file.
			if (loaded.width > 0 && loaded.height > 0) {
				badge = loaded;
			}
		} catch (Exception e) {
			System.err.println("Failed to load dispenser badge: " + e);
		}
		return badge;
	}

	/**
	 * @param slotX the item slot's top-left x
	 * @param slotY the item slot's top-left y
	 * @param slotWidth the slot's width, used to right align the badge
	 */
	public static void draw(int slotX, int slotY, int slotWidth) {
		SimpleImage sprite = badge();
		if (sprite == null) {
			return;
		}
		// Right aligned and inset by MARGIN. For example, slotX 10, slotWidth 32 and sprite width
		// 8 give x = 10 + 32 - 8 - 1 = 33.
		sprite.drawSprite(slotX + slotWidth - sprite.width - MARGIN, slotY + MARGIN);
	}
}
