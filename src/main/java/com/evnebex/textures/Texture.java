package com.evnebex.textures;

import net.runelite.rs.api.RSTexture;

/**
 * One texture: the sprite layers TextureProvider builds its pixels from (0xRRGGBB, textureSize
 * squared, 0 transparent) and how those pixels scroll.
 */
public class Texture implements RSTexture {

    public final int id;
    /** The sprite id of each layer. */
    public int[] fileIds;
    /** Each layer's colour modifier: high byte 0x03 tints its grey palette entries. */
    public int[] colorModifiers;
    /** Modes of layers 1..n-1; layer 0 is always mode 0. */
    public int[] layerModes;
    public int[] field2296;
    public int[] pixels;
    public boolean isLoaded;
    public boolean legacyScroll;
    public boolean drawnSinceAnimate;
    /** 0 still, 1 up, 2 left, 3 down, 4 right (as TextureOverride names them). */
    public int animationDirection;
    /** Texels moved per animation step. */
    public int animationSpeed;
    public int averageRGB;
    /** Textures without the HQ flag count as transparent, as in Osrs240Textures. */
    public boolean isTransparent;

    private int[] scrolled;
    /** Rows animatePaletteStyle owes but has not moved yet. */
    private float pendingRows;

    /** Without a definition the texture is the one untinted layer spriteId. */
    public Texture(int id, boolean renderHQ, int spriteId, int animationDirection, int animationSpeed, int averageRGB) {
        this.id = id;
        this.isTransparent = !renderHQ;
        this.fileIds = new int[] {spriteId};
        this.colorModifiers = new int[] {0};
        this.animationDirection = animationDirection;
        this.animationSpeed = animationSpeed;
        this.averageRGB = averageRGB;
    }

    @Override
    public int getAnimationDirection() {
        return animationDirection;
    }

    @Override
    public int getAnimationSpeed() {
        return animationSpeed;
    }

    /** Drops the pixels and the scroll state; the provider builds the pixels again. */
    public void reset() {
        pixels = null;
        scrolled = null;
        pendingRows = 0;
    }

    /** Scrolls the pixels step * animationSpeed texels in animationDirection, wrapping round. */
    public void animate(int step) {
        scroll(animationDirection, step * animationSpeed);
    }

    /**
     * The old way: whole rows, speed per cycle, up when dir is set and down otherwise. dt is in
     * cycles; its fractions add up until they make a row.
     */
    public void animatePaletteStyle(int speed, boolean dir, float dt) {
        pendingRows += speed * dt;
        int rows = (int) pendingRows;
        pendingRows -= rows;
        scroll(dir ? 1 : 3, rows);
    }

    /** Moves the (square) pixels in place, so arrays handed out keep showing the texture. */
    private void scroll(int direction, int distance) {
        int dx = direction == 2 ? distance : direction == 4 ? -distance : 0;
        int dy = direction == 1 ? distance : direction == 3 ? -distance : 0;
        if (pixels == null || dx == 0 && dy == 0) {
            return;
        }
        int size = (int) Math.sqrt(pixels.length);
        if (scrolled == null || scrolled.length != pixels.length) {
            scrolled = new int[pixels.length];
        }
        // Texel (x, y) takes the one at (x + dx, y + dy): moving up, each row shows the one below.
        for (int y = 0; y < size; y++) {
            int row = Math.floorMod(y + dy, size) * size;
            for (int x = 0; x < size; x++) {
                scrolled[y * size + x] = pixels[row + Math.floorMod(x + dx, size)];
            }
        }
        System.arraycopy(scrolled, 0, pixels, 0, pixels.length);
    }
}
