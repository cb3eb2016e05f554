/*
 * Builds a GL texture array from a written cache's textures plus one PNG texture, then reads every
 * layer back through a read framebuffer and compares it with the expected texels. It then animates
 * the textures and checks the re-uploaded legacy layer and the animation values. Finally it frees
 * the array. The window and context are destroyed in finally even when an assertion fails.
 */
package net.runelite.client.plugins.gpu;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.lwjgl.glfw.GLFW.glfwDestroyWindow;
import static org.lwjgl.glfw.GLFW.glfwMakeContextCurrent;
import static org.lwjgl.opengl.GL43C.*;

import com.evnebex.Client;
import com.evnebex.ClientConstants;
import com.evnebex.textures.TextureProvider;
import java.awt.image.BufferedImage;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import net.runelite.api.hooks.DrawCallbacks;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.StandInCache;

/** The texture array from the stand-in cache, read back a layer at a time (needs a display: CI runs under Xvfb). */
class TextureManagerTest {

	@TempDir
	Path dir;

	/**
	 * One 512x512 buffer is reused for every layer read.
	 */
	private final IntBuffer texels = BufferUtils.createIntBuffer(512 * 512);

	/** Layer {@code layer} of the array as 0xAABBGGRR texels. */
	private int[] layer(int array, int layer) {
		// This attaches one layer as the read framebuffer's colour attachment, so glReadPixels
		// reads that layer. It needs the framebuffer bound first.
		glFramebufferTextureLayer(GL_READ_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, array, 0, layer);
		// clear() resets the position so each read fills the buffer from the start.
		glReadPixels(0, 0, 512, 512, GL_RGBA, GL_UNSIGNED_BYTE, texels.clear());
		int[] out = new int[512 * 512];
		texels.get(out);
		return out;
	}

	/** Square 0xRRGGBB pixels stretched to 512x512 texels as the array holds them (0 stays clear). */
	private static int[] expected(int[] pixels) {
		int[] out = new int[512 * 512];
		// The pixels are taken to be square. A null gives size 0, which skips the loop and leaves
		// every texel 0.
		int size = pixels == null ? 0 : (int) Math.sqrt(pixels.length);
		for (int i = 0; i < out.length && size > 0; i++) {
			// This is a nearest-neighbour stretch. With size 64 and i = 1000, the row is 1 * 64 /
			// 512 = 0 and the column is 488 * 64 / 512 = 61, so it reads pixels[61].
			int p = pixels[i / 512 * size / 512 * size + i % 512 * size / 512];
			// Red and blue swap places and alpha becomes 0xFF, so 0x102030 becomes 0xFF302010.
			out[i] = p == 0 ? 0 : 0xFF000000 | (p & 0xFF) << 16 | p & 0xFF00 | p >> 16 & 0xFF;
		}
		return out;
	}

	@Test
	void holdsEveryTextureInItsLayerAndUploadsTheScrolledOnes() throws Exception {
		StandInCache.write(dir.toFile());
		ClientConstants.DATA_DIR = dir.resolve("data").toString();
		System.setProperty("evnebex.cache", dir.toString());
		BufferedImage custom = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
		// All 64 pixels of the 8x8 image are 0x102030.
		custom.setRGB(0, 0, 8, 8, java.util.Collections.nCopies(64, 0x102030).stream().mapToInt(i -> i).toArray(), 0, 8);
		Files.createDirectories(dir.resolve("uvmodels/textures"));
		ImageIO.write(custom, "png", dir.resolve("uvmodels/textures/5.png").toFile());
		Client client = new Client();
		Client.instance = client;
		client.load(dir.toString());
		TextureProvider textures = client.getTextureProvider();

		long window = GpuPlugin.createWindow();
		glfwMakeContextCurrent(window);
		GL.createCapabilities();
		try {
			TextureManager manager = new TextureManager();
			// The assertions give layers 0-160 to base textures, 161-166 to custom ones, 167-327
			// to legacy ones and 328 to rev 240.
			int array = manager.initTextureArray(textures);
			// 161 base layers, custom 0-5, 161 legacy, one rev 240.
			assertEquals(161, SceneUploader.customTextureBase);
			assertEquals(167, SceneUploader.legacyTextureBase);
			assertEquals(328, SceneUploader.osrs240TextureBase);
			glBindFramebuffer(GL_READ_FRAMEBUFFER, glGenFramebuffers());
			for (int l = 0; l <= 328; l++) {
				// Layer 166 is custom texture 5, and its uniform image stretches the same as the
				// single pixel 0x102030. Layers 161-165 stay clear. Legacy layer l holds texture
				// 10000 + l - 167, so layer 168 holds 10001.
				int[] pixels = l < 161 ? textures.load(l) : l == 166 ? new int[] {0x102030} : l < 167 ? null
					: l < 328 ? textures.getLegacyTextures().get(10000 + l - 167).pixels
					: textures.getOsrs240Textures().getPixels(20000, 512, 1.0);
				assertArrayEquals(expected(pixels), layer(array, l), "layer " + l);
			}

			// On GPU the legacy textures scroll and are uploaded again; the base ones scroll in a shader.
			client.setDrawCallbacks(new DrawCallbacks() { });
			textures.animate(1);
			manager.updateLegacyTextures(array, textures);
			assertArrayEquals(expected(textures.getLegacyTextures().get(10001).pixels), layer(array, 168));
			// Only the first six floats are compared.
			assertArrayEquals(new float[] {0, 0, 0, -1, 0, 1}, java.util.Arrays.copyOf(manager.computeTextureAnimations(textures), 6));
			manager.freeTextureArray(array);
			// After freeing, the id no longer names a texture.
			assertFalse(glIsTexture(array));
		} finally {
			client.setDrawCallbacks(null);
			GL.setCapabilities(null);
			glfwMakeContextCurrent(0);
			glfwDestroyWindow(window);
		}
	}
}
