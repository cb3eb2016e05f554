/*
 * Part of the stand-in game cache (see StandInCache): blank placeholder sprites for the sprite ids
 * the code names, in the sprite archive SpriteCache reads. No real art.
 */
package standin.cache;

import com.evnebex.cache.graphics.SpriteCache;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

final class Sprites {

    private Sprites() {
    }

    static void add(StandInCache cache) {
        Map<String, byte[]> sprites = new LinkedHashMap<>();
        // Close buttons and their hover forms.
        for (int id : new int[] {24, 25, 107, 108, 142, 143}) {
            sprites.put(id + ".png", blank(16, 16, id % 2 == 0 ? 0x8A2A2A : 0xB03A3A));
        }
        // Interface backgrounds.
        for (int id : new int[] {487, 529, 1386, 1864, 2177, 2190, 2191, 2200, 2205}) {
            sprites.put(id + ".png", blank(512, 334, 0x3E3529));
        }
        // Buttons, tabs, bars and boxes.
        for (int id : new int[] {1796, 1856, 1857, 2192, 2193, 2194, 2195, 2197, 2199, 2201, 2202, 2203, 2204}) {
            sprites.put(id + ".png", blank(id == 2199 || id == 2202 ? 262 : 40, id == 2199 || id == 2202 ? 12 : 32, 0x5A4A35));
        }
        cache.archives.put(SpriteCache.ARCHIVE, sprites);
    }

    /** A filled rectangle with a lighter 1-pixel border, as PNG bytes. */
    static byte[] blank(int width, int height, int rgb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, width, height);
        g.setColor(new Color(rgb).brighter());
        g.drawRect(0, 0, width - 1, height - 1);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
