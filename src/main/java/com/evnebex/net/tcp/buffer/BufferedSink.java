package com.evnebex.net.tcp.buffer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Queues outgoing bytes in a ring buffer that a daemon thread writes to the output stream. Callers
 * never block on I/O: write copies into the buffer under the monitor and wakes the thread. The
 * thread writes outside the lock and advances position only after the write succeeds. A write that
 * does not fit fails rather than waits, and the first stream error is kept and rethrown to every
 * later caller.
 */
public class BufferedSink
        implements Runnable {
    Thread thread;

    OutputStream outputStream;

    int capacity;

    byte[] buffer;

    int position = 0;

    int limit = 0;

    IOException exception;

    boolean closed;

    BufferedSink(OutputStream outputStream, int size) {
        this.outputStream = outputStream;
        // One slot always stays empty so that position == limit means empty, never full. A
        // requested size of 8 gives capacity 9 and at most 8 queued bytes.
        this.capacity = size + 1;
        this.buffer = new byte[this.capacity];
        this.thread = new Thread(this);
        this.thread.setDaemon(true);
        this.thread.start();
    }

    /**
     * Runs on the writer thread. Once close has been requested, it closes the stream and sets an
     * exception so that later write calls fail.
     */
    boolean isClosed() {
        if (this.closed) {
            try {
                this.outputStream.close();
                if (this.exception == null) {
                    this.exception = new IOException("");
                }
            } catch (IOException e) {
                if (this.exception == null)
                    this.exception = new IOException(e);
            }
            return true;
        }
        return false;
    }

    void write(byte[] data, int offset, int length)
            throws IOException {
        if (length < 0 || offset < 0 || length + offset > data.length)
            throw new IOException();
        synchronized (this) {
            if (this.exception != null)
                throw new IOException(this.exception.toString());
            // For capacity 9 with position 2 and limit 6, free = 9 - 6 + 2 - 1 = 4. With position
            // 6 and limit 2, free = 6 - 2 - 1 = 3.
            int free = 0;
            if (this.position <= this.limit) {
                free = this.capacity - this.limit + this.position - 1;
            } else {
                free = this.position - this.limit - 1;
            }
            // An empty message is used when there is no room, so callers must size the buffer for
            // their largest burst.
            if (free < length)
                throw new IOException("");
            if (length + this.limit <= this.capacity) {
                System.arraycopy(data, offset, this.buffer, this.limit, length);
            } else {
                // The data wraps: toEnd bytes fill up to the end of the array and the rest start at
                // index 0.
                int toEnd = this.capacity - this.limit;
                System.arraycopy(data, offset, this.buffer, this.limit, toEnd);
                System.arraycopy(data, offset + toEnd, this.buffer, 0, length - toEnd);
            }
            this.limit = (this.limit + length) % this.capacity;
            notifyAll();
        }
    }

    /**
     * Because the thread checks for close only when nothing is queued, join returns only after all
     * queued bytes are written and flushed, or after the thread has stopped on an error.
     */
    void close() {
        synchronized (this) {
            this.closed = true;
            notifyAll();
        }
        try {
            this.thread.join();
        } catch (InterruptedException e) {
        }
    }

    /**
     * The queued count is taken under the lock. Bytes that write adds later are picked up on the
     * next pass.
     */
    @Override
    public void run() {
        while (true) {
            int queued = 0;
            synchronized (this) {
                while (true) {
                    if (this.exception != null)
                        return;
                    if (this.position <= this.limit) {
                        queued = this.limit - this.position;
                    } else {
                        queued = this.capacity - this.position + this.limit;
                    }
                    if (queued > 0)
                        break;
                    // Flushing happens only when the buffer has drained, so a burst of writes
                    // reaches the stream before a single flush.
                    try {
                        this.outputStream.flush();
                    } catch (IOException e) {
                        this.exception = e;
                        return;
                    }
                    if (isClosed())
                        return;
                    try {
                        wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
            try {
                // Queued data that wraps past the array end is written in two calls: first up to
                // the end, then from index 0.
                if (queued + this.position <= this.capacity) {
                    this.outputStream.write(this.buffer, this.position, queued);
                } else {
                    int toEnd = this.capacity - this.position;
                    this.outputStream.write(this.buffer, this.position, toEnd);
                    this.outputStream.write(this.buffer, 0, queued - toEnd);
                }
            } catch (IOException e) {
                synchronized (this) {
                    this.exception = e;
                }
                return;
            }
            synchronized (this) {
                this.position = (queued + this.position) % this.capacity;
            }
        }
    }
}
