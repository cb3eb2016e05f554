/*
 * Maps item IDs to glow colors and builds glow sprites from item art. A static block fills the
 * map. applyGlow looks up an item's color, while applyColorGlow takes a color directly. Both paint
 * the art into a padded square canvas, grow a glow from its opaque pixels with drawShapeGlow, and
 * cache the result: by item ID in GLOW_CACHE, or by sprite and color in COLOR_GLOW_CACHE. All
 * state is static and shared by every caller, and a pixel value of 0 means transparent throughout.
 */
package com.evnebex.cache.factory;

import com.evnebex.cache.def.GlowColor;
import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.collection2.table.EvictingDualNodeHashTable;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry that maps item IDs to glow colors. Generates glow sprites from a distance field
 * around the opaque pixels of the item art.
 */
public final class ItemGlowRegistry {
    /**
     * Holds only real colors, because register never stores null or NONE, so get can fall back to
     * NONE for any missing ID.
     */
    private static final Map<Integer, GlowColor> REGISTRY = new HashMap<>();
    private static final EvictingDualNodeHashTable GLOW_CACHE = new EvictingDualNodeHashTable(32);
    private static final EvictingDualNodeHashTable COLOR_GLOW_CACHE = new EvictingDualNodeHashTable(128);

    private static final int GLOW_RADIUS = 3;
    private static final int ART_SIZE = 32;
    /**
     * The art gets GLOW_RADIUS pixels of padding on each side so the glow has room: 32 + 3 * 2 =
     * 38 pixels square.
     */
    public static final int CANVAS_SIZE = ART_SIZE + GLOW_RADIUS * 2;
    private static final int ART_OFFSET = GLOW_RADIUS;

    static {
        // Runs after the field initializers above, so GLOW_CACHE already exists when register
        // looks into it. Registering an ID again replaces its color, since the map keeps one entry
        // per key.
        register(4151, GlowColor.RED);
        register(11838, GlowColor.RED);
        register(22665, GlowColor.RED);
        register(6914, GlowColor.BLUE);
        register(11889, GlowColor.BLUE);
        register(21006, GlowColor.BLUE);
        register(20997, GlowColor.YELLOW);
        register(13652, GlowColor.RED);
        register(12006, GlowColor.YELLOW);

        register(12817, GlowColor.WHITE);
        register(19559, GlowColor.WHITE);
        register(16284, GlowColor.WHITE);
        register(16285, GlowColor.WHITE);
        register(16286, GlowColor.WHITE);
        register(16287, GlowColor.WHITE);
        register(16288, GlowColor.WHITE);
        register(22319, GlowColor.WHITE);

        register(30016, GlowColor.WHITE);
        register(31987, GlowColor.WHITE);

        register(30044, GlowColor.WHITE);
        register(32937, GlowColor.WHITE);

        register(13225, GlowColor.WHITE);
        register(32700, GlowColor.WHITE);

        register(32663, GlowColor.WHITE);
        register(16315, GlowColor.WHITE);

        register(16321, GlowColor.WHITE);
        register(21291, GlowColor.WHITE);

        register(16067, GlowColor.WHITE);
        register(30033, GlowColor.WHITE);

        register(30131, GlowColor.WHITE);
        register(16171, GlowColor.WHITE);

        register(12102, GlowColor.WHITE);
        register(16173, GlowColor.WHITE);

        register(16012, GlowColor.WHITE);

        register(29012, GlowColor.WHITE);
        register(23818, GlowColor.WHITE);

        register(16020, GlowColor.WHITE);
        register(16005, GlowColor.WHITE);

        register(16024, GlowColor.WHITE);
        register(24491, GlowColor.WHITE);

        register(23759, GlowColor.WHITE);
        register(16274, GlowColor.WHITE);

        register(31337, GlowColor.WHITE);

        register(31300, GlowColor.WHITE);

        register(31302, GlowColor.WHITE);
        register(31304, GlowColor.WHITE);
        register(31306, GlowColor.WHITE);
        register(31307, GlowColor.WHITE);
        register(23757, GlowColor.WHITE);
        register(32102, GlowColor.WHITE);

        register(30017, GlowColor.WHITE);

        register(30345, GlowColor.WHITE);
        register(30344, GlowColor.WHITE);
        register(30346, GlowColor.WHITE);
        register(31238, GlowColor.WHITE);
        register(32525, GlowColor.WHITE);
        register(31303, GlowColor.WHITE);

        register(20851, GlowColor.WHITE);
        register(30093, GlowColor.WHITE);
    }

    /**
     * Registers a glow color for an item ID at runtime. A null or NONE color removes the
     * registration. Either way the cached glow sprite is dropped, so the next applyGlow draws the
     * new color.
     */
    public static void register(int itemId, GlowColor glowColor) {
        if (glowColor != null && glowColor != GlowColor.NONE) {
            REGISTRY.put(itemId, glowColor);
        } else {
            REGISTRY.remove(itemId);
        }
        // Only the item-keyed cache is touched; applyColorGlow entries are keyed by sprite and
        // color, not item ID, and stay as they are.
        SimpleImage cached = (SimpleImage) GLOW_CACHE.get(itemId);
        if (cached != null) {
            cached.unlink();
        }
    }

    /**
     * Returns the glow color for an item ID, or GlowColor.NONE if not registered.
     */
    public static GlowColor get(int itemId) {
        return REGISTRY.getOrDefault(itemId, GlowColor.NONE);
    }

    /**
     * Returns true if glow should be applied to items in the given container widget.
     */
    public static boolean shouldApplyInContainer(int widgetId) {
        // Only these three exact widget IDs return true; every other ID returns false.
        return widgetId == 3214
                || widgetId == 5064
                || widgetId == 5382;
    }

    /**
     * Generates a canvas-sized sprite of the item with its registered glow, cached by item ID.
     */
    public static SimpleImage applyGlow(SimpleImage itemSprite, int itemId) {
        GlowColor color = get(itemId);
        // Null means no glow applies, so the caller keeps its plain sprite.
        if (color == GlowColor.NONE) return null;

        // The key is the item ID alone, so once a canvas is cached, later calls return it even if
        // a different itemSprite is passed in.
        SimpleImage cachedGlow = (SimpleImage) GLOW_CACHE.get(itemId);
        if (cachedGlow != null) return cachedGlow;

        SimpleImage canvas = new SimpleImage(CANVAS_SIZE, CANVAS_SIZE);
        // The offsets record the GLOW_RADIUS padding as -3 on each axis.
        canvas.x_offset = -ART_OFFSET;
        canvas.y_offset = -ART_OFFSET;
        // Copying the art first gives drawShapeGlow its opaque seed pixels; the glow then fills
        // only transparent pixels around them.
        blitSprite(itemSprite, canvas, ART_OFFSET, ART_OFFSET);
        drawShapeGlow(canvas, color);
        blitSprite(itemSprite, canvas, ART_OFFSET, ART_OFFSET);

        GLOW_CACHE.put(canvas, itemId);
        return canvas;
    }

    /**
     * Generates a canvas-sized sprite with color-based glow.
     */
    public static SimpleImage applyColorGlow(SimpleImage itemSprite, GlowColor color) {
        if (color == null || color == GlowColor.NONE || itemSprite == null) return null;

        // Build a long key from the sprite's identity hash + color enum ordinal.
        // Format: (spriteIdentityHash << 8) ^ colorOrdinal
        long cacheKey = ((long) System.identityHashCode(itemSprite)) << 8
                ^ ((long) color.ordinal() & 0xFF);

        // Entries follow the sprite object, not its pixels, so two separate SimpleImage instances
        // with identical art each build and cache their own canvas.
        SimpleImage cached = (SimpleImage) COLOR_GLOW_CACHE.get(cacheKey);
        if (cached != null) return cached;

        SimpleImage canvas = new SimpleImage(CANVAS_SIZE, CANVAS_SIZE);
        canvas.x_offset = -ART_OFFSET;
        canvas.y_offset = -ART_OFFSET;
        blitSprite(itemSprite, canvas, ART_OFFSET, ART_OFFSET);
        drawShapeGlow(canvas, color);
        blitSprite(itemSprite, canvas, ART_OFFSET, ART_OFFSET);

        COLOR_GLOW_CACHE.put(canvas, cacheKey);
        return canvas;
    }

    /**
     * Works in place on the canvas. It first builds a distance map from every pixel to the nearest
     * opaque one, then paints a colored, fading ring on transparent pixels within GLOW_RADIUS;
     * opaque pixels are never changed.
     */
    private static void drawShapeGlow(SimpleImage canvas, GlowColor color) {
        final int W = CANVAS_SIZE;
        final int H = CANVAS_SIZE;
        final int[] pixels = canvas.pixels;
        final int RADIUS = GLOW_RADIUS;
        // Marks pixels the passes have not reached; it is far above the largest real distance on a
        // 38 by 38 canvas, which is 37. With no opaque pixel at all, nothing falls to RADIUS or
        // below and no glow is drawn.
        final int INF = 9999;

        // Distance (in 8-connected steps) from each pixel to the nearest opaque pixel,
        // computed with a forward and a backward chamfer pass.
        int[] dist = new int[W * H];
        for (int i = 0; i < dist.length; i++) {
            dist[i] = pixels[i] != 0 ? 0 : INF;
        }

        // The forward pass reads only neighbours already visited (left, up, up-left, up-right) and
        // the backward pass reads the mirror set, so together they cover all eight directions; a
        // pixel two steps right of an opaque pixel gets 2 in the forward pass.
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                int idx = y * W + x;
                if (dist[idx] == 0) continue;
                int best = dist[idx];
                if (x > 0) best = Math.min(best, dist[idx - 1] + 1);
                if (y > 0) best = Math.min(best, dist[idx - W] + 1);
                if (x > 0 && y > 0) best = Math.min(best, dist[idx - W - 1] + 1);
                if (x < W - 1 && y > 0) best = Math.min(best, dist[idx - W + 1] + 1);
                dist[idx] = best;
            }
        }
        for (int y = H - 1; y >= 0; y--) {
            for (int x = W - 1; x >= 0; x--) {
                int idx = y * W + x;
                if (dist[idx] == 0) continue;
                int best = dist[idx];
                if (x < W - 1) best = Math.min(best, dist[idx + 1] + 1);
                if (y < H - 1) best = Math.min(best, dist[idx + W] + 1);
                if (x < W - 1 && y < H - 1) best = Math.min(best, dist[idx + W + 1] + 1);
                if (x > 0 && y < H - 1) best = Math.min(best, dist[idx + W - 1] + 1);
                dist[idx] = best;
            }
        }

        // Blend inner->outer color by distance and fade out with a smoothstep falloff.
        final int ir = (color.inner >> 16) & 0xFF;
        final int ig = (color.inner >> 8) & 0xFF;
        final int ib = color.inner & 0xFF;
        final int or = (color.outer >> 16) & 0xFF;
        final int og = (color.outer >> 8) & 0xFF;
        final int ob = color.outer & 0xFF;
        for (int i = 0; i < pixels.length; i++) {
            int d = dist[i];
            // Distance 0 is the art itself, and anything past RADIUS stays untouched.
            if (d == 0 || d > RADIUS) continue;
            // With RADIUS 3: d = 1 gives t = 1/3, smooth = 7/27, alpha 188; d = 2 gives t = 2/3,
            // smooth = 20/27, alpha 66; d = 3 gives alpha 0, which the check below skips, so the
            // visible ring is two pixels wide.
            float t = (float) d / RADIUS;
            float smooth = t * t * (3 - 2 * t);
            float falloff = 1f - smooth;
            int alpha = Math.max(0, Math.min(255, (int) (falloff * 255)));
            if (alpha == 0) continue;

            // The same t mixes the color from inner toward outer as distance grows; the int cast
            // truncates.
            int r = (int) (ir + (or - ir) * t);
            int g = (int) (ig + (og - ig) * t);
            int b = (int) (ib + (ob - ib) * t);
            // Pixels carry no alpha channel, so the fade is baked in by scaling each channel
            // toward black.
            r = r * alpha / 255;
            g = g * alpha / 255;
            b = b * alpha / 255;

            // 0 means transparent, so keep glow pixels non-zero.
            int packed = (r << 16) | (g << 8) | b;
            pixels[i] = packed == 0 ? 0x000001 : packed;
        }
    }

    /**
     * Copies each non-zero source pixel, so transparent source pixels leave the destination as is.
     * The source must fit at dx, dy: 32 by 32 art at offset 3 writes up to column and row 34 of a
     * 38-wide canvas.
     */
    private static void blitSprite(SimpleImage src, SimpleImage dst, int dx, int dy) {
        int sw = src.width, sh = src.height, dw = dst.width;
        if (sw <= 0 || sh <= 0 || src.pixels == null) return;
        for (int y = 0; y < sh; y++) {
            for (int x = 0; x < sw; x++) {
                int pixel = src.pixels[x + y * sw];
                if (pixel != 0) {
                    dst.pixels[dx + x + (dy + y) * dw] = pixel;
                }
            }
        }
    }
}
