package com.evnebex.io;

import java.nio.charset.StandardCharsets;

/**
 * A byte array with a read/write position. Every multi-byte value is big-endian.
 */
public class Buffer {

    public byte[] payload;
    public int pos;

    public Buffer(byte[] payload) {
        this.payload = payload;
    }

    public void writeByte(int value) {
        payload[pos++] = (byte) value;
    }

    public void writeShort(int value) {
        payload[pos++] = (byte) (value >> 8);
        payload[pos++] = (byte) value;
    }

    public void writeTriByte(int value) {
        payload[pos++] = (byte) (value >> 16);
        payload[pos++] = (byte) (value >> 8);
        payload[pos++] = (byte) value;
    }

    public void writeInt(int value) {
        payload[pos++] = (byte) (value >> 24);
        payload[pos++] = (byte) (value >> 16);
        payload[pos++] = (byte) (value >> 8);
        payload[pos++] = (byte) value;
    }

    public void writeBytes(byte[] data) {
        System.arraycopy(data, 0, payload, pos, data.length);
        pos += data.length;
    }

    /** A string as ISO-8859-1 bytes ending in a 0 byte; {@link #readStringJs5} reads it back. */
    public void writeString(String s) {
        writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
        writeByte(0);
    }

    public int readUnsignedByte() {
        return payload[pos++] & 0xFF;
    }

    public byte readSignedByte() {
        return payload[pos++];
    }

    public int readUShort() {
        pos += 2;
        return ((payload[pos - 2] & 0xFF) << 8) | (payload[pos - 1] & 0xFF);
    }

    public int readSignedShort() {
        return (short) readUShort();
    }

    public int readMedium() {
        pos += 3;
        return ((payload[pos - 3] & 0xFF) << 16) | ((payload[pos - 2] & 0xFF) << 8) | (payload[pos - 1] & 0xFF);
    }

    public int readInt() {
        pos += 4;
        return ((payload[pos - 4] & 0xFF) << 24) | ((payload[pos - 3] & 0xFF) << 16)
                | ((payload[pos - 2] & 0xFF) << 8) | (payload[pos - 1] & 0xFF);
    }

    /** A u16, or, when the first byte's high bit is set, an i32 without that bit. */
    public int readLargeSmart() {
        if (payload[pos] < 0) {
            return readInt() & 0x7FFFFFFF;
        }
        return readUShort();
    }

    /** A string ending in a 0 byte, one char per byte. */
    public String readStringJs5() {
        int start = pos;
        while (payload[pos++] != 0) {
            // scan to the terminator
        }
        return new String(payload, start, pos - start - 1, StandardCharsets.ISO_8859_1);
    }
}
