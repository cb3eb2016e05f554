package com.evnebex.draw;

import com.evnebex.entity.model.Model;
import com.evnebex.textures.TextureLoader;

/**
 * The 3D rasteriser's colour tables. Face colours are 16-bit HSL words: 6 bits hue, 3 bits
 * saturation and 7 bits luminance, each read as a fraction of its top value (hue 63 wraps back to
 * red), which undoes the packing InfernalColosseum uses. {@link #drawModel} draws a model's faces.
 */
public final class Rasterizer3D {

    /** 0xRRGGBB for every 16-bit HSL word, filled by {@link #setBrightness(double)}. */
    public static final int[] HSL_TO_RGB = new int[65536];

    /** The draw state shared with the texture provider. */
    public static final Clips clips = new Clips();

    /** Faces with a corner nearer the eye than this camera depth are not drawn. */
    private static final int NEAR = 16;

    private Rasterizer3D() {
    }

    /** The depth buffer value of a camera depth: its inverse, so nearer is larger and 0 is empty. */
    public static float calculateDepth(int camZ) {
        return 1f / camZ;
    }

    /**
     * Draws the model's faces into {@link Rasterizer2D}'s pixels within its clip, keeping the
     * nearest by its depth buffer. Vertex v is at screen (x[v], y[v]) and camera depth z[v]. A
     * face is drawn when it is wound anticlockwise on screen (y down), which is its outer side;
     * its colour is the face colour with each corner's luminance scaled by the corner's light
     * level and blended across, or, when {@link #clips} has a texture loader, its texture laid
     * with u along the first edge and v along the last, each texel scaled by level / 64.
     */
    public static void drawModel(Model model, int[] x, int[] y, int[] z) {
        TextureLoader loader = clips.textureLoader;
        for (int f = 0; f < model.indicesCount; f++) {
            int a = model.indices1[f], b = model.indices2[f], c = model.indices3[f];
            double area = cross(x[b], y[b], x[c], y[c], x[a], y[a]);
            if (z[a] < NEAR || z[b] < NEAR || z[c] < NEAR || area >= 0 || model.faceColors3 != null && model.faceColors3[f] == -2) {
                continue;
            }
            int texture = model.faceTextures == null ? -1 : model.faceTextures[f];
            int[] texels = texture >= 0 && loader != null ? loader.getTexturePixels(texture) : null;
            int alpha = model.faceAlphas == null ? 0 : model.faceAlphas[f];
            int hsl = model.faceColors[f];
            int l1 = model.faceLight1[f], l2 = model.faceLight2[f], l3 = model.faceLight3[f];
            int[] rgb = {lit(hsl, l1), lit(hsl, l2), lit(hsl, l3)};
            float d1 = calculateDepth(z[a]), d2 = calculateDepth(z[b]), d3 = calculateDepth(z[c]);
            int size = texels == null ? 0 : (int) Math.sqrt(texels.length);
            boolean holes = texels != null && loader.isTransparent(texture);
            int left = Math.max(Rasterizer2D.clip_left, Math.min(x[a], Math.min(x[b], x[c])));
            int right = Math.min(Rasterizer2D.clip_right - 1, Math.max(x[a], Math.max(x[b], x[c])));
            int top = Math.max(Rasterizer2D.clip_top, Math.min(y[a], Math.min(y[b], y[c])));
            int bottom = Math.min(Rasterizer2D.clip_bottom - 1, Math.max(y[a], Math.max(y[b], y[c])));
            for (int py = top; py <= bottom; py++) {
                for (int px = left; px <= right; px++) {
                    float w1 = (float) (cross(x[b], y[b], x[c], y[c], px, py) / area);
                    float w2 = (float) (cross(x[c], y[c], x[a], y[a], px, py) / area);
                    float w3 = 1 - w1 - w2;
                    int i = py * Rasterizer2D.width + px;
                    float depth = w1 * d1 + w2 * d2 + w3 * d3;
                    if (w1 < 0 || w2 < 0 || w3 < -1e-5f || depth <= Rasterizer2D.depth[i]) {
                        continue;
                    }
                    int colour;
                    if (texels != null) {
                        // u and v follow the surface, not the screen: weighted by inverse depth.
                        int u = (int) (w2 * d2 / depth * size) & size - 1;
                        int v = (int) (w3 * d3 / depth * size) & size - 1;
                        int texel = texels[v * size + u];
                        if (texel == 0 && holes) {
                            continue;
                        }
                        colour = blend(texel, texel, texel, w1 * l1 / 64, w2 * l2 / 64, w3 * l3 / 64);
                    } else {
                        colour = blend(rgb[0], rgb[1], rgb[2], w1, w2, w3);
                    }
                    if (alpha == 0) {
                        Rasterizer2D.depth[i] = depth;
                    }
                    Rasterizer2D.plot(px, py, colour, 256 - alpha);
                }
            }
        }
    }

    /** Twice the signed area of the screen triangle p, a, b; negative when anticlockwise. */
    private static double cross(int ax, int ay, int bx, int by, int px, int py) {
        return (double) (ax - px) * (by - py) - (double) (ay - py) * (bx - px);
    }

    /** The colour hsl at light level 0-127, which scales its luminance by level / 128. */
    private static int lit(int hsl, int level) {
        return HSL_TO_RGB[hsl & 0xFF80 | (hsl & 127) * level >> 7];
    }

    /** Each channel of the three colours weighted and summed, capped at 255. */
    private static int blend(int c1, int c2, int c3, float w1, float w2, float w3) {
        int rgb = 0;
        for (int shift = 16; shift >= 0; shift -= 8) {
            float sum = (c1 >> shift & 0xFF) * w1 + (c2 >> shift & 0xFF) * w2 + (c3 >> shift & 0xFF) * w3;
            rgb |= Math.min(255, (int) sum) << shift;
        }
        return rgb;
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
