package com.evnebex.cache.graphics;

import com.evnebex.collection2.node.DualNode;
import com.evnebex.draw.Rasterizer2D;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * A sprite of 0xRRGGBB pixels, where 0 is transparent. It is drawn at its position plus
 * x_offset/y_offset, its place inside the max_width x max_height frame.
 */
public class SimpleImage extends DualNode {

    public int width;
    public int height;
    public int max_width;
    public int max_height;
    public int x_offset;
    public int y_offset;
    public int[] pixels;

    /** A fully transparent image. */
    public SimpleImage(int width, int height) {
        this.width = max_width = width;
        this.height = max_height = height;
        pixels = new int[width * height];
    }

    /**
     * Reads a PNG (or any format ImageIO knows); fully transparent pixels become 0. A file that
     * cannot be read gives a 0x0 image, which callers test for.
     */
    public SimpleImage(File file) {
        this(read(file));
    }

    SimpleImage(BufferedImage image) {
        this(image == null ? 0 : image.getWidth(), image == null ? 0 : image.getHeight());
        if (image != null) {
            image.getRGB(0, 0, width, height, pixels, 0, width);
            convertArgbTransparency();
        }
    }

    private static BufferedImage read(File file) {
        try {
            return ImageIO.read(file);
        } catch (IOException e) {
            System.err.println("Cannot read sprite " + file + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Turns ARGB pixels into this class's form: alpha 0 becomes transparent 0, other pixels keep
     * their colour, with black made 1 so it is not taken for transparent.
     */
    public void convertArgbTransparency() {
        for (int i = 0; i < pixels.length; i++) {
            int rgb = pixels[i] & 0xFFFFFF;
            pixels[i] = pixels[i] >>> 24 == 0 ? 0 : rgb == 0 ? 1 : rgb;
        }
    }

    public void drawSprite(int x, int y) {
        draw(x, y, 256, false);
    }

    /** Draws with each pixel's own alpha from its top byte; a top byte of 0 draws opaque. */
    public void drawAdvancedSprite(int x, int y) {
        draw(x, y, 256, true);
    }

    /** Draws blended over the buffer at opacity 0-256. */
    public void drawTransparentSprite(int x, int y, int opacity) {
        draw(x, y, opacity, false);
    }

    private void draw(int x, int y, int opacity, boolean pixelAlpha) {
        x += x_offset;
        y += y_offset;
        for (int sy = 0; sy < height; sy++) {
            for (int sx = 0; sx < width; sx++) {
                int pixel = pixels[sy * width + sx];
                if (pixel == 0) continue;
                int alpha = pixelAlpha && pixel >>> 24 != 0 ? pixel >>> 24 : opacity;
                Rasterizer2D.plot(x + sx, y + sy, pixel & 0xFFFFFF, alpha);
            }
        }
    }
}
