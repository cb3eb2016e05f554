package com.evnebex.draw;

/**
 * The pixel buffer the client draws into, as 0xRRGGBB ints, row by row. Every draw is clipped to
 * the clip rectangle, which {@link #set_target} sets to the whole buffer.
 */
public final class Rasterizer2D {

    public static int[] pixels;
    public static int width;
    public static int height;
    /** Scene depth per pixel, the same size as pixels; larger values are nearer. */
    public static float[] depth;
    /** Clip rectangle: left and top inclusive, right and bottom exclusive. */
    public static int clip_left;
    public static int clip_top;
    public static int clip_right;
    public static int clip_bottom;

    private Rasterizer2D() {
    }

    /** Makes the given buffer the draw target; the depth buffer is reallocated when the size changes. */
    public static void set_target(int[] pixels, int width, int height) {
        Rasterizer2D.pixels = pixels;
        Rasterizer2D.width = width;
        Rasterizer2D.height = height;
        if (depth == null || depth.length != width * height) {
            depth = new float[width * height];
        }
        reset_clip();
    }

    public static void set_clip(int left, int top, int right, int bottom) {
        clip_left = Math.max(0, left);
        clip_top = Math.max(0, top);
        clip_right = Math.min(width, right);
        clip_bottom = Math.min(height, bottom);
    }

    public static void reset_clip() {
        set_clip(0, 0, width, height);
    }

    public static void draw_filled_rect(int x, int y, int w, int h, int rgb) {
        int x1 = Math.max(x, clip_left);
        int x2 = Math.min(x + w, clip_right);
        for (int py = Math.max(y, clip_top); py < Math.min(y + h, clip_bottom); py++) {
            for (int px = x1; px < x2; px++) {
                pixels[py * width + px] = rgb;
            }
        }
    }

    public static void draw_rect_outline(int x, int y, int w, int h, int rgb) {
        draw_filled_rect(x, y, w, 1, rgb);
        draw_filled_rect(x, y + h - 1, w, 1, rgb);
        draw_filled_rect(x, y, 1, h, rgb);
        draw_filled_rect(x + w - 1, y, 1, h, rgb);
    }

    /** Both end points are drawn. */
    public static void draw_line(int x1, int y1, int x2, int y2, int rgb) {
        int dx = Math.abs(x2 - x1);
        int dy = -Math.abs(y2 - y1);
        int sx = x1 < x2 ? 1 : -1;
        int sy = y1 < y2 ? 1 : -1;
        int err = dx + dy;
        while (true) {
            plot(x1, y1, rgb, 256);
            if (x1 == x2 && y1 == y2) return;
            int e2 = 2 * err;
            if (e2 >= dy) {
                err += dy;
                x1 += sx;
            }
            if (e2 <= dx) {
                err += dx;
                y1 += sy;
            }
        }
    }

    /** Fills the pixels within radius of the centre, blended over the buffer at alpha 0-255. */
    public static void drawFilledCircle(int cx, int cy, int radius, int rgb, int alpha) {
        for (int y = -radius; y <= radius; y++) {
            for (int x = -radius; x <= radius; x++) {
                if (x * x + y * y <= radius * radius) {
                    plot(cx + x, cy + y, rgb, alpha);
                }
            }
        }
    }

    /** Sets one pixel inside the clip; alpha 256 or more replaces it, less blends over it. */
    public static void plot(int x, int y, int rgb, int alpha) {
        if (x < clip_left || x >= clip_right || y < clip_top || y >= clip_bottom) return;
        int i = y * width + x;
        pixels[i] = alpha >= 256 ? rgb : blend(rgb, pixels[i], alpha);
    }

    private static int blend(int src, int dst, int alpha) {
        int inv = 256 - alpha;
        int rb = ((src & 0xFF00FF) * alpha + (dst & 0xFF00FF) * inv) >>> 8 & 0xFF00FF;
        int g = ((src & 0xFF00) * alpha + (dst & 0xFF00) * inv) >>> 8 & 0xFF00;
        return rb | g;
    }
}
