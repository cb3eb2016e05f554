package com.evnebex.scene.object.tile;

/**
 * A flat ground tile of two triangles, the south-west and the north-east half, each with its
 * 16-bit HSL colour; {@link #HIDDEN} leaves a half undrawn.
 */
public class SimpleTile {

    public static final int HIDDEN = 12345678;

    private final int swColor;
    private final int neColor;

    public SimpleTile(int swColor, int neColor) {
        this.swColor = swColor;
        this.neColor = neColor;
    }

    public int getSwColor() {
        return swColor;
    }

    public int getNeColor() {
        return neColor;
    }
}
