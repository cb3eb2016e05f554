/*
 * Loads the config archive once for all tests and initialises NpcDefinition and then
 * ItemDefinition. The tests then read the finished definitions through ItemDefinition.get. They
 * check how the item passes layer over cache entries: copying looks, replacing an entry,
 * recolouring, copies keeping an earlier name, self-copies, noting after the passes, ids past the
 * cache, and an unknown opcode.
 */
package com.evnebex.cache.def;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.evnebex.cache.Archive;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.CacheFiles;
import standin.cache.StandInCache;

class ItemDefinitionTest {

	@TempDir
	static File dir;

	/** Opens the stand-in cache as the client does: store 1, archive 2 (config). */
	@BeforeAll
	static void load() throws Exception {
		StandInCache.write(dir);
		Archive config = CacheFiles.archive(dir, 2);
		NpcDefinition.init(config);
		ItemDefinition.init(config);
	}

	@Test
	void scrollTakesTheBaseLookWithItsOwnUse() {
		ItemDefinition scroll = ItemDefinition.get(16852);
		// The colour tag is part of the stored name itself.
		assertEquals("<col=CC0000>Blood Boss Scroll", scroll.name);
		assertEquals(40003, scroll.inventoryModel);
		assertEquals(780, scroll.zoom2d);
		assertArrayEquals(new int[] {960}, scroll.recolorTo);
		assertEquals("Claim", scroll.inventoryActions[0]);
		assertEquals(1, scroll.stackable);
	}

	@Test
	void azureGoldReplacesTheCacheEntryAndItsNoteLink() {
		ItemDefinition helm = ItemDefinition.get(29674);
		assertEquals("Azure Gold full helm", helm.name);
		assertEquals(100106, helm.inventoryModel);
		assertEquals(100100, helm.maleModel);
		assertEquals(100101, helm.femaleModel);
		// -1 means the replaced item has no noted form linked.
		assertEquals(-1, helm.notedTemplate);
		assertNull(helm.recolorFrom);
	}

	@Test
	void mythicalBoxPaintsOverItsSource() {
		ItemDefinition box = ItemDefinition.get(17469);
		assertEquals("<col=FFD700>Mythical Box", box.name);
		assertEquals(40008, box.inventoryModel);
		assertArrayEquals(new int[] {24, 47, 61, 80}, box.recolorFrom);
		assertArrayEquals(new int[] {127, 8128, 7114, 127}, box.recolorTo);
		assertArrayEquals(new int[] {41}, box.retextureTo);
		assertEquals(-20, box.ambient);
		assertEquals(15, box.contrast);
		assertEquals(59, box.overlayTexture);
		// The item passes clear both countobj and maleModel from the source's values.
		assertNull(box.countobj);
		assertEquals(-1, box.maleModel);
	}

	@Test
	void copiesKeepTheNameSetBeforeThem() {
		ItemDefinition lantern = ItemDefinition.get(16537);
		assertEquals("<col=00FFFF>Ethereal lantern", lantern.name);
		assertEquals(40004, lantern.inventoryModel);
		assertEquals(40210, lantern.maleModel);
		// The offsets are signed: the male model sits 6 units one way and the female -4 units the
		// other way.
		assertEquals(6, lantern.maleOffset);
		assertEquals(40213, lantern.femaleModel1);
		assertEquals(-4, lantern.femaleOffset);
	}

	@Test
	void selfCopyTakesTheCacheEntryAndOthersTakeTheFinishedItem() {
		ItemDefinition crystal = ItemDefinition.get(16802);
		assertEquals("Crystal Impling Jar", crystal.name);
		assertEquals(68447, crystal.inventoryModel);
		assertArrayEquals(new int[] {7}, crystal.recolorTo); // from the cache's own 16802
		assertEquals(800, ItemDefinition.get(16803).zoom2d); // copied from the finished 16802
		assertEquals("Galaxy Impling Jar", ItemDefinition.get(16803).name);
	}

	@Test
	void notingRunsAfterThePasses() {
		ItemDefinition noted = ItemDefinition.get(16563);
		assertEquals("Whip", noted.name);
		assertEquals(40002, noted.inventoryModel);
		assertEquals(1150, noted.zoom2d);
		assertEquals(1, noted.stackable);
		// Item 12006's model also comes from after the passes.
		assertEquals(40005, ItemDefinition.get(12006).inventoryModel);
	}

	@Test
	void customIdsPastTheCacheAreDefined() {
		// Item ids run from 0 to length - 1, so the highest defined id is 32761.
		assertEquals(32761, ItemDefinition.length - 1);
		assertEquals("<col=ff5555>Deep spiritual bow", ItemDefinition.get(32761).name);
		// One past the last id returns null, and no exception is thrown.
		assertNull(ItemDefinition.get(ItemDefinition.length));
	}

	@Test
	void unknownOpcodeIsReportedAndEndsThatDefinition() {
		PrintStream err = System.err;
		ByteArrayOutputStream sink = new ByteArrayOutputStream();
		// System.err is swapped for a buffer so the opcode warning can be compared as text; the
		// finally block restores it even if get throws.
		System.setErr(new PrintStream(sink, true));
		ItemDefinition odd;
		try {
			odd = ItemDefinition.get(1);
		} finally {
			System.setErr(err);
		}
		assertEquals("unknown item opcode 250", sink.toString().trim());
		// The name read before the unknown opcode is kept, so decoding stops at that opcode
		// without dropping the fields already read.
		assertEquals("Odd stone", odd.name);
	}
}
