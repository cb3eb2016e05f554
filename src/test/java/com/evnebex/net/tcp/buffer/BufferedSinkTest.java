/*
 * Holds the first chunk inside a blocking OutputStream write, queues more bytes behind it and
 * closes the sink on another thread. The test then checks that close still delivers the queued
 * bytes after the first chunk, in order.
 */
package com.evnebex.net.tcp.buffer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.CountDownLatch;
import org.junit.jupiter.api.Test;

class BufferedSinkTest {

	@Test
	void closeSendsWhatIsQueuedBehindTheChunkBeingWritten() throws Exception {
		CountDownLatch writing = new CountDownLatch(1), release = new CountDownLatch(1);
		// Signals writing and then blocks until release, which keeps the sink mid-chunk for as
		// long as the test needs.
		ByteArrayOutputStream sent = new ByteArrayOutputStream() {
			@Override
			public synchronized void write(byte[] b, int off, int len) {
				writing.countDown();
				try {
					release.await();
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
				super.write(b, off, len);
			}
		};
		BufferedSink sink = new BufferedSink(sent, 16);
		sink.write(new byte[] {1, 2, 3}, 0, 3);
		// Waits until the first chunk is in write(), so 4 and 5 are queued behind it rather than
		// sent with it.
		writing.await();
		sink.write(new byte[] {4, 5}, 0, 2);
		Thread closer = new Thread(sink::close);
		closer.start();
		// Polls until close has set closed, so the writer is released only once close is under
		// way.
		do {
			Thread.sleep(5);
		} while (!closed(sink));
		release.countDown();
		closer.join();
		assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, sent.toByteArray());
	}

	private static boolean closed(BufferedSink sink) {
		// Reads the field while holding the sink's own monitor.
		synchronized (sink) {
			return sink.closed;
		}
	}
}
