/*
 * Stand-in for the machine's sound device, which this machine lacks: a javax.sound.sampled mixer,
 * offered only while the system property standin.audio.wav is set, whose lines write what they
 * are given to a WAV file of that name (a %d in it numbers the lines in opening order, so each
 * gets its own file). The lines take the time real playback would, so players pace as they do
 * on a device. See README, "Stand-ins".
 */
package standin.audio;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.spi.MixerProvider;

public final class WavMixer extends PlainLine implements Mixer {

    private static final String PROPERTY = "standin.audio.wav";
    private static final Mixer.Info INFO = new Mixer.Info("WAV file", "stand-in", "Writes its lines to WAV files", "1") { };
    private static final Line.Info LINE = new DataLine.Info(SourceDataLine.class, (AudioFormat) null);
    private static final WavMixer MIXER = new WavMixer();
    private static int lines;

    /** Registered in META-INF/services (stubs/ is also a resource root of the build). */
    public static final class Provider extends MixerProvider {
        @Override
        public Mixer.Info[] getMixerInfo() {
            return System.getProperty(PROPERTY) == null ? new Mixer.Info[0] : new Mixer.Info[] {INFO};
        }

        @Override
        public Mixer getMixer(Mixer.Info info) {
            if (info != INFO) {
                throw new IllegalArgumentException("Not this provider's mixer: " + info);
            }
            return MIXER;
        }
    }

    @Override
    public Line getLine(Line.Info info) {
        AudioFormat[] formats = info instanceof DataLine.Info d ? d.getFormats() : new AudioFormat[0];
        String name;
        synchronized (WavMixer.class) {
            name = String.format(System.getProperty(PROPERTY), lines++);
        }
        return new WavLine(name, formats.length > 0 ? formats[0] : new AudioFormat(22050, 16, 1, true, false));
    }

    @Override
    public boolean isLineSupported(Line.Info info) {
        return info.getLineClass() == SourceDataLine.class;
    }

    @Override
    public Mixer.Info getMixerInfo() {
        return INFO;
    }

    @Override
    public Line.Info[] getSourceLineInfo() {
        return new Line.Info[] {LINE};
    }

    @Override
    public Line.Info[] getTargetLineInfo() {
        return new Line.Info[0];
    }

    @Override
    public Line.Info[] getSourceLineInfo(Line.Info info) {
        return isLineSupported(info) ? getSourceLineInfo() : getTargetLineInfo();
    }

    @Override
    public Line.Info[] getTargetLineInfo(Line.Info info) {
        return getTargetLineInfo();
    }

    @Override
    public int getMaxLines(Line.Info info) {
        return isLineSupported(info) ? AudioSystem.NOT_SPECIFIED : 0;
    }

    @Override
    public Line[] getSourceLines() {
        return new Line[0];
    }

    @Override
    public Line[] getTargetLines() {
        return new Line[0];
    }

    @Override
    public void synchronize(Line[] lines, boolean maintainSync) {
        throw new IllegalArgumentException("No synchronization");
    }

    @Override
    public void unsynchronize(Line[] lines) {
    }

    @Override
    public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) {
        return false;
    }

    @Override
    public Line.Info getLineInfo() {
        return new Line.Info(Mixer.class);
    }

    @Override
    public void open() {
    }

    @Override
    public void close() {
    }

    @Override
    public boolean isOpen() {
        return true;
    }
}

/** A line without controls or listeners. */
abstract class PlainLine implements Line {
    @Override
    public Control[] getControls() {
        return new Control[0];
    }

    @Override
    public boolean isControlSupported(Control.Type control) {
        return false;
    }

    @Override
    public Control getControl(Control.Type control) {
        throw new IllegalArgumentException("No controls");
    }

    @Override
    public void addLineListener(LineListener listener) {
    }

    @Override
    public void removeLineListener(LineListener listener) {
    }
}
