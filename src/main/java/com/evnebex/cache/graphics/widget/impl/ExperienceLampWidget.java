/*
 * Adds two text options, "Hunter" and "AFK", to the existing skill-lamp interface 2808 by creating
 * text widgets and attaching them as children at fixed positions.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

public class ExperienceLampWidget extends Widget {

	/** Stock Choose Skill Lamp interface. */
	public static final int LAMP_INTERFACE = 2808;

	public static final int HUNTER_BUTTON = 116980;
	public static final int AFK_BUTTON = 116981;

	public static void unpack(AdvancedFont[] font) {
		Widget lamp = cache[LAMP_INTERFACE];
		// Does nothing until the lamp interface and its child list are loaded, since addChild
		// needs both.
		if (lamp == null || lamp.children == null) {
			return;
		}

		addChoice(HUNTER_BUTTON, "Hunter", font);
		addChoice(AFK_BUTTON, "AFK", font);

		// Both options sit on row y = 244, at x = 174 and x = 282.
		addChild(174, 244, lamp, cache[HUNTER_BUTTON]);
		addChild(282, 244, lamp, cache[AFK_BUTTON]);
	}

	private static void addChoice(int id, String label, AdvancedFont[] font) {
		Widget button = addInterface(id);
		button.id = id;
		button.parent = LAMP_INTERFACE;
		button.type = 4;
		button.optionType = 1;
		button.contentType = 0;
		// Width depends on label length: "Hunter" (6 characters) gets 52 px and "AFK" (3) gets 36
		// px.
		button.width = label.length() > 3 ? 52 : 36;
		button.height = 14;
		button.opacity = 0;
		button.hoverType = -1;
		button.centerText = true;
		button.textShadow = true;
		button.text_type = font[1];
		button.defaultText = label;
		button.secondaryText = "";
		button.textColour = 0x00C000;
		button.secondaryColor = 0;
		button.defaultHoverColor = 0xFFFFFF;
		button.secondaryHoverColor = 0;
		button.tooltip = label;
	}
}
