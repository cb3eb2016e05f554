/*
 * Produces bzip2 data without its leading magic: input goes through a block-size-1 compressor, the
 * finished output is checked to start with BZh1, and those four bytes are cut off.
 */
package com.evnebex.cache.bzip;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;

/** Compresses with {@link BZip2CompressorOutputStream} and strips the stream header. */
public final class BZip2Compressor {
    /** "BZh" plus the block-size digit. */
    private static final byte[] BZIP_HEADER = {'B', 'Z', 'h', '1'};

    private BZip2Compressor() {
    }

    public static byte[] compress(byte[] bytes) throws IOException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        // block-size 1; the 4-byte "BZh1" is stripped before returning.
        try (OutputStream os = new BZip2CompressorOutputStream(bout, 1)) {
            os.write(bytes);
        }
        // The try block has already closed the stream, which writes the final block and trailer,
        // so bout holds the complete output here.
        byte[] out = bout.toByteArray();
        // Checked before indexing so a short result fails as an IOException rather than an index
        // error.
        if (out.length < BZIP_HEADER.length) {
            throw new IOException("Unexpected bzip2 output");
        }
        for (int i = 0; i < BZIP_HEADER.length; i++) {
            if (out[i] != BZIP_HEADER[i]) {
                throw new IOException("Unexpected bzip2 header");
            }
        }
        return Arrays.copyOfRange(out, BZIP_HEADER.length, out.length);
    }
}
