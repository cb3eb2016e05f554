/*
 * Writes PNG images into sprite archive 6 of a cache, either one image under a chosen id or a
 * batch of texture-numbered PNGs under consecutive ids. Each run first backs up the cache
 * directory. It then opens the store and decodes archive 6 into a name-to-bytes map. Every PNG is
 * encoded into that map, with the archive's index.dat passed from one encode to the next, and the
 * archive is written back once. Afterwards any same-numbered entry is deleted from config archive
 * 2, and archive 6 is re-read so each packed sprite can be decoded and reported.
 */
package com.evnebex.tools;

import com.evnebex.cache.Archive;
import com.evnebex.cache.ArchiveWriter;
import com.evnebex.cache.FileStore;
import com.evnebex.cache.graphics.IndexedImage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

/**
 * Packs PNGs into the indexed sprite archive (archive 6). Each PNG becomes
 * <id>.dat in archive 6.
 *
 * Usage:
 *   TexturePacker <cacheDir> <pngPath> [textureId]
 *   TexturePacker <cacheDir> --batch <startTextureId> <pngPath-or-dir> [...]
 */
public final class TexturePacker {

    private static final int CONFIG_ARCHIVE = 2;
    private static final int SPRITE_ARCHIVE = 6;
    /**
     * Used as both texture id and sprite id when the single-image form gets no third argument.
     */
    private static final int DEFAULT_TEXTURE_ID = 124;
    /**
     * Matched with find(), so the number may sit anywhere in the name and the first match wins;
     * the case-insensitive flag also accepts names such as Texture-07.png, whose key is 7.
     */
    private static final Pattern TEXTURE_NUMBER =
            Pattern.compile("texture[_-]?(\\d+)", Pattern.CASE_INSENSITIVE);

    /** A texture PNG with the number from its file name, used to order batch packing. */
    private static final class TextureEntry {
        private final File file;
        /**
         * Digits captured by TEXTURE_NUMBER; they only order the batch and are not the id the
         * image is packed under.
         */
        private final int sortKey;

        private TextureEntry(File file, int sortKey) {
            this.file = file;
            this.sortKey = sortKey;
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            printUsage();
            System.exit(1);
        }

        File cacheDir = new File(args[0]).getAbsoluteFile();
        if (!cacheDir.isDirectory()) {
            throw new IOException("Cache directory not found: " + cacheDir.getAbsolutePath());
        }

        // Batch mode needs a start id and at least one path, hence four arguments; a non-numeric
        // start id or texture id makes parseInt throw before anything is backed up or written.
        if ("--batch".equalsIgnoreCase(args[1])) {
            if (args.length < 4) {
                printUsage();
                System.exit(1);
            }
            int startId = Integer.parseInt(args[2]);
            List<TextureEntry> entries = new ArrayList<>();
            for (int i = 3; i < args.length; i++) {
                entries.addAll(discoverTextures(new File(args[i])));
            }
            // Keys compare as integers, so texture_2 goes before texture_10; List.sort is stable,
            // so PNGs with the same number keep the order they were discovered in.
            entries.sort(Comparator.comparingInt(entry -> entry.sortKey));
            packBatch(cacheDir, startId, entries);
        } else {
            File pngFile = new File(args[1]);
            int textureId = args.length >= 3 ? Integer.parseInt(args[2]) : DEFAULT_TEXTURE_ID;
            packSingle(cacheDir, pngFile, textureId);
        }
    }

    private static void printUsage() {
        System.err.println("Usage:");
        System.err.println("  TexturePacker <cacheDir> <pngPath> [textureId]");
        System.err.println("  TexturePacker <cacheDir> --batch <startTextureId> <pngOrDir> [...]");
        System.err.println("  Default textureId: " + DEFAULT_TEXTURE_ID);
    }

    /**
     * When no backup exists yet it is taken before the store is opened, so the copy reflects the
     * cache before this run's writes.
     */
    private static void packSingle(File cacheDir, File pngFile, int textureId) throws Exception {
        backupCache(cacheDir);
        FileStore store = openStore(cacheDir);
        Map<String, byte[]> spriteFiles = loadSpriteArchive(store);

        packIntoSpriteArchive(spriteFiles, pngFile, textureId);

        writeSpriteArchive(store, spriteFiles);
        // Cleanup of archive 2 runs only after archive 6 has been written, so a failed sprite
        // write leaves archive 2 untouched.
        removeMistakenTextureDef(store, textureId);
        verify(store, textureId, textureId, pngFile.getAbsolutePath());
        System.out.println("Done. Texture " + textureId + " -> sprite " + textureId);
    }

    /**
     * Ids are handed out in sorted order: with startId 200 and files texture_5.png and
     * texture_2.png, texture_2 becomes 200 and texture_5 becomes 201.
     */
    private static void packBatch(File cacheDir, int startId, List<TextureEntry> entries)
            throws Exception {
        // Checked before the backup, so an empty batch changes nothing on disk.
        if (entries.isEmpty()) {
            throw new IOException("No texture PNG files found");
        }

        backupCache(cacheDir);
        FileStore store = openStore(cacheDir);
        Map<String, byte[]> spriteFiles = loadSpriteArchive(store);

        int nextId = startId;
        System.out.println("Packing " + entries.size() + " textures starting at ID " + startId);

        // Each encode receives the index.dat left in the map by the previous one, so images have
        // to be packed one after another into the same map.
        for (TextureEntry entry : entries) {
            packIntoSpriteArchive(spriteFiles, entry.file, nextId);
            System.out.println("  " + entry.file.getName() + " -> texture " + nextId);
            nextId++;
        }

        // The whole batch goes out in a single archive write; an exception in any earlier encode
        // leaves archive 6 on disk unchanged.
        writeSpriteArchive(store, spriteFiles);
        // Each id reads archive 2 and, if needed, rewrites it on its own.
        for (int id = startId; id < nextId; id++) {
            removeMistakenTextureDef(store, id);
        }
        System.out.println("Packed texture IDs " + startId + "-" + (nextId - 1));

        // Verification starts only after every id has been cleaned up, and stops at the first id
        // that throws.
        for (int id = startId; id < nextId; id++) {
            verify(store, id, id, "batch");
        }
        System.out.println("Done.");
    }

    /**
     * Mode "rw" makes RandomAccessFile create either file if it is missing rather than fail.
     */
    private static FileStore openStore(File cacheDir) throws IOException {
        File dat = new File(cacheDir, "main_file_cache.dat");
        File idx = new File(cacheDir, "main_file_cache.idx0");
        return new FileStore(
                new RandomAccessFile(dat, "rw"),
                new RandomAccessFile(idx, "rw"),
                1);
    }

    /**
     * A null read ends the run before any PNG is encoded.
     */
    private static Map<String, byte[]> loadSpriteArchive(FileStore store) throws IOException {
        byte[] spriteRaw = store.readFile(SPRITE_ARCHIVE);
        if (spriteRaw == null) {
            throw new IOException("Failed to read archive " + SPRITE_ARCHIVE);
        }
        return ArchiveWriter.readAll(spriteRaw);
    }

    /** Pack one PNG as sprite spriteId in archive 6. */
    private static void packIntoSpriteArchive(
            Map<String, byte[]> spriteFiles,
            File pngFile,
            int spriteId)
            throws Exception {
        if (!pngFile.isFile()) {
            throw new IOException("PNG not found: " + pngFile.getAbsolutePath());
        }

        // ImageIO.read returns null when no installed reader recognises the file, which is turned
        // into an IOException here.
        BufferedImage image = ImageIO.read(pngFile);
        if (image == null) {
            throw new IOException("Failed to read PNG: " + pngFile.getAbsolutePath());
        }
        // A size other than 128x128 only prints a warning; the image is still encoded.
        if (image.getWidth() != 128 || image.getHeight() != 128) {
            System.out.println("Warning: " + pngFile.getName() + " is "
                    + image.getWidth() + "x" + image.getHeight() + " (expected 128x128)");
        }

        byte[] existingIndex = spriteFiles.get("index.dat");
        IndexedSpriteEncoder.EncodedSprite encoded =
                IndexedSpriteEncoder.encodePng(image, existingIndex, spriteId);

        // Both puts replace whatever the map held under those names, so repacking an id overwrites
        // its earlier sprite.
        spriteFiles.put("index.dat", encoded.indexDat);
        spriteFiles.put(spriteId + ".dat", encoded.spriteDat);
    }

    private static void writeSpriteArchive(FileStore store, Map<String, byte[]> spriteFiles)
            throws IOException {
        byte[] newSprites = ArchiveWriter.build(spriteFiles);
        if (!store.writeFile(newSprites.length, newSprites, SPRITE_ARCHIVE)) {
            throw new IOException("Failed to write archive " + SPRITE_ARCHIVE);
        }
    }

    private static List<TextureEntry> discoverTextures(File path) throws IOException {
        List<TextureEntry> entries = new ArrayList<>();
        if (path.isFile()) {
            entries.add(toEntry(path));
            return entries;
        }
        if (!path.isDirectory()) {
            throw new IOException("Path not found: " + path.getAbsolutePath());
        }

        // Only direct children whose name ends in .png in any case and contains a texture number
        // pass; subdirectories are not searched and other files are dropped silently, while a file
        // argument is checked by name alone.
        File[] files = path.listFiles((dir, name) -> {
            if (!name.toLowerCase().endsWith(".png")) {
                return false;
            }
            Matcher m = TEXTURE_NUMBER.matcher(name);
            return m.find();
        });
        // listFiles returns null on an I/O error, which yields no entries here instead of failing.
        if (files == null) {
            return entries;
        }
        for (File file : files) {
            entries.add(toEntry(file));
        }
        return entries;
    }

    private static TextureEntry toEntry(File file) throws IOException {
        Matcher m = TEXTURE_NUMBER.matcher(file.getName());
        if (!m.find()) {
            throw new IOException("Not a texture PNG (expected texture_XX name): " + file.getName());
        }
        // A digit run too large for an int makes parseInt throw NumberFormatException.
        int sortKey = Integer.parseInt(m.group(1));
        return new TextureEntry(file, sortKey);
    }

    /** Remove accidental texture-config entry from archive 2 if present. */
    private static void removeMistakenTextureDef(FileStore store, int textureId) throws IOException {
        byte[] configRaw = store.readFile(CONFIG_ARCHIVE);
        if (configRaw == null) {
            return;
        }
        Map<String, byte[]> configFiles = ArchiveWriter.readAll(configRaw);
        // The archive is rebuilt and written only when that name existed, so an id absent from
        // archive 2 costs one read and no write.
        if (configFiles.remove(textureId + ".dat") != null) {
            byte[] newConfig = ArchiveWriter.build(configFiles);
            if (!store.writeFile(newConfig.length, newConfig, CONFIG_ARCHIVE)) {
                throw new IOException("Failed to write archive " + CONFIG_ARCHIVE);
            }
        }
    }

    /**
     * The backup is a sibling directory named after the cache plus .bak; when it already exists
     * nothing is copied, so it keeps the contents from the first run, not the state just before
     * this one.
     */
    private static void backupCache(File cacheDir) throws IOException {
        File backup = new File(
                cacheDir.getAbsoluteFile().getParentFile(),
                cacheDir.getName() + ".bak");
        if (backup.exists()) {
            return;
        }
        Files.createDirectories(backup.getParentFile().toPath());
        copyDirectory(cacheDir.toPath(), backup.toPath());
        System.out.println("Backed up cache to " + backup.getAbsolutePath());
    }

    private static void copyDirectory(Path source, Path target)
            throws IOException {
        // Files.walk visits a directory before its contents, so each target folder exists before
        // files are copied into it; IOExceptions are rethrown unchecked because the lambda cannot
        // throw checked exceptions, and the first one stops the copy.
        try (Stream<Path> walk = Files.walk(source)) {
            walk.forEach(path -> {
                try {
                    Path dest = target.resolve(source.relativize(path));
                    if (Files.isDirectory(path)) {
                        Files.createDirectories(dest);
                    } else {
                        Files.copy(
                                path,
                                dest,
                                StandardCopyOption.REPLACE_EXISTING);
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            });
        }
    }

    /**
     * Reads archive 6 back from the store instead of using the in-memory map; textureId only
     * labels the output, while spriteId selects the entry.
     */
    private static void verify(FileStore store, int textureId, int spriteId, String pngPath)
            throws Exception {
        Archive sprites = new Archive(store.readFile(SPRITE_ARCHIVE));
        byte[] spriteBytes = sprites.get(spriteId + ".dat");
        if (spriteBytes == null) {
            throw new IOException(
                    "Verification failed: missing sprite " + spriteId + ".dat in archive "
                            + SPRITE_ARCHIVE);
        }

        IndexedImage img = new IndexedImage(sprites, String.valueOf(spriteId), 0);
        img.normalize();
        // Counts pixels whose palette index, read unsigned, is not zero; the count is printed only
        // and does not fail verification.
        int nonZeroPixels = 0;
        for (byte palettePixel : img.palettePixels) {
            if ((palettePixel & 0xFF) != 0) {
                nonZeroPixels++;
            }
        }
        System.out.println("Verified texture " + textureId
                + ": " + img.width + "x" + img.height
                + " palette=" + img.palette.length
                + " nonZeroIdx=" + nonZeroPixels
                + " (" + pngPath + ")");
    }
}
