package com.evnebex.textures;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.evnebex.Client;
import com.evnebex.ClientConstants;
import com.evnebex.draw.Rasterizer3D;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.StandInCache;

/** The client's textures from the stand-in cache (a Client needs a display: CI runs under Xvfb). */
class TextureAnimationTest {

	@TempDir
	Path dir;

	/** The pixels moved up (rows > 0) or down by whole rows. */
	private static int[] shifted(int[] pixels, int rows) {
		int[] out = new int[pixels.length];
		for (int i = 0; i < pixels.length; i++) {
			out[i] = pixels[Math.floorMod(i + rows * 128, pixels.length)];
		}
		return out;
	}

	@Test
	void animatedTexturesScrollEachCycle() throws Exception {
		StandInCache.write(dir.toFile());
		ClientConstants.DATA_DIR = dir.resolve("data").toString();
		Client client = new Client();
		Client.instance = client;
		client.load(dir.toString());
		TextureProvider textures = (TextureProvider) Rasterizer3D.clips.textureLoader;
		int[] byDefinition = textures.getTexturePixels(1).clone();
		int[] byStore = textures.getTexturePixels(2).clone();

		// Texture 1 scrolls up 1 row a step; texture 2 is in the store, so animate leaves it alone.
		textures.animate(1);
		assertArrayEquals(shifted(byDefinition, 1), textures.getTexturePixels(1));
		assertArrayEquals(byStore, textures.getTexturePixels(2));

		// The store moves texture 2 down 1 row a cycle; half cycles add up.
		textures.renderAnimatedTextures(0.5f);
		assertArrayEquals(byStore, textures.getTexturePixels(2));
		textures.renderAnimatedTextures(0.5f);
		assertArrayEquals(shifted(byStore, -1), textures.getTexturePixels(2));
	}
}
