package com.evnebex.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnebex.textures.TextureProvider;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.CacheFiles;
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
				image.setRGB(x, y, y >= 120 ? 0xFF00FF : x < 64 ? 0xFF0000 : 0x000000);
			}
		}
		File png = dir.resolve("black.png").toFile();
		ImageIO.write(image, "png", png);

		String out = Printed.by(() -> TexturePacker.main(new String[] {cache.toString(), png.toString(), "130"}));
		assertTrue(out.contains("Verified texture 130: 128x128 palette=3 nonZeroIdx=15360"), out);
		assertTrue(Files.isRegularFile(dir.resolve("cache.bak/main_file_cache.dat")));

		TextureProvider textures = new TextureProvider(CacheFiles.archive(cache, 6), CacheFiles.archive(cache, 2), 128, 128);
		textures.setBrightness(1.0);
		int[] pixels = textures.getTexturePixels(130);
		assertEquals(0xF00000, pixels[0]);
		// Black is kept, as 1 so it does not read as transparent; magenta is transparent.
		assertEquals(0x000001, pixels[127]);
		assertEquals(0, pixels[127 * 128]);
	}
}
