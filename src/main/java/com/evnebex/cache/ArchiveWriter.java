package com.evnebex.cache;

import com.evnebex.cache.bzip.BZip2Compressor;
import com.evnebex.cache.bzip.BZip2Decompressor;
import com.evnebex.io.Buffer;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds and reads name-hashed archives from a name-to-bytes map,
 * BZip2-compressing each entry individually.
 */
public final class ArchiveWriter {

    /**
     * Static helpers only; not instantiated.
     */
    private ArchiveWriter() {
    }

    /**
     * Hash a file name the same way the Archive class looks names up:
     * uppercase, then {@code hash = hash * 61 + c - 32} per character.
     */
    public static int hashName(String name) {
        // Arithmetic wraps on int overflow and distinct names can share a hash. Example: "ab"
        // becomes "AB", then (65-32)*61 + (66-32) = 2047.
        int hash = 0;
        name = name.toUpperCase();
        for (int i = 0; i < name.length(); i++) {
            hash = hash * 61 + name.charAt(i) - 32;
        }
        return hash;
    }

    /**
     * Decode every entry of an archive blob into name -> raw bytes.
     * Keeps the first entry for duplicate names and synthesises
     * {@code __hash_N__} keys for any hash that is not a known name,
     * so unknown entries survive a read-rebuild cycle unchanged.
     */
    public static Map<String, byte[]> readAll(byte[] data) {
        // Parsed by Archive first; entries are decoded individually below.
        Archive archive = new Archive(data);
        // A whole-compressed archive stores its entries plain in the body Archive unpacked: that
        // body is put back behind a 6-byte header, so the offsets below hold.
        boolean wholeCompressed = archive.wholeCompressed;
        if (wholeCompressed) {
            data = new byte[6 + archive.data.length];
            System.arraycopy(archive.data, 0, data, 6, archive.data.length);
        }

        Map<String, byte[]> result = new LinkedHashMap<>();

        // Build a hash -> name table covering the known names:
        // numeric .dat names plus the config file names.
        Map<Integer, String> hashToName = new LinkedHashMap<>();
        // Numeric names go in first. Map.put overwrites, so on a hash collision the name
        // registered later wins.
        for (int i = 0; i <= 20000; i++) {
            registerName(hashToName, i + ".dat");
        }
        registerName(hashToName, "index.dat");
        String[] configs = {"loc.dat", "loc.idx", "npc.dat", "npc.idx", "obj.dat", "obj.idx", "flo.dat",
                "seq.dat", "spotanim.dat", "idk.dat", "varp.dat", "varbit.dat", "areas.dat", "areas.idx",
                "fragmentsenc.txt", "badenc.txt", "domainenc.txt", "tldlist.txt",
                "map_index", "midi_index", "model_index", "anim_index", "huffman.dat", "enum.dat", "overlay.dat",
                "underlay.dat", "param.dat", "struct.dat"};
        for (String config : configs) {
            registerName(hashToName, config);
        }

        // Header is two 3-byte lengths (bytes 0-5), then a 2-byte entry count. Each table entry is
        // 10 bytes: 4-byte hash, 3-byte raw length, 3-byte compressed length.
        int numEntries = ((data[6] & 0xff) << 8) | (data[7] & 0xff);
        // Entry data starts right after the table. With 3 entries it starts at 8 + 30 = 38.
        int cursor = 8 + numEntries * 10;
        for (int i = 0; i < numEntries; i++) {
            int pos = 8 + i * 10;
            int hash = ((data[pos] & 0xff) << 24) | ((data[pos + 1] & 0xff) << 16)
                    | ((data[pos + 2] & 0xff) << 8) | (data[pos + 3] & 0xff);
            int decompressedLength = ((data[pos + 4] & 0xff) << 16) | ((data[pos + 5] & 0xff) << 8)
                    | (data[pos + 6] & 0xff);
            int compressedLength = ((data[pos + 7] & 0xff) << 16) | ((data[pos + 8] & 0xff) << 8)
                    | (data[pos + 9] & 0xff);

            String name = hashToName.get(hash);
            if (name == null) {
                // Store the synthetic name so a repeated unknown hash maps to the same key and is
                // caught as a duplicate below.
                name = "__hash_" + hash + "__";
                hashToName.put(hash, name);
            }

            // Later duplicates are not decoded, but the cursor still advances past them so
            // following entries stay aligned.
            if (!result.containsKey(name)) {
                byte[] out = new byte[decompressedLength];
                if (wholeCompressed) {
                    System.arraycopy(data, cursor, out, 0, decompressedLength);
                } else {
                    BZip2Decompressor.decompress(out, decompressedLength, data, compressedLength, cursor);
                }
                result.put(name, out);
            }
            // Entries are laid out back to back in table order, so each offset is the sum of the
            // previous compressed lengths.
            cursor += compressedLength;
        }
        return result;
    }

    private static void registerName(Map<Integer, String> hashToName, String name) {
        hashToName.put(hashName(name), name);
    }

    /** Build an archive blob from a name -> raw bytes map (BZip2 per entry). */
    public static byte[] build(Map<String, byte[]> files) throws IOException {
        String[] keysByIndex = files.keySet().toArray(new String[0]);
        // index.dat first, then numeric .dat names, then other names,
        // synthetic hash keys last.
        Arrays.sort(keysByIndex, (a, b) -> {
            int ka = nameSortKey(a);
            int kb = nameSortKey(b);
            return ka != kb ? Integer.compare(ka, kb) : a.compareTo(b);
        });

        int entryCount = keysByIndex.length;
        int entryTableSize = 8 + entryCount * 10;

        byte[][] compressed = new byte[entryCount][];
        for (int i = 0; i < entryCount; i++) {
            compressed[i] = BZip2Compressor.compress(files.get(keysByIndex[i]));
        }

        int blobDataSize = 0;
        for (byte[] c : compressed) {
            blobDataSize += c.length;
        }

        // The container length excludes the 6-byte length header. With 2 entries compressed to 100
        // and 50 bytes: 28 - 6 + 150 = 172, in a 178-byte array.
        int decompressedLength = entryTableSize - 6 + blobDataSize;
        byte[] containerBytes = new byte[6 + decompressedLength];
        Buffer out = new Buffer(containerBytes);
        out.writeTriByte(decompressedLength);
        out.writeTriByte(decompressedLength); // same length: the container itself is not compressed
        out.writeShort(entryCount);

        for (int i = 0; i < entryCount; i++) {
            byte[] raw = files.get(keysByIndex[i]);
            String key = keysByIndex[i];
            // Synthetic keys carry their hash between "__hash_" and the trailing "__", so unknown
            // and negative hashes round-trip. Any key with that prefix must have this form, or
            // parseInt throws.
            int hash = key.startsWith("__hash_") ? Integer.parseInt(key.substring(7, key.length() - 2)) : hashName(key);
            out.writeInt(hash);
            out.writeTriByte(raw.length);
            out.writeTriByte(compressed[i].length);
        }

        // The table has filled exactly up to entryTableSize; data goes there in the same order as
        // the table.
        out.pos = entryTableSize;
        for (byte[] c : compressed) {
            out.writeBytes(c);
        }

        return out.payload;
    }

    private static int nameSortKey(String name) {
        if ("index.dat".equals(name)) {
            return -1;
        }
        if (name.startsWith("__hash_")) {
            return 200_000;
        }
        if (name.endsWith(".dat")) {
            try {
                // A numeric name sorts by its number; 0..20000 stays below the 50000 used for
                // other names.
                return Integer.parseInt(name.substring(0, name.length() - 4));
            } catch (NumberFormatException ignored) {
                return 100_000;
            }
        }
        return 50_000;
    }
}
