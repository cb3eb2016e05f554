package com.evnebex.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.Out;
import standin.cache.StandInCache;

class ModelExporterTest {

	@TempDir
	Path dir;

	private String run(String... args) throws Exception {
		return Printed.by(() -> ModelExporter.main(args));
	}

	private List<String> lines(String name, String prefix) throws Exception {
		return Files.readAllLines(dir.resolve("out").resolve(name)).stream().filter(l -> l.startsWith(prefix)).toList();
	}

	@Test
	void exportsModelFromStandInCache() throws Exception {
		StandInCache.write(dir.resolve("cache").toFile());
		String printed = run("100", "--cache", dir.resolve("cache").toString(), "--out", dir.resolve("out").toString());
		assertTrue(printed.contains("100.obj  (8 verts, 12 tris, 4 colours)"), printed);

		// The box is 64 wide and 128 high, Y-down in the cache: Y is negated and /128.
		List<String> v = lines("100.obj", "v ");
		assertEquals(8, v.size());
		assertEquals("v -0.25 0 -0.25", v.get(0));
		assertEquals("v 0.25 1 0.25", v.get(6));
		// The bottom's first face is (0,3,2) in the cache; 1-based with two indices swapped.
		List<String> f = lines("100.obj", "f ");
		assertEquals(12, f.size());
		assertEquals("f 1 3 4", f.get(0));
		// Red (hue 0, saturation 7, luminance 64) through the table at brightness 0.8.
		String mtl = Files.readString(dir.resolve("out/100.mtl"));
		assertTrue(mtl.contains("newmtl c960\nKd 1 0.019608 0.019608\n"), mtl);
	}

	@Test
	void exportsLooseCacheAndUvModelFilesWithRawAxesAndWinding() throws Exception {
		// A cache-format model: 3 vertices, 1 face of grey 80, no optional sections.
		Path cacheModel = dir.resolve("7.dat");
		Files.write(cacheModel, new Out().u16(3).u16(1).u8(0).u16(0).u16(-256).u16(0).u16(256).u16(0).u16(0)
				.u16(0).u16(0).u16(512).u16(0).u16(1).u16(2).u16(80).toByteArray());
		// A UV model: same triangle in i32 coordinates, an alpha section (flag 2), untextured.
		Path uvModel = dir.resolve("8.dat");
		Files.write(uvModel, new Out().u16(1).u16(2).u16(3).u16(1).u16(0).i32(0).i32(-256).i32(0).i32(256).i32(0)
				.i32(0).i32(0).i32(0).i32(512).u16(0).u16(1).u16(2).u16(0).u16(-1).u8(100)
				.i32(0xFEFEFEFE).toByteArray());
		// A truncated model is reported and skipped; the files after it are still exported.
		Path bad = dir.resolve("6.dat");
		Files.write(bad, java.util.Arrays.copyOf(Files.readAllBytes(cacheModel), 12));
		String printed = run("--file", bad.toString(), cacheModel.toString(), uvModel.toString(), "--raw-axes", "--keep-winding",
				"--scale", "256", "--out", dir.resolve("out").toString());
		assertTrue(printed.contains("7.obj  (3 verts, 1 tris, 1 colours)\n"), printed);
		assertTrue(printed.contains("8.obj  (3 verts, 1 tris, 1 colours, has alpha)"), printed);
		assertTrue(printed.contains("Exported 2 model(s)"), printed);
		for (String name : new String[] {"7.obj", "8.obj"}) {
			assertEquals(List.of("v 0 -1 0", "v 1 0 0", "v 0 0 2"), lines(name, "v "));
			assertEquals(List.of("f 1 2 3"), lines(name, "f "));
		}
		assertTrue(Files.readString(dir.resolve("out/7.mtl")).contains("newmtl c80\n"));
		assertTrue(Files.readString(dir.resolve("out/8.mtl")).contains("newmtl c0\nKd 0 0 0\n"));
	}
}
