package com.evnebex.sound.engine;

import com.evnebex.cache.FlatArchive;
import com.evnebex.io.Buffer;

/**
 * A synthesised sound effect: sine tones, each with a pitch, a volume, a delay, a duration and a
 * linear attack and release, mixed to signed 8-bit mono at 22050 Hz.
 *
 * <p>Stored form, big-endian: u8 tone count; per tone u16 pitch (Hz), u8 volume (percent of full
 * scale), u16 delay, u16 duration, u16 attack, u16 release (ms); then the loop region's u16 start
 * and u16 end (ms, equal for no region).
 */
final class SynthSoundEffect {

    static final int RATE = 22050;

    /** Pitch, volume, delay, duration, attack and release of each tone. */
    private final int[][] tones;
    int start;
    int end;

    private SynthSoundEffect(Buffer in) {
        tones = new int[in.readUnsignedByte()][6];
        for (int[] tone : tones) {
            tone[0] = in.readUShort();
            tone[1] = in.readUnsignedByte();
            for (int i = 2; i < 6; i++) {
                tone[i] = in.readUShort();
            }
        }
        start = in.readUShort();
        end = in.readUShort();
    }

    /** The effect stored as file of group, or null when the store has none. */
    static SynthSoundEffect read(FlatArchive store, int group, int file) {
        byte[] data = store.getFile(group, file);
        return data == null ? null : new SynthSoundEffect(new Buffer(data));
    }

    /** The tones summed, clipped to signed 8 bits; as long as the last tone's end. */
    byte[] mix() {
        int length = 0;
        for (int[] t : tones) {
            length = Math.max(length, samples(t[2] + t[3]));
        }
        int[] sum = new int[length];
        for (int[] t : tones) {
            int from = samples(t[2]);
            int n = samples(t[3]);
            for (int i = 0; i < n; i++) {
                double envelope = Math.min(1, Math.min((i + 1.0) / (samples(t[4]) + 1), (n - i) / (samples(t[5]) + 1.0)));
                sum[from + i] += (int) (t[1] * 127 / 100 * envelope * Math.sin(2 * Math.PI * t[0] * i / RATE));
            }
        }
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++) {
            out[i] = (byte) Math.max(-128, Math.min(127, sum[i]));
        }
        return out;
    }

    private static int samples(int ms) {
        return ms * RATE / 1000;
    }
}
