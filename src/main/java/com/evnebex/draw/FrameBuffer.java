/*
 * Gives RuneLite's MainBufferProvider one image of fixed size, built in the constructor; its width
 * and height never change afterwards.
 */
package com.evnebex.draw;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

import net.runelite.api.MainBufferProvider;

/** The client's frame: an RGB image whose pixel array the game draws into directly. */
public final class FrameBuffer implements MainBufferProvider {

    private final BufferedImage image;
    public final int[] pixels;
    public final int width;
    public final int height;

    public FrameBuffer(int width, int height) {
        this.width = width;
        this.height = height;
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // TYPE_INT_RGB guarantees a DataBufferInt, so this cast holds; the top byte of each pixel
        // is ignored.
        pixels = ((DataBufferInt) image.getRaster().getDataBuffer()).getData();
    }

    @Override
    public BufferedImage getImage() {
        return image;
    }
}
