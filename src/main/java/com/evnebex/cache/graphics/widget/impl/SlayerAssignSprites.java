/*
 * Copies twelve bundled PNGs for the assign-task interface from the classpath into a cache
 * subfolder, then draws an orange-outlined hover copy of seven of them, and hands sprites out by
 * name. ensureInstalled does the copy and then the hover generation, and a static flag makes later
 * calls return at once after one call has reached the end. load calls ensureInstalled first, so
 * any load triggers installation. writeHover builds a solid-pixel mask, then uses
 * neighborSolidDist and isEdgePixel on it to choose which pixels turn orange.
 */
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
 * Installs the "Assign Task" interface art (slayerassign/*.png) into the cache and
 * generates the orange-outlined hover copies of the clickable sprites.
 */
final class SlayerAssignSprites {

    static final String FOLDER = "slayerassign";
    private static final String CACHE_SUBDIR = "sprites/interfaces/slayerassign/";

    private static final String[] FILES = {
        "bg.png",
        "blocked.png",
        "info.png",
        "row.png",
        "get.png",
        "teleport.png",
        "cancel.png",
        "block.png",
        "shop.png",
        "perk_row.png",
        "perk_btn.png",
        "scroll_frame.png"
    };

    /**
     * Opaque ARGB colours (alpha byte FF), written straight into the hover image for the outline
     * and the shape's edge.
     */
    private static final int ORANGE = 0xFFFF981F;
    private static final int ORANGE_INNER = 0xFFFFC04A; // lighter outer ring

    /**
     * Set only after a call reaches the end, so a missing cache directory or a failed mkdir leaves
     * it false and the next call tries again.
     */
    private static boolean installed;

    private SlayerAssignSprites() {
    }

    static void ensureInstalled() {
        if (installed) {
            return;
        }
        String cacheDir = SignLink.findCacheDir();
        // With no cache directory, return without setting installed so a later call retries.
        if (cacheDir == null) {
            return;
        }
        Path targetDir = Path.of(cacheDir, CACHE_SUBDIR);
        try {
            Files.createDirectories(targetDir);
        } catch (IOException e) {
            System.err.println("Failed to create slayer assign sprite directory: " + targetDir);
            return;
        }

        // Each resource overwrites any file already in the cache. A resource absent from the
        // classpath is skipped, and an I/O error on one file is logged while the loop goes on.
        for (String fileName : FILES) {
            Path target = targetDir.resolve(fileName);
            String resourcePath = "/" + CACHE_SUBDIR + fileName;
            try (InputStream in = SlayerAssignSprites.class.getResourceAsStream(resourcePath)) {
                if (in == null) {
                    continue;
                }
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                System.err.println("Failed to install slayer assign sprite "
                    + fileName + ": " + e.getMessage());
            }
        }

        // Hovers are read from the files just copied, so this must follow the copy loop. installed
        // becomes true even if some copies or hovers failed.
        writeDerived(targetDir);
        installed = true;
    }

    private static void writeDerived(Path dir) {
        try {
            // One try covers all seven calls, so an exception in one skips the rest. The five
            // buttons get a 2-pixel pad; row and perk_btn get 1.
            writeHover(dir, "get.png", 2);
            writeHover(dir, "teleport.png", 2);
            writeHover(dir, "cancel.png", 2);
            writeHover(dir, "block.png", 2);
            writeHover(dir, "shop.png", 2);
            writeHover(dir, "row.png", 1);
            writeHover(dir, "perk_btn.png", 1);
        } catch (Exception e) {
            System.err.println("Failed to generate slayer assign derived sprites: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Writes {@code name_hover.png}: the source padded by {@code pad} pixels on each side, with
     * an orange outline around its silhouette and orange on its own edge pixels.
     */
    private static void writeHover(Path dir, String fileName, int pad) throws IOException {
        // A sprite that was never installed, or that ImageIO cannot decode, gets no hover, and no
        // message is printed.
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
        // Example: pad 2 on a 10x8 source gives a 14x12 canvas with the source drawn at (2,2).
        int dw = w + pad * 2;
        int dh = h + pad * 2;
        BufferedImage dst = new BufferedImage(dw, dh, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = dst.createGraphics();
        g.drawImage(src, pad, pad, null);
        g.dispose();

        // The mask is taken before any painting, so the orange pixels added below never count as
        // shape and the outline cannot grow from itself. Alpha of 16 or more counts as solid, so a
        // faint anti-aliased fringe is treated as transparent.
        boolean[][] solid = new boolean[dh][dw];
        for (int y = 0; y < dh; y++) {
            for (int x = 0; x < dw; x++) {
                solid[y][x] = ((dst.getRGB(x, y) >>> 24) & 0xFF) >= 16;
            }
        }

        // Transparent pixels next to the shape: orange outline, lighter ring one pixel further out.
        for (int y = 0; y < dh; y++) {
            for (int x = 0; x < dw; x++) {
                if (solid[y][x]) {
                    continue;
                }
                // dist is the Chebyshev distance to the nearest solid pixel, so diagonal
                // neighbours count. A value of 3 means none lies within two pixels, and the pixel
                // stays as drawn.
                int dist = neighborSolidDist(solid, x, y, dw, dh);
                if (dist == 1) {
                    dst.setRGB(x, y, ORANGE);
                } else if (dist == 2) {
                    dst.setRGB(x, y, ORANGE_INNER);
                }
            }
        }

        // Solid pixels on the shape's edge or inside the padding are painted orange.
        for (int y = 0; y < dh; y++) {
            for (int x = 0; x < dw; x++) {
                if (!solid[y][x]) {
                    continue;
                }
                // Solid pixels on the canvas border, or with a transparent pixel to the left,
                // right, above or below, become orange. This gives an orange line just inside the
                // outline.
                if (x < pad || y < pad || x >= dw - pad || y >= dh - pad
                    || isEdgePixel(solid, x, y, dw, dh)) {
                    dst.setRGB(x, y, ORANGE);
                }
            }
        }

        // 'get.png' becomes 'get_hover.png', since the name is cut at its last dot.
        String hoverName = fileName.substring(0, fileName.lastIndexOf('.')) + "_hover.png";
        ImageIO.write(dst, "png", dir.resolve(hoverName).toFile());
    }

    private static boolean isEdgePixel(boolean[][] solid, int x, int y, int w, int h) {
        // Border pixels count as edges. This also keeps the four neighbour lookups below inside
        // the array.
        if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
            return true;
        }
        return !solid[y][x - 1] || !solid[y][x + 1] || !solid[y - 1][x] || !solid[y + 1][x];
    }

    private static int neighborSolidDist(boolean[][] solid, int x, int y, int w, int h) {
        // Starts at 3, one past the 5x5 window's reach, so a result of 3 means no solid pixel was
        // found.
        int best = 3;
        for (int dy = -2; dy <= 2; dy++) {
            for (int dx = -2; dx <= 2; dx++) {
                if (dx == 0 && dy == 0) {
                    continue;
                }
                int nx = x + dx;
                int ny = y + dy;
                // Window cells that fall off the canvas are skipped, so pixels near the border
                // need no special case.
                if (nx < 0 || ny < 0 || nx >= w || ny >= h) {
                    continue;
                }
                if (solid[ny][nx]) {
                    int d = Math.max(Math.abs(dx), Math.abs(dy));
                    if (d < best) {
                        best = d;
                    }
                }
            }
        }
        return best;
    }

    static SimpleImage load(String name) {
        // Installing here means callers need no separate setup. After one complete install, this
        // only checks the flag.
        ensureInstalled();
        String cacheDir = SignLink.findCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // name has no extension, so load("get_hover") reads get_hover.png. It returns null when
        // the cache directory or the file is missing.
        File file = new File(cacheDir + CACHE_SUBDIR + name + ".png");
        if (!file.exists()) {
            return null;
        }
        return new SimpleImage(file);
    }
}
