package com.evnebex.sound.engine;

import com.evnebex.Client;
import com.evnebex.sound.AudioStore;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

/**
 * Plays sound effects decoded from the sfx store as 22050 Hz 16-bit mono PCM
 * through javax.sound.sampled, each on its own daemon thread.
 */
public final class SfxPlayer {
	private static final int CHUNK = 1024;

	/**
	 * Overall scale applied to the slider gain.
	 */
	private static final float MASTER_LEVEL = 0.5f;

	private SfxPlayer() {
	}

	/**
	 * The sfx slider as a gain: 0 when off, otherwise state/4, scaled by the
	 * master level. settings.sounds is an explicit on/off switch and always
	 * wins over the slider - if it's off, nothing plays, regardless of state.
	 */
	public static float sliderGain() {
		Client client = Client.instance;
		if (client == null || client.setting == null || !client.setting.sounds) {
			return 0.0F;
		}
		// sound_state is clamped to 0..4, so 2 gives 2 / 4 * 0.5 = 0.25.
		return Math.max(0, Math.min(4, client.setting.sound_state)) / 4.0F * MASTER_LEVEL;
	}

	/**
	 * Plays the effect after a delay: the whole sample once, then the
	 * start..end region for each extra loop, at the slider gain.
	 */
	public static boolean play(int id, int loops, int delayMs) {
		return play(id, loops, delayMs, sliderGain());
	}

	/**
	 * As above at an explicit gain.
	 */
	public static boolean play(int id, int loops, int delayMs, float gain) {
		SynthSoundEffect effect = decode(id);
		byte[] sound = effect == null ? null : effect.mix();
		if (sound == null || sound.length == 0) {
			return false;
		}

		// Marker times in milliseconds converted to sample offsets.
		int start = Math.max(0, Math.min(sound.length, effect.start * SynthSoundEffect.RATE / 1000));
		int end = Math.max(start, Math.min(sound.length, effect.end * SynthSoundEffect.RATE / 1000));
		// Loops are clamped to 1..10, so 3 plays the whole sample once and then the region twice.
		int repeats = Math.max(1, Math.min(10, loops));

		float clampedGain = Math.max(0, Math.min(1, gain));
		Thread player =
			new Thread(
				() -> {
					SourceDataLine line = null;
					try {
						if (delayMs > 0) {
							// The delay is capped at 10 seconds.
							Thread.sleep(Math.min(10_000, delayMs));
						}
						line = openLine();
						byte[] out = new byte[CHUNK * 2];
						writeScaled(line, sound, 0, sound.length, clampedGain, out, null);
						// An empty region leaves just the single full pass.
						for (int i = 1; i < repeats && end > start; i++) {
							writeScaled(line, sound, start, end, clampedGain, out, null);
						}
						// Drain waits for queued audio, so closing the line does not cut off the
						// tail.
						line.drain();
					} catch (Exception e) {
						// Playback failures are ignored.
					} finally {
						if (line != null) {
							line.close();
						}
					}
				},
				"sfx-player");
		// Daemon threads do not keep the JVM alive while an effect is playing.
		player.setDaemon(true);
		player.start();
		return true;
	}

	/**
	 * A looping, stoppable sound: plays up to the loop end once, then repeats
	 * the loop region until stopped.
	 */
	public static final class Loop {
		volatile boolean stopped;
		/** Read before each chunk, so changes apply while playing. */
		volatile float gain;
		volatile boolean done;

		public void stop() {
			this.stopped = true;
		}

		public boolean done() {
			return this.done;
		}

		/** Clamped to 0..1 and picked up at the next chunk. */
		public void setGain(float gain) {
			this.gain = Math.max(0, Math.min(1, gain));
		}
	}

	public static Loop loop(int id, float gain) {
		SynthSoundEffect effect = decode(id);
		byte[] sound = effect == null ? null : effect.mix();
		if (sound == null || sound.length == 0) {
			return null;
		}
		// Loop over the start..end markers when they span a region,
		// otherwise over the whole sample.
		int regionStart = Math.max(0, Math.min(sound.length, effect.start * SynthSoundEffect.RATE / 1000));
		int regionEnd = Math.max(regionStart, Math.min(sound.length, effect.end * SynthSoundEffect.RATE / 1000));
		// With no region, both the lead-in and the loop cover the whole sample.
		int loopFrom = regionEnd > regionStart ? regionStart : 0;
		int loopTo = regionEnd > regionStart ? regionEnd : sound.length;
		Loop loop = new Loop();
		loop.gain = Math.max(0, Math.min(1, gain));
		Thread player =
			new Thread(
				() -> {
					SourceDataLine line = null;
					try {
						line = openLine();
						byte[] out = new byte[CHUNK * 2];
						// The lead-in plays once; everything after is the loop.
						writeScaled(line, sound, 0, loopTo, loop.gain, out, loop);
						while (!loop.stopped) {
							writeScaled(line, sound, loopFrom, loopTo, loop.gain, out, loop);
						}
						// Flush drops queued audio so a stop takes effect without playing out the
						// line buffer.
						line.flush();
					} catch (Exception e) {
						// Playback failures are ignored.
					} finally {
						if (line != null) {
							line.close();
						}
						// Set in finally, so done becomes true even when opening the line fails.
						loop.done = true;
					}
				},
				"sfx-loop");
		player.setDaemon(true);
		player.start();
		return loop;
	}

	private static void writeScaled(SourceDataLine line, byte[] sound, int from, int to, float gain, byte[] out, Loop live) {
		for (int off = from; off < to; off += CHUNK) {
			if (live != null) {
				// Stop is checked once per chunk of 1024 samples.
				if (live.stopped) {
					return;
				}
				gain = live.gain;
			}
			int n = Math.min(CHUNK, to - off);
			for (int i = 0; i < n; i++) {
				// Signed 8-bit samples times 256 reach the 16-bit range, so 127 at gain 1 gives
				// 32512.
				int s = (int) (sound[off + i] * gain * 256);
				if (s > Short.MAX_VALUE) {
					s = Short.MAX_VALUE;
				} else if (s < Short.MIN_VALUE) {
					s = Short.MIN_VALUE;
				}
				// The low byte goes first, matching the little-endian format.
				out[i * 2] = (byte) s;
				out[i * 2 + 1] = (byte) (s >> 8);
			}
			line.write(out, 0, n * 2);
		}
	}

	private static SourceDataLine openLine() throws Exception {
		AudioFormat format = new AudioFormat(SynthSoundEffect.RATE, 16, 1, true, false);
		SourceDataLine line = AudioSystem.getSourceDataLine(format);
		// 16384 bytes hold 8192 16-bit samples, about 0.37 s at 22050 Hz.
		line.open(format, 16384);
		line.start();
		return line;
	}

	/**
	 * Returns null when the store isn't loaded, the id is negative or
	 * decoding fails.
	 */
	private static SynthSoundEffect decode(int id) {
		if (AudioStore.soundEffects == null || id < 0) {
			return null;
		}
		try {
			return SynthSoundEffect.read(AudioStore.soundEffects, id, 0);
		} catch (Throwable t) {
			return null;
		}
	}
}
