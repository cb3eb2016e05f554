/*
 * Part of the stand-in game cache (see StandInCache): a big-endian byte writer for its encoders.
 */
package standin.cache;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class Out extends ByteArrayOutputStream {

    public Out u8(int v) {
        write(v);
        return this;
    }

    public Out u16(int v) {
        write(v >> 8);
        write(v);
        return this;
    }

    public Out u24(int v) {
        write(v >> 16);
        return u16(v);
    }

    public Out i32(int v) {
        u16(v >>> 16);
        return u16(v);
    }

    /** A u16 below 32768, else an i32 with its high bit set (what Buffer.readLargeSmart reads). */
    public Out largeSmart(int v) {
        return v < 32768 ? u16(v) : i32(v | 0x80000000);
    }

    /** A string ending in a 0 byte. */
    public Out str(String s) {
        writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
        return u8(0);
    }
}
