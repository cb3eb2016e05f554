package com.evnebex.cache;

import com.evnebex.cache.bzip.BZip2Decompressor;
import com.evnebex.io.Buffer;

/**
 * A name-hashed archive as {@link ArchiveWriter#build} writes it: u24 unpacked and u24 packed
 * size, then a table of (name hash, raw size, packed size) and the entries. When the two sizes
 * differ the whole body is one bzip2 stream and its entries are stored plain; otherwise each entry
 * is bzip2 on its own.
 */
public final class Archive {

    /** The unpacked body when wholeCompressed (read by ArchiveWriter.readAll), else the blob. */
    final byte[] data;
    final boolean wholeCompressed;
    private final int[] hashes;
    private final int[] rawLengths;
    private final int[] packedLengths;
    private final int[] offsets;

    public Archive(byte[] blob) {
        Buffer header = new Buffer(blob);
        int rawLength = header.readMedium();
        int packedLength = header.readMedium();
        if (rawLength != packedLength) {
            data = new byte[rawLength];
            BZip2Decompressor.decompress(data, rawLength, blob, packedLength, 6);
            wholeCompressed = true;
        } else {
            data = blob;
            wholeCompressed = false;
        }
        Buffer table = new Buffer(data);
        table.pos = wholeCompressed ? 0 : 6;
        int count = table.readUShort();
        hashes = new int[count];
        rawLengths = new int[count];
        packedLengths = new int[count];
        offsets = new int[count];
        int offset = table.pos + count * 10;
        for (int i = 0; i < count; i++) {
            hashes[i] = table.readInt();
            rawLengths[i] = table.readMedium();
            packedLengths[i] = table.readMedium();
            offsets[i] = offset;
            offset += packedLengths[i];
        }
    }

    /** The unpacked bytes of the named entry, or null when the archive has none. */
    public byte[] get(String name) {
        int hash = ArchiveWriter.hashName(name);
        for (int i = 0; i < hashes.length; i++) {
            if (hashes[i] == hash) {
                byte[] out = new byte[rawLengths[i]];
                if (wholeCompressed) {
                    System.arraycopy(data, offsets[i], out, 0, rawLengths[i]);
                } else {
                    BZip2Decompressor.decompress(out, rawLengths[i], data, packedLengths[i], offsets[i]);
                }
                return out;
            }
        }
        return null;
    }
}
