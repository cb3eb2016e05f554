/*
 * Part of the stand-in game cache (see StandInCache): three sound effects in the form
 * SynthSoundEffect reads (sounds/<id>.dat) and three short music tracks as standard MIDI files
 * (music/<id>.dat), named in the Music plugin's music_tracks.txt.
 */
package standin.cache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

final class Sounds {

    private Sounds() {
    }

    static void add(StandInCache cache) throws IOException {
        // A two-note chime whose second note is the loop region, a looping hum, a short blip.
        cache.files.put("sounds/0.dat", effect(150, 300, 880, 80, 0, 150, 10, 40, 1320, 80, 150, 150, 10, 40));
        cache.files.put("sounds/1.dat", effect(100, 500, 220, 60, 0, 600, 100, 100, 330, 40, 0, 600, 100, 100));
        cache.files.put("sounds/2.dat", effect(0, 0, 660, 90, 0, 120, 5, 60));
        try {
            cache.files.put("music/0.dat", midi(0, 60, 64, 67, 72, 67, 64, 60, 60));
            cache.files.put("music/1.dat", midi(73, 69, 72, 76, 74, 72, 69, 67, 69));
            cache.files.put("music/2.dat", midi(24, 55, 59, 62, 59, 57, 55, 54, 55));
        } catch (InvalidMidiDataException e) {
            throw new IOException(e);
        }
    }

    /** Loop start and end (ms), then pitch, volume, delay, duration, attack, release of each tone. */
    private static byte[] effect(int loopStart, int loopEnd, int... tones) {
        Out out = new Out().u8(tones.length / 6);
        for (int i = 0; i < tones.length; i++) {
            if (i % 6 == 1) {
                out.u8(tones[i]);
            } else {
                out.u16(tones[i]);
            }
        }
        return out.u16(loopStart).u16(loopEnd).toByteArray();
    }

    /** Half-second notes on one instrument at the default 120 beats a minute. */
    private static byte[] midi(int program, int... notes) throws InvalidMidiDataException, IOException {
        Sequence sequence = new Sequence(Sequence.PPQ, 2);
        Track track = sequence.createTrack();
        track.add(new MidiEvent(new ShortMessage(ShortMessage.PROGRAM_CHANGE, 0, program, 0), 0));
        for (int i = 0; i < notes.length; i++) {
            track.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, notes[i], 90), i * 2L));
            track.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, 0, notes[i], 0), i * 2L + 2));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MidiSystem.write(sequence, 0, out);
        return out.toByteArray();
    }
}
