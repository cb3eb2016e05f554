/*
 * Draws text with an AdvancedFont built from a 12-point sans-serif font into an 80 by 20 buffer.
 * It checks that col tags add no width, that they recolour only their run until </col>, and that a
 * tag takes only six hex digits.
 */
package com.evnebex.cache.graphics.font;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnebex.draw.Rasterizer2D;

import java.awt.Font;

import org.junit.jupiter.api.Test;

class AdvancedFontTest {

    private final AdvancedFont font = new AdvancedFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
    private final int[] buffer = new int[80 * 20];

    @Test
    void colourTagsRecolourTheirRunAndTakeNoWidth() {
        String text = "<col=ff0000>HH</col>HH";
        // If the tags counted, the tagged text would be wider than the four plain letters.
        assertEquals(font.get_width("HHHH"), font.get_width(text));

        Rasterizer2D.set_target(buffer, 80, 20);
        font.draw(text, 2, 15, 0xFFFFFF, -1);
        int redRight = -1;
        int whiteLeft = 80;
        for (int i = 0; i < buffer.length; i++) {
            // Tracks the rightmost red column and the leftmost white column, so the test can prove
            // that no white appears before the red run ends.
            if (buffer[i] == 0xFF0000) redRight = Math.max(redRight, i % 80);
            if (buffer[i] == 0xFFFFFF) whiteLeft = Math.min(whiteLeft, i % 80);
        }
        assertTrue(redRight >= 0 && whiteLeft < 80, "both colours drawn");
        assertTrue(redRight < whiteLeft, "the red run comes first and </col> restores white");
        // White starts before the right edge of three letters drawn from x = 2, so no tag text is
        // drawn as visible glyphs.
        assertTrue(whiteLeft < 2 + font.get_width("HHH"));
    }

    @Test
    void colourTagReadsOnlySixDigits() {
        Rasterizer2D.set_target(buffer, 80, 20);
        // Only FFD700 is read as the colour; "aa" after it is not part of it, so the exact colour
        // 0xFFD700 must appear.
        font.draw("<col=FFD700aa>H", 2, 15, 0xFFFFFF, -1);
        assertTrue(java.util.Arrays.stream(buffer).anyMatch(p -> p == 0xFFD700));
    }
}
