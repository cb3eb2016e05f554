/*
 * Stores a byte array in an off-heap direct buffer and copies it back out as a new array on each
 * read. Each set replaces the buffer with one sized exactly to the incoming array.
 */
package com.evnebex.net;

import java.nio.ByteBuffer;

import net.runelite.rs.api.RSDirectByteArrayCopier;

public class DirectByteArrayCopier
        extends AbstractByteArrayCopier
        implements RSDirectByteArrayCopier {
    ByteBuffer directBuffer;

    @Override
    public byte[] get() {
        // The buffer's capacity equals the length of the last array given to set, so the copy
        // returns exactly that many bytes.
        byte[] array = new byte[this.directBuffer.capacity()];
        this.directBuffer.position(0);
        this.directBuffer.get(array);
        return array;
    }

    @Override
    public void set(byte[] array) {
        this.directBuffer = ByteBuffer.allocateDirect(array.length);
        this.directBuffer.position(0);
        this.directBuffer.put(array);
    }
}
