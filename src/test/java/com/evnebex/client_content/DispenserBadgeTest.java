/*
 * Writes a 4x4 PNG badge into a temporary cache directory, points the evnebex.cache property at it
 * and draws DispenserBadge into a 10x10 buffer where only part of the badge fits. The asserts
 * check that a transparent pixel is skipped, that black is kept, and that nothing outside the
 * visible 2x2 changed.
 */
package com.evnebex.client_content;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evnebex.draw.Rasterizer2D;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DispenserBadgeTest {

    @Test
    void badgeIsLoadedFromPngAndDrawnClippedAtTheBufferEdge(@TempDir Path cache) throws Exception {
        // A 4x4 green badge with a transparent pixel at (0,2) and an opaque black one at (1,3).
        BufferedImage png = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < 16; i++) png.setRGB(i % 4, i / 4, 0xFF00FF00);
        png.setRGB(0, 2, 0x00FFFFFF);
        png.setRGB(1, 3, 0xFF000000);
        File file = cache.resolve("sprites/interfaces/dispenser/scrollboxlogo.png").toFile();
        file.getParentFile().mkdirs();
        ImageIO.write(png, "png", file);
        // Set before DispenserBadge.draw so the badge is looked up under this temporary directory.
        System.setProperty("evnebex.cache", cache.toString());

        int[] buffer = new int[10 * 10];
        Arrays.fill(buffer, 0x111111);
        Rasterizer2D.set_target(buffer, 10, 10);
        // The badge lands at (0 + 13 - 4 - 1, -3 + 1) = (8, -2): only its lower-left 2x2 is inside.
        DispenserBadge.draw(0, -3, 13);

        // Badge rows 0 and 1 fall at buffer rows -2 and -1 and are dropped. Badge row 2 lands on
        // buffer row 0, so buffer[8] is badge pixel (0,2) and buffer[9] is (1,2); row 3 lands on
        // buffer row 1.
        assertEquals(0x111111, buffer[8], "transparent pixel skipped");
        assertEquals(0x00FF00, buffer[9]);
        assertEquals(0x00FF00, buffer[10 + 8]);
        assertEquals(1, buffer[10 + 9], "opaque black kept visible");
        // 100 pixels minus the three that changed: buffer[9], buffer[18] and buffer[19].
        assertEquals(97, Arrays.stream(buffer).filter(p -> p == 0x111111).count());
    }
}
