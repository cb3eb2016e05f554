package com.evnebex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.evnebex.cache.graphics.widget.Widget;
import com.evnebex.draw.Rasterizer2D;
import java.io.File;
import java.util.Arrays;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.StandInCache;

/** Item glows as the client draws item containers (needs a display). */
class ItemGlowTest {

	@TempDir
	File dir;

	@Test
	void glowsAreDrawnOnlyInTheirContainers() throws Exception {
		StandInCache.write(dir);
		System.setProperty("evnebex.cache", dir.getPath());
		Client client = new Client();
		client.load(dir.getPath());
		// 4151 has a registered glow, drawn in the inventory 3214 but not in loot container 74211.
		assertFalse(Arrays.equals(drawn(client, 3214, 4151), drawn(client, 74211, 4151)));
		assertArrayEquals(drawn(client, 3214, 2), drawn(client, 74211, 2), "no glow for item 2");
		// The pets box's reel glows a rare pet in its rarity colour.
		assertFalse(Arrays.equals(drawn(client, 74420, 22376), drawn(client, 74211, 22376)));
	}

	private static int[] drawn(Client client, int container, int item) {
		Widget w = Widget.cache[container];
		w.inventoryItemId[0] = item + 1;
		w.inventoryAmounts[0] = 1;
		int[] pixels = new int[40 * 40];
		Rasterizer2D.set_target(pixels, 40, 40);
		client.drawItems(w, 4, 4);
		return pixels;
	}
}
