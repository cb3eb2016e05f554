package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.sign.SignLink;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import javax.imageio.ImageIO;

/**
 * Installs the slayer unlock shop's sprites from the classpath into the
 * on-disk sprite cache and loads them from there.
 *
 * <p>Besides the base PNGs, {@code _hover} variants are generated for the
 * arrows and the locked/unlocked overlays.
 */
final class SlayerUnlockShopSprites {

    /**
     * Folder name given to addCustomSpriteFromFile. It must match the last segment of CACHE_SUBDIR
     * and of the classpath path used below.
     */
    static final String FOLDER = "slayerunlock";
    private static final String CACHE_SUBDIR = "sprites/interfaces/slayerunlock/";

    /**
     * Each name is copied from /sprites/interfaces/slayerunlock/ on the classpath. load(name)
     * looks for name + ".png" in the same cache folder.
     */
    private static final String[] FILES = {
            "bg.png", "page2.png", "page3.png", "info.png",
            "locked.png", "unlocked.png",
            "next.png", "prev.png",
    };

    /**
     * These are full ARGB values with opaque alpha because setRGB writes them straight into the
     * hover image.
     */
    private static final int ORANGE = 0xFFFF981F;
    private static final int ORANGE_INNER = 0xFFFFC04A;

    /**
     * Set only at the end of a full pass. Every early return leaves it false, so the next call
     * tries again.
     */
    private static boolean installed;

    private SlayerUnlockShopSprites() {
    }

    /**
     * Copies the classpath PNGs into the cache dir (once) and generates the
     * {@code _hover} variants from them.
     */
    static void ensureInstalled() {
        if (installed) {
            return;
        }
        String cacheDir = SignLink.findCacheDir();
        if (cacheDir == null) {
            return;
        }
        Path targetDir = Path.of(cacheDir, CACHE_SUBDIR);
        try {
            Files.createDirectories(targetDir);
        } catch (IOException e) {
            System.err.println("Failed to create slayer unlock shop sprite directory: " + targetDir);
            return;
        }

        for (String fileName : FILES) {
            Path target = targetDir.resolve(fileName);
            String resourcePath = "/" + CACHE_SUBDIR + fileName;
            try (InputStream in = SlayerUnlockShopSprites.class.getResourceAsStream(resourcePath)) {
                // A missing resource is skipped without error. writeHover then skips its hover,
                // and load returns null for it.
                if (in == null) {
                    continue;
                }
                // REPLACE_EXISTING makes every install overwrite the on-disk copies with the
                // classpath versions.
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                System.err.println("Failed to install slayer unlock shop sprite " + fileName + ": " + e.getMessage());
            }
        }

        // Runs after the copy loop because hovers are read from the installed files, not from the
        // classpath.
        writeDerived(targetDir);
        installed = true;
    }

    /**
     * Generates {@code _hover.png} variants from the installed PNGs.
     *
     * Each hover is the base image with a 2px transparent border, an orange
     * outline on its edge pixels and a two-step glow ring around it.
     */
    private static void writeDerived(Path dir) {
        // One failure stops the remaining hovers, but installed still becomes true afterwards.
        try {
            writeHover(dir, "next.png", 2);
            writeHover(dir, "prev.png", 2);
            writeHover(dir, "locked.png", 2);
            writeHover(dir, "unlocked.png", 2);
        } catch (Exception e) {
            System.err.println("Failed to generate slayer unlock shop derived sprites: " + e.getMessage());
            e.printStackTrace();
        }
    }

    private static void writeHover(Path dir, String fileName, int pad) throws IOException {
        File srcFile = dir.resolve(fileName).toFile();
        if (!srcFile.exists()) {
            return;
        }
        BufferedImage src = ImageIO.read(srcFile);
        if (src == null) {
            return;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        // Example: a 20x20 base with pad 2 gives a 24x24 hover with the base drawn at (2,2).
        int dw = w + pad * 2;
        int dh = h + pad * 2;

        BufferedImage dst = new BufferedImage(dw, dh, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = dst.createGraphics();
        g.drawImage(src, pad, pad, null);
        g.dispose();

        boolean[][] solid = new boolean[dh][dw];
        for (int y = 0; y < dh; y++) {
            for (int x = 0; x < dw; x++) {
                // Pixels with alpha below 16 count as transparent, so faint antialiased edges may
                // be painted over by the glow.
                solid[y][x] = ((dst.getRGB(x, y) >>> 24) & 0xFF) >= 16;
            }
        }

        // Glow ring: transparent pixels within 2px of the sprite. dist 1
        // gets the orange color, dist 2 the lighter inner color.
        for (int y = 0; y < dh; y++) {
            for (int x = 0; x < dw; x++) {
                if (solid[y][x]) {
                    continue;
                }
                // Distances come from the solid map taken before any painting, so glow pixels
                // never count as sprite. A pad of 2 is just wide enough for a distance-2 ring.
                int dist = neighborSolidDist(solid, x, y, dw, dh);
                if (dist == 1) {
                    dst.setRGB(x, y, ORANGE);
                } else if (dist == 2) {
                    dst.setRGB(x, y, ORANGE_INNER);
                }
            }
        }

        // Outline: solid pixels inside the pad border or next to a
        // transparent pixel.
        for (int y = 0; y < dh; y++) {
            for (int x = 0; x < dw; x++) {
                if (!solid[y][x]) {
                    continue;
                }
                boolean edge = x < pad || y < pad || x >= dw - pad || y >= dh - pad
                        || isEdgePixel(solid, x, y, dw, dh);
                if (edge) {
                    dst.setRGB(x, y, ORANGE);
                }
            }
        }

        // "next.png" becomes "next_hover.png". fileName must contain a dot.
        String hoverName = fileName.substring(0, fileName.lastIndexOf('.')) + "_hover.png";
        ImageIO.write(dst, "png", dir.resolve(hoverName).toFile());
    }

    /** True on the image border or if any 4-neighbor is transparent. */
    private static boolean isEdgePixel(boolean[][] solid, int x, int y, int w, int h) {
        if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
            return true;
        }
        return !solid[y][x - 1] || !solid[y][x + 1] || !solid[y - 1][x] || !solid[y + 1][x];
    }

    /**
     * Chebyshev distance (max of |dx|, |dy|) to the nearest solid pixel in a 5x5 window, so
     * diagonal neighbours count as 1. Returns 3 when nothing solid lies within 2, and 3 gets no
     * glow.
     */
    private static int neighborSolidDist(boolean[][] solid, int x, int y, int w, int h) {
        int best = 3;
        for (int dy = -2; dy <= 2; dy++) {
            for (int dx = -2; dx <= 2; dx++) {
                if (dx == 0 && dy == 0) {
                    continue;
                }
                int nx = x + dx;
                int ny = y + dy;
                if (nx < 0 || ny < 0 || nx >= w || ny >= h || !solid[ny][nx]) {
                    continue;
                }
                int d = Math.max(Math.abs(dx), Math.abs(dy));
                if (d < best) {
                    best = d;
                }
            }
        }
        return best;
    }

    /**
     * Loads an installed sprite from the cache dir, or null if it is missing.
     */
    static SimpleImage load(String name) {
        ensureInstalled();
        String cacheDir = SignLink.findCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // A missing file gives null rather than an exception, so callers can fall back.
        File file = new File(cacheDir + CACHE_SUBDIR + name + ".png");
        if (!file.exists()) {
            return null;
        }
        return new SimpleImage(file);
    }
}
