package com.evnebex.tools.entityviewer.render;

import com.evnebex.draw.Rasterizer2D;
import com.evnebex.draw.Rasterizer3D;
import com.evnebex.entity.model.Model;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.Arrays;

/** Renders a model into an image of its own through {@link Rasterizer3D}. */
public final class OffscreenModelRender {

    private OffscreenModelRender() {
    }

    /**
     * A size x size image over bgRgb with the centre of the model's bounds in the middle, seen
     * from zoom units away. Angles run 0..2047 for a full turn; at yaw 0 and pitch 0 the eye looks
     * level along +z (at the model's -z side), a larger pitch looks down from above. The field of
     * view spans size pixels at a depth of size. Rasterizer2D's target and clip are put back.
     */
    public static BufferedImage render(Model model, int size, int yaw, int pitch, int zoom, int bgRgb) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int[] pixels = ((DataBufferInt) image.getRaster().getDataBuffer()).getData();
        Arrays.fill(pixels, bgRgb);
        int n = model.vertices;
        double cx = centre(model.vertex_x, n), cy = centre(model.vertex_y, n), cz = centre(model.vertex_z, n);
        double ys = Math.sin(yaw * Math.PI / 1024), yc = Math.cos(yaw * Math.PI / 1024);
        double ps = Math.sin(pitch * Math.PI / 1024), pc = Math.cos(pitch * Math.PI / 1024);
        int[] x = new int[n], y = new int[n], z = new int[n];
        for (int v = 0; v < n; v++) {
            double dx = model.vertex_x[v] - cx, dy = model.vertex_y[v] - cy, dz = model.vertex_z[v] - cz;
            double rx = dx * yc + dz * ys, rz = dz * yc - dx * ys;
            double depth = dy * ps + rz * pc + zoom;
            z[v] = (int) depth;
            x[v] = size / 2 + (int) Math.round(rx * size / depth);
            y[v] = size / 2 + (int) Math.round((dy * pc - rz * ps) * size / depth);
        }
        int[] oldPixels = Rasterizer2D.pixels;
        int oldWidth = Rasterizer2D.width, oldHeight = Rasterizer2D.height;
        float[] oldDepth = Rasterizer2D.depth;
        int left = Rasterizer2D.clip_left, top = Rasterizer2D.clip_top;
        int right = Rasterizer2D.clip_right, bottom = Rasterizer2D.clip_bottom;
        Rasterizer2D.depth = null; // a fresh depth buffer, never the client's
        Rasterizer2D.set_target(pixels, size, size);
        try {
            Rasterizer3D.drawModel(model, x, y, z);
        } finally {
            Rasterizer2D.depth = oldDepth;
            Rasterizer2D.set_target(oldPixels, oldWidth, oldHeight);
            Rasterizer2D.set_clip(left, top, right, bottom);
        }
        return image;
    }

    private static double centre(int[] values, int n) {
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        for (int i = 0; i < n; i++) {
            min = Math.min(min, values[i]);
            max = Math.max(max, values[i]);
        }
        return n == 0 ? 0 : (min + max) / 2.0;
    }
}
