package com.evnebex.cache.graphics.widget;

import com.evnebex.Client;
import com.evnebex.cache.Archive;
import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.impl.*;
import com.evnebex.io.Buffer;
import com.evnebex.sign.SignLink;

import java.io.File;
import java.util.Arrays;

/**
 * An interface component, kept by id in {@link #cache}. {@link #load} reads the stock interfaces
 * from the cache's interface archive, then builds the client's own screens (widget.impl).
 *
 * <p>Types, and how each is drawn (x, y is the child position inside its parent):
 * <ul>
 *   <li>0 container: draws {@code children} at {@code child_x/child_y}. When {@code scrollMax}
 *   exceeds {@code height} it is a scroll pane: the children are clipped to width x height and
 *   shifted up by {@code scrollPosition} (0..scrollMax - height).</li>
 *   <li>2 item container: width x height slots (columns, rows, not pixels), slot i at column
 *   i % width, row i / width, pitch 32 + {@code inventoryMarginX/Y}. {@code inventoryItemId[i]}
 *   holds item id + 1 (0 empty), {@code inventoryAmounts[i]} the amount, drawn when
 *   {@code displayAmount}; {@code actions} are the menu options.</li>
 *   <li>3 rectangle: width x height in {@code textColour}, filled when {@code filled}, else a
 *   1px outline; {@code opacity} 0 is opaque, higher is more see-through (alpha 256 - opacity).</li>
 *   <li>4 text: {@code defaultText} in {@code text_type} and {@code textColour}, with
 *   {@code <br>} line breaks; centred on x + width / 2 when {@code centerText} (builders leave
 *   width 0, so x is the centre), shadowed when {@code textShadow}. When hovered and
 *   {@code defaultHoverColor} is not 0 it is drawn in that colour.</li>
 *   <li>5 sprite: {@code disabledSprite}, or {@code enabledSprite} when the config conditions
 *   hold; either may be null (then nothing is drawn: hit boxes). Drawn at {@code transparency}
 *   alpha (0-255) when {@code drawsTransparent}.</li>
 *   <li>6 item model: item {@code mediaId}'s model in a width x height box at {@code modelZoom};
 *   {@code contentType} 3300 spins it; {@code defaultAnimationId}/{@code secondaryAnimationId},
 *   -1 for none.</li>
 *   <li>7 character: the local player's model in a width x height box at {@code modelZoom}; for
 *   ids where {@code SunkenTempleClassWidget.isPreview(id)}, the model of
 *   {@code SunkenTempleClassWidget.preview(player, id)}.</li>
 *   <li>8 progress bar: width x height, {@code percent} (0-100) of it filled.</li>
 *   <li>9 hover button: {@code disabledSprite}, {@code enabledSprite} while hovered, at
 *   {@code spriteOpacity} alpha (255 opaque); then {@code defaultText} (if any) at
 *   {@code msgX/msgY} in {@code textColour}, {@code defaultHoverColor} while hovered, centred on
 *   msgX when {@code centerText}.</li>
 * </ul>
 * A widget is not drawn (nor clicked) when any of {@code invisible}, {@code drawingDisabled}
 * or {@code hide} is set. {@code optionType} 1 sends a button click, 3 closes the interface.
 * {@code hoverType} is -1 (or 52) for none, else the id of a widget shown only on hover.
 *
 * <p>Config conditions: {@code valueIndexArray[i]} = {5, config, 0} reads settings[config];
 * condition i holds when that value compares to {@code requiredValues[i]} by
 * {@code valueCompareType[i]}: 1 greater, 2 less, 3 equal, 4 not equal. A widget with
 * {@code ignoreConfigClicking} does not flip its config when clicked.
 *
 * <p>Stock interface data ({@link #load}, entry "data" of the interface archive): records until
 * the end, each u16 id, u16 parent, u8 type, u8 optionType, u16 width, u16 height, string
 * tooltip ("" none), then by type: 0: u16 scrollMax, u16 count, per child u16 id, i16 x, i16 y;
 * 4: u8 font, u8 flags (1 centred, 2 shadow), u24 colour, u24 hover colour, string text;
 * 5: u16 disabled and u16 enabled sprite id + 1 (0 none), from {@code Client.spriteCache};
 * 2 (width x height slots, amounts shown): nothing more.
 */
public class Widget {

	/** Room for every id the screens use (the highest is 136017). */
	public static Widget[] cache = new Widget[140000];

	public int id;
	public int parent;
	public int type;
	public int optionType;
	public int contentType;
	public int width;
	public int height;
	/** Where the widget sits inside its child slot; the screens leave it at 0. */
	public int x;
	public int y;
	public int hoverType = -1;
	public String tooltip;

	public String defaultText;
	public String secondaryText;
	public int textColour;
	public int secondaryColor;
	public int defaultHoverColor;
	public int secondaryHoverColor;
	public boolean centerText;
	public boolean textShadow;
	public AdvancedFont text_type;
	public int msgX;
	public int msgY;

	public SimpleImage disabledSprite;
	public SimpleImage enabledSprite;
	public SimpleImage[] sprites;
	public int spriteXOffset;
	public int spriteYOffset;
	public int spriteOpacity;
	public int opacity;
	public int alpha;
	public int transparency;
	public boolean drawsTransparent;

	public boolean invisible;
	public boolean drawingDisabled;
	public boolean hide;
	public boolean toggled;

	public int[] inventoryItemId;
	public int[] inventoryAmounts;
	public int[] itemOpacity;
	public int[] inventoryOffsetX;
	public int[] inventoryOffsetY;
	public int inventoryMarginX;
	public int inventoryMarginY;
	public boolean allowSwapItems;
	public boolean displayAmount;
	public boolean displayExamine;
	public boolean hasActions;
	public String[] actions;
	public boolean filled;
	public boolean replaceItems;
	public boolean usableItems;
	public boolean hideInvStackSizes;
	public boolean smallInvSprites;

	public int[] children;
	public int[] child_x;
	public int[] child_y;
	public int scrollMax;
	public int scrollPosition;
	public boolean newScroller;

	public boolean ignoreConfigClicking;
	public int[] valueCompareType;
	public int[] requiredValues;
	public int[][] valueIndexArray;
	public int defaultAnimationId = -1;
	public int secondaryAnimationId = -1;

	/** Type 6: the item shown; types 6 and 7: the model zoom. */
	public int mediaId;
	public int modelZoom;
	/** Type 8: how full the bar is, 0-100. */
	public int percent;

	/**
	 * Reads the stock interfaces from the interface archive (archive 3 of index 0 in the stand-in
	 * cache), then builds every screen of widget.impl with the interface fonts (at least three:
	 * small, regular, bold). The lamp's choices go last, onto stock interface 2808.
	 */
	public static void load(Archive archive, AdvancedFont[] fonts) {
		cache = new Widget[cache.length];
		byte[] data = archive.get("data");
		if (data != null) {
			readStock(new Buffer(data), fonts);
		}
		BpInterface.unpack(fonts);
		EtherealChestLootWidget.unpack(fonts);
		PetsMysteryBoxWidget.unpack(fonts);
		GoodieBagWidget.unpack(fonts);
		EtherealLootChestWidget.unpack(fonts);
		RaidRewardsWidget.unpack(fonts);
		DelvesWidget.unpack(fonts);
		WellOfGoodwillWidget.unpack(fonts);
		WellOfCandyWidget.unpack(fonts);
		SlayerAssignWidget.unpack(fonts);
		SlayerUnlockShopWidget.unpack(fonts);
		SlayerChestLootWidget.unpack(fonts);
		ChaoticChestRevealWidget.unpack(fonts);
		SunkenTemplePartyWidget.unpack(fonts);
		GamblerPetWidget.unpack(fonts);
		SunkenTempleClassWidget.unpack(fonts);
		ArtifactPerkBoardWidget.unpack(fonts);
		EtherealPerkWidget.unpack(fonts);
		DailyLoginWidget.unpack(fonts);
		StarterBookWidget.unpack(fonts);
		PvmHubWidget.unpack(fonts);
		GodlyPowersWidget.unpack(fonts);
		SpawnWidget.unpack(fonts);
		DropTestWidget.unpack(fonts);
		PetSwitchWidget.unpack(fonts);
		StaffPanelWidget.unpack(fonts);
		ItemExamineWidget.unpack(fonts);
		ExperienceLampWidget.unpack(fonts);
	}

	private static void readStock(Buffer in, AdvancedFont[] fonts) {
		while (in.pos < in.payload.length) {
			int id = in.readUShort();
			Widget w = cache[id] = new Widget();
			w.id = id;
			w.parent = in.readUShort();
			w.type = in.readUnsignedByte();
			w.optionType = in.readUnsignedByte();
			w.width = in.readUShort();
			w.height = in.readUShort();
			String tooltip = in.readStringJs5();
			w.tooltip = tooltip.isEmpty() ? null : tooltip;
			if (w.type == 0) {
				w.scrollMax = in.readUShort();
				w.totalChildren(in.readUShort());
				for (int i = 0; i < w.children.length; i++) {
					w.child(i, in.readUShort(), in.readSignedShort(), in.readSignedShort());
				}
			} else if (w.type == 4) {
				w.text_type = fonts[in.readUnsignedByte()];
				int flags = in.readUnsignedByte();
				w.centerText = (flags & 1) != 0;
				w.textShadow = (flags & 2) != 0;
				w.textColour = in.readMedium();
				w.defaultHoverColor = in.readMedium();
				w.defaultText = in.readStringJs5();
			} else if (w.type == 5) {
				w.disabledSprite = sprite(in.readUShort() - 1);
				w.enabledSprite = sprite(in.readUShort() - 1);
			} else if (w.type == 2) {
				w.inventoryItemId = new int[w.width * w.height];
				w.inventoryAmounts = new int[w.width * w.height];
				w.displayAmount = true;
			}
		}
	}

	private static SimpleImage sprite(int spriteId) {
		return spriteId < 0 ? null : Client.spriteCache.get(spriteId);
	}

	/** An empty container (type 0) of the game screen's size, its own parent. */
	public static Widget addInterface(int id) {
		Widget w = cache[id] = new Widget();
		w.id = id;
		w.parent = id;
		w.width = 512;
		w.height = 334;
		return w;
	}

	public static Widget addTabInterface(int id) {
		return addInterface(id);
	}

	public void totalChildren(int count) {
		children = new int[count];
		child_x = new int[count];
		child_y = new int[count];
	}

	public void child(int index, int id, int x, int y) {
		children[index] = id;
		child_x[index] = x;
		child_y[index] = y;
	}

	public static void setBounds(int id, int x, int y, int index, Widget parent) {
		parent.child(index, id, x, y);
	}

	/** Appends a child to a widget that already has its children. */
	public static void addChild(int x, int y, Widget parent, Widget child) {
		int n = parent.children.length;
		int[] children = Arrays.copyOf(parent.children, n + 1);
		int[] xs = Arrays.copyOf(parent.child_x, n + 1);
		int[] ys = Arrays.copyOf(parent.child_y, n + 1);
		parent.children = children;
		parent.child_x = xs;
		parent.child_y = ys;
		parent.child(n, child.id, x, y);
	}

	/** A sprite (type 5) sized to its image; a null image leaves it 0 x 0. */
	public static void addSprite(int id, SimpleImage disabled, SimpleImage enabled) {
		Widget w = addInterface(id);
		w.type = 5;
		w.disabledSprite = disabled;
		w.enabledSprite = enabled;
		w.width = disabled == null ? 0 : disabled.width;
		w.height = disabled == null ? 0 : disabled.height;
	}

	public static void addSprite(int id, SimpleImage image) {
		addSprite(id, image, image);
	}

	/** A sprite from the client's sprite cache. */
	public static void addSprite(int id, int spriteId) {
		addSprite(id, sprite(spriteId));
	}

	/** The file {@code <cacheDir>sprites/<dir><index>.png}. */
	public static void addSprite(int id, int index, String dir) {
		addSprite(id, file(dir + index));
	}

	/**
	 * The file {@code <cacheDir>sprites/interfaces/<folder>/<name>.png}. The widget is always
	 * made; a missing or unreadable file leaves its sprites null and its size 0.
	 */
	public static void addCustomSpriteFromFile(int id, String folder, String name) {
		addSprite(id, file("interfaces/" + folder + "/" + name));
	}

	public static void addCustomButtonFromFile(int id, String folder, String name, String tooltip) {
		addCustomSpriteFromFile(id, folder, name);
		button(cache[id], tooltip);
	}

	public static void addCustomHoverButtonFromFile(int id, String folder, String name, String hoverName,
	                                                String tooltip) {
		addHoverButton(id, file("interfaces/" + folder + "/" + name), file("interfaces/" + folder + "/" + hoverName),
				tooltip);
	}

	/** A hover button (type 9) of two sprite cache sprites. */
	public static void addCustomHoverSpriteIds(int id, int spriteId, int hoverSpriteId, String tooltip) {
		addHoverButton(id, sprite(spriteId), sprite(hoverSpriteId), tooltip);
	}

	private static void addHoverButton(int id, SimpleImage image, SimpleImage hover, String tooltip) {
		addButton(id, image, hover, tooltip, image == null ? 0 : image.width, image == null ? 0 : image.height);
	}

	/**
	 * A hover button of two sprite cache sprites that closes the interface, or, when
	 * {@code serverHandled}, sends its click to the server instead (a popup's close).
	 */
	public static void closeButton(int id, int spriteId, int hoverSpriteId, boolean serverHandled) {
		addCustomHoverSpriteIds(id, spriteId, hoverSpriteId, "Close");
		cache[id].optionType = serverHandled ? 1 : 3;
	}

	public static void closeButton(int id, int spriteId, int hoverSpriteId) {
		closeButton(id, spriteId, hoverSpriteId, false);
	}

	/** A hover button (type 9): disabled, enabled while hovered. */
	public static void addButton(int id, SimpleImage disabled, SimpleImage enabled, String tooltip, int width,
	                             int height) {
		addSprite(id, disabled, enabled);
		Widget w = cache[id];
		w.type = 9;
		w.spriteOpacity = 255;
		w.width = width;
		w.height = height;
		button(w, tooltip);
	}

	public static void addButton(int id, int spriteId, String tooltip) {
		addSprite(id, spriteId);
		button(cache[id], tooltip);
	}

	/** An invisible click area (type 5 with no sprites). */
	public static void addButtonWithoutSprite(int id, String tooltip, int height, int width) {
		Widget w = addInterface(id);
		w.type = 5;
		w.width = width;
		w.height = height;
		button(w, tooltip);
	}

	/** A hover button of two sprite cache sprites with a label on it. */
	public static void hoverButton(int id, String tooltip, int spriteId, int hoverSpriteId, String text,
	                               AdvancedFont[] fonts, int font, int colour, int hoverColour, boolean centre) {
		addCustomHoverSpriteIds(id, spriteId, hoverSpriteId, tooltip);
		Widget w = cache[id];
		w.defaultText = text;
		w.text_type = fonts[font];
		w.textColour = colour;
		w.defaultHoverColor = hoverColour;
		w.centerText = centre;
		w.msgX = centre ? w.width / 2 : 0;
		w.msgY = w.height / 2 + 5;
	}

	private static void button(Widget w, String tooltip) {
		w.optionType = 1;
		w.tooltip = tooltip;
	}

	/** Text (type 4) of width 0, so a centred text is centred on its child x. */
	public static void addText(int id, String text, AdvancedFont[] fonts, int font, int colour, boolean centre,
	                           boolean shadow) {
		Widget w = addInterface(id);
		w.type = 4;
		w.width = 0;
		w.height = 0;
		w.defaultText = text;
		w.text_type = fonts[font];
		w.textColour = colour;
		w.centerText = centre;
		w.textShadow = shadow;
	}

	/** A text button width x 16, white while hovered; a centred one is centred in its width. */
	public static void addClickableText(int id, String text, String tooltip, AdvancedFont[] fonts, int font,
	                                    int colour, boolean centre, boolean shadow, int width) {
		addClickableText(id, text, tooltip, fonts, font, colour, centre, shadow, width, 16);
	}

	public static void addClickableText(int id, String text, String tooltip, AdvancedFont[] fonts, int font,
	                                    int colour, boolean centre, boolean shadow, int width, int height) {
		addText(id, text, fonts, font, colour, centre, shadow);
		Widget w = cache[id];
		w.width = width;
		w.height = height;
		w.defaultHoverColor = 0xFFFFFF;
		button(w, tooltip);
	}

	/** A rectangle (type 3); opacity 0 is opaque. */
	public static void addRectangle(int id, int opacity, int colour, boolean filled, int width, int height) {
		Widget w = addInterface(id);
		w.type = 3;
		w.opacity = opacity;
		w.textColour = colour;
		w.filled = filled;
		w.width = width;
		w.height = height;
	}

	public static void addOutlineOnlyColorBox(int id, int colour, int width, int height) {
		addRectangle(id, 0, colour, false, width, height);
	}

	public static void drawProgressBar(int id, int width, int height, int percent) {
		Widget w = addInterface(id);
		w.type = 8;
		w.width = width;
		w.height = height;
		w.percent = percent;
	}

	/**
	 * An item container (type 2) of columns x rows slots, pitch 32 + pad; amounts shown and the
	 * items examinable.
	 */
	public static void itemGroup(int id, int columns, int rows, int padX, int padY) {
		addContainer(id, 0, columns, rows, padX, padY, 0, false, true, true, null);
	}

	/** A single item slot. */
	public static void addItem(int id, boolean displayAmount) {
		itemGroup(id, 1, 1, 0, 0);
		cache[id].displayAmount = displayAmount;
	}

	/**
	 * A single item slot under another interface. The last four values size nothing in a single
	 * slot and are not kept.
	 */
	public static void addItemOnInterface(int id, int parent, String[] actions, int a, int b, int c, int d) {
		addContainer(id, 1, 1, 0, 0, false, true, true, actions);
		cache[id].parent = parent;
	}

	public static void addContainer(int id, int columns, int rows, int padX, int padY, boolean swap,
	                                boolean displayAmount, boolean examine, String[] actions) {
		addContainer(id, 0, columns, rows, padX, padY, 0, swap, displayAmount, examine, actions);
	}

	public static void addContainer(int id, int contentType, int columns, int rows, int padX, int padY, int alpha,
	                                boolean swap, boolean displayAmount, boolean examine, String[] actions) {
		Widget w = addInterface(id);
		w.type = 2;
		w.contentType = contentType;
		w.width = columns;
		w.height = rows;
		w.inventoryItemId = new int[columns * rows];
		w.inventoryAmounts = new int[columns * rows];
		w.itemOpacity = new int[columns * rows];
		w.sprites = new SimpleImage[20];
		w.inventoryOffsetX = new int[20];
		w.inventoryOffsetY = new int[20];
		w.inventoryMarginX = padX;
		w.inventoryMarginY = padY;
		w.alpha = alpha;
		w.allowSwapItems = swap;
		w.displayAmount = displayAmount;
		w.displayExamine = examine;
		w.actions = actions;
		w.hasActions = actions != null && actions.length > 0;
	}

	/** The model (type 6) of an item in a width x height box; no animation. */
	public static void addItemModel(int id, int itemId, int width, int height, int zoom) {
		Widget w = addInterface(id);
		w.type = 6;
		w.mediaId = itemId;
		w.width = width;
		w.height = height;
		w.modelZoom = zoom;
	}

	/** The local player's model (type 7). */
	public static void addCharacterToInterface(int id, int zoom) {
		Widget w = addInterface(id);
		w.type = 7;
		w.modelZoom = zoom;
	}

	/** {@code <cacheDir>sprites/<path>.png}, or null when it is missing or unreadable. */
	private static SimpleImage file(String path) {
		File file = new File(SignLink.findCacheDir() + "sprites/" + path + ".png");
		if (!file.isFile()) {
			return null;
		}
		SimpleImage image = new SimpleImage(file);
		return image.width > 0 ? image : null;
	}
}
