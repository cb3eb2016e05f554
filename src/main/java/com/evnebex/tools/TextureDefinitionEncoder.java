package com.evnebex.tools;

import com.evnebex.io.Buffer;

/**
 * Builds the byte form of a texture definition.
 */
public final class TextureDefinitionEncoder {

	/**
	 * Layout: average colour (short), HQ flag (byte), the constant {@code 1} (byte), sprite id
	 * (short), colour modifier (int), animation direction (byte), animation speed (byte).
	 */
	public static byte[] encode(int spriteId, int averageRgb, boolean renderHq, int colorModifier,
			int animationDirection, int animationSpeed) {
		// The layout totals 12 bytes, so the 32-byte buffer never fills, and the result is trimmed
		// to the written length.
		Buffer out = new Buffer(new byte[32]);
		out.writeShort(averageRgb);
		out.writeByte(renderHq ? 1 : 0);
		out.writeByte(1);
		out.writeShort(spriteId);
		out.writeInt(colorModifier);
		out.writeByte(animationDirection);
		out.writeByte(animationSpeed);
		byte[] result = new byte[out.pos];
		System.arraycopy(out.payload, 0, result, 0, out.pos);
		return result;
	}

	/**
	 * Copies {@code template} and overwrites only the average colour (bytes 0-1) and the sprite id
	 * (bytes 4-5). Falls back to {@link #encode} with default settings when the template is null
	 * or shorter than 12 bytes.
	 */
	public static byte[] encodeFromTemplate(byte[] template, int spriteId, int averageRgb) {
		// 12 is the length encode produces.
		if (template == null || template.length < 12) {
			return encode(spriteId, averageRgb, true, 0, 0, 0);
		}
		// The clone leaves the caller's array unchanged and keeps every byte except 0, 1, 4 and 5.
		byte[] result = template.clone();
		// Only the low 16 bits of the colour are kept, so 0x123456 is stored as 0x34 0x56.
		result[0] = (byte) (averageRgb >> 8);
		result[1] = (byte) averageRgb;
		result[4] = (byte) (spriteId >> 8);
		result[5] = (byte) spriteId;
		return result;
	}

	/** Mean RGB of the pixels with alpha of at least 128, as a 24-bit value; 0 when there are none. */
	public static int averageRgb(int[] argbPixels) {
		// Sums are long because an int would overflow past about 8.4 million fully red pixels.
		long r = 0, g = 0, b = 0;
		int count = 0;
		for (int pixel : argbPixels) {
			int alpha = (pixel >> 24) & 0xFF;
			if (alpha < 128) {
				continue;
			}
			r += (pixel >> 16) & 0xFF;
			g += (pixel >> 8) & 0xFF;
			b += pixel & 0xFF;
			count++;
		}
		if (count == 0) {
			return 0;
		}
		// Each channel is a truncated mean, so red values of 255 and 0 give 127.
		return ((int) (r / count) << 16) + ((int) (g / count) << 8) + (int) (b / count);
	}
}
