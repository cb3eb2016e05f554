package com.evnebex.cache.def;

/**
 * A texture definition from the config archive ({@code <id>.dat}), as
 * {@link com.evnebex.cache.def.loaders.TextureLoader} reads it: the sprite layers that make the
 * texture and how it scrolls.
 */
public final class TextureDefinition {

    public int averageRGBColor;
    public boolean renderHQ;
    /** The sprite id of each layer. */
    public int[] fileIds;
    /** Modes of layers 1..n-1 (layer 0 is always mode 0); null for a one-layer texture. */
    public int[] layerModes;
    /** A second byte per layer 1..n-1; null for a one-layer texture. */
    public int[] field1781;
    /** Each layer's colour modifier: high byte 0x03 tints its grey palette entries. */
    public int[] colorModifiers;
    /** Animation direction (0 still, 1 up, 2 left, 3 down, 4 right) and speed. */
    public int animationDirection;
    public int animationSpeed;
}
