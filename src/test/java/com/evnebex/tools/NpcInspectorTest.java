package com.evnebex.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.StandInCache;

class NpcInspectorTest {

	@TempDir
	Path dir;

	private String run(String... args) throws Exception {
		PrintStream oldOut = System.out;
		PrintStream oldErr = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(buf, true);
		System.setOut(ps);
		System.setErr(ps);
		try {
			NpcInspector.main(args);
		} finally {
			System.setOut(oldOut);
			System.setErr(oldErr);
		}
		return buf.toString();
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
		assertEquals(String.format("%6d  %s%n", 13011, "Blood Moon"), run("--search", "MOON", "--limit", "1", "--cache", cache));
		assertTrue(run("--cache", dir.resolve("none").toString(), "1").contains("No cache at"));
	}
}
