/*
 * Part of the stand-in game cache (see StandInCache): placeholder textures 0-160 of plain colours
 * (sprites in archive 6 written with IndexedSpriteEncoder, definitions in the config archive
 * written with TextureDefinitionEncoder) and one small rev 240 texture in data/textures.
 */
package standin.cache;

import com.evnebex.tools.IndexedSpriteEncoder;
import com.evnebex.tools.TextureDefinitionEncoder;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

final class Textures {

    private Textures() {
    }

    static void add(StandInCache cache) throws IOException {
        Map<String, byte[]> sprites = new LinkedHashMap<>();
        cache.archives.put(6, sprites);
        // 0 is plain (model 100 wears it); 1 scrolls up by its definition; 2 is in the client's
        // AnimatedTextureStore, so its definition gives no motion.
        texture(cache, sprites, 0, 0x006000, 0x006000, 0, 0);
        texture(cache, sprites, 1, 0x0000A0, 0x0040C0, 1, 1);
        texture(cache, sprites, 2, 0x004040, 0x008080, 0, 0);
        // The client keeps 161 textures and the GPU's texture array waits for all: 3-160 are grey.
        for (int id = 3; id < 161; id++) {
            texture(cache, sprites, id, 0x505050, 0x505050, 0, 0);
        }

        // textures240.dat: one 8x8 checker of two greys, id 0 (20000 in the client).
        Out o = new Out().u16(1).u16(0).u24(0x787878).u8(1).u16(8).u16(8).u8(2).u24(0x606060).u24(0x909090);
        for (int i = 0; i < 64; i++) {
            o.u8(1 + ((i >> 3) + i & 1));
        }
        cache.files.put("data/textures/textures240.dat", o.toByteArray());
    }

    /** A 64x64 sprite of bands 16 rows high, alternating the two colours, and its definition. */
    private static void texture(StandInCache cache, Map<String, byte[]> sprites, int id, int colour, int band,
            int direction, int speed) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, (y >> 4 & 1) == 0 ? colour : band);
            }
        }
        IndexedSpriteEncoder.EncodedSprite sprite = IndexedSpriteEncoder.encodePng(image, sprites.get("index.dat"), id);
        sprites.put("index.dat", sprite.indexDat);
        sprites.put(id + ".dat", sprite.spriteDat);
        // The colours have no red, so the 16 bits the definition keeps hold the whole average.
        int average = TextureDefinitionEncoder.averageRgb(image.getRGB(0, 0, 64, 64, null, 0, 64));
        cache.config.put(id + ".dat", TextureDefinitionEncoder.encode(id, average, true, 0, direction, speed));
    }
}
