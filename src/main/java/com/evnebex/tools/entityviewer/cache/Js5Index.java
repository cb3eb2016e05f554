/*
 * Decodes a JS5 reference table for protocols 5 to 7. It reads a header, then delta-coded group
 * ids, then per-group columns in a fixed order: name hashes, CRCs, skipped hash, digest and size
 * fields, versions, file counts, file ids and file name hashes. unpackGroup then uses a group's
 * file ids to split its decompressed bytes into separate files.
 */
package com.evnebex.tools.entityviewer.cache;

import com.evnebex.io.Buffer;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/** Protokol 5-7 referans tablosu çözer. */
public final class Js5Index {

    /**
     * Holds one group's table data; fileIds lists the group's file ids in table order, and
     * fileNameHashes is filled only for named tables.
     */
    public static final class Group {
        public int id;
        public int nameHash;
        public int crc;
        public int version;
        public int[] fileIds = new int[0];
        public int[] fileNameHashes = new int[0];

        public int fileCount() { return fileIds.length; }
    }

    public int protocol;
    public int revision;
    public int flags;
    /**
     * Keyed by group id, so iteration runs in ascending id order.
     */
    public final TreeMap<Integer, Group> groups = new TreeMap<>();

    public static Js5Index decode(byte[] decompressedTable) throws IOException {
        Js5Index idx = new Js5Index();
        Buffer b = new Buffer(decompressedTable);
        idx.protocol = b.readUnsignedByte();
        if (idx.protocol < 5 || idx.protocol > 7) {
            throw new IOException("unknown index protocol " + idx.protocol);
        }
        // Only protocols 6 and 7 carry a revision field.
        if (idx.protocol >= 6) idx.revision = b.readInt();
        idx.flags = b.readUnsignedByte();

        // Each flag bit switches on an optional column further down.
        boolean named = (idx.flags & 0x1) != 0;
        boolean hashed = (idx.flags & 0x8) != 0;
        boolean sized = (idx.flags & 0x4) != 0;
        boolean whirlpool = (idx.flags & 0x2) != 0;

        // Protocol 7 codes counts and deltas as large smarts; earlier protocols use 16-bit values.
        int groupCount = idx.protocol >= 7 ? b.readLargeSmart() : b.readUShort();
        int[] ids = new int[groupCount];
        int accum = 0;
        for (int i = 0; i < groupCount; i++) {
            int delta = idx.protocol >= 7 ? b.readLargeSmart() : b.readUShort();
            // Ids are running sums of deltas; for example, deltas 0, 2 and 1 give ids 0, 2 and 3.
            accum += delta;
            ids[i] = accum;
            Group g = new Group();
            g.id = accum;
            idx.groups.put(accum, g);
        }

        // Each column holds one value per group in id order, so the columns must be read in
        // exactly this order.
        if (named) {
            for (int id : ids) idx.groups.get(id).nameHash = b.readInt();
        }
        for (int id : ids) idx.groups.get(id).crc = b.readInt();
        // Fields that are not kept are still read so that the position stays aligned: one int each
        // for hashes, 64 bytes each for digests and two ints each for sizes.
        if (hashed) for (int ignored : ids) b.readInt();
        if (whirlpool) for (int ignored : ids) b.pos += 64;
        if (sized) for (int ignored : ids) { b.readInt(); b.readInt(); }
        for (int id : ids) idx.groups.get(id).version = b.readInt();

        int[] fileCounts = new int[groupCount];
        for (int i = 0; i < groupCount; i++) {
            fileCounts[i] = idx.protocol >= 7 ? b.readLargeSmart() : b.readUShort();
        }

        for (int i = 0; i < groupCount; i++) {
            Group g = idx.groups.get(ids[i]);
            int n = fileCounts[i];
            g.fileIds = new int[n];
            int fAccum = 0;
            // File ids within a group are delta-coded in the same way as group ids.
            for (int j = 0; j < n; j++) {
                int delta = idx.protocol >= 7 ? b.readLargeSmart() : b.readUShort();
                fAccum += delta;
                g.fileIds[j] = fAccum;
            }
        }

        if (named) {
            for (int i = 0; i < groupCount; i++) {
                Group g = idx.groups.get(ids[i]);
                g.fileNameHashes = new int[g.fileIds.length];
                for (int j = 0; j < g.fileIds.length; j++) {
                    g.fileNameHashes[j] = b.readInt();
                }
            }
        }
        return idx;
    }

    /**
     * An unknown group or null data gives an empty map, and a single-file group maps the whole
     * buffer to its one file id.
     */
    public Map<Integer, byte[]> unpackGroup(int groupId, byte[] decompressed) {
        LinkedHashMap<Integer, byte[]> out = new LinkedHashMap<>();
        Group g = groups.get(groupId);
        if (g == null || decompressed == null) return out;
        int fileCount = g.fileIds.length;
        if (fileCount == 0) return out;
        if (fileCount == 1) {
            out.put(g.fileIds[0], decompressed);
            return out;
        }
        // Son bayt parça sayısı; önünde parça x dosya başına delta kodlu boyutlar
        Buffer b = new Buffer(decompressed);
        // The last byte holds the chunk count, preceded by chunks * files ints. Within each chunk
        // the sizes are running sums that start again at zero. Example: one chunk with two files
        // and ints 10 and 5 gives sizes 10 and 15.
        int chunks = decompressed[decompressed.length - 1] & 0xFF;
        int[][] sizes = new int[chunks][fileCount];
        b.pos = decompressed.length - 1 - chunks * fileCount * 4;
        int[] fileSize = new int[fileCount];
        for (int chunk = 0; chunk < chunks; chunk++) {
            int delta = 0;
            for (int f = 0; f < fileCount; f++) {
                delta += b.readInt();
                sizes[chunk][f] = delta;
                fileSize[f] += delta;
            }
        }
        byte[][] fileData = new byte[fileCount][];
        for (int f = 0; f < fileCount; f++) fileData[f] = new byte[fileSize[f]];
        int[] filePos = new int[fileCount];
        int read = 0;
        // Data is stored chunk by chunk from offset 0, with every file's piece for chunk 0 first,
        // then chunk 1 and so on, so each file is rebuilt by appending its pieces.
        for (int chunk = 0; chunk < chunks; chunk++) {
            for (int f = 0; f < fileCount; f++) {
                int len = sizes[chunk][f];
                System.arraycopy(decompressed, read, fileData[f], filePos[f], len);
                filePos[f] += len;
                read += len;
            }
        }
        // Files are keyed by file id, in table order.
        for (int f = 0; f < fileCount; f++) out.put(g.fileIds[f], fileData[f]);
        return out;
    }
}
