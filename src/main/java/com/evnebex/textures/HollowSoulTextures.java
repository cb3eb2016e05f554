/*
 * Maps texture ids into a band starting at 15000 and builds orange-tinted copies of texture pixels
 * for that band. remap moves a plain or legacy id into the band and originalTextureId undoes it.
 * pixels runs a source array through shift and shiftPixel, caching each result per id in a
 * concurrent map until clear empties it.
 */
package com.evnebex.textures;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HollowSoulTextures {
    public static final int OFFSET = 15000;
    private static final Map<Integer, int[]> CACHE = new ConcurrentHashMap<>();

    private HollowSoulTextures() {}

    public static boolean isHollowSoulTextureId(int textureId) {
        return textureId >= OFFSET && textureId < OFFSET + 5000;
    }

    public static int remap(int textureId) {
        if (textureId < 0 || isHollowSoulTextureId(textureId)) {
            return textureId;
        }
        // Legacy ids are unwrapped first, so both 5 and 10005 become 15005; negative ids and ids
        // already in the band pass through unchanged.
        if (LegacyTextureSupport.isLegacyTextureId(textureId)) {
            textureId = LegacyTextureSupport.originalTextureId(textureId);
        }
        return OFFSET + textureId;
    }

    public static int originalTextureId(int textureId) {
        return isHollowSoulTextureId(textureId) ? textureId - OFFSET : textureId;
    }

    public static int[] pixels(int originalId, int[] source) {
        if (source == null) {
            return null;
        }
        // The key is the id alone, so a later call with a different source for the same id still
        // gets the first tinted copy until clear runs.
        return CACHE.computeIfAbsent(originalId, id -> shift(source));
    }

    public static void clear() {
        CACHE.clear();
    }

    static int[] shift(int[] src) {
        int[] dst = new int[src.length];
        for (int i = 0; i < src.length; i++) {
            dst[i] = shiftPixel(src[i]);
        }
        return dst;
    }

    // Tints a pixel orange scaled by its brightness; dark and dull grey pixels stay unchanged.
    static int shiftPixel(int rgb) {
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = rgb & 0xFF;
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        // Integer luma with weights summing to 255, so grey 128 gives 127.
        int luma8 = (r * 76 + g * 150 + b * 29) >> 8;
        if (max < 22 || luma8 < 22) {
            return rgb;
        }
        boolean dull = (max - min) < 12 && luma8 < 48;
        if (dull) {
            return rgb;
        }
        float luma = luma8 / 255f;
        float outLuma = Math.min(1f, luma * 1.55f + 0.08f);
        final float or = 1.00f;
        final float og = 0.36f;
        final float ob = 0.00f;
        final float oLuma = 0.51032f;
        // oLuma is the luma of the base orange (0.299 + 0.587 × 0.36), so this scale makes the
        // output luma match outLuma before clamping; grey 0x808080 gives outLuma about 0.852,
        // scale about 1.67, red clamped to 255, green 153, blue 0.
        float scale = outLuma / oLuma;
        int nr = clamp255(or * scale * 255f);
        int ng = clamp255(og * scale * 255f);
        int nb = clamp255(ob * scale * 255f);
        // Only the alpha byte of the input survives.
        return (nr << 16) | (ng << 8) | nb | (rgb & 0xFF000000);
    }

    private static int clamp255(float v) {
        int i = Math.round(v);
        if (i < 0) return 0;
        if (i > 255) return 255;
        return i;
    }
}
