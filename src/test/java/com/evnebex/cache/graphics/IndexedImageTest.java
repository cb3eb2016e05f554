/*
 * Encodes a 3 by 2 ARGB image twice with IndexedSpriteEncoder, the second time at offset 1 after
 * the first's index data. It packs the result into an archive and reads it back as IndexedImage
 * "1", index 0. Then it checks the palette, which has fewer bits per channel, and that
 * setTransparency clears the matching entry.
 */
package com.evnebex.cache.graphics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evnebex.cache.Archive;
import com.evnebex.cache.ArchiveWriter;
import com.evnebex.tools.IndexedSpriteEncoder;

import java.awt.image.BufferedImage;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class IndexedImageTest {

    @Test
    void readsWhatTheEncoderWrites() throws Exception {
        // 3x2: red, magenta (transparent key), green / green, red, red
        int[] argb = {0xFFFF0000, 0xFFFF00FF, 0xFF00FF00, 0xFF00FF00, 0xFFFF0000, 0xFFFF0000};
        BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, 3, 2, argb, 0, 3);
        // A null index starts a fresh index.dat, and the second call appends to this one's bytes.
        IndexedSpriteEncoder.EncodedSprite first = IndexedSpriteEncoder.encodePng(image, null, 0);
        // A second sprite after the first in index.dat, so the offset is honoured.
        IndexedSpriteEncoder.EncodedSprite second = IndexedSpriteEncoder.encodePng(image, first.indexDat, 1);
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put("index.dat", second.indexDat);
        files.put("1.dat", second.spriteDat);

        IndexedImage img = new IndexedImage(new Archive(ArchiveWriter.build(files)), "1", 0);
        img.normalize();
        assertEquals(3, img.subWidth);
        // Three entries: one for the magenta key, which reads as 0, and one each for red and
        // green.
        assertEquals(3, img.palette.length);
        int[] rgb = new int[6];
        for (int i = 0; i < 6; i++) rgb[i] = img.palette[img.palettePixels[i] & 0xFF];
        // Each channel loses its low 4 bits: 0xFF0000 becomes 0xF00000 = 15728640, and 0x00FF00
        // becomes 0x00F000 = 61440.
        assertEquals("[15728640, 0, 61440, 61440, 15728640, 15728640]", java.util.Arrays.toString(rgb));

        // The match uses the stored channel value 0xF0, not the source's 0xFF, so the red entry
        // becomes 0.
        img.setTransparency(0xF0, 0, 0);
        assertEquals(0, img.palette[img.palettePixels[0] & 0xFF]);
    }
}
