/*
 * Runs NpcInspector.main through Printed.by against the cache and checks the field dump for NPC 2,
 * the search output format and the message for a missing cache.
 */
package com.evnebex.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.StandInCache;

class NpcInspectorTest {

	@TempDir
	Path dir;

	private String run(String... args) throws Exception {
		return Printed.by(() -> NpcInspector.main(args));
	}

	@Test
	void printsAndSearchesNpcs() throws Exception {
		StandInCache.write(dir.toFile());
		String cache = dir.toString();
		String out = run("2", "--cache", cache);
		assertTrue(out.contains("name           : Guard dog"), out);
		assertTrue(out.contains("turn anims     : 6563 / 6565 / 6564"));
		assertTrue(out.contains("recolour to    : 43072 10283"));
		assertTrue(out.contains("options        : [Attack]"), "a Hidden option is dropped");
		assertTrue(out.contains("clickable      : false"));
		// The search ignores case, so MOON matches Blood Moon; with --limit 1 the output is one
		// line: the id right-aligned to width 6, two spaces, then the name.
		assertEquals(String.format("%6d  %s%n", 13011, "Blood Moon"), run("--search", "MOON", "--limit", "1", "--cache", cache));
		// A missing cache must be reported in the output; an exception from main would propagate
		// through run and fail the test.
		assertTrue(run("--cache", dir.resolve("none").toString(), "1").contains("No cache at"));
	}
}
