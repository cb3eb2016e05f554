/*
 * Loads the sprite cache into the static Client.spriteCache and the interfaces from archive 3,
 * with three fonts, into the static Widget.cache that every test here reads. The tests walk each
 * custom screen's child tree and check sizes read from image files, slayer shop slots and the pet
 * list's scroll range. They rebuild every screen alone to find ids built twice, check the lamp
 * children joined to interface 2808, and check a file builder given a missing file.
 */
package com.evnebex.cache.graphics.widget;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnebex.Client;
import com.evnebex.cache.graphics.SpriteCache;
import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.impl.*;
import java.awt.Font;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.IntStream;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.CacheFiles;
import standin.cache.StandInCache;

class WidgetTest {

	@TempDir
	static File dir;

	static final AdvancedFont[] FONTS = {
		new AdvancedFont(new Font(Font.SANS_SERIF, Font.PLAIN, 10)),
		new AdvancedFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12)),
		new AdvancedFont(new Font(Font.SANS_SERIF, Font.BOLD, 12)),
	};

	/** Loads the sprites and interfaces from the stand-in cache (index 0) as the client does. */
	@BeforeAll
	static void load() throws Exception {
		StandInCache.write(dir);
		// Set before the interfaces are built, so builders that read from the cache folder can
		// find it.
		System.setProperty("evnebex.cache", dir.getPath());
		Client.spriteCache = new SpriteCache(CacheFiles.archive(dir, SpriteCache.ARCHIVE));
		Widget.load(CacheFiles.archive(dir, 3), FONTS);
	}

	@Test
	void everyScreenIsBuiltWithAllItsChildren() {
		int[] roots = {69900, EtherealChestLootWidget.INTERFACE_ID, PetsMysteryBoxWidget.INTERFACE_ID,
			GoodieBagWidget.INTERFACE_ID, EtherealLootChestWidget.INTERFACE_ID, RaidRewardsWidget.INTERFACE_ID,
			DelvesWidget.INTERFACE_ID, WellOfGoodwillWidget.ROOT, WellOfCandyWidget.ROOT,
			SlayerAssignWidget.INTERFACE_ID, SlayerUnlockShopWidget.INTERFACE_ID, SlayerChestLootWidget.INTERFACE_ID,
			ChaoticChestRevealWidget.INTERFACE_ID, SunkenTemplePartyWidget.INTERFACE_ID, GamblerPetWidget.INTERFACE_ID,
			SunkenTempleClassWidget.INTERFACE_ID,
			ArtifactPerkBoardWidget.ROOT, EtherealPerkWidget.ROOT, DailyLoginWidget.ROOT, StarterBookWidget.ROOT,
			PvmHubWidget.ROOT, GodlyPowersWidget.ROOT, SpawnWidget.INTERFACE_ID, DropTestWidget.INTERFACE_ID,
			PetSwitchWidget.INTERFACE_ID, StaffPanelWidget.INTERFACE_ID, ExperienceLampWidget.LAMP_INTERFACE,
			ItemExamineWidget.INTERFACE_ID};
		for (int root : roots) {
			// More than 1 means the root has at least one child that names a real widget.
			assertTrue(walk(root) > 1, "screen " + root);
		}
		// Art from the installers' class path PNGs and from the cache folder, read by the file builders.
		assertEquals(458, Widget.cache[GoodieBagWidget.BACKGROUND].disabledSprite.width);
		assertEquals(403, Widget.cache[DelvesWidget.BACKGROUND].width);
		// The loot container's height counts rows, not pixels.
		assertEquals(5, Widget.cache[EtherealLootChestWidget.LOOT_CONTAINER].height, "rare 2 rows, uncommon 2, common 1");
		// Every slayer perk shows its info card and item icon.
		List<Integer> shop = IntStream.of(Widget.cache[SlayerUnlockShopWidget.INTERFACE_ID].children).boxed().toList();
		for (int i = 0; i < SlayerUnlockShopWidget.SLOTS; i++) {
			assertTrue(shop.contains(SlayerUnlockShopWidget.INFO_START + i) && shop.contains(SlayerUnlockShopWidget.ITEM_START + i));
		}
		// The pet list scrolls far enough to show its last row.
		Widget pets = Widget.cache[PetSwitchWidget.ITEM_CONTAINER];
		// Worked example: if the container sits at y 10 with 6 rows and a margin of 4, the last
		// row ends at 10 + 6 * (32 + 4) = 226. The scroll must then reach at least 222, because
		// the margin after the last row need not be shown.
		int lastRowBottom = Widget.cache[PetSwitchWidget.SCROLLABLE_ID].child_y[0] + pets.height * (32 + pets.inventoryMarginY);
		assertTrue(Widget.cache[PetSwitchWidget.SCROLLABLE_ID].scrollMax >= lastRowBottom - pets.inventoryMarginY);
	}

	/** Counts the widgets under id, failing on a child id that names no widget. */
	private static int walk(int id) {
		Widget w = Widget.cache[id];
		assertNotNull(w, "widget " + id);
		int count = 1;
		// Only type 0 widgets have their children walked; for any other type the count is just the
		// widget itself.
		for (int i = 0; w.type == 0 && w.children != null && i < w.children.length; i++) {
			count += walk(w.children[i]);
		}
		return count;
	}

	@Test
	void gamblerScreenAndPartyInvitePopupKeepTheirOwnWidgets() {
		assertEquals("Gambler's Den", Widget.cache[GamblerPetWidget.TITLE].defaultText);
		assertEquals("Roll the Dice", Widget.cache[GamblerPetWidget.ROLL].defaultText);
		Widget popupBg = Widget.cache[SunkenTemplePartyWidget.INVITE_LIST_BG];
		assertEquals(5, popupBg.type);
		assertTrue(popupBg.invisible);
		assertEquals("Invite", Widget.cache[SunkenTemplePartyWidget.INVITE_LIST_ROW_START].tooltip);
	}

	@Test
	void noTwoScreensBuildTheSameId() {
		List<Consumer<AdvancedFont[]>> screens = List.of(BpInterface::unpack, EtherealChestLootWidget::unpack,
			PetsMysteryBoxWidget::unpack, GoodieBagWidget::unpack, EtherealLootChestWidget::unpack,
			RaidRewardsWidget::unpack, DelvesWidget::unpack, WellOfGoodwillWidget::unpack, WellOfCandyWidget::unpack,
			SlayerAssignWidget::unpack, SlayerUnlockShopWidget::unpack, SlayerChestLootWidget::unpack,
			ChaoticChestRevealWidget::unpack, SunkenTemplePartyWidget::unpack, GamblerPetWidget::unpack,
			SunkenTempleClassWidget::unpack,
			ArtifactPerkBoardWidget::unpack, EtherealPerkWidget::unpack, DailyLoginWidget::unpack,
			StarterBookWidget::unpack, PvmHubWidget::unpack, GodlyPowersWidget::unpack, SpawnWidget::unpack,
			DropTestWidget::unpack, PetSwitchWidget::unpack, StaffPanelWidget::unpack, ItemExamineWidget::unpack);
		// The loaded cache is kept so that the finally block can put it back for the other tests.
		Widget[] loaded = Widget.cache;
		Map<Integer, Integer> owner = new HashMap<>();
		try {
			for (int s = 0; s < screens.size(); s++) {
				// A fresh, empty array for each screen means that every non-null slot afterwards
				// was built by screen s alone.
				Widget.cache = new Widget[loaded.length];
				screens.get(s).accept(FONTS);
				for (int id = 0; id < Widget.cache.length; id++) {
					// put returns the previous owner. For example, if screen 5 builds id 900 after
					// screen 2 did, before is 2 and the message reads "built by screens 2 and 5".
					Integer before = Widget.cache[id] == null ? null : owner.put(id, s);
					assertNull(before, "id " + id + " built by screens " + before + " and " + s);
				}
			}
		} finally {
			Widget.cache = loaded;
		}
	}

	@Test
	void lampChoicesJoinStockInterface2808() {
		Widget lamp = Widget.cache[ExperienceLampWidget.LAMP_INTERFACE];
		// The five stock children come first, and the two lamp choices are added at indices 5 and
		// 6.
		assertArrayEquals(new int[] {2813, 2809, 2811, 2812, 2810, 116980, 116981}, lamp.children);
		assertEquals(174, lamp.child_x[5]);
		assertEquals(282, lamp.child_x[6]);
		assertEquals(244, lamp.child_y[6]);
		assertEquals("AFK", Widget.cache[116981].defaultText);
		assertEquals("Confirm", Widget.cache[2810].tooltip);
		assertEquals(0xFF981F, Widget.cache[2809].textColour);
	}

	@Test
	void fileBuilderMakesItsWidgetEvenWithoutTheFile() {
		// This overwrites cache slot 1; with no file found, the widget is still made, with no
		// sprite and zero width.
		Widget.addCustomButtonFromFile(1, "nowhere", "missing", "Press");
		Widget w = Widget.cache[1];
		assertNull(w.disabledSprite);
		assertEquals(0, w.width);
		assertEquals("Press", w.tooltip);
		// The tooltip still makes it a button with optionType 1.
		assertEquals(1, w.optionType);
	}
}
