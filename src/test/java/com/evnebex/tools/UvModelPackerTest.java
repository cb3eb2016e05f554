/*
 * Writes a small UV model file into a temporary folder and runs UvModelPacker's command-line main
 * on it, capturing the printed text with Printed.by. The first test runs pack, list and verify in
 * turn against one cache folder. The second corrupts the model's texture id and checks that pack
 * skips the file and creates no models.dat.
 */
package com.evnebex.tools;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UvModelPackerTest {

	@TempDir
	Path dir;

	/** A UV model: 3 vertices, one face textured with texture 5, no optional sections. */
	static byte[] uvModel() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Each of the five header values goes out as two bytes, high byte first, so the header is
		// 10 bytes long.
		for (int v : new int[] {1, 0, 3, 1, 0}) { // version, flags, vertices, faces, spare
			out.write(v >> 8);
			out.write(v);
		}
		// The arithmetic is 3 * 12 + 6 + 2 = 44 zero bytes.
		out.writeBytes(new byte[3 * 12 + 6 + 2]); // vertices, indices, face type
		// The texture id is two bytes, high then low, so these two writes give id 5.
		out.write(0);
		out.write(5); // texture id
		out.writeBytes(new byte[24]); // UVs of the textured face
		out.writeBytes(new byte[] {(byte) 0xFE, (byte) 0xFE, (byte) 0xFE, (byte) 0xFE});
		return out.toByteArray();
	}

	private String run(String... args) throws Exception {
		return Printed.by(() -> UvModelPacker.main(args));
	}

	@Test
	void packListAndVerify() throws Exception {
		Path model = dir.resolve("42.dat");
		Files.write(model, uvModel());
		String cache = dir.resolve("cache").toString();
		// The model id 42 comes from the file name, and uvModel() builds the same bytes each time,
		// so its length is the file's size.
		assertTrue(run("pack", model.toString(), "--cache", cache).contains("Added model 42 (" + uvModel().length + " bytes)"));
		assertTrue(run("list", "--cache", cache).contains("model 42  " + uvModel().length + " bytes"));
		assertTrue(run("verify", "--cache", cache).contains("1 models checked, 0 with problems"));
	}

	@Test
	void rejectsMalformedModel() throws Exception {
		byte[] bad = uvModel();
		// The last 28 bytes are the 24 UV bytes and the 4 trailing bytes, so length - 29 is the
		// id's low byte (5) and length - 30 its high byte, giving 0x7F05.
		bad[bad.length - 30] = 0x7F; // texture id 0x7F05, outside 0-127
		Path model = dir.resolve("7.dat");
		Files.write(model, bad);
		String cache = dir.resolve("cache").toString();
		String out = run("pack", model.toString(), "--cache", cache);
		assertTrue(out.contains("Skipping 7.dat: face 0 has texture id"), out);
		assertTrue(out.contains("Nothing to pack"));
		// With nothing packed, the uvmodels folder under the cache never gets a models.dat.
		assertFalse(Files.exists(dir.resolve("cache/uvmodels/models.dat")));
	}
}
