/*
 * Part of the stand-in game cache (see StandInCache): the stock interface archive (archive 3,
 * entry "data", in the format Widget documents) with the Choose Skill Lamp interface 2808 that
 * ExperienceLampWidget adds to, the inventory's item container 3214 (4 x 7) in its tab 3213, and blank placeholder PNGs for the interface art that the
 * screens read from the cache folder and no sprite installer brings.
 */
package standin.cache;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

final class Interfaces {

    /** Archive id of the interface archive in index 0. */
    static final int ARCHIVE = 3;

    private Interfaces() {
    }

    static void add(StandInCache cache) throws IOException {
        Out data = new Out();
        // The lamp: background sprite, title, two skill choices (the lamp's own go in a row
        // below them, at y 244) and Confirm. A centred text is centred on x + width / 2.
        int[][] children = { {2813, 5, 7}, {2809, 256, 40}, {2811, 174, 200}, {2812, 282, 200}, {2810, 206, 280} };
        data.u16(2808).u16(2808).u8(0).u8(0).u16(512).u16(334).str("").u16(0).u16(children.length);
        for (int[] child : children) {
            data.u16(child[0]).u16(child[1]).u16(child[2]);
        }
        data.u16(2813).u16(2808).u8(5).u8(0).u16(0).u16(0).str("").u16(1386 + 1).u16(0);
        text(data, 2809, 0, 0, "", 2, 0xFF981F, 0, "Choose the stat you wish to be advanced!");
        text(data, 2811, 52, 14, "Attack", 1, 0x00C000, 0xFFFFFF, "Attack");
        text(data, 2812, 52, 14, "Strength", 1, 0x00C000, 0xFFFFFF, "Strength");
        text(data, 2810, 100, 16, "Confirm", 2, 0xFF981F, 0xFFFFFF, "Confirm");
        data.u16(3213).u16(3213).u8(0).u8(0).u16(512).u16(334).str("").u16(0).u16(1).u16(3214).u16(190).u16(40);
        data.u16(3214).u16(3213).u8(2).u8(0).u16(4).u16(7).str("");
        cache.archives.put(ARCHIVE, Map.of("data", data.toByteArray()));

        art(cache, "delves/delves", 403, 298, true);
        art(cache, "spawn/bg", 488, 318, true);
        art(cache, "bp/background", 500, 306, true);
        art(cache, "bp/PREV", 24, 16, true);
        art(cache, "bp/NEXT", 24, 16, true);
        art(cache, "bp/8", 40, 52, true);
        art(cache, "bp/1", 40, 52, true);
        art(cache, "bp/9", 16, 16, false);
        art(cache, "bp/13", 198, 18, true);
        art(cache, "bp/14", 198, 18, true);
        art(cache, "daily_login/bg", 498, 329, true);
        art(cache, "daily_login/prev", 28, 24, true);
        art(cache, "daily_login/next", 28, 24, true);
        art(cache, "artifact/bg", 512, 332, true);
        art(cache, "examine/bg", 192, 126, true);
        art(cache, "boxes/bg", 498, 326, true);
        art(cache, "boxes/spin", 300, 56, true);
        art(cache, "boxes/slot", 41, 46, true);
        art(cache, "boxes/open", 116, 35, true);
        art(cache, "well/contribute_sm", 200, 28, true);
        art(cache, "well/progress_track", 270, 20, true);
        art(cache, "well/category", 148, 50, true);
        art(cache, "well/category_selected", 148, 50, true);
        art(cache, "dispenser/searchunclicked", 150, 20, true);
        art(cache, "dispenser/searchclicked", 150, 20, true);
        art(cache, "dispenser/scrollboxlogo", 10, 10, true);
        art(cache, "ethereal_perks/bg", 512, 334, true);
        for (int perk = 1; perk <= 15; perk++) {
            art(cache, "ethereal_perks/perk_" + perk + "_locked", 40, 40, true);
            art(cache, "ethereal_perks/perk_" + perk + "_unlocked", 40, 40, true);
        }
    }

    /** A type 4 record, centred with a shadow; a tooltip makes it a button (option type 1). */
    private static void text(Out out, int id, int w, int h, String tooltip, int font, int colour, int hover,
                             String text) {
        out.u16(id).u16(2808).u8(4).u8(tooltip.isEmpty() ? 0 : 1).u16(w).u16(h).str(tooltip)
                .u8(font).u8(3).u24(colour).u24(hover).str(text);
    }

    /** A grey w x h PNG with a lighter 1px border, hollow unless filled. */
    private static void art(StandInCache cache, String name, int w, int h, boolean filled) throws IOException {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean edge = x == 0 || y == 0 || x == w - 1 || y == h - 1;
                image.setRGB(x, y, edge ? 0xFF8A8A8A : filled ? 0xFF3C3C3C : 0);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        cache.files.put("sprites/interfaces/" + name + ".png", png.toByteArray());
    }
}
