/*
 * The first test packs a 128x128 PNG into texture 130 of a freshly written cache, checks the
 * tool's verification line and its backup, then reads the texture back through TextureProvider.
 * The second test builds a bzip2-compressed archive by hand and reads its entries back with
 * ArchiveWriter.readAll.
 */
package com.evnebex.tools;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnebex.cache.ArchiveWriter;
import com.evnebex.cache.bzip.BZip2Compressor;
import com.evnebex.textures.TextureProvider;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.CacheFiles;
import standin.cache.Out;
import standin.cache.StandInCache;

class TexturePackerTest {

	@TempDir
	Path dir;

	@Test
	void packedPngReadsBackThroughTheProviderWithBlackKept() throws Exception {
		File cache = dir.resolve("cache").toFile();
		StandInCache.write(cache);
		// Left half red, right half black, bottom rows magenta (the transparency key).
		BufferedImage image = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 128; y++) {
			for (int x = 0; x < 128; x++) {
				// Three colours in all, which the tool reports as palette=3.
				image.setRGB(x, y, y >= 120 ? 0xFF00FF : x < 64 ? 0xFF0000 : 0x000000);
			}
		}
		File png = dir.resolve("black.png").toFile();
		ImageIO.write(image, "png", png);

		String out = Printed.by(() -> TexturePacker.main(new String[] {cache.toString(), png.toString(), "130"}));
		// nonZeroIdx 15360 is 120 rows x 128 red or black pixels: 16384 pixels minus the 1024
		// magenta ones in the last 8 rows.
		assertTrue(out.contains("Verified texture 130: 128x128 palette=3 nonZeroIdx=15360"), out);
		// The tool copies the cache's main data file to cache.bak before changing it.
		assertTrue(Files.isRegularFile(dir.resolve("cache.bak/main_file_cache.dat")));

		TextureProvider textures = new TextureProvider(CacheFiles.archive(cache, 6), CacheFiles.archive(cache, 2), 128, 128);
		textures.setBrightness(1.0);
		int[] pixels = textures.getTexturePixels(130);
		// Pixel 0 is top-left in the red half, pixel 127 is top-right in the black half, and 127 *
		// 128 starts the last row, which is magenta.
		assertEquals(0xF00000, pixels[0]);
		// Black is kept, as 1 so it does not read as transparent; magenta is transparent.
		assertEquals(0x000001, pixels[127]);
		assertEquals(0, pixels[127 * 128]);
	}

	@Test
	void wholeCompressedArchiveReadsItsPlainEntries() throws Exception {
		byte[] index = {1, 2, 3}, sprite = {4, 5};
		// The entry count, then for each entry the hash of its name and two u24 sizes, equal here;
		// the entry data follow in the same order.
		Out body = new Out().u16(2);
		body.i32(ArchiveWriter.hashName("index.dat")).u24(3).u24(3).i32(ArchiveWriter.hashName("7.dat")).u24(2).u24(2);
		body.writeBytes(index);
		body.writeBytes(sprite);
		byte[] packed = BZip2Compressor.compress(body.toByteArray());
		// The header gives the body's size and then the packed size, and readAll must decompress
		// the whole body before reading any entry.
		Out blob = new Out().u24(body.size()).u24(packed.length);
		blob.writeBytes(packed);
		Map<String, byte[]> files = ArchiveWriter.readAll(blob.toByteArray());
		assertArrayEquals(index, files.get("index.dat"));
		assertArrayEquals(sprite, files.get("7.dat"));
	}
}
