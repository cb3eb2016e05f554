/*
 * Builds the Ethereal Slayer Perks panel under root widget 115000, and gives the draw-time checks
 * that decide which of its stacked overlays to show. unpack first puts every child into cache. It
 * then places them with setBounds in one fixed pass, and the number of calls in that pass must
 * match totalChildren. Perk and background images come from PNG files searched for in several
 * folders, and a file found outside the cache directory is copied into it. While drawing,
 * shouldDrawHoverGlow, shouldDrawPreview and loadoutSlotIndex read settings entries 2825 (selected
 * perk) and 2826 (active-perk bitmask) to pick which glows, preview and loadout icons appear.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;
import com.evnebex.sign.SignLink;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.imageio.ImageIO;

public class EtherealPerkWidget extends Widget {

	public static final int ROOT = 115000;
	public static final int BACKGROUND = 115001;
	public static final int CLOSE_BUTTON = 115002;
	public static final int TITLE = 115003;
	public static final int FALLBACK_BG = 115004;

	/**
	 * Tier ids take 5 consecutive ids from each start, so buttons are 115010..115014 and labels
	 * are 115015..115019, which fit just below PERK_BUTTON_START.
	 */
	public static final int TIER_BUTTON_START = 115010;
	public static final int TIER_TEXT_START = 115015;
	public static final int PERK_BUTTON_START = 115020;
	/** Per-perk configs: 2810 + perk index, value index 0. */
	public static final int PERK_CONFIG_START = 2810;
	/** Selected perk index (0-based). */
	public static final int SELECTED_CONFIG = 2825;

	/**
	 * Glow ids: tiers use 115050..115054 and perks use 115056..115070, with PURCHASE_GLOW placed
	 * between the two ranges. isHoverGlow relies on these exact ranges.
	 */
	public static final int TIER_GLOW_START = 115050;
	public static final int PURCHASE_GLOW = 115055;
	public static final int PERK_GLOW_START = 115056;
	/** Large preview sprite in the detail panel (config 2825 selects which one is shown). */
	public static final int DETAIL_PREVIEW_START = 115080;
	public static final int LOADOUT_ICON_START = 115095;
	/** Active perk mask. Perk index is bit index. */
	public static final int ACTIVE_MASK_CONFIG = 2826;

	public static final int DETAIL_NAME = 115040;
	public static final int DETAIL_DESC = 115041;
	public static final int DETAIL_COST = 115042;
	public static final int PURCHASE_BUTTON = 115043;
	public static final int PURCHASE_TEXT = 115044;
	public static final int POINTS_TEXT = 115045;

	public static final int TIER_COUNT = 5;
	public static final int PERKS_PER_TIER = 3;
	public static final int PERK_COUNT = TIER_COUNT * PERKS_PER_TIER;

	private static final int CYAN = 0x40E8E8;
	private static final int GOLD = 0xFFD040;

	private static final int PANEL_W = 512;
	private static final int PANEL_H = 334;
	private static final int CLOSE_X = 476;
	private static final int CLOSE_Y = 6;
	private static final int TITLE_X = 256;
	private static final int TITLE_Y = 6;

	private static final int TIER_BTN_X = 12;
	private static final int TIER_BTN_W = 58, TIER_BTN_H = 40;
	private static final int[] TIER_BTN_Y = {36, 85, 134, 183, 232};

	/** Tier text is centered horizontally on the tier button. */
	private static final int TIER_TEXT_X = TIER_BTN_X + TIER_BTN_W / 2;
	private static final int[] TIER_TEXT_Y = {52, 101, 150, 201, 248};

	private static final int TIER_GLOW_X = TIER_BTN_X + 2, TIER_GLOW_W = TIER_BTN_W - 6, TIER_GLOW_H = 26;
	private static final int[] TIER_GLOW_Y = {46, 95, 144, 193, 242};

	/** Three perk icons per tier, one row per tier. */
	private static final int PERK_X = 111;
	private static final int PERK_SIZE = 40;
	/**
	 * Column step of 49 px: a 40 px icon plus a 9 px gap, so the three columns start at x = 111,
	 * 160 and 209.
	 */
	private static final int PERK_DX = PERK_SIZE + 9;
	private static final int[] PERK_ROW_Y = {37, 86, 136, 186, 235};

	private static final int PREVIEW_X = 362, PREVIEW_Y = 56, PREVIEW_SIZE = 40;

	private static final int DETAIL_X = 382;
	private static final int DETAIL_NAME_Y = 136, DETAIL_DESC_Y = 154, DETAIL_COST_Y = 204;

	private static final int PURCHASE_BTN_X = 328, PURCHASE_BTN_Y = 227, PURCHASE_BTN_W = 115, PURCHASE_BTN_H = 23;
	private static final int PURCHASE_TEXT_X = DETAIL_X + 4, PURCHASE_TEXT_Y = 230;
	private static final int LOADOUT_X = 319, LOADOUT_Y = 258;
	private static final int LOADOUT_SIZE = 32;
	public static final int LOADOUT_SLOT_DX = LOADOUT_SIZE + 18;
	public static final int LOADOUT_SLOT_COUNT = 3;

	private static final int POINTS_TEXT_X = 80, POINTS_TEXT_Y = 296;

	private static final int GLOW_PAD = 1; // white edge outside the perk / tier / purchase buttons
	/** Inset of the perk glow from the perk icon. */
	private static final int PERK_GLOW_INSET = 3;

	public static void unpack(AdvancedFont[] font) {
		Widget root = addInterface(ROOT);

		addRectangle(FALLBACK_BG, 0, 0x0B1A21, true, PANEL_W, PANEL_H);
		loadBackgroundSprite();
		closeButton(CLOSE_BUTTON, 24, 25);

		addText(TITLE, "Ethereal Slayer Perks", font, 2, CYAN, true, true);

		for (int i = 0; i < TIER_COUNT; i++) {
			// The size passed here is replaced by TIER_BTN_W x TIER_BTN_H (58x40) in the layout
			// pass before setBounds.
			addButtonWithoutSprite(TIER_BUTTON_START + i, "Select Tier " + (i + 1), 40, 72);
			addText(TIER_TEXT_START + i, "TIER " + (i + 1), font, 1, CYAN, true, true);
			cache[TIER_TEXT_START + i].defaultHoverColor = 0xFFFFFF;
			// Whole tier button (text + empty space) shows one tier-wide glow overlay.
			addGlowOverlay(TIER_GLOW_START + i, TIER_GLOW_W, TIER_GLOW_H);
			// The button and its label point at the same glow, so hovering either one lights a
			// single overlay that covers the whole tier.
			cache[TIER_BUTTON_START + i].hoverType = TIER_GLOW_START + i;
			cache[TIER_TEXT_START + i].hoverType = TIER_GLOW_START + i;
		}

		for (int i = 0; i < PERK_COUNT; i++) {
			int perkId = i + 1;
			// Example: i = 7 gives perkId 8, tier 7/3+1 = 3 and slot 7%3+1 = 2, so the tooltip
			// reads "Select perk (T3-2)".
			int tier = i / PERKS_PER_TIER + 1;
			int slot = i % PERKS_PER_TIER + 1;
			addPerkIconButton(PERK_BUTTON_START + i, perkId, PERK_CONFIG_START + i,
				"Select perk (T" + tier + "-" + slot + ")");
			// Near-fitting hover overlay inset from the 40px icon.
			addGlowOverlay(PERK_GLOW_START + i, 34, 34);
			cache[PERK_BUTTON_START + i].hoverType = PERK_GLOW_START + i;
			addPreviewIcon(DETAIL_PREVIEW_START + i, perkId, PERK_CONFIG_START + i);
			addLoadoutIcon(LOADOUT_ICON_START + i, perkId);
		}

		addText(DETAIL_NAME, "Select a perk", font, 2, GOLD, true, true);
		addText(DETAIL_DESC, "Click a perk" + "<br>" + "to view it.", font, 0, CYAN, true, true);
		addText(DETAIL_COST, "", font, 0, GOLD, true, true);

		addButtonWithoutSprite(PURCHASE_BUTTON, "Purchase", PURCHASE_BTN_H, PURCHASE_BTN_W);
		addText(PURCHASE_TEXT, "Purchase", font, 2, CYAN, true, true);
		cache[PURCHASE_TEXT].defaultHoverColor = 0xFFFFFF;
		addGlowOverlay(PURCHASE_GLOW, PURCHASE_BTN_W, PURCHASE_BTN_H);
		cache[PURCHASE_BUTTON].hoverType = PURCHASE_GLOW;
		cache[PURCHASE_TEXT].hoverType = PURCHASE_GLOW;

		addText(POINTS_TEXT, "Ethereal Slayer Points: 0", font, 0, GOLD, true, true);

		{
			// 2 + 2 + 15 + 30 + 15 + 15 + 3 + 3 + 1 = 86. This must equal the number of setBounds
			// calls below, each of which takes the next child index i.
			int totalChildren = 0
				+ 2
				+ 2
				+ TIER_COUNT * 3
				+ PERK_COUNT * 2
				+ PERK_COUNT
				+ PERK_COUNT
				+ 3
				+ 3
				+ 1;
			root.totalChildren(totalChildren);

			int i = 0;
			// The filled rectangle and the background sprite cover the same 512x334 area, so the
			// panel still has a solid fill when no background PNG loads.
			setBounds(FALLBACK_BG, 0, 0, i++, root);
			setBounds(BACKGROUND, 0, 0, i++, root);
			root.width = PANEL_W;
			root.height = PANEL_H;
			cache[FALLBACK_BG].width = PANEL_W;
			cache[FALLBACK_BG].height = PANEL_H;
			if (cache[BACKGROUND] != null) {
				cache[BACKGROUND].width = PANEL_W;
				cache[BACKGROUND].height = PANEL_H;
			}
			setBounds(CLOSE_BUTTON, CLOSE_X, CLOSE_Y, i++, root);
			setBounds(TITLE, TITLE_X, TITLE_Y, i++, root);

			for (int tier = 0; tier < TIER_COUNT; tier++) {
				int y = TIER_BTN_Y[tier];
				cache[TIER_BUTTON_START + tier].width = TIER_BTN_W;
				cache[TIER_BUTTON_START + tier].height = TIER_BTN_H;
				setBounds(TIER_BUTTON_START + tier, TIER_BTN_X, y, i++, root);
				setBounds(TIER_TEXT_START + tier, TIER_TEXT_X, TIER_TEXT_Y[tier], i++, root);
				// The glow is shifted up and left by GLOW_PAD so its 1 px border lies just outside
				// the inner area. For tier 0 it sits at (13, 45) with size 54x28.
				setBounds(TIER_GLOW_START + tier, TIER_GLOW_X - GLOW_PAD, TIER_GLOW_Y[tier] - GLOW_PAD, i++, root);
			}

			for (int idx = 0; idx < PERK_COUNT; idx++) {
				int tier = idx / PERKS_PER_TIER;
				int slot = idx % PERKS_PER_TIER;
				Widget perkBtn = cache[PERK_BUTTON_START + idx];
				perkBtn.width = PERK_SIZE;
				perkBtn.height = PERK_SIZE;
				perkBtn.spriteXOffset = 0;
				perkBtn.spriteYOffset = 0;
				// Example: idx 7 is tier row 2, slot 1, so the icon goes to (160, 136) and its
				// glow to (162, 138).
				int perkX = PERK_X + slot * PERK_DX;
				int perkY = PERK_ROW_Y[tier];
				setBounds(PERK_BUTTON_START + idx, perkX, perkY, i++, root);
				setBounds(PERK_GLOW_START + idx, perkX + PERK_GLOW_INSET - GLOW_PAD, perkY + PERK_GLOW_INSET - GLOW_PAD, i++, root);
			}

			for (int idx = 0; idx < PERK_COUNT; idx++) {
				// All 15 previews share one position; shouldDrawPreview lets only the one that
				// matches the selected perk draw.
				setBounds(DETAIL_PREVIEW_START + idx, PREVIEW_X, PREVIEW_Y, i++, root);
			}
			for (int idx = 0; idx < PERK_COUNT; idx++) {
				// All 15 loadout icons share this base position. loadoutSlotIndex gives each
				// active one a slot from 0 to 2, and LOADOUT_SLOT_DX (50 px) is the public spacing
				// between slots.
				setBounds(LOADOUT_ICON_START + idx, LOADOUT_X, LOADOUT_Y, i++, root);
			}

			setBounds(DETAIL_NAME, DETAIL_X, DETAIL_NAME_Y, i++, root);
			setBounds(DETAIL_DESC, DETAIL_X, DETAIL_DESC_Y, i++, root);
			setBounds(DETAIL_COST, DETAIL_X, DETAIL_COST_Y, i++, root);

			cache[PURCHASE_BUTTON].width = PURCHASE_BTN_W;
			cache[PURCHASE_BUTTON].height = PURCHASE_BTN_H;
			setBounds(PURCHASE_BUTTON, PURCHASE_BTN_X, PURCHASE_BTN_Y, i++, root);
			setBounds(PURCHASE_TEXT, PURCHASE_TEXT_X, PURCHASE_TEXT_Y, i++, root);
			setBounds(PURCHASE_GLOW, PURCHASE_BTN_X - GLOW_PAD, PURCHASE_BTN_Y - GLOW_PAD, i++, root);

			setBounds(POINTS_TEXT, POINTS_TEXT_X, POINTS_TEXT_Y, i++, root);
		}
	}

	private static void addPerkIconButton(int id, int perkId, int configId, String tooltip) {
		Widget btn = cache[id] = new Widget();
		btn.id = id;
		btn.parent = ROOT;
		btn.type = 5;
		btn.optionType = 1;
		btn.contentType = 0;
		btn.opacity = 0;
		// Hover shows this perk's white glow overlay.
		btn.hoverType = PERK_GLOW_START + (id - PERK_BUTTON_START);
		btn.tooltip = tooltip;
		btn.width = PERK_SIZE;
		btn.height = PERK_SIZE;
		btn.ignoreConfigClicking = true;
		btn.valueCompareType = new int[] { 1 };
		btn.requiredValues = new int[] { 0 };
		// Ties the disabled/enabled sprite choice to config configId. The enabled sprite falls
		// back to the locked image, and both stay null if neither file loads.
		btn.valueIndexArray = new int[][] { new int[] { 5, configId, 0 } };
		SimpleImage locked = loadPerkSprite(perkId, false);
		SimpleImage unlocked = loadPerkSprite(perkId, true);
		btn.disabledSprite = locked;
		btn.enabledSprite = unlocked != null ? unlocked : locked;
	}

	private static void addPreviewIcon(int id, int perkId, int configId) {
		Widget icon = cache[id] = new Widget();
		icon.id = id;
		icon.parent = ROOT;
		icon.type = 5; // SPRITE
		icon.optionType = 0;
		icon.contentType = 0;
		icon.opacity = 0;
		icon.hoverType = -1;
		icon.width = PREVIEW_SIZE;
		icon.height = PREVIEW_SIZE;
		// Sprite choice follows this perk's config.
		icon.valueCompareType = new int[] { 1 };
		icon.requiredValues = new int[] { 0 };
		icon.valueIndexArray = new int[][] { new int[] { 5, configId, 0 } };
		// opaqueFill is false here, so dropped pixels become 0 instead of the dark fill that the
		// 40 px buttons use.
		SimpleImage locked = loadPerkSprite(perkId, false, PREVIEW_SIZE, false);
		SimpleImage unlocked = loadPerkSprite(perkId, true, PREVIEW_SIZE, false);
		icon.disabledSprite = locked;
		icon.enabledSprite = unlocked != null ? unlocked : locked;
	}

	public static boolean isHoverGlow(int widgetId) {
		return (widgetId >= TIER_GLOW_START && widgetId < TIER_GLOW_START + TIER_COUNT)
			|| widgetId == PURCHASE_GLOW
			|| (widgetId >= PERK_GLOW_START && widgetId < PERK_GLOW_START + PERK_COUNT);
	}

	/**
	 * Glow rules:
	 * - This widget is being hovered: glow.
	 * - Otherwise glow only the currently selected perk and its tier.
	 * - Purchase glow appears only when hovering it.
	 * Unselected hover targets (other perks, other tiers) must not glow.
	 */
	public static boolean shouldDrawHoverGlow(int widgetId, int[] settings, int focusedId) {
		if (focusedId == widgetId) {
			return true;
		}

		// A missing or too-short settings array gives sel = -1, which matches no tier or perk
		// glow.
		int sel = settings != null && SELECTED_CONFIG < settings.length ? settings[SELECTED_CONFIG] : -1;
		if (widgetId == PURCHASE_GLOW) {
			// Only show on hover.
			return false;
		}

		if (widgetId >= TIER_GLOW_START && widgetId < TIER_GLOW_START + TIER_COUNT) {
			// An out-of-range selection lights no tier glow. In the perk branch, -1 also never
			// matches because widgetId - PERK_GLOW_START is at least 0.
			if (sel < 0 || sel >= PERK_COUNT) {
				return false;
			}
			// Example: sel = 7 gives tier 2, so glows 115052 and 115063 are drawn even when not
			// hovered.
			int selTier = sel / PERKS_PER_TIER;
			return selTier == (widgetId - TIER_GLOW_START);
		}

		if (widgetId >= PERK_GLOW_START && widgetId < PERK_GLOW_START + PERK_COUNT) {
			return sel == (widgetId - PERK_GLOW_START);
		}

		return false;
	}

	public static boolean isPreview(int widgetId) {
		return widgetId >= DETAIL_PREVIEW_START && widgetId < DETAIL_PREVIEW_START + PERK_COUNT;
	}

	public static boolean shouldDrawPreview(int widgetId, int[] settings) {
		if (!isPreview(widgetId) || settings == null || SELECTED_CONFIG >= settings.length) {
			return false;
		}
		int sel = settings[SELECTED_CONFIG];
		return sel == widgetId - DETAIL_PREVIEW_START;
	}

	public static boolean isLoadoutIcon(int widgetId) {
		return widgetId >= LOADOUT_ICON_START && widgetId < LOADOUT_ICON_START + PERK_COUNT;
	}

	/**
	 * Returns the position of this perk among the active perks in bit order, or -1 if it is
	 * inactive, past the third active perk, or settings cannot be read. Example: mask 0b10110
	 * (bits 1, 2, 4) gives slot 2 for bit 4.
	 */
	public static int loadoutSlotIndex(int widgetId, int[] settings) {
		if (!isLoadoutIcon(widgetId) || settings == null || ACTIVE_MASK_CONFIG >= settings.length) {
			return -1;
		}
		int perkBit = widgetId - LOADOUT_ICON_START;
		int mask = settings[ACTIVE_MASK_CONFIG];
		int shown = 0;
		// Only bits 0..14 are scanned, so any higher bits in the mask are ignored.
		for (int bit = 0; bit < PERK_COUNT; bit++) {
			if ((mask & (1 << bit)) == 0) {
				continue;
			}
			if (bit == perkBit) {
				// A perk found after three earlier active bits would sit in a fourth slot, so it
				// is hidden with -1.
				return shown < LOADOUT_SLOT_COUNT ? shown : -1;
			}
			shown++;
		}
		return -1;
	}

	private static void addLoadoutIcon(int id, int perkId) {
		Widget icon = cache[id] = new Widget();
		icon.id = id;
		icon.parent = ROOT;
		icon.type = 5; // SPRITE
		icon.optionType = 0;
		icon.contentType = 0;
		icon.opacity = 0;
		icon.hoverType = -1;
		icon.width = LOADOUT_SIZE;
		icon.height = LOADOUT_SIZE;
		// Loadout icons show the unlocked image, or the locked one if that is missing. They use
		// one sprite for both states, so config changes cannot switch it.
		SimpleImage unlocked = loadPerkSprite(perkId, true, LOADOUT_SIZE, false);
		if (unlocked == null) {
			// Fall back to the locked sprite.
			unlocked = loadPerkSprite(perkId, false, LOADOUT_SIZE, false);
		}
		icon.disabledSprite = unlocked;
		icon.enabledSprite = unlocked;
	}

	private static void addGlowOverlay(int id, int width, int height) {
		SimpleImage glow = createWhiteGlow(width, height);
		Widget w = cache[id] = new Widget();
		w.id = id;
		w.parent = ROOT;
		w.type = 5;
		w.optionType = 0;
		w.contentType = 0;
		w.opacity = 0;
		w.hoverType = -1;
		// Takes its size from the generated sprite, so the widget is 2*GLOW_PAD larger than the
		// width and height asked for.
		w.width = glow.width;
		w.height = glow.height;
		w.disabledSprite = glow;
		w.enabledSprite = glow;
	}

	/** White outline only — center is transparent so the button/sprite underneath shows through. */
	private static SimpleImage createWhiteGlow(int innerWidth, int innerHeight) {
		int width = innerWidth + GLOW_PAD * 2;
		int height = innerHeight + GLOW_PAD * 2;
		SimpleImage sprite = new SimpleImage(width, height);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				boolean inside = x >= GLOW_PAD && x < width - GLOW_PAD
					&& y >= GLOW_PAD && y < height - GLOW_PAD;
				// Only the outer GLOW_PAD ring is written white; inner cells keep the
				// SimpleImage's initial values.
				if (!inside) {
					sprite.pixels[y * width + x] = 0xFFFFFF;
				}
			}
		}
		return sprite;
	}

	private static SimpleImage loadPerkSprite(int perkId, boolean unlocked) {
		return loadPerkSprite(perkId, unlocked, PERK_SIZE, true);
	}

	private static SimpleImage loadPerkSprite(int perkId, boolean unlocked, int size, boolean opaqueFill) {
		String name = "perk_" + perkId + (unlocked ? "_unlocked" : "_locked") + ".png";
		File cacheFile = new File(SignLink.findCacheDir() + "sprites/interfaces/ethereal_perks/" + name);
		// Tried in order: cache directory, working directory, then the user's home. The first file
		// that decodes wins.
		File[] candidates = {
			cacheFile,
			new File("sprites/interfaces/ethereal_perks/" + name),
			new File(System.getProperty("user.home"), ".OrnatePs/sprites/interfaces/ethereal_perks/" + name)
		};
		for (File file : candidates) {
			SimpleImage sprite = readPerkSprite(file, size, opaqueFill);
			if (sprite != null) {
				// A sprite found anywhere but the cache path is copied there, so the next load
				// finds it as the first candidate.
				if (!file.getAbsolutePath().equalsIgnoreCase(cacheFile.getAbsolutePath())) {
					copyIntoCache(file, cacheFile);
				}
				return sprite;
			}
		}
		// Returns null after logging; callers then use the other image (locked/unlocked) or leave
		// the sprite null.
		System.err.println("Ethereal perk sprite missing: " + cacheFile.getAbsolutePath());
		return null;
	}

	private static SimpleImage readPerkSprite(File file, int size, boolean opaqueFill) {
		if (file == null || !file.isFile()) {
			return null;
		}
		try {
			BufferedImage src = ImageIO.read(file);
			if (src == null || src.getWidth() <= 0 || src.getHeight() <= 0) {
				return null;
			}
			int srcW = src.getWidth();
			int srcH = src.getHeight();
			int width = size;
			int height = size;
			// Cover-scale the source and center it in the slot.
			if (srcW != size || srcH != size) {
				// Cover scaling: the larger ratio fills the square and any overflow is cropped.
				// Example: an 80x40 source in a 40 slot has scale max(0.5, 1.0) = 1.0 and is drawn
				// at x = -20, keeping only its middle 40 px.
				double scale = Math.max((double) size / srcW, (double) size / srcH);
				int drawW = Math.max(1, (int) Math.round(srcW * scale));
				int drawH = Math.max(1, (int) Math.round(srcH * scale));
				BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
				Graphics2D g = scaled.createGraphics();
				g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
				// Src compositing copies source alpha into the blank ARGB target instead of
				// blending, so the alpha test below sees the image's own transparency.
				g.setComposite(AlphaComposite.Src);
				g.drawImage(src, (size - drawW) / 2, (size - drawH) / 2, drawW, drawH, null);
				g.dispose();
				src = scaled;
			}
			SimpleImage sprite = new SimpleImage(width, height);
			src.getRGB(0, 0, width, height, sprite.pixels, 0, width);
			for (int i = 0; i < sprite.pixels.length; i++) {
				int pixel = sprite.pixels[i];
				int alpha = pixel >>> 24 & 0xFF;
				int red = pixel >> 16 & 0xFF;
				int green = pixel >> 8 & 0xFF;
				int blue = pixel & 0xFF;
				// Keeps a pixel only if its alpha is at least 0x10 and its R+G+B sum is at least
				// 0x18. The alpha is dropped, so kept pixels become fully opaque RGB.
				if (alpha >= 0x10 && red + green + blue >= 0x18) {
					int rgb = pixel & 0xFFFFFF;
					sprite.pixels[i] = rgb == 0 ? 1 : rgb;
				} else {
					// Near-transparent or near-black pixels become a dark fill or transparent.
					sprite.pixels[i] = opaqueFill ? 0x0A151C : 0;
				}
			}
			return sprite;
		} catch (Exception e) {
			return null;
		}
	}

	private static void loadBackgroundSprite() {
		Widget bg = cache[BACKGROUND] = new Widget();
		bg.id = BACKGROUND;
		bg.parent = ROOT;
		bg.type = 5;
		bg.optionType = 0;
		bg.contentType = 0;
		bg.opacity = 0;
		bg.hoverType = 52;
		bg.width = PANEL_W;
		bg.height = PANEL_H;

		File cacheFile = new File(SignLink.findCacheDir() + "sprites/interfaces/ethereal_perks/bg.png");
		// Candidate files are tried in order. A hit outside the cache path is copied into the
		// cache, like the perk sprites.
		File[] candidates = {
			cacheFile,
			new File("sprites/interfaces/ethereal_perks/bg.png"),
			new File(System.getProperty("user.home"), ".OrnatePs/sprites/interfaces/ethereal_perks/bg.png"),
			new File("C:\\Users\\devuser\\.cursor\\projects\\c-Users-devuser-Documents-GitHub-Atlas-Client\\assets\\c__Users_devuser_AppData_Roaming_Cursor_User_workspaceStorage_0ad73a4a371df3f61133a791042f7bbe_images_Ethereal_slayer_Perks_interface-db2ede1c-d184-49c2-b362-d9ea5b27dd1c.png"),
			new File("C:\\Users\\devuser\\.cursor\\projects\\c-Users-devuser-Documents-GitHub-Atlas-Client\\assets\\c__Users_devuser_AppData_Roaming_Cursor_User_workspaceStorage_0ad73a4a371df3f61133a791042f7bbe_images_Ethereal_slayer_Perks_interface-e39f46be-1a30-4681-8214-667535cb0386.png")
		};

		for (File file : candidates) {
			SimpleImage sprite = readOpaqueSprite(file);
			if (sprite != null) {
				bg.disabledSprite = sprite;
				bg.enabledSprite = sprite;
				bg.width = PANEL_W;
				bg.height = PANEL_H;
				if (!file.getAbsolutePath().equalsIgnoreCase(cacheFile.getAbsolutePath())) {
					copyIntoCache(file, cacheFile);
				}
				return;
			}
		}

		// With no image found, the widget stays in place without a sprite and the FALLBACK_BG
		// rectangle shows.
		System.err.println("Ethereal perks background not found. Expected: " + cacheFile.getAbsolutePath());
	}

	private static SimpleImage readOpaqueSprite(File file) {
		if (file == null || !file.isFile()) {
			return null;
		}
		try {
			BufferedImage src = ImageIO.read(file);
			if (src == null || src.getWidth() <= 0 || src.getHeight() <= 0) {
				return null;
			}
			int width = PANEL_W;
			int height = PANEL_H;
			BufferedImage rgb = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = rgb.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.setColor(new Color(0x0B1A21));
			g.fillRect(0, 0, width, height);
			// The image is stretched to 512x334 whatever its aspect ratio. It is drawn over the
			// dark fill, and the RGB target drops alpha, so transparent areas take that fill.
			g.drawImage(src, 0, 0, width, height, null);
			g.dispose();
			SimpleImage sprite = new SimpleImage(width, height);
			rgb.getRGB(0, 0, width, height, sprite.pixels, 0, width);
			for (int i = 0; i < sprite.pixels.length; i++) {
				// Pure black becomes 1, so no background pixel holds the value 0.
				int pixel = sprite.pixels[i] & 0xFFFFFF;
				sprite.pixels[i] = pixel == 0 ? 1 : pixel;
			}
			return sprite;
		} catch (Exception e) {
			return null;
		}
	}

	private static void copyIntoCache(File source, File dest) {
		try {
			File parent = dest.getParentFile();
			// If the cache directory cannot be created, nothing is copied. Copy errors are ignored
			// too, so the next load simply searches the other folders again.
			if (parent != null && !parent.exists() && !parent.mkdirs()) {
				return;
			}
			Files.copy(source.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (Exception ignored) {
		}
	}
}
