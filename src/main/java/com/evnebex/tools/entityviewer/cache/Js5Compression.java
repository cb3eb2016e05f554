/*
 * Unwraps a JS5 container, which is laid out as a type byte, a 4-byte compressed length and, for
 * compressed types, a 4-byte uncompressed length before the payload. Type 0 copies the payload, 1
 * uses BZip2 and 2 uses GZip. Any other type raises IOException.
 */
package com.evnebex.tools.entityviewer.cache;

import com.evnebex.cache.bzip.BZip2Decompressor;
import com.evnebex.io.Buffer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * JS5 kapsayıcı çözme (sıkıştırmasız, BZip2, GZip).
 */
public final class Js5Compression {

    private Js5Compression() {}

    public static byte[] decompress(byte[] container) throws IOException {
        // Fewer than 5 bytes cannot hold the type and length, so null is returned instead of
        // throwing, and callers treat that as absent data.
        if (container == null || container.length < 5) return null;
        Buffer in = new Buffer(container);
        int type = in.readUnsignedByte();
        int compressedLen = in.readInt();
        // Lengths are range-checked before being used to size an allocation.
        if (compressedLen < 0 || compressedLen > 100_000_000) {
            throw new IOException("bad compressed length " + compressedLen);
        }
        if (type == 0) {
            // The payload starts at offset 5. A container shorter than its stated length makes
            // arraycopy throw IndexOutOfBoundsException instead of IOException.
            byte[] out = new byte[compressedLen];
            System.arraycopy(container, in.pos, out, 0, compressedLen);
            return out;
        }
        int uncompressedLen = in.readInt();
        if (uncompressedLen < 0 || uncompressedLen > 500_000_000) {
            throw new IOException("bad uncompressed length " + uncompressedLen);
        }
        byte[] out = new byte[uncompressedLen];
        if (type == 1) {
            // For compressed types the payload starts at offset 9, after the second length.
            BZip2Decompressor.decompress(out, uncompressedLen, container, compressedLen, in.pos);
            return out;
        }
        if (type == 2) {
            try (GZIPInputStream gz = new GZIPInputStream(new ByteArrayInputStream(container, in.pos, compressedLen))) {
                // The GZip result takes the size of the stream's actual output; uncompressedLen
                // only sets the starting capacity.
                ByteArrayOutputStream bos = new ByteArrayOutputStream(uncompressedLen);
                byte[] chunk = new byte[4096];
                int n;
                while ((n = gz.read(chunk)) != -1) {
                    bos.write(chunk, 0, n);
                }
                return bos.toByteArray();
            }
        }
        throw new IOException("unknown container compression " + type);
    }
}
