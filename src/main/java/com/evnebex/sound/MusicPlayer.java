package com.evnebex.sound;

import java.io.ByteArrayInputStream;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequencer;

/** Plays the cache's music tracks (standard MIDI files) through the system's default sequencer. */
public final class MusicPlayer {

    private static Sequencer sequencer;
    /** The track started last, until stop; -1 for none. */
    private static volatile int playing = -1;

    private MusicPlayer() {
    }

    /** Starts a track from its beginning, once or looping; a track that cannot play leaves none playing. */
    public static synchronized void play(int id, boolean loop) {
        stop();
        try {
            if (sequencer == null) {
                sequencer = MidiSystem.getSequencer();
                sequencer.open();
            }
            sequencer.setSequence(new ByteArrayInputStream(AudioStore.music.getFile(id, 0)));
            sequencer.setLoopCount(loop ? Sequencer.LOOP_CONTINUOUSLY : 0);
            sequencer.start();
            playing = id;
        } catch (Exception e) {
            System.err.println("Music track " + id + " not played: " + e);
        }
    }

    public static synchronized void stop() {
        if (sequencer != null && sequencer.isOpen()) {
            sequencer.stop();
        }
        playing = -1;
    }

    public static int playing() {
        return playing;
    }

    /** True once the started track has played to its end (a looping one never does). */
    public static synchronized boolean trackFinished() {
        return playing != -1 && !sequencer.isRunning();
    }
}
