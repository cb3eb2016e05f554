package com.evnebex.cache.bzip;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.io.UncheckedIOException;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

/** Inflates bzip2 data stored without its "BZh1" header, as {@link BZip2Compressor} writes it. */
public final class BZip2Decompressor {
    private static final byte[] BZIP_HEADER = {'B', 'Z', 'h', '1'};

    private BZip2Decompressor() {
    }

    /** Inflates inLen bytes of in, from inOffset, filling the first outLen bytes of out. */
    public static int decompress(byte[] out, int outLen, byte[] in, int inLen, int inOffset) {
        InputStream raw = new SequenceInputStream(new ByteArrayInputStream(BZIP_HEADER),
                new ByteArrayInputStream(in, inOffset, inLen));
        try (InputStream bz = new BZip2CompressorInputStream(raw)) {
            int done = 0;
            while (done < outLen) {
                int n = bz.read(out, done, outLen - done);
                if (n < 0) {
                    throw new IOException("bzip2 data ended after " + done + " of " + outLen + " bytes");
                }
                done += n;
            }
            return done;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
