/*
 * Adapts a SimpleImage to the RSSpritePixels interface by passing every size, offset and pixel
 * access straight through to the wrapped image's fields, so changes made on either side show on
 * the other. Conversion to a BufferedImage turns the pixel array into ARGB, with pure black as
 * transparent, and centres it in the target. The outline variants ignore their color and return
 * the same plain image, and setRaster does nothing.
 */
package com.evnebex.cache.graphics;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;

import net.runelite.rs.api.RSSpritePixels;

/**
 * Wraps a SimpleImage as an RSSpritePixels so it can be used where the client expects
 * sprite pixels. Dimensions, offsets and pixels are read from and written to the wrapped image.
 */
public final class SimpleImageSpriteAdapter implements RSSpritePixels {
    private final SimpleImage image;

    public SimpleImageSpriteAdapter(SimpleImage image) {
        this.image = image;
    }

    @Override
    public void drawAt(int x, int y) {
        image.drawAdvancedSprite(x, y);
    }

    @Override
    public int getWidth() {
        return image.width;
    }

    @Override
    public int getHeight() {
        return image.height;
    }

    @Override
    public int getMaxWidth() {
        return image.max_width;
    }

    @Override
    public int getMaxHeight() {
        return image.max_height;
    }

    @Override
    public int getOffsetX() {
        return image.x_offset;
    }

    @Override
    public int getOffsetY() {
        return image.y_offset;
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        image.max_width = maxWidth;
    }

    @Override
    public void setMaxHeight(int maxHeight) {
        image.max_height = maxHeight;
    }

    @Override
    public void setOffsetX(int offsetX) {
        image.x_offset = offsetX;
    }

    @Override
    public void setOffsetY(int offsetY) {
        image.y_offset = offsetY;
    }

    @Override
    public int[] getPixels() {
        // Returns the array itself, not a copy, so writes through it change the wrapped image.
        return image.pixels;
    }

    @Override
    public void setRaster() {
        // No-op.
    }

    @Override
    public BufferedImage toBufferedImage() {
        BufferedImage bufferedImage = new BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_ARGB);
        toBufferedImage(bufferedImage);
        return bufferedImage;
    }

    /**
     * Clears the whole target to transparent first so no earlier drawing shows through, then draws
     * the source centred: a 38-pixel source in a 40-pixel target starts at 1, and in a 36-pixel
     * target it starts at -1, clipping one column or row on each side.
     */
    @Override
    public void toBufferedImage(BufferedImage target) throws IllegalArgumentException {
        BufferedImage source = convertPixelsToArgb();
        Graphics2D g = target.createGraphics();
        try {
            g.setComposite(AlphaComposite.Clear);
            g.fillRect(0, 0, target.getWidth(), target.getHeight());
            g.setComposite(AlphaComposite.SrcOver);
            int x = (target.getWidth() - source.getWidth()) / 2;
            int y = (target.getHeight() - source.getHeight()) / 2;
            g.drawImage(source, x, y, null);
        } finally {
            g.dispose();
        }
    }

    @Override
    public BufferedImage toBufferedOutline(Color color) {
        return toBufferedImage();
    }

    @Override
    public void toBufferedOutline(BufferedImage img, int color) {
        toBufferedImage(img);
    }

    private BufferedImage convertPixelsToArgb() {
        BufferedImage rgb = new BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_RGB);
        // Reads pixels row by row with a scanline stride of image.width, so the array must hold at
        // least width * height entries; a TYPE_INT_RGB image reports every pixel as fully opaque.
        rgb.setRGB(0, 0, image.width, image.height, image.pixels, 0, image.width);
        // Black pixels are the transparent background; strip their alpha.
        ImageFilter filter = new RGBImageFilter() {
            private final int markerRgb = Color.BLACK.getRGB() | 0xFF000000;

            @Override
            public final int filterRGB(int x, int y, int rgb) {
                // Only exact 0x000000 matches; a pixel such as 0x000001, which drawShapeGlow
                // writes for fully dark glow, stays opaque.
                if ((rgb | 0xFF000000) == markerRgb) {
                    return 0xFFFFFF & rgb;
                }
                return rgb;
            }
        };
        ImageProducer producer = new FilteredImageSource(rgb.getSource(), filter);
        // The filter runs through the AWT image pipeline, and drawing its output onto a fresh ARGB
        // image turns it back into a BufferedImage that keeps the cleared alpha.
        Image awtImage = Toolkit.getDefaultToolkit().createImage(producer);
        BufferedImage argb = new BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = argb.createGraphics();
        try {
            g.drawImage(awtImage, 0, 0, null);
        } finally {
            g.dispose();
        }
        return argb;
    }
}
