package com.evnebex.tools;

import com.evnebex.io.Buffer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts images into the indexed sprite format.
 *
 * Encoding format:
 * - index.dat value: the existing blob with this sprite's metadata appended
 *     Contains: width, height, palette count/entries, trailing size fields
 * - sprite .dat value: Buffer{offset:u16, palette_indices:u8[]}
 *     offset points to where this sprite's metadata begins within index.dat.
 */
public final class IndexedSpriteEncoder {
    public static final class EncodedSprite {
        public final byte[] spriteDat;  // offset + indexed pixels
        public final byte[] indexDat;   // index.dat blob with this sprite's metadata appended

        public EncodedSprite(byte[] spriteDat, byte[] indexDat) {
            this.spriteDat = spriteDat;
            this.indexDat = indexDat;
        }
    }

    /**
     * Encode a PNG image.
     * @param image the source image (pixels below half alpha and magenta #FF00FF become transparent)
     * @param existingIndexDat the existing metadata blob from index.dat (or null if creating new)
     * @param spriteId the sprite ID (not used by the encoding)
     * @return EncodedSprite with the blobs to write to archives
     */
    public static EncodedSprite encodePng(BufferedImage image, byte[] existingIndexDat,
                                          int spriteId) throws IOException {
        // spriteId is accepted but never read.
        int width = image.getWidth();
        int height = image.getHeight();

        if (width <= 0 || height <= 0) {
            throw new IOException("Image has no pixels");
        }

        // Extract pixels
        int[] rgb = new int[width * height];
        image.getRGB(0, 0, width, height, rgb, 0, width);

        // Simple quantization: keep the top 4 bits of each channel
        Map<Integer, Integer> colorToIndex = new HashMap<>();
        List<Integer> palette = new ArrayList<>();
        // Index 0 is always transparent and no colour maps to it: black gets an entry of its own,
        // written as 1 below.
        palette.add(0);
        byte[] indexPixels = new byte[width * height];

        for (int i = 0; i < rgb.length; i++) {
            // Pixels below half alpha become transparent.
            int argb = rgb[i];
            int alpha = (argb >> 24) & 0xFF;
            int original = argb & 0xFFFFFF;
            // Alpha 0..127 is transparent and 128..255 is opaque.
            if (alpha < 128) {
                indexPixels[i] = 0;
                continue;
            }
            // Magenta is the transparency key.
            if (original == 0xFF00FF) {
                indexPixels[i] = 0;
                continue;
            }
            // Keeps the top 4 bits of each channel; for example, 0x12AB7F becomes 0x10A070.
            int rgb12 = quantizeColor(original, 4);

            // Coarsen the color step by step until it matches an existing entry.
            while (palette.size() < 256 && !colorToIndex.containsKey(rgb12)) {
                int simplified = nextCoarserColor(rgb12);
                if (simplified == rgb12) {
                    break;
                }
                rgb12 = simplified;
            }

            Integer idx = colorToIndex.get(rgb12);
            if (idx == null) {
                // New colours are added only below 255 entries, index 0 included. After that, the
                // nearest existing colour is reused.
                if (palette.size() >= 255) {
                    // The match is the nearest by squared RGB distance over indices 1 and up.
                    // Index 1 exists because the palette is full at this point.
                    rgb12 = findNearestPaletteColor(rgb12, palette);
                    idx = colorToIndex.get(rgb12);
                } else {
                    // Add new color to palette
                    idx = palette.size();
                    palette.add(rgb12);
                    colorToIndex.put(rgb12, idx);
                }
            }

            // Keep opaque pixels opaque in the indexed path. Since palette index
            // 0 is reserved as the transparency key, any lookup that still
            // resolves to index 0 is nudged to a non-zero entry.
            if (idx == null || idx == 0) {
                // Index 0 would read back as transparent, so an opaque pixel is forced to an index
                // of at least 1.
                idx = Math.max(1, colorToIndex.getOrDefault(rgb12, 1));
            }

            // Indices stay below 255, so the signed byte round-trips when read back unsigned.
            indexPixels[i] = idx.byteValue();
        }

        if (palette.size() > 255) {
            throw new IOException("Palette exceeded 255 entries for " + width + "x" + height + " sprite");
        }

        // Append this sprite's metadata to the existing index.dat blob.
        // Metadata starts right after the old blob. The offset is stored in two bytes at the head
        // of the sprite blob.
        int metaOffset = existingIndexDat != null ? existingIndexDat.length : 0;

        // Space needed: old blob + width + height + palette + trailing fields.
        Buffer indexResult = new Buffer(new byte[
                metaOffset +
                2 +                           // width
                2 +                           // height
                2 +
                1 +
                (palette.size() - 1) * 3 +    // rgb triplets for indices 1..n
                1 +
                1 +
                2 +
                2 +
                1
        ]);

        // The old bytes are copied first, so this sprite's metadata begins exactly at metaOffset.
        indexResult.pos = 0;
        if (existingIndexDat != null && existingIndexDat.length > 0) {
            indexResult.writeBytes(existingIndexDat);
        }
        indexResult.writeShort(width);
        indexResult.writeShort(height);
        // The count includes the transparent index 0, but only indices 1..n-1 get triplets.
        indexResult.writeByte(palette.size());

        // Palette colors 1..n at 3 bytes each
        for (int i = 1; i < palette.size(); i++) {
            int paletteColor = palette.get(i);
            // A stored colour of 0 is written as 1, so no palette entry is stored as 0.
            if (paletteColor == 0) {
                paletteColor = 1;
            }
            indexResult.writeTriByte(paletteColor);
        }

        // Trailing fields: two zero bytes, the full width/height, a zero byte.
        indexResult.writeByte(0);
        indexResult.writeByte(0);
        indexResult.writeShort(width);
        indexResult.writeShort(height);
        indexResult.writeByte(0);

        // Build the sprite data buffer: offset + indexed pixels
        Buffer spriteBuffer = new Buffer(new byte[2 + indexPixels.length]);
        spriteBuffer.writeShort(metaOffset);  // Offset of this sprite's metadata in index.dat
        spriteBuffer.writeBytes(indexPixels); // Indexed pixel data

        return new EncodedSprite(spriteBuffer.payload, indexResult.payload);
    }

    /**
     * Returns the highest numeric sprite ID among the .dat entries, or -1 if there is none.
     */
    public static int findMaxSpriteId(Map<String, byte[]> files) {
        int maxId = -1;
        for (String entryName : files.keySet()) {
            // index.dat holds the shared metadata, not a sprite, so it is excluded.
            if (entryName.endsWith(".dat") && !entryName.equals("index.dat")) {
                try {
                    // Removes the 4-character ".dat" suffix; for example, "12.dat" gives 12.
                    int spriteId = Integer.parseInt(entryName.substring(0, entryName.length() - 4));
                    maxId = Math.max(maxId, spriteId);
                } catch (NumberFormatException ignored) {
                    // Not a numeric sprite file
                }
            }
        }
        return maxId;
    }

    private static int quantizeColor(int color, int shift) {
        // Clears the low shift bits of each channel; for example, with shift 4, 0xAB becomes 0xA0.
        int r = (((color >> 16) & 0xFF) >> shift) << shift;
        int g = (((color >> 8) & 0xFF) >> shift) << shift;
        int b = ((color & 0xFF) >> shift) << shift;
        return (r << 16) | (g << 8) | b;
    }

    private static int nextCoarserColor(int color) {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;

        // Colors whose channels are all even drop two low bits, others one.
        if ((r & 1) == 0 && (g & 1) == 0 && (b & 1) == 0) {
            // With all channels even, clear two low bits; otherwise clear one.
            return quantizeColor(color, 2);
        }

        return quantizeColor(color, 1);
    }

    private static int findNearestPaletteColor(int color, List<Integer> palette) {
        int best = palette.get(1);
        int bestDistance = Integer.MAX_VALUE;
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;

        for (int i = 1; i < palette.size(); i++) {
            int candidate = palette.get(i);
            int dr = r - ((candidate >> 16) & 0xFF);
            int dg = g - ((candidate >> 8) & 0xFF);
            int db = b - (candidate & 0xFF);
            // Squared distance, with no square root needed for comparison. On a tie the earlier
            // entry is kept.
            int distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = candidate;
            }
        }

        return best;
    }
}
