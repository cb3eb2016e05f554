package com.evnebex.cache.graphics;

import com.evnebex.cache.Archive;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** Sprites by id from the cache's sprite archive, whose entry {@code <id>.png} holds a PNG. */
public final class SpriteCache {

    /** The sprite archive's id in index 0. */
    public static final int ARCHIVE = 8;

    private final Archive archive;
    private final Map<Integer, SimpleImage> loaded = new HashMap<>();

    public SpriteCache(Archive archive) {
        this.archive = archive;
    }

    /** The sprite, or null when the cache has none of that id. */
    public synchronized SimpleImage get(int id) {
        return loaded.computeIfAbsent(id, key -> {
            byte[] png = archive == null ? null : archive.get(key + ".png");
            try {
                return png == null ? null : new SimpleImage(ImageIO.read(new ByteArrayInputStream(png)));
            } catch (IOException e) {
                System.err.println("Cannot read sprite " + key + ": " + e.getMessage());
                return null;
            }
        });
    }
}
