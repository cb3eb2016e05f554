/*
 * Loads rev 240 textures from a palette-indexed data file and renders them into square pixel
 * arrays on demand. load must run first: it fills a map keyed by file id plus 20000, which
 * getPixels, getAverageRgb, isTransparent and has read. getPixels keeps one rendered array per
 * entry and rebuilds it when the requested size or brightness changes; clear drops those arrays
 * but keeps the loaded data.
 */
package com.evnebex.textures;

import com.evnebex.ClientConstants;
import com.evnebex.draw.Rasterizer3D;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class Osrs240Textures {

	public static final int TEXTURE_OFFSET = 20000;

	public static boolean isOsrs240TextureId(int textureId) {
		// No upper bound, so any id from 20000 up counts.
		return textureId >= TEXTURE_OFFSET;
	}

	public static int originalTextureId(int textureId) {
		return isOsrs240TextureId(textureId) ? textureId - TEXTURE_OFFSET : textureId;
	}

	private static final class Entry {
		int width, height;

		int averageRgb;

		boolean renderHq;
		int[] palette;
		byte[] indices;

		int[] pixels;
		/**
		 * -1 and NaN make the first getPixels call build pixels, since NaN never compares equal.
		 */
		int builtAtSize = -1;
		double builtAtBrightness = Double.NaN;
	}

	private final Map<Integer, Entry> entries = new HashMap<>();

	public int size() {
		return entries.size();
	}

	public void load() {
		entries.clear();
		File file = new File(ClientConstants.DATA_DIR + "/textures/textures240.dat");
		if (!file.isFile()) return;
		try {
			byte[] b = Files.readAllBytes(file.toPath());
			int p = 0;
			// Big-endian layout: u16 count, then per entry a u16 id, 3-byte average RGB, one flag
			// byte, u16 width and height, a palette-length byte plus one, that many minus one RGB
			// triples, and width × height index bytes.
			int count = ((b[p] & 0xff) << 8) | (b[p + 1] & 0xff);
			p += 2;
			for (int i = 0; i < count; i++) {
				Entry e = new Entry();
				int id = ((b[p] & 0xff) << 8) | (b[p + 1] & 0xff);
				p += 2;
				e.averageRgb = ((b[p] & 0xff) << 16) | ((b[p + 1] & 0xff) << 8) | (b[p + 2] & 0xff);
				p += 3;
				e.renderHq = b[p++] != 0;
				e.width = ((b[p] & 0xff) << 8) | (b[p + 1] & 0xff);
				p += 2;
				e.height = ((b[p] & 0xff) << 8) | (b[p + 1] & 0xff);
				p += 2;
				int paletteLength = (b[p++] & 0xff) + 1;
				e.palette = new int[paletteLength];
				// Slot 0 is never read from the file and stays 0.
				for (int c = 1; c < paletteLength; c++) {
					e.palette[c] = ((b[p] & 0xff) << 16) | ((b[p + 1] & 0xff) << 8) | (b[p + 2] & 0xff);
					p += 3;
				}
				e.indices = new byte[e.width * e.height];
				System.arraycopy(b, p, e.indices, 0, e.indices.length);
				p += e.indices.length;
				entries.put(TEXTURE_OFFSET + id, e);
			}
			System.out.println("Loaded " + entries.size() + " rev 240 textures at offset " + TEXTURE_OFFSET);
		} catch (Exception ex) {
			System.out.println("Could not read the rev 240 textures: " + ex);
			entries.clear();
		}
	}

	public int[] getPixels(int textureId, int textureSize, double brightness) {
		Entry e = entries.get(textureId);
		if (e == null) return null;
		if (e.pixels != null && e.builtAtSize == textureSize && e.builtAtBrightness == brightness) {
			return e.pixels;
		}
		int[] palette = new int[e.palette.length];
		for (int i = 0; i < palette.length; i++) {
			palette[i] = Rasterizer3D.adjustBrightness(e.palette[i], brightness);
		}

		int[] pixels = new int[textureSize * textureSize];
		int at = 0;
		for (int y = 0; y < textureSize; y++) {
			// Nearest-neighbour scaling: with source height 64 and size 128, row y = 5 samples
			// source row 2.
			int sy = e.height == textureSize ? y : (y * e.height / textureSize);
			int row = sy * e.width;
			for (int x = 0; x < textureSize; x++) {
				int sx = e.width == textureSize ? x : (x * e.width / textureSize);
				pixels[at++] = palette[e.indices[row + sx] & 0xff];
			}
		}
		e.pixels = pixels;
		e.builtAtSize = textureSize;
		e.builtAtBrightness = brightness;
		return pixels;
	}

	public int getAverageRgb(int textureId) {
		Entry e = entries.get(textureId);
		return e == null ? 0 : e.averageRgb;
	}

	public boolean isTransparent(int textureId) {
		Entry e = entries.get(textureId);
		// Unknown ids and entries whose flag byte was zero count as transparent only in the second
		// case.
		return e != null && !e.renderHq;
	}

	public Set<Integer> ids() {
		return entries.keySet();
	}

	public boolean has(int textureId) {
		return entries.containsKey(textureId);
	}

	public void clear() {
		for (Entry e : entries.values()) {
			// Resetting the size alone forces a rebuild on the next request.
			e.pixels = null;
			e.builtAtSize = -1;
		}
	}
}
