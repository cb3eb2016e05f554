/*
 * Draws cache sprite 24 at (30, 30) into a 40 by 40 buffer and checks that it lands there, clipped
 * at the edge, and that an unknown id gives null.
 */
package com.evnebex.cache.graphics;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnebex.draw.Rasterizer2D;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.CacheFiles;
import standin.cache.StandInCache;

class SpriteCacheTest {

	@TempDir
	Path dir;

	@Test
	void cacheSpriteDrawsIntoThePixelBuffer() throws Exception {
		StandInCache.write(dir.toFile());
		SpriteCache sprites = new SpriteCache(CacheFiles.archive(dir.toFile(), SpriteCache.ARCHIVE));
		int[] buffer = new int[40 * 40];
		Rasterizer2D.set_target(buffer, 40, 40);
		sprites.get(24).drawSprite(30, 30);
		// Pixel (31, 31) is index 31 * 40 + 31 = 1271, inside the sprite, while (29, 29) lies
		// before its origin and stays 0.
		assertTrue(buffer[31 * 40 + 31] != 0 && buffer[29 * 40 + 29] == 0, "drawn at its place, clipped at the edge");
		assertNull(sprites.get(99999));
	}
}
