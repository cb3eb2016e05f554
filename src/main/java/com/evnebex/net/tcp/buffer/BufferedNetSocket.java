/*
 * Wraps a TCP socket so that reads and writes go through in-memory ring buffers, each filled or
 * drained by its own background thread. Reads never block: they return only what the source thread
 * has already received. Writes only queue bytes for the sink thread. Any I/O failure is recorded
 * by the failing thread and reported to later callers as an IOException.
 */
package com.evnebex.net.tcp.buffer;

import com.evnebex.net.AbstractSocket;

import java.io.IOException;
import java.net.Socket;

public class BufferedNetSocket extends AbstractSocket {
    Socket socket;

    BufferedSource source;

    BufferedSink sink;

    public BufferedNetSocket(Socket socket, int sourceCapacity, int sinkCapacity)
            throws IOException {
        this.socket = socket;
        // A read that blocks for 30 seconds makes the source thread record a timeout and stop,
        // after which reads fail once the buffered bytes are used up.
        this.socket.setSoTimeout(30000);
        this.socket.setTcpNoDelay(true);
        this.socket.setReceiveBufferSize(65536);
        this.socket.setSendBufferSize(65536);
        this.source = new BufferedSource(this.socket.getInputStream(), sourceCapacity);
        this.sink = new BufferedSink(this.socket.getOutputStream(), sinkCapacity);
    }

    @Override
    public boolean isAvailable(int length)
            throws IOException {
        return this.source.isAvailable(length);
    }

    @Override
    public int available()
            throws IOException {
        return this.source.available();
    }

    @Override
    public int readUnsignedByte()
            throws IOException {
        return this.source.readUnsignedByte();
    }

    @Override
    public int read(byte[] data, int offset, int length)
            throws IOException {
        return this.source.read(data, offset, length);
    }

    @Override
    public void write(byte[] data, int offset, int length)
            throws IOException {
        this.sink.write(data, offset, length);
    }

    @Override
    public void close() {
        // The sink is closed first because its close waits until queued output is written and
        // flushed. Closing the socket then unblocks the source thread's pending read, so the
        // source's join can return.
        this.sink.close();
        try {
            this.socket.close();
        } catch (IOException e) {
        }
        this.source.close();
    }

    @Override
    protected void finalize() {
        close();
    }
}
