package com.evnebex.cache.graphics.font;

import com.evnebex.draw.Rasterizer2D;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Text drawn into {@link Rasterizer2D} from glyph masks that a java.awt.Font is rasterised into
 * once, for the characters 0-255 (others draw as '?'). Text may carry tags: {@code <col=RRGGBB>}
 * switches colour (extra digits after the sixth are ignored), {@code </col>} goes back to the
 * colour the text was drawn with, and any other tag is skipped. Tags take no width.
 */
public final class AdvancedFont {

    /** Height of the baseline below the top of a line, and the height of a line. */
    public final int ascent;
    private final int pad;
    public final int cellHeight;
    private final int[] advance = new int[256];
    /** Per character, cellHeight rows of (pad + advance + pad) pixels; the pen is at pad. */
    private final boolean[][] masks = new boolean[256][];

    public AdvancedFont(Font font) {
        Graphics2D probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        FontMetrics metrics = probe.getFontMetrics(font);
        probe.dispose();
        ascent = metrics.getAscent();
        cellHeight = ascent + metrics.getDescent();
        // Room for glyphs that reach past their advance on either side.
        pad = font.getSize() / 2;
        for (int c = 0; c < 256; c++) {
            advance[c] = metrics.charWidth((char) c);
            int w = advance[c] + 2 * pad;
            BufferedImage cell = new BufferedImage(w, cellHeight, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = cell.createGraphics();
            g.setFont(font);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            g.drawString(String.valueOf((char) c), pad, ascent);
            g.dispose();
            masks[c] = new boolean[w * cellHeight];
            for (int i = 0; i < masks[c].length; i++) {
                masks[c][i] = cell.getRGB(i % w, i / w) >>> 24 != 0;
            }
        }
    }

    public int get_width(String text) {
        return run(text, 0, 0, 0, false, false);
    }

    /**
     * Draws text from its left edge, y being the baseline. A shadow colour of 0 or more is drawn
     * first, one pixel down and right; -1 draws no shadow.
     */
    public void draw(String text, int x, int y, int rgb, int shadow) {
        if (shadow >= 0) {
            run(text, x + 1, y + 1, shadow, false, true);
        }
        run(text, x, y, rgb, true, true);
    }

    public void draw_centered(String text, int x, int y, int rgb, int shadow) {
        draw(text, x - get_width(text) / 2, y, rgb, shadow);
    }

    /** Walks the text, painting it when asked, and returns its width. */
    private int run(String text, int x, int y, int rgb, boolean tagColours, boolean paint) {
        int colour = rgb;
        int pen = x;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int end = c == '<' ? text.indexOf('>', i) : -1;
            if (end >= 0) {
                String tag = text.substring(i + 1, end);
                if (tagColours && tag.startsWith("col=")) {
                    try {
                        colour = Integer.parseInt(tag.substring(4, Math.min(tag.length(), 10)), 16);
                    } catch (NumberFormatException ignored) {
                        // Not a colour: the tag is skipped like any other.
                    }
                } else if (tagColours && tag.equals("/col")) {
                    colour = rgb;
                }
                i = end;
                continue;
            }
            if (c > 255) c = '?';
            if (paint) {
                boolean[] mask = masks[c];
                int w = mask.length / cellHeight;
                for (int m = 0; m < mask.length; m++) {
                    if (mask[m]) {
                        Rasterizer2D.plot(pen - pad + m % w, y - ascent + m / w, colour, 256);
                    }
                }
            }
            pen += advance[c];
        }
        return pen - x;
    }
}
