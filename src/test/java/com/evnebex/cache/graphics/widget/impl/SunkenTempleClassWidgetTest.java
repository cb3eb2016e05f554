/*
 * Loads the cache's NPC and item definitions once, then asks SunkenTempleClassWidget.preview for a
 * player model wearing each class's gear. The vertex counts show which item boxes make up each
 * model. The range preview must carry the bow's recolours, and an unknown class or a null player
 * gives null. A base model is kept per key and rebuilt only when the key changes, while every call
 * returns its own posed model.
 */
package com.evnebex.cache.graphics.widget.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnebex.cache.Archive;
import com.evnebex.cache.def.ItemDefinition;
import com.evnebex.cache.def.NpcDefinition;
import com.evnebex.entity.Player;
import com.evnebex.entity.model.Model;
import java.io.File;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.CacheFiles;
import standin.cache.StandInCache;

class SunkenTempleClassWidgetTest {

	@TempDir
	static File dir;

	/** The stand-in cache's items and models, as the client opens them. */
	@BeforeAll
	static void load() throws Exception {
		StandInCache.write(dir);
		// The property points at the cache folder before the definitions are read.
		System.setProperty("evnebex.cache", dir.getPath());
		Archive config = CacheFiles.archive(dir, 2);
		NpcDefinition.init(config);
		ItemDefinition.init(config);
	}

	@Test
	void eachPreviewWearsItsClassGear() {
		Player player = new Player("Alice");
		// Mage: the top's box (8 vertices); melee: the helm's box and the body's (16).
		assertEquals(8, SunkenTempleClassWidget.preview(player, 79720).vertices);
		// 16 vertices is the helm's 8 plus the body's 8.
		assertEquals(16, SunkenTempleClassWidget.preview(player, 79722).vertices);
		// Range: the bow's wedge in the bow's colours, copied from its base item.
		Model range = SunkenTempleClassWidget.preview(player, 79721);
		assertEquals(6, range.vertices);
		ItemDefinition bow = ItemDefinition.get(16832);
		int[] colours = range.faceColors;
		// The face colours hold the recolour target and none of its source colour, so the base
		// item's recolour was applied.
		assertTrue(Arrays.stream(colours).anyMatch(c -> c == bow.recolorTo[0]));
		assertFalse(Arrays.stream(colours).anyMatch(c -> c == bow.recolorFrom[0]));
		// An id with no class and a null player both give null, and neither throws.
		assertNull(SunkenTempleClassWidget.preview(player, 79719));
		assertNull(SunkenTempleClassWidget.preview(null, 79720));
	}

	@Test
	void baseIsRebuiltOnlyForAnotherPreviewKey() {
		Model first = SunkenTempleClassWidget.preview(new Player("Alice"), 79720);
		// A name differing only in case counts as the same key, as the shared faceColors below
		// show.
		Model again = SunkenTempleClassWidget.preview(new Player("alice"), 79720);
		assertNotSame(first, again);
		assertSame(first.faceColors, again.faceColors, "same key: the kept base");
		// The vertex arrays are separate per preview, so posing one preview leaves the kept base
		// and the other previews unchanged.
		assertNotSame(first.vertex_x, again.vertex_x, "each preview poses its own vertices");
		Model other = SunkenTempleClassWidget.preview(new Player("Bob"), 79720);
		assertNotSame(first.faceColors, other.faceColors, "another key: built again");
	}
}
