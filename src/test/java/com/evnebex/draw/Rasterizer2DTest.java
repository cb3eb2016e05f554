/*
 * Draws a half-alpha red circle over a blue buffer, with the clip narrowed to columns 0 to 3.
 */
package com.evnebex.draw;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class Rasterizer2DTest {

    @Test
    void circleBlendsByAlphaAndStaysInsideTheClip() {
        int[] buffer = new int[8 * 8];
        Arrays.fill(buffer, 0x0000FF);
        Rasterizer2D.set_target(buffer, 8, 8);
        Rasterizer2D.set_clip(0, 0, 4, 8);
        Rasterizer2D.drawFilledCircle(3, 3, 3, 0xFF0000, 128);
        // At alpha 128 each channel keeps about half: red 255 becomes 0x7F and blue 255 becomes
        // 0x7F.
        assertEquals(0x7F007F, buffer[3 * 8 + 3]);
        assertEquals(0x0000FF, buffer[3 * 8 + 4], "right of the clip");
        // Corner (0,0) is about 4.24 from the centre (3,3), outside radius 3.
        assertEquals(0x0000FF, buffer[0], "outside the radius");
    }
}
