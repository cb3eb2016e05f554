package net.runelite.client.plugins.gpu;

import com.evnebex.cache.UvModelStore;
import com.evnebex.textures.LegacyTextureSupport;
import com.evnebex.textures.Osrs240Textures;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.inject.Singleton;

import net.runelite.api.Texture;
import net.runelite.api.TextureProvider;

import org.lwjgl.opengl.GL;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static org.lwjgl.opengl.EXTTextureFilterAnisotropic.GL_MAX_TEXTURE_MAX_ANISOTROPY_EXT;
import static org.lwjgl.opengl.EXTTextureFilterAnisotropic.GL_TEXTURE_MAX_ANISOTROPY_EXT;
import static org.lwjgl.opengl.GL43C.*;

/**
 * Owns one GL 2D texture array laid out as contiguous ranges: base, custom, legacy, then 240px
 * layers. With 100 base, 3 custom, 51 legacy and 10 240px textures, custom is 100-102, legacy
 * 103-153, 240px 154-163 and the total is 164.
 */
@Singleton
class TextureManager {
	private static final Logger log = LoggerFactory.getLogger(TextureManager.class);
	private static final int TEXTURE_SIZE = 128;

	/**
	 * Starting texture-array layer for the 240px atlas. Derived in {@link #initTextureArray}
	 * and mirrored into {@link SceneUploader}.
	 */
	private int osrs240TextureBase;
	private int osrs240TextureCount;

	// Just because we upload textures to the GPU at a higher resolution than they were
	// authored in doesn't mean we have to swim in a sea of VRAM.
	private static final int ARRAY_TEX_SIZE = 512;

	/**
	 * Caps the legacy layer range and the number of animation slots.
	 */
	private static final int MAX_TEXTURE_COUNT = 161;
	private int legacyTextureBase;
	private int legacyTextureCount;

	int initTextureArray(TextureProvider textureProvider) {
		// Returns -1 before touching GL when any texture's pixels are not ready yet, so the caller
		// can try again later.
		if (!allTexturesLoaded(textureProvider)) {
			return -1;
		}

		var textures = textureProvider.getTextures();
		final int customCount = countCustomTextures();
		// These SceneUploader offsets must match the layout built here.
		SceneUploader.customTextureBase = textures.length;

		// How many legacy HD-texture layers to reserve: enough for the largest original texture id.
		int legacyMaxBase = 0;
		for (int offsetId : ((com.evnebex.textures.TextureProvider) textureProvider).getLegacyTextures().keySet()) {
			int baseId = LegacyTextureSupport.originalTextureId(offsetId);
			if (baseId > legacyMaxBase) {
				legacyMaxBase = baseId;
			}
		}
		// At least one legacy layer is always reserved, because legacyMaxBase starts at 0. Ids
		// above 160 are clamped and then skipped at upload.
		final int legacyCount = Math.max(0, Math.min(MAX_TEXTURE_COUNT, legacyMaxBase + 1));
		legacyTextureBase = textures.length + customCount;
		legacyTextureCount = legacyCount;
		SceneUploader.legacyTextureBase = legacyTextureBase;

		// Reserve one layer per distinct base (replaced) texture id in the 240px atlas.
		Osrs240Textures osrs240 = ((com.evnebex.textures.TextureProvider) textureProvider).getOsrs240Textures();
		int osrs240Count = 0;
		// The count is the highest base id plus one, so any gaps in the ids leave layers
		// unwritten. With no ids the count is 0.
		for (int offsetId : osrs240.ids()) {
			int baseId = Osrs240Textures.originalTextureId(offsetId);
			if (baseId + 1 > osrs240Count) {
				osrs240Count = baseId + 1;
			}
		}
		this.osrs240TextureBase = textures.length + customCount + legacyCount;
		this.osrs240TextureCount = osrs240Count;
		SceneUploader.osrs240TextureBase = osrs240TextureBase;
		int totalLayers = textures.length + customCount + legacyCount + osrs240Count;

		final int textureArray = glGenTextures();
		glBindTexture(GL_TEXTURE_2D_ARRAY, textureArray);

		// Allocate immutable storage when glTexStorage3D is available, otherwise allocate
		// each of the 8 mip levels with glTexImage3D.
		if (GL.getCapabilities().glTexStorage3D != 0L) {
			// Eight mip levels run from 512 down to 4.
			glTexStorage3D(GL_TEXTURE_2D_ARRAY, 8, GL_RGBA8, ARRAY_TEX_SIZE, ARRAY_TEX_SIZE, totalLayers);
		} else {
			int mipSize = ARRAY_TEX_SIZE;
			for (int level = 0; level < 8; level++) {
				glTexImage3D(
					GL_TEXTURE_2D_ARRAY,
					level,
					GL_RGBA8,
					mipSize,
					mipSize,
					totalLayers,
					0,
					GL_RGBA,
					GL_UNSIGNED_BYTE,
					0L
				);
				// Level sizes are 512, 256, 128, 64, 32, 16, 8 and 4.
				mipSize = mipSize / 2;
			}
		}

		// Sampling stays nearest until setAnisotropicFilteringLevel is called.
		glTexParameteri(GL_TEXTURE_2D_ARRAY, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
		glTexParameteri(GL_TEXTURE_2D_ARRAY, GL_TEXTURE_MAG_FILTER, GL_NEAREST);
		glTexParameteri(GL_TEXTURE_2D_ARRAY, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);

		// Upload the textures at max brightness, so we can change brightness without reuploading
		// the textures in the future.
		double save = textureProvider.getBrightness();
		textureProvider.setBrightness(1.0d);
		updateTextures(textureProvider, textureArray);
		// Custom layers start at textures.length, matching SceneUploader.customTextureBase.
		uploadCustomTextures(textures.length, customCount);
		uploadLegacyTextures(SceneUploader.legacyTextureBase, legacyCount,
				(com.evnebex.textures.TextureProvider) textureProvider);
		uploadOsrs240Textures(SceneUploader.osrs240TextureBase, osrs240);
		textureProvider.setBrightness(save);

		glActiveTexture(GL_TEXTURE1);
		glBindTexture(GL_TEXTURE_2D_ARRAY, textureArray);
		// Mipmaps are built once, after every range is uploaded, so each upload writes only level
		// 0.
		glGenerateMipmap(GL_TEXTURE_2D_ARRAY);

		// The array stays bound on unit 1; unit 0 is made active again for the caller.
		glActiveTexture(GL_TEXTURE0);
		return textureArray;
	}

	void setAnisotropicFilteringLevel(int textureArray, int level) {
		glBindTexture(GL_TEXTURE_2D_ARRAY, textureArray);

		// Anisotropic filtering also requires trilinear filtering to be enabled
		if (level == 0) {
			glTexParameteri(GL_TEXTURE_2D_ARRAY, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
		} else {
			// Level 0 disables mipmap sampling; any other level enables it.
			glTexParameteri(GL_TEXTURE_2D_ARRAY, GL_TEXTURE_MIN_FILTER, GL_NEAREST_MIPMAP_LINEAR);
		}

		if (GL.getCapabilities().GL_EXT_texture_filter_anisotropic) {
			// Maximum anisotropy depends on the host's hardware. Query it dynamically and clamp.
			// level 1 = off, 2 = 2x, 4 = 4x, etc..
			final float maxSamples = glGetFloat(GL_MAX_TEXTURE_MAX_ANISOTROPY_EXT);
			// For example, a request for 16 on hardware limited to 8 gives 8, and level 0 gives 1.
			final float anisoLevel = Math.max(1.0f, Math.min(maxSamples, level));
			glTexParameterf(GL_TEXTURE_2D_ARRAY, GL_TEXTURE_MAX_ANISOTROPY_EXT, anisoLevel);
		}
	}

	void freeTextureArray(int textureArray) {
		glDeleteTextures(textureArray);
	}

	private boolean allTexturesLoaded(TextureProvider textureProvider) {
		var textures = textureProvider.getTextures();
		if (textures == null || textures.length == 0) {
			return false;
		}

		// Null slots are ignored, but a single non-null texture without pixels makes the whole
		// array wait.
		for (int textureId = 0; textureId < textures.length; textureId++) {
			var texture = textures[textureId];
			if (texture == null) {
				continue;
			}

			var pixels = textureProvider.load(textureId);
			if (pixels == null) {
				return false;
			}
		}

		return true;
	}

	private void updateTextures(TextureProvider textureProvider, int textureArray) {
		var textures = textureProvider.getTextures();

		glBindTexture(GL_TEXTURE_2D_ARRAY, textureArray);

		int cnt = 0;
		for (int textureId = 0; textureId < textures.length; textureId++) {
			var texture = textures[textureId];
			if (texture == null) {
				continue;
			}

			var pixels = textureProvider.load(textureId); // expected to be a 128x128 int array of colors
			if (pixels == null) {
				log.warn("No pixels for texture {}!", textureId);
				continue;
			}
			// This count includes textures that are skipped just below for having the wrong size.
			cnt++;

			// Only 128x128 sources are accepted; any other size leaves that layer unwritten.
			if (pixels.length != TEXTURE_SIZE * TEXTURE_SIZE) {
				log.warn("Texture size for {} is {}!", textureId, pixels.length);
				continue;
			}

			byte[] texels = convertPixels(pixels, TEXTURE_SIZE, TEXTURE_SIZE, ARRAY_TEX_SIZE, ARRAY_TEX_SIZE);
			var pixelBuffer = ByteBuffer.allocateDirect(texels.length);
			pixelBuffer.put(texels);
			pixelBuffer.flip();

			// For base textures, the layer index equals the texture id.
			glTexSubImage3D(GL_TEXTURE_2D_ARRAY, 0, 0, 0, textureId, ARRAY_TEX_SIZE, ARRAY_TEX_SIZE, 1, GL_RGBA,
					GL_UNSIGNED_BYTE, pixelBuffer
			);
		}

		log.debug("Uploaded textures {}", cnt);
	}

	/**
	 * Number of custom (user-supplied, any size) replacement textures present in the
	 * texture directory: one past the highest {@code <id>.png}. These occupy array layers
	 * directly after the base textures.
	 */
	private static int countCustomTextures() {
		int count = 0;
		var dir = new File(UvModelStore.textureDirectory());
		var files = dir.listFiles();
		if (files == null) {
			return 0;
		}

		for (var file : files) {
			String name = file.getName();
			if (!name.endsWith(".png")) {
				continue;
			}

			try {
				// The ".png" suffix is stripped: "12.png" gives id 12 and a count of 13. Negative
				// ids are ignored.
				int id = Integer.parseInt(name.substring(0, name.length() - 4));
				if (id >= 0) {
					count = Math.max(count, id + 1);
				}
			} catch (NumberFormatException e) {
				// ignore non-numeric png files
			}
		}

		return count;
	}

	/**
	 * Uploads custom replacement textures (the {@code <id>.png} files in
	 * {@link UvModelStore#textureDirectory()}) into the array layers reserved for them,
	 * scaling each to {@link #ARRAY_TEX_SIZE} just like the base textures. Mipmaps are
	 * generated afterwards in {@code initTextureArray}.
	 */
	private void uploadCustomTextures(int baseLayer, int customCount) {
		for (int id = 0; id < customCount; id++) {
			var file = new File(UvModelStore.textureDirectory(), id + ".png");
			// Ids missing from the directory leave their layer unwritten.
			if (!file.isFile()) {
				continue;
			}

			BufferedImage image;
			try {
				image = ImageIO.read(file);
			} catch (IOException e) {
				log.warn("Failed to read custom texture {}", file, e);
				continue;
			}
			if (image == null) {
				continue;
			}

			// Scale to the array texture size (bilinear).
			var scaled = new BufferedImage(ARRAY_TEX_SIZE, ARRAY_TEX_SIZE, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = scaled.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
					RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.drawImage(image, 0, 0, ARRAY_TEX_SIZE, ARRAY_TEX_SIZE, null);
			g.dispose();

			int[] argb = scaled.getRGB(0, 0, ARRAY_TEX_SIZE, ARRAY_TEX_SIZE, null, 0, ARRAY_TEX_SIZE);
			byte[] texels = new byte[ARRAY_TEX_SIZE * ARRAY_TEX_SIZE * 4];
			int idx = 0;
			// Unlike convertPixels, this keeps the image's own alpha channel.
			for (int p : argb) {
				// ARGB int -> RGBA bytes
				texels[idx++] = (byte) (p >> 16); // R
				texels[idx++] = (byte) (p >> 8);  // G
				texels[idx++] = (byte) p;         // B
				texels[idx++] = (byte) (p >> 24); // A
			}

			var pixelBuffer = ByteBuffer.allocateDirect(texels.length);
			pixelBuffer.put(texels);
			pixelBuffer.flip();

			glTexSubImage3D(GL_TEXTURE_2D_ARRAY, 0, 0, 0, baseLayer + id, ARRAY_TEX_SIZE, ARRAY_TEX_SIZE, 1,
					GL_RGBA, GL_UNSIGNED_BYTE, pixelBuffer);
		}
	}

	/**
	 * Uploads the OSRS 240px replacement textures, requested at {@link #ARRAY_TEX_SIZE}, into
	 * the layers reserved for them. Mipmaps are generated later in {@code initTextureArray}.
	 */
	private void uploadOsrs240Textures(int baseLayer, Osrs240Textures osrs240) {
		for (int offsetId : osrs240.ids()) {
			int baseId = Osrs240Textures.originalTextureId(offsetId);
			// The upper bound needs no check, because osrs240Count was taken from the maximum of
			// these same ids.
			if (baseId < 0) {
				continue;
			}
			int[] pixels = osrs240.getPixels(offsetId, ARRAY_TEX_SIZE, 1.0d);
			if (pixels == null) {
				continue;
			}

			byte[] texels = convertPixels(pixels, ARRAY_TEX_SIZE, ARRAY_TEX_SIZE, ARRAY_TEX_SIZE, ARRAY_TEX_SIZE);
			var pixelBuffer = ByteBuffer.allocateDirect(texels.length);
			pixelBuffer.put(texels);
			pixelBuffer.flip();

			glTexSubImage3D(GL_TEXTURE_2D_ARRAY, 0, 0, 0, baseLayer + baseId, ARRAY_TEX_SIZE, ARRAY_TEX_SIZE, 1,
					GL_RGBA, GL_UNSIGNED_BYTE, pixelBuffer);
		}
	}

	/**
	 * Uploads the legacy HD textures into the layers reserved in {@link #initTextureArray},
	 * resampled to {@link #ARRAY_TEX_SIZE}.
	 */
	private void uploadLegacyTextures(int baseLayer, int legacyCount, com.evnebex.textures.TextureProvider provider) {
		Map<Integer, com.evnebex.textures.Texture> legacyTextures = provider.getLegacyTextures();
		for (var entry : legacyTextures.entrySet()) {
			int baseId = LegacyTextureSupport.originalTextureId(entry.getKey());
			// Ids at or beyond the reserved legacy count have no layer and are skipped.
			if (baseId < 0 || baseId >= legacyCount) {
				continue;
			}
			com.evnebex.textures.Texture texture = entry.getValue();
			int[] pixels = texture.pixels;
			if (pixels == null) {
				continue;
			}

			// Derive the source edge from the pixel count; non-square textures are skipped.
			int srcSize = (int) Math.sqrt(pixels.length);
			if (srcSize * srcSize != pixels.length) {
				continue;
			}

			byte[] texels = convertPixels(pixels, srcSize, srcSize, ARRAY_TEX_SIZE, ARRAY_TEX_SIZE);
			var pixelBuffer = ByteBuffer.allocateDirect(texels.length);
			pixelBuffer.put(texels);
			pixelBuffer.flip();

			glTexSubImage3D(GL_TEXTURE_2D_ARRAY, 0, 0, 0, baseLayer + baseId, ARRAY_TEX_SIZE, ARRAY_TEX_SIZE, 1,
					GL_RGBA, GL_UNSIGNED_BYTE, pixelBuffer);
		}
	}

	/**
	 * Re-uploads only the animated legacy textures.
	 */
	void updateLegacyTextures(int textureArray, com.evnebex.textures.TextureProvider provider) {
		// -1 is what initTextureArray returns when textures were not ready.
		if (textureArray == -1 || provider == null || legacyTextureCount <= 0) {
			return;
		}

		glBindTexture(GL_TEXTURE_2D_ARRAY, textureArray);
		Map<Integer, com.evnebex.textures.Texture> legacyTextures = provider.getLegacyTextures();
		for (var entry : legacyTextures.entrySet()) {
			com.evnebex.textures.Texture texture = entry.getValue();
			// Direction 0 produces no motion in the animation tables, so those textures never need
			// re-uploading.
			if (texture == null || texture.getAnimationDirection() == 0) {
				continue;
			}

			int baseId = LegacyTextureSupport.originalTextureId(entry.getKey());
			if (baseId < 0 || baseId >= legacyTextureCount) {
				continue;
			}

			int[] pixels = texture.pixels;
			if (pixels == null) {
				continue;
			}
			int srcSize = (int) Math.sqrt(pixels.length);
			if (srcSize * srcSize != pixels.length) {
				continue;
			}

			byte[] texels = convertPixels(pixels, srcSize, srcSize, ARRAY_TEX_SIZE, ARRAY_TEX_SIZE);
			var pixelBuffer = ByteBuffer.allocateDirect(texels.length);
			pixelBuffer.put(texels);
			pixelBuffer.flip();

			glTexSubImage3D(GL_TEXTURE_2D_ARRAY, 0, 0, 0, legacyTextureBase + baseId, ARRAY_TEX_SIZE, ARRAY_TEX_SIZE,
					1, GL_RGBA, GL_UNSIGNED_BYTE, pixelBuffer);
		}
		// The array is unbound afterwards so later GL calls don't write to it by accident.
		glBindTexture(GL_TEXTURE_2D_ARRAY, 0);
	}

	private static byte[] convertPixels(int[] pixels, int width, int height, int texelWidth, int texelHeight) {
		byte[] texels = new byte[texelWidth * texelHeight * 4];
		int idx = 0;
		for (int y = 0; y < texelHeight; ++y) {
			// This is nearest-neighbour sampling. The division must happen before the multiply by
			// width to land on a row start. Going from 128 to 512, y = 5 maps to source row 1,
			// offset 128, so each source texel fills a 4x4 block.
			int sourceRowStart = y * height / texelHeight * width;
			for (int x = 0; x < texelWidth; ++x) {
				int p = pixels[sourceRowStart + x * width / texelWidth];
				// A colour of 0 is treated as transparent; any other colour is made fully opaque,
				// whatever its top byte.
				if (p != 0) {
					texels[idx++] = (byte) (p >> 16); // R
					texels[idx++] = (byte) (p >> 8);  // G
					texels[idx++] = (byte) p;         // B
					texels[idx++] = (byte) 0xFF;      // A
				} else {
					// Leave transparent texels as zero (fully transparent black).
					idx += 4;
				}
			}
		}
		return texels;
	}

	float[] computeTextureAnimations(TextureProvider textureProvider) {
		var textures = textureProvider.getTextures();
		// Only the first 161 base textures get a (u, v) pair; pair i is at index 2i.
		int animCount = Math.min(textures.length, MAX_TEXTURE_COUNT);

		float[] anims = new float[animCount * 2];
		for (int i = 0; i < animCount; i++) {
			var texture = textures[i];
			if (texture == null) {
				continue;
			}

			float u = 0;
			float v = 0;
			// Directions 1..4 map to -v, -u, +v and +u; any other value gives no motion. The
			// result is scaled by speed.
			switch (texture.getAnimationDirection()) {
				case 1:
					v = -1;
					break;
				case 2:
					u = -1;
					break;
				case 3:
					v = 1;
					break;
				case 4:
					u = 1;
					break;
			}

			int speed = texture.getAnimationSpeed();
			u *= speed;
			v *= speed;

			anims[i * 2] = u;
			anims[i * 2 + 1] = v;
		}
		return anims;
	}

	float[] computeLegacyTextureAnimations(com.evnebex.textures.TextureProvider textureProvider) {
		// Indexed by original texture id, with 161 fixed slots regardless of legacyTextureCount.
		float[] anims = new float[MAX_TEXTURE_COUNT * 2];
		for (var entry : textureProvider.getLegacyTextures().entrySet()) {
			com.evnebex.textures.Texture texture = entry.getValue();
			if (texture == null) {
				continue;
			}

			int baseId = LegacyTextureSupport.originalTextureId(entry.getKey());
			if (baseId < 0 || baseId >= MAX_TEXTURE_COUNT) {
				continue;
			}

			float u = 0;
			float v = 0;
			switch (texture.getAnimationDirection()) {
				case 1:
					v = -1;
					break;
				case 2:
					u = -1;
					break;
				case 3:
					v = 1;
					break;
				case 4:
					u = 1;
					break;
			}

			int speed = texture.getAnimationSpeed();
			u *= speed;
			v *= speed;

			anims[baseId * 2] = u;
			anims[baseId * 2 + 1] = v;
		}
		return anims;
	}
}
