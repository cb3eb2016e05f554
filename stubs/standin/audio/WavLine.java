/*
 * Part of the stand-in sound device (see WavMixer): a line that appends what it is given to a WAV
 * file, keeping the header's sizes current, and takes the time the audio would take to play.
 */
package standin.audio;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.SourceDataLine;

final class WavLine extends PlainLine implements SourceDataLine {

    private final String name;
    private AudioFormat format;
    private RandomAccessFile file;
    private int bufferSize;
    private long written;
    /** Audio written but not yet played, in ns, as of {@link #last}. */
    private long queued;
    private long last;

    WavLine(String name, AudioFormat format) {
        this.name = name;
        this.format = format;
    }

    @Override
    public void open(AudioFormat format, int bufferSize) {
        this.format = format;
        this.bufferSize = bufferSize;
        try {
            file = new RandomAccessFile(name, "rw");
            file.setLength(0);
            ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            h.put("RIFF".getBytes()).putInt(36).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                    .putShort((short) format.getChannels()).putInt((int) format.getSampleRate())
                    .putInt((int) format.getFrameRate() * format.getFrameSize()).putShort((short) format.getFrameSize())
                    .putShort((short) format.getSampleSizeInBits()).put("data".getBytes()).putInt(0);
            file.write(h.array());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        last = System.nanoTime();
    }

    @Override
    public void open(AudioFormat format) {
        open(format, (int) format.getFrameRate() * format.getFrameSize() / 2);
    }

    @Override
    public void open() {
        open(format);
    }

    /** Appends to the file and keeps the header's sizes current; waits while the buffer is full. */
    @Override
    public int write(byte[] b, int off, int len) {
        // Unlike SourceDataLine, which throws IllegalArgumentException for a negative len or one
        // that is not a whole number of frames, this stub checks neither and writes any len as
        // given.
        long wait;
        synchronized (this) {
            try {
                file.seek(44 + written);
                file.write(b, off, len);
                written += len;
                file.seek(4);
                file.writeInt(Integer.reverseBytes((int) written + 36));
                file.seek(40);
                file.writeInt(Integer.reverseBytes((int) written));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            played();
            queued += nanos(len);
            wait = queued - nanos(bufferSize);
        }
        sleep(wait);
        return len;
    }

    /** Takes off the queue what has played since the last look. */
    private void played() {
        long now = System.nanoTime();
        queued = Math.max(0, queued - (now - last));
        last = now;
    }

    /** The bytes of audio queued and not yet played. */
    private long queuedBytes() {
        return (long) (queued * format.getFrameRate() * format.getFrameSize() / 1e9);
    }

    private long nanos(long bytes) {
        return (long) (bytes * 1e9 / format.getFrameSize() / format.getFrameRate());
    }

    private static void sleep(long nanos) {
        if (nanos > 0) {
            try {
                Thread.sleep(nanos / 1_000_000, (int) (nanos % 1_000_000));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public synchronized void drain() {
        played();
        sleep(queued);
    }

    @Override
    public synchronized void flush() {
        // A real line throws away its unplayed data here; in this stub those bytes are already in
        // the file, so flush only clears the pacing queue.
        queued = 0;
    }

    @Override
    public synchronized void close() {
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        file = null;
    }

    @Override
    public boolean isOpen() {
        return file != null;
    }

    @Override
    public synchronized int available() {
        played();
        return (int) Math.max(0, bufferSize - queuedBytes());
    }

    @Override
    public synchronized long getLongFramePosition() {
        played();
        return (written - queuedBytes()) / format.getFrameSize();
    }

    @Override
    public int getFramePosition() {
        return (int) getLongFramePosition();
    }

    @Override
    public long getMicrosecondPosition() {
        return (long) (getLongFramePosition() * 1e6 / format.getFrameRate());
    }

    /**
     * start and stop do nothing here, whereas a real SourceDataLine plays nothing until start is
     * called; write paces as if the line were always started, and isRunning and isActive report
     * only whether the file is open.
     */
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isRunning() {
        return isOpen();
    }

    @Override
    public boolean isActive() {
        return isOpen();
    }

    @Override
    public AudioFormat getFormat() {
        return format;
    }

    @Override
    public int getBufferSize() {
        return bufferSize;
    }

    @Override
    public float getLevel() {
        return AudioSystem.NOT_SPECIFIED;
    }

    @Override
    public Line.Info getLineInfo() {
        return new DataLine.Info(SourceDataLine.class, format);
    }
}
