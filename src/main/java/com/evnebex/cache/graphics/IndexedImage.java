package com.evnebex.cache.graphics;

import com.evnebex.cache.Archive;
import com.evnebex.io.Buffer;

/**
 * A palette sprite from an archive: {@code <name>.dat} holds a u16 offset into
 * {@code index.dat} and then the palette indices of each frame; at that offset index.dat holds
 * the full size, the palette (index 0 is transparent) and each frame's offset, size and layout.
 */
public final class IndexedImage {

    public byte[] palettePixels;
    public int[] palette;
    /** The full size the frame sits in. */
    public int subWidth;
    public int subHeight;
    /** The frame's own size and its place in the full size. */
    public int width;
    public int height;
    public int xOffset;
    public int yOffset;

    public IndexedImage(Archive archive, String name, int frame) {
        Buffer data = new Buffer(archive.get(name + ".dat"));
        Buffer index = new Buffer(archive.get("index.dat"));
        index.pos = data.readUShort();
        subWidth = index.readUShort();
        subHeight = index.readUShort();
        palette = new int[index.readUnsignedByte()];
        for (int i = 1; i < palette.length; i++) {
            palette[i] = index.readMedium();
        }
        for (int i = 0; i < frame; i++) {
            index.pos += 2;
            data.pos += index.readUShort() * index.readUShort();
            index.pos++;
        }
        xOffset = index.readUnsignedByte();
        yOffset = index.readUnsignedByte();
        width = index.readUShort();
        height = index.readUShort();
        boolean rowMajor = index.readUnsignedByte() == 0;
        palettePixels = new byte[width * height];
        for (int i = 0; i < palettePixels.length; i++) {
            int at = rowMajor ? i : i % height * width + i / height;
            palettePixels[at] = data.readSignedByte();
        }
    }

    /** Makes the palette colour (r, g, b) transparent. */
    public void setTransparency(int r, int g, int b) {
        int rgb = r << 16 | g << 8 | b;
        for (int i = 0; i < palette.length; i++) {
            if (palette[i] == rgb) palette[i] = 0;
        }
    }

    /** Places the frame in a subWidth x subHeight image, so it has no offset left. */
    public void normalize() {
        if (width == subWidth && height == subHeight) return;
        byte[] full = new byte[subWidth * subHeight];
        for (int y = 0; y < height; y++) {
            System.arraycopy(palettePixels, y * width, full, (y + yOffset) * subWidth + xOffset, width);
        }
        palettePixels = full;
        width = subWidth;
        height = subHeight;
        xOffset = 0;
        yOffset = 0;
    }
}
