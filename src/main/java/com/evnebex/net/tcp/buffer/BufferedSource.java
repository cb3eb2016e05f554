package com.evnebex.net.tcp.buffer;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Fills a ring buffer from an input stream on a daemon thread so that callers can read without
 * blocking. Every read method takes only what is already buffered and then calls notifyAll, which
 * wakes the reader thread when space frees up. When the stream fails or ends, the exception is
 * stored and the thread stops. Bytes buffered before that stay readable, and the exception is
 * surfaced only once the buffer is empty. close stores an exception of its own to stop the thread.
 */
public class BufferedSource
        implements Runnable {
    Thread thread;

    InputStream inputStream;

    int capacity;

    byte[] buffer;

    int position = 0;

    int limit = 0;

    IOException exception;

    BufferedSource(InputStream inputStream, int size) {
        this.inputStream = inputStream;
        // The extra slot keeps position == limit meaning empty, so at most size bytes are ever
        // buffered.
        this.capacity = size + 1;
        this.buffer = new byte[this.capacity];
        this.thread = new Thread(this);
        this.thread.setDaemon(true);
        this.thread.start();
    }

    boolean isAvailable(int length)
            throws IOException {
        if (length == 0)
            return true;
        // A length of capacity or more could never be buffered, so it is rejected instead of
        // returning false forever.
        if (length < 0 || length >= this.capacity)
            throw new IOException();
        synchronized (this) {
            int buffered = 0;
            if (this.position <= this.limit) {
                buffered = this.limit - this.position;
            } else {
                buffered = this.capacity - this.position + this.limit;
            }
            if (buffered < length) {
                // A stored error is reported only when too few bytes remain, so data received
                // before a disconnect can still be consumed.
                if (this.exception != null)
                    throw new IOException(this.exception.toString());
                notifyAll();
                return false;
            }
        }
        return true;
    }

    int available()
            throws IOException {
        synchronized (this) {
            int buffered = 0;
            if (this.position <= this.limit) {
                buffered = this.limit - this.position;
            } else {
                buffered = this.capacity - this.position + this.limit;
            }
            if (buffered <= 0 && this.exception != null)
                throw new IOException(this.exception.toString());
            notifyAll();
            return buffered;
        }
    }

    int readUnsignedByte()
            throws IOException {
        synchronized (this) {
            // An empty buffer returns -1 while the connection is still alive, so -1 here means no
            // data yet, not end of stream.
            if (this.position == this.limit) {
                if (this.exception != null)
                    throw new IOException(this.exception.toString());
                return -1;
            }
            int value = this.buffer[this.position] & 0xFF;
            this.position = (this.position + 1) % this.capacity;
            notifyAll();
            return value;
        }
    }

    int read(byte[] data, int offset, int length)
            throws IOException {
        if (length < 0 || offset < 0 || length + offset > data.length)
            throw new IOException();
        synchronized (this) {
            int buffered = 0;
            if (this.position <= this.limit) {
                buffered = this.limit - this.position;
            } else {
                buffered = this.capacity - this.position + this.limit;
            }
            // Reads are clipped to what is buffered, so the return value can be 0 or less than
            // requested without any error.
            if (length > buffered)
                length = buffered;
            if (length == 0 && this.exception != null)
                throw new IOException(this.exception.toString());
            if (length + this.position <= this.capacity) {
                System.arraycopy(this.buffer, this.position, data, offset, length);
            } else {
                int toEnd = this.capacity - this.position;
                System.arraycopy(this.buffer, this.position, data, offset, toEnd);
                System.arraycopy(this.buffer, 0, data, offset + toEnd, length - toEnd);
            }
            this.position = (length + this.position) % this.capacity;
            notifyAll();
        }
        return length;
    }

    /**
     * Storing an exception makes the thread exit at its next check. If it is blocked inside
     * inputStream.read, join waits until that read returns or throws.
     */
    void close() {
        synchronized (this) {
            if (this.exception == null)
                this.exception = new IOException("");
            notifyAll();
        }
        try {
            this.thread.join();
        } catch (InterruptedException e) {
        }
    }

    /**
     * Each read fills only contiguous free space up to the array end. Wrapping is done by the
     * modulo on limit, not by splitting the read.
     */
    @Override
    public void run() {
        while (true) {
            int free = 0;
            synchronized (this) {
                while (true) {
                    if (this.exception != null)
                        return;
                    // When position is 0, limit must stop one short of the end so that wrapping to
                    // 0 cannot make it equal position. For capacity 9 and limit 3, free = 5, and
                    // limit ends at 8.
                    if (this.position == 0) {
                        free = this.capacity - this.limit - 1;
                    } else if (this.position <= this.limit) {
                        // Data sits behind limit, so the whole tail is free. For capacity 9,
                        // position 4 and limit 6, free = 3, and limit wraps to 0 after a full
                        // read.
                        free = this.capacity - this.limit;
                    } else {
                        free = this.position - this.limit - 1;
                    }
                    if (free > 0)
                        break;
                    try {
                        wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
            int count;
            try {
                // End of stream is turned into an EOFException so that it is stored and reported
                // like any other failure.
                count = this.inputStream.read(this.buffer, this.limit, free);
                if (count == -1)
                    throw new EOFException();
            } catch (IOException e) {
                synchronized (this) {
                    this.exception = e;
                }
                return;
            }
            synchronized (this) {
                this.limit = (count + this.limit) % this.capacity;
            }
        }
    }
}
