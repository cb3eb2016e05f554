package com.evnebex.net;

import java.io.IOException;

/** A connection to the game server that never blocks its reader. */
public abstract class AbstractSocket {

    /** Whether length bytes can be read now. */
    public abstract boolean isAvailable(int length) throws IOException;

    /** How many bytes can be read now. */
    public abstract int available() throws IOException;

    /** The next byte, or -1 when none is buffered. */
    public abstract int readUnsignedByte() throws IOException;

    /** Reads up to length bytes; returns how many were read. */
    public abstract int read(byte[] data, int offset, int length) throws IOException;

    public abstract void write(byte[] data, int offset, int length) throws IOException;

    public abstract void close();
}
