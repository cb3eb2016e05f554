/*
 * Writes the cache, adds a loose UV model file for model 101 and runs IconDump.main for items 2, 3
 * and 4 with standard error captured. It then parses icons.json and checks the recoloured box of
 * item 2 and the wedge of item 3, which must come from the loose file. Item 4 has no inventory
 * model and must only be reported.
 */
package com.evnebex.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.Out;
import standin.cache.StandInCache;

class IconDumpTest {

	@TempDir
	Path dir;

	@Test
	void dumpsIconsWithRecoloursAndUvModelsAndSkipsItemsWithoutModel() throws Exception {
		StandInCache.write(dir.toFile());
		// A UV model for model 101 (item 3's): one plain face and one with texture 5 (24 bytes of UVs).
		Files.createDirectories(dir.resolve("uvmodels"));
		// Header with 3 vertices and 2 faces, nine 32-bit coordinates, index triples (0,1,2) and
		// (2,1,0), textures -1 and 5, then 24 bytes of UVs and a closing 32-bit value.
		Files.write(dir.resolve("uvmodels/101.dat"), new Out().u16(1).u16(0).u16(3).u16(2).u16(0)
				.i32(0).i32(-300).i32(0).i32(300).i32(0).i32(0).i32(0).i32(0).i32(600)
				.u16(0).u16(1).u16(2).u16(2).u16(1).u16(0).u16(0).u16(0).u16(-1).u16(5)
				.i32(0).i32(0).i32(0).i32(0).i32(0).i32(0).i32(0xFEFEFEFE).toByteArray());
		PrintStream oldErr = System.err;
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		// An autoflushing stream captures everything the tool prints; finally restores System.err
		// even if main throws.
		System.setErr(new PrintStream(err, true));
		try {
			// Cache directory, output path, then the item ids to dump.
			IconDump.main(new String[] {dir.toString(), dir.resolve("icons.json").toString(), "2", "3", "4"});
		} finally {
			System.setErr(oldErr);
		}
		assertTrue(err.toString().contains("no inventory model for 4"), err.toString());

		JsonArray items = JsonParser.parseString(Files.readString(dir.resolve("icons.json"))).getAsJsonArray();
		// Two entries, because item 4 is left out.
		assertEquals(2, items.size());
		// Item 2: the cache box (model 100) with its red top (960) recoloured yellow; face 6 is textured.
		JsonObject box = items.get(0).getAsJsonObject();
		assertEquals("Red 'box'", box.get("name").getAsString());
		assertEquals(100, box.get("model").getAsInt());
		assertEquals(1400, box.get("zoom2d").getAsInt());
		assertEquals(-3, box.get("xOffset2d").getAsInt());
		// 8 vertices times 3 coordinates.
		assertEquals(24, box.getAsJsonArray("v").size());
		// One value per face of the box's 12; -1 marks face 6, the textured one.
		assertEquals("[5672,5672,11216,11216,43968,43968,-1,43968,22464,22464,22464,22464]",
				box.getAsJsonArray("c").toString());
		// Item 3: the loose UV file wins over the cache wedge.
		JsonObject wedge = items.get(1).getAsJsonObject();
		assertEquals("Wedge", wedge.get("name").getAsString());
		assertEquals("[0,-300,0,300,0,0,0,0,600]", wedge.getAsJsonArray("v").toString());
		assertEquals("[0,1,2,2,1,0]", wedge.getAsJsonArray("f").toString());
		// Face 0 reads colour 0 because the UV file has no colour section; the face with texture 5
		// gets -1.
		assertEquals("[0,-1]", wedge.getAsJsonArray("c").toString());
	}
}
