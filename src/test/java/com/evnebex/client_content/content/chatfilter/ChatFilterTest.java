/*
 * Checks ChatFilter's per-category hiding: each pass turns on one category flag through only() and
 * tests every sample against it. A second test checks the master switch and disable(). The filter
 * is configured through static calls, so reset() disables it after every test to keep state from
 * leaking into the next.
 */
package com.evnebex.client_content.content.chatfilter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ChatFilterTest {

	/** One game message per category, in the order of ChatFilter.configure's category flags. */
	private static final String[] SAMPLES = {
		"<col=ff0000>News:</col> Bob has killed a boss and received a rare drop!",
		"Bob just opened a Mystery Box and got a whip!",
		"Your drop scroll has been consumed.",
		"The pet collected 20 bones.",
		"[Battle Pass] You reached tier 3.",
		"You drink some of your super attack potion.",
		"Your double xp effect has expired.",
		"[Titan Call] The titan has awoken.",
		"Your Zulrah kill count is: 12.",
		"Bob has received a: Baby dragon pet!",
		"[DYK?] You can bank anywhere.",
		"[Ethereal Chest]: Bob found a sword.",
	};

	@AfterEach
	void reset() {
		ChatFilter.disable();
	}

	/**
	 * A negative category leaves all twelve flags false.
	 */
	private static void only(int category) {
		boolean[] f = new boolean[12];
		if (category >= 0) {
			f[category] = true;
		}
		// The two leading true values turn filtering on; the twelve flags follow in SAMPLES order.
		ChatFilter.configure(true, true, f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11]);
	}

	@Test
	void eachCategoryHidesItsOwnGameMessagesOnly() {
		for (int c = 0; c < SAMPLES.length; c++) {
			only(c);
			for (int m = 0; m < SAMPLES.length; m++) {
				// True only on the diagonal c == m, so a sample that also matches another
				// category's rule fails here.
				assertEquals(c == m, ChatFilter.shouldHide(SAMPLES[m], 0), "category " + c + " message " + m);
			}
			// Only game messages (type 0) are filtered; player chat with the same text shows.
			assertFalse(ChatFilter.shouldHide(SAMPLES[c], 2));
		}
	}

	@Test
	void masterSwitchAndDisableShowEverything() {
		// The second argument is false, so every category flag is true and yet nothing may be
		// hidden.
		ChatFilter.configure(true, false, true, true, true, true, true, true, true, true, true, true, true, true);
		for (String s : SAMPLES) {
			assertFalse(ChatFilter.shouldHide(s, 0));
		}
		only(0);
		// disable() must also override a configuration that would hide SAMPLES[0].
		ChatFilter.disable();
		assertFalse(ChatFilter.shouldHide(SAMPLES[0], 0));
	}
}
