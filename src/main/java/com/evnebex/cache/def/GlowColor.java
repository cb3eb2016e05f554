package com.evnebex.cache.def;

/** The colour of an item's glow: inner is the RGB next to the art, outer the RGB at the glow's edge. */
public enum GlowColor {
    NONE(0, 0),
    RED(0xFF4040, 0xA00000),
    YELLOW(0xFFF080, 0xD09000),
    BLUE(0x80C0FF, 0x0040C0),
    WHITE(0xFFFFFF, 0xA0A0A0);

    public final int inner;
    public final int outer;

    GlowColor(int inner, int outer) {
        this.inner = inner;
        this.outer = outer;
    }
}
