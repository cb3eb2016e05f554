/*
 * Part of the stand-in game cache (see StandInCache): blank placeholder sprites for the sprite ids
 * the code names, in the sprite archive SpriteCache reads, and a two-frame placeholder rank GIF
 * under sprites/ranks/. No real art.
 */
package standin.cache;

import com.evnebex.cache.graphics.SpriteCache;
import com.evnebex.util.ChatCrown;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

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
        // Chat crowns; the administrator's also as a rank GIF, which StaffCrownRenderer animates.
        int[] crowns = {0xB0B0B0, 0xE0B000, 0xC03030, 0x30A030, 0x3070E0, 0xA040C0};
        for (ChatCrown crown : ChatCrown.values()) {
            sprites.put(crown.getSpriteId() + ".png", blank(12, 12, crowns[crown.ordinal()]));
        }
        cache.files.put("sprites/ranks/" + ChatCrown.ADMINISTRATOR.getSpriteId() + ".gif", gif(0xE0B000, 0x4060FF));
        cache.archives.put(SpriteCache.ARCHIVE, sprites);
    }

    /** A GIF of 12 x 12 blank frames of those colours, half a second each. */
    static byte[] gif(int... colours) {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(bytes)) {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            for (int rgb : colours) {
                BufferedImage frame = ImageIO.read(new ByteArrayInputStream(blank(12, 12, rgb)));
                IIOMetadata meta = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(frame), null);
                String format = meta.getNativeMetadataFormatName();
                IIOMetadataNode root = (IIOMetadataNode) meta.getAsTree(format);
                ((IIOMetadataNode) root.getElementsByTagName("GraphicControlExtension").item(0)).setAttribute("delayTime", "50");
                meta.setFromTree(format, root);
                writer.writeToSequence(new IIOImage(frame, null, meta), null);
            }
            writer.endWriteSequence();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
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
