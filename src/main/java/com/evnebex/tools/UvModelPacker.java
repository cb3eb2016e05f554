/*
 * Maintains a model store of two files, models.idx and models.dat, under the uvmodels folder of a
 * cache directory, plus a textures folder of numbered PNGs beside them. main reads the command and
 * options into one packer instance, whose storeDir and dryRun fields every later step uses.
 * Commands that change models load the whole store into a map sorted by id, edit the map, then
 * rewrite both files from it through temporary copies, unless dry-run is set. validate walks a
 * model's binary layout to check its exact size and texture ids, both when packing and when
 * verifying the store.
 */
package com.evnebex.tools;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * UvModelPacker - packs UV model files (named <modelId>.dat) into
 * models.dat/models.idx and installs model textures into the store's
 * {@code textures/} folder. The store is the {@code uvmodels} folder of the
 * cache directory (~/.OrnatePs unless --cache is given).
 *
 * <p>Models are validated strictly: the file must parse to its exact size and
 * every textured face must use a texture id in 0-127.
 */
public final class UvModelPacker {

    /**
     * Largest allowed width and height of an installed texture; no minimum is enforced.
     */
    private static final int MAX_TEXTURE_SIZE = 512;
    /**
     * Highest texture id a texture file or model face may use; ids start at 0.
     */
    private static final int MAX_TEXTURE_ID = 127;
    /**
     * Set once in main before any command runs; all store and texture paths resolve against it.
     */
    private File storeDir;
    /**
     * Checked only in writeStore, so it suppresses writes from both pack and remove, while texture
     * installs still copy files.
     */
    private boolean dryRun;

    public static void main(String[] args) throws IOException {
        if (args.length == 0) {
            usage();
            return;
        }
        UvModelPacker packer = new UvModelPacker();
        String command = args[0];
        List<String> operands = new ArrayList<>();
        String cacheDir = defaultCacheDir();
        // Options may appear anywhere after the command. A --cache with no following value is kept
        // as an operand instead, and a later --cache overrides an earlier one.
        for (int i = 1; i < args.length; i++) {
            if ("--cache".equals(args[i]) && i + 1 < args.length) {
                cacheDir = args[++i];
            } else if ("--dry-run".equals(args[i])) {
                packer.dryRun = true;
            } else {
                operands.add(args[i]);
            }
        }
        packer.storeDir = new File(cacheDir, "uvmodels");
        switch (command) {
            case "pack": packer.pack(operands); break;
            case "texture": packer.texture(operands); break;
            case "list": packer.list(); break;
            case "remove": packer.remove(operands); break;
            case "verify": packer.verify(); break;
            default: usage(); break;
        }
    }

    private static String defaultCacheDir() {
        return System.getProperty("user.home") + File.separator + ".OrnatePs";
    }

    private static void usage() {
        System.out.println("Commands: pack <file-or-dir>... | texture <id> <png> | list | remove <id>... | verify");
        System.out.println("Options:  --cache <cacheDir> (default ~/.OrnatePs), --dry-run (pack only)");
    }

    private File datFile() {
        return new File(storeDir, "models.dat");
    }

    private File idxFile() {
        return new File(storeDir, "models.idx");
    }

    /**
     * models.idx holds 12-byte records of three big-endian ints: model id, offset into models.dat
     * and byte length. When either file is missing the store counts as empty, trailing idx bytes
     * short of a full record are ignored, and a repeated id keeps the later record's data.
     */
    private Map<Integer, byte[]> readStore() throws IOException {
        Map<Integer, byte[]> entries = new TreeMap<>();
        if (!idxFile().isFile() || !datFile().isFile()) {
            return entries;
        }
        byte[] idx = Files.readAllBytes(idxFile().toPath());
        byte[] dat = Files.readAllBytes(datFile().toPath());
        for (int pos = 0; pos + 12 <= idx.length; pos += 12) {
            int id = readInt(idx, pos);
            int offset = readInt(idx, pos + 4);
            int length = readInt(idx, pos + 8);
            // Each record is range-checked before copying; offset 100 with length 50 needs
            // models.dat to be at least 150 bytes long.
            if (offset < 0 || length < 0 || offset + length > dat.length) {
                throw new IOException("Corrupt index entry for model " + id);
            }
            byte[] data = new byte[length];
            System.arraycopy(dat, offset, data, 0, length);
            entries.put(id, data);
        }
        return entries;
    }

    /**
     * Because the map is sorted by id, records come out in ascending id order and each offset
     * equals the combined length of the models before it: models of 80 and 60 bytes get offsets 0
     * and 80.
     */
    private void writeStore(Map<Integer, byte[]> entries) throws IOException {
        if (dryRun) {
            System.out.println("Dry run: store not written (" + entries.size() + " entries)");
            return;
        }
        if (!storeDir.isDirectory() && !storeDir.mkdirs()) {
            throw new IOException("Cannot create " + storeDir);
        }
        ByteArrayOutputStream dat = new ByteArrayOutputStream();
        ByteArrayOutputStream idx = new ByteArrayOutputStream();
        for (Map.Entry<Integer, byte[]> entry : entries.entrySet()) {
            writeInt(idx, entry.getKey());
            writeInt(idx, dat.size());
            writeInt(idx, entry.getValue().length);
            dat.write(entry.getValue());
        }
        // Both files are written in full under temporary names and then moved over the old ones,
        // data file before index, so an error while writing leaves the previous pair in place.
        File datTmp = new File(storeDir, "models.dat.tmp");
        File idxTmp = new File(storeDir, "models.idx.tmp");
        Files.write(datTmp.toPath(), dat.toByteArray());
        Files.write(idxTmp.toPath(), idx.toByteArray());
        Files.move(datTmp.toPath(), datFile().toPath(), StandardCopyOption.REPLACE_EXISTING);
        Files.move(idxTmp.toPath(), idxFile().toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.out.println("Wrote " + entries.size() + " models (" + dat.size() + " bytes)");
    }

    private void pack(List<String> paths) throws IOException {
        if (paths.isEmpty()) {
            usage();
            return;
        }
        Map<Integer, byte[]> entries = readStore();
        int added = 0;
        for (String path : paths) {
            File file = new File(path);
            // A directory contributes its direct children ending in .dat, case-sensitively; any
            // other operand is taken as a single file whatever its suffix.
            File[] files = file.isDirectory()
                ? file.listFiles((d, n) -> n.endsWith(".dat"))
                : new File[] { file };
            // listFiles returns null for an unreadable directory, which is skipped.
            if (files == null) {
                continue;
            }
            for (File dat : files) {
                String name = dat.getName();
                int id;
                try {
                    // The last four characters are dropped as the suffix, so 301.dat gives id 301;
                    // a name whose remainder is not an integer is skipped with a message.
                    id = Integer.parseInt(name.substring(0, name.length() - 4));
                } catch (NumberFormatException e) {
                    System.err.println("Skipping " + name + ": file name must be <modelId>.dat");
                    continue;
                }
                // A missing or unreadable file makes readAllBytes throw and ends the command
                // before the store is written.
                byte[] data = Files.readAllBytes(dat.toPath());
                String problem = validate(data);
                if (problem != null) {
                    System.err.println("Skipping " + name + ": " + problem);
                    continue;
                }
                // A later file with the same id replaces an earlier one from this run as well as
                // the stored copy; replacements count toward added, so they also trigger a write.
                boolean replaced = entries.put(id, data) != null;
                System.out.println((replaced ? "Replaced" : "Added") + " model " + id + " (" + data.length + " bytes)");
                added++;
            }
        }
        if (added > 0) {
            writeStore(entries);
        } else {
            System.out.println("Nothing to pack");
        }
    }

    private void texture(List<String> operands) throws IOException {
        if (operands.size() != 2) {
            usage();
            return;
        }
        int id = Integer.parseInt(operands.get(0));
        if (id < 0 || id > MAX_TEXTURE_ID) {
            System.err.println("Texture id must be 0-" + MAX_TEXTURE_ID);
            return;
        }
        File png = new File(operands.get(1));
        // The image is decoded only to check it is readable and within the size limit; the
        // original file bytes are what get copied.
        BufferedImage image = ImageIO.read(png);
        if (image == null) {
            System.err.println("Not a readable image: " + png);
            return;
        }
        if (image.getWidth() > MAX_TEXTURE_SIZE || image.getHeight() > MAX_TEXTURE_SIZE) {
            System.err.println("Texture is " + image.getWidth() + "x" + image.getHeight()
                + "; maximum is " + MAX_TEXTURE_SIZE + "x" + MAX_TEXTURE_SIZE);
            return;
        }
        File textures = new File(storeDir, "textures");
        if (!textures.isDirectory() && !textures.mkdirs()) {
            throw new IOException("Cannot create " + textures);
        }
        // Installed as <id>.png, overwriting any texture already under that id.
        Files.copy(png.toPath(), new File(textures, id + ".png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.out.println("Installed texture " + id + " (" + image.getWidth() + "x" + image.getHeight() + ")");
    }

    private void list() throws IOException {
        Map<Integer, byte[]> entries = readStore();
        for (Map.Entry<Integer, byte[]> entry : entries.entrySet()) {
            System.out.println("model " + entry.getKey() + "  " + entry.getValue().length + " bytes");
        }
        File textures = new File(storeDir, "textures");
        // listFiles returns null when the textures folder does not exist, and then no textures are
        // listed.
        File[] pngs = textures.listFiles((d, n) -> n.endsWith(".png"));
        if (pngs != null) {
            for (File png : pngs) {
                System.out.println("texture " + png.getName() + "  " + png.length() + " bytes");
            }
        }
        System.out.println(entries.size() + " models");
    }

    /**
     * A non-numeric id makes parseInt throw before anything is written; the store is rewritten
     * only if at least one id was present.
     */
    private void remove(List<String> ids) throws IOException {
        Map<Integer, byte[]> entries = readStore();
        boolean changed = false;
        for (String idText : ids) {
            int id = Integer.parseInt(idText);
            if (entries.remove(id) != null) {
                System.out.println("Removed model " + id);
                changed = true;
            } else {
                System.out.println("Model " + id + " not in store");
            }
        }
        if (changed) {
            writeStore(entries);
        }
    }

    /**
     * Reports problems without changing the store; an index record pointing outside models.dat
     * still fails earlier, in readStore, with an exception.
     */
    private void verify() throws IOException {
        Map<Integer, byte[]> entries = readStore();
        int bad = 0;
        for (Map.Entry<Integer, byte[]> entry : entries.entrySet()) {
            String problem = validate(entry.getValue());
            if (problem != null) {
                System.err.println("model " + entry.getKey() + ": " + problem);
                bad++;
            }
        }
        System.out.println(entries.size() + " models checked, " + bad + " with problems");
    }

    /** Parse a .uvmodel strictly. Returns null if valid, otherwise the reason. */
    private static String validate(byte[] data) {
        // Layout, big-endian: five 16-bit header fields (version, flags, vertex count, face count,
        // one skipped), then 12 bytes per vertex, 6 index bytes, 2 type bytes and a 2-byte signed
        // texture id per face, optional per-face and per-vertex byte blocks chosen by flags, 24
        // bytes per textured face, and four 0xFE bytes.
        int n = data.length;
        if (n < 18 || (data[n - 1] & 0xFF) != 0xFE || (data[n - 2] & 0xFF) != 0xFE
                || (data[n - 3] & 0xFF) != 0xFE || (data[n - 4] & 0xFF) != 0xFE) {
            return "missing UVMODEL trailer (last four bytes must be 0xFE)";
        }
        // Only reads can overrun the array; a skip past the end is caught later by the size
        // comparison, so both kinds of overrun end as a message rather than an exception.
        try {
            int[] pos = { 0 };
            int version = u16(data, pos);
            if (version != 1) {
                return "unsupported version " + version;
            }
            int flags = u16(data, pos);
            int vertexCount = u16(data, pos);
            int faceCount = u16(data, pos);
            u16(data, pos); // skipped header field
            pos[0] += vertexCount * 12; // vertex positions
            pos[0] += faceCount * 6;   // indices: 3 unsigned shorts per face
            pos[0] += faceCount * 2;   // face types
            int textured = 0;
            // Texture ids are read one by one because the count of textured faces sets the UV
            // block size; 0xFFFF reads as -1 and marks an untextured face, and any other negative
            // value or one above 127 is rejected.
            for (int f = 0; f < faceCount; f++) {
                int textureId = (short) u16(data, pos);
                if (textureId != -1) {
                    if (textureId < 0 || textureId > MAX_TEXTURE_ID) {
                        return "face " + f + " has texture id " + textureId + " outside 0-" + MAX_TEXTURE_ID;
                    }
                    textured++;
                }
            }
            if ((flags & 4) != 0) {
                pos[0] += faceCount; // priorities
            }
            if ((flags & 2) != 0) {
                pos[0] += faceCount; // face alpha
            }
            // With flags 0, 3 vertices and one face using texture 5: 10 header + 36 + 6 + 2 + 2
            // texture id + 24 UV + 4 trailer = 84 bytes; the same face with id -1 needs 60.
            pos[0] += textured * 24; // UV coordinates
            if ((flags & 1) != 0) {
                pos[0] += vertexCount; // vertex labels
            }
            pos[0] += 4; // the four 0xFE trailer bytes
            // Any difference, extra bytes or missing ones, fails, so a model must end exactly at
            // its trailer.
            if (pos[0] != n) {
                return "size mismatch: parsed to " + pos[0] + " of " + n + " bytes";
            }
            return null;
        } catch (IndexOutOfBoundsException e) {
            return "truncated file";
        }
    }

    /**
     * Reads an unsigned big-endian 16-bit value at the cursor and advances it by two; the
     * one-element array lets callers share a mutable cursor.
     */
    private static int u16(byte[] data, int[] pos) {
        int value = ((data[pos[0]] & 0xFF) << 8) | (data[pos[0] + 1] & 0xFF);
        pos[0] += 2;
        return value;
    }

    /**
     * Big-endian and signed; the inverse of writeInt.
     */
    private static int readInt(byte[] data, int pos) {
        return ((data[pos] & 0xFF) << 24) | ((data[pos + 1] & 0xFF) << 16)
            | ((data[pos + 2] & 0xFF) << 8) | (data[pos + 3] & 0xFF);
    }

    /**
     * ByteArrayOutputStream.write keeps only the low eight bits of its argument, so the four calls
     * emit the int most significant byte first.
     */
    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
