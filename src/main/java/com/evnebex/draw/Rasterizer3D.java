package com.evnebex.draw;

/**
 * The 3D rasteriser's colour tables. Face colours are 16-bit HSL words: 6 bits hue, 3 bits
 * saturation and 7 bits luminance, each read as a fraction of its top value (hue 63 wraps back to
 * red), which undoes the packing InfernalColosseum uses.
 */
public final class Rasterizer3D {

    /** 0xRRGGBB for every 16-bit HSL word, filled by {@link #setBrightness(double)}. */
    public static final int[] HSL_TO_RGB = new int[65536];

    /** The draw state shared with the texture provider. */
    public static final Clips clips = new Clips();

    private Rasterizer3D() {
    }

    /** Refills {@link #HSL_TO_RGB} with gamma {@code brightness} (below 1 brightens). */
    public static void setBrightness(double brightness) {
        for (int hsl = 0; hsl < HSL_TO_RGB.length; hsl++) {
            double hue = (hsl >> 10 & 63) / 63.0;
            double saturation = (hsl >> 7 & 7) / 7.0;
            double luminance = (hsl & 127) / 127.0;
            double q = luminance < 0.5 ? luminance * (1 + saturation) : luminance + saturation - luminance * saturation;
            double p = 2 * luminance - q;
            int rgb = channel(p, q, hue + 1 / 3.0) << 16 | channel(p, q, hue) << 8 | channel(p, q, hue - 1 / 3.0);
            HSL_TO_RGB[hsl] = adjustBrightness(rgb, brightness);
        }
    }

    /** Raises each channel of 0xRRGGBB, as a fraction of 255, to the power {@code brightness}. */
    public static int adjustBrightness(int rgb, double brightness) {
        int r = (int) Math.round(Math.pow((rgb >> 16 & 0xFF) / 255.0, brightness) * 255);
        int g = (int) Math.round(Math.pow((rgb >> 8 & 0xFF) / 255.0, brightness) * 255);
        int b = (int) Math.round(Math.pow((rgb & 0xFF) / 255.0, brightness) * 255);
        return r << 16 | g << 8 | b;
    }

    /** One channel of the usual HSL to RGB conversion; t is the hue shifted for the channel. */
    private static int channel(double p, double q, double t) {
        t = t < 0 ? t + 1 : t > 1 ? t - 1 : t;
        double c = t < 1 / 6.0 ? p + (q - p) * 6 * t : t < 0.5 ? q : t < 2 / 3.0 ? p + (q - p) * (2 / 3.0 - t) * 6 : p;
        return (int) Math.round(c * 255);
    }
}
