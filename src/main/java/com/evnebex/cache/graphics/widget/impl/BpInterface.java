/*
 * Builds the battle pass interface: a background, a close button, a title, player info lines, page
 * controls, two progress bars, ten tier columns each holding a free and a premium reward, and a
 * scrollable list of XP sources. Every main child is registered and placed in one pass, with a
 * running child index. The task list is a separate nested interface, placed as the last main child
 * and filled afterward with its own child index.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

public class BpInterface {

	public static void unpack(AdvancedFont[] font) {
		battlePass(font);
	}

	static void battlePass(AdvancedFont[] font) {

		// x and y shift the page controls, the pass labels' vertical position and the tier
		// columns. The title, player info lines, time text and progress bars use fixed
		// coordinates.
		int x = 45;
		int y = -10;
		String dir = "interfaces/bp/";
		int interID = 69900;
		Widget widget = Widget.addInterface(interID);
		// 96 = 15 fixed children, 8 per tier column times 10 columns, and the scroll panel.
		widget.totalChildren(96);
		int child = 0;

		Widget.addCustomSpriteFromFile(interID + 1, "bp", "background");
		Widget.setBounds(interID + 1, 12, 10, child++, widget);

		Widget.addCustomHoverSpriteIds(interID + 2, 24, 25, "Close");
		Widget.setBounds(interID + 2, 496, 13, child++, widget);

		Widget.addText(interID + 4, "Battle Pass", font, 2, 0xFFFF00, true, true);
		Widget.setBounds(interID + 4, 268, 18, child++, widget);

		Widget.addText(interID + 5, "Time Left: <col=FFFF00>50D - 34M", font, 2, 0xFFFFFF, true, true);
		Widget.setBounds(interID + 5, 150, 288, child++, widget);

		Widget.addText(interID + 6, "Player Info", font, 1, 0xFFFFFF, true, true);
		Widget.setBounds(interID + 6, 136, 40, child++, widget);

		// columnStep is the horizontal gap between tier columns. With x = 45, the first column
		// starts at 51 and the tenth at 6 + 9 * 44 + 45 = 447.
		int columnStep = 44;

		Widget.addText(interID + 7, "Current tier: <col=00FF00>1", font, 0, 0xFFFFFF, false, true);
		Widget.setBounds(interID + 7, 62, 59, child++, widget);

		Widget.addText(interID + 8, "Tasks done: <col=00FF00>69", font, 0, 0xFFFFFF, false, true);
		Widget.setBounds(interID + 8, 62, 78, child++, widget);

		Widget.addText(interID + 9, "Points: <col=00FF00>420/1337", font, 0, 0xFFFFFF, false, true);
		Widget.setBounds(interID + 9, 62, 97, child++, widget);

		Widget.addText(interID + 10, "Page <col=00FF00>1/25", font, 0, 0xFFFFFF, true, true);
		Widget.setBounds(interID + 10, 401 + x, 135 + y, child++, widget);

		Widget.addText(interID + 11, "Free Pass", font, 0, 0xFFFFFF, false, true);
		Widget.setBounds(interID + 11, 62, 137 + y, child++, widget);

		Widget.addText(interID + 12, "Premium Pass", font, 0, 0xFFFFFF, false, true);
		Widget.setBounds(interID + 12, 62, 219 + y, child++, widget);

		Widget.addCustomButtonFromFile(interID + 13, "bp", "PREV", "Previous Page");
		Widget.setBounds(interID + 13, 360 + x, 135 + y, child++, widget);

		Widget.addCustomButtonFromFile(interID + 15, "bp", "NEXT", "Next Page");
		Widget.setBounds(interID + 15, 430 + x, 135 + y, child++, widget);

		Widget.drawProgressBar(interID + 16, 436, 8, 0);
		Widget.setBounds(interID + 16, 52, 179, child++, widget);

		Widget.drawProgressBar(interID + 17, 436, 8, 0);
		Widget.setBounds(interID + 17, 52, 260, child++, widget);

		int freeX = 6;
		int premiumX = 6;

		// Each column takes eight consecutive ids from interID + 20, so the loop uses 69920
		// through 69999 and stays clear of the scroll block at interID + 120.
		int widID = interID + 20;

		for (int i = 0; i < 10; i++) {
			Widget.addCustomSpriteFromFile(widID, "bp", "8");
			Widget.setBounds(widID++, freeX + x, 150 + y, child++, widget);
			Widget.addCustomSpriteFromFile(widID, "bp", "1");
			Widget.setBounds(widID++, premiumX + x, 232 + y, child++, widget);

			Widget.addItemOnInterface(widID, interID, null, 5, 6, 7, 4);
			Widget.setBounds(widID++, freeX + x + 4, 155 + y, child++, widget);
			Widget.addItemOnInterface(widID, interID, null, 5, 6, 7, 4);
			Widget.setBounds(widID++, premiumX + x + 4, 238 + y, child++, widget);

			Widget.addCustomSpriteFromFile(widID, "bp", "9");
			Widget.setBounds(widID++, freeX + x + 12, 163 + y, child++, widget);
			Widget.addCustomSpriteFromFile(widID, "bp", "9");
			Widget.setBounds(widID++, premiumX + x + 12, 245 + y, child++, widget);

			// Tier labels show i + 1, so the columns read 1 to 10. They sit 20 pixels right of the
			// column start, at y 186 for free and y 268 for premium.
			Widget.addText(widID, String.valueOf((i + 1)), font, 0, 0xFFFFFF, true, true);
			Widget.setBounds(widID++, freeX + x + 20, 196 + y, child++, widget);
			Widget.addText(widID, String.valueOf((i + 1)), font, 0, 0xFFFFFF, true, true);
			Widget.setBounds(widID++, premiumX + x + 20, 278 + y, child++, widget);

			freeX += columnStep;
			premiumX += columnStep;
		}

		// Scrollable task list, attached as the last child of the main interface
		widID = interID + 120;
		// widID++ creates the panel at 70020 and leaves widID at 70021 for its children, which is
		// why setBounds uses widID - 1.
		Widget scroll = Widget.addInterface(widID++);
		Widget.setBounds(widID - 1, 280, 37, child++, widget);

		String[] toDisplay = {"Daily Task = 35 XP", "Combat 1-99 = 1 XP", "Combat 100-200 = 2 XP", "Combat 200- 250 = 3 XP", "Combat 250+ = 5 XP", "Vote Boss = 50 XP", "Donation Boss = 100 XP",
				"Bonus Rewards: Tier 100-250 [PREMIUM PASS ONLY]"};

		// Two children per line: a row sprite and its text.
		scroll.totalChildren(toDisplay.length * 2);
		int cX = 6;
		int cY = 6;
		// child is reset because it now indexes the scroll panel's own child list. The main
		// widget's 96 slots are already filled.
		child = 0;
		int increment = 18;
		scroll.width = 198;
		scroll.height = 83;
		// 8 lines * 18 + 20 = 164, which is taller than the 83-pixel view.
		scroll.scrollMax = (toDisplay.length * increment) + 20;

		for (int i = 0; i < toDisplay.length; i++) {
			// Even rows use sprite 13 and odd rows 14 from dir. Each text sits 6 pixels in and 3
			// pixels below its row sprite, and rows step 18 pixels from y 6 to y 132.
			Widget.addSprite(widID, i % 2 == 0 ? 13 : 14, dir);
			scroll.child(child++, widID++, 0, cY);

			Widget.addText(widID, toDisplay[i], font, 0, 0xFFFFFF, false, false);
			scroll.child(child++, widID++, cX, (cY + 3));

			cY += increment;
		}

	}
}
