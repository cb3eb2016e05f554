/*
 * Loads a client from a cache written by StandInCache and plays effect 0 through SfxPlayer into
 * the WAV path given by a system property. It compares the PCM samples with the mix played once,
 * followed by two passes over the loop region, scaled by the gain. Client.instance and the
 * property are restored in finally.
 */
package com.evnebex.sound.engine;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnebex.Client;
import com.evnebex.sound.AudioStore;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.StandInCache;

/** A stand-in cache effect played as the client plays one, into the stand-in sound device's WAV. */
class SfxPlayerTest {

	@TempDir
	File dir;

	@Test
	void playsTheMixOnceThenTheLoopRegionAtTheSliderGain() throws Exception {
		StandInCache.write(dir);
		Client client = new Client();
		client.load(dir.getPath());
		// The sound setting the expected gain is computed for.
		client.setting.sound_state = 2;
		Client old = Client.instance;
		Client.instance = client;
		File wav = new File(dir, "sfx.wav");
		System.setProperty("standin.audio.wav", wav.getPath());
		try {
			SynthSoundEffect effect = SynthSoundEffect.read(AudioStore.soundEffects, 0, 0);
			byte[] mix = effect.mix();
			// start and end are in milliseconds; multiplying by RATE and dividing by 1000 gives
			// sample indices.
			int start = effect.start * SynthSoundEffect.RATE / 1000;
			int end = effect.end * SynthSoundEffect.RATE / 1000;
			short[] expected = new short[mix.length + 2 * (end - start)];
			// Past the mix, the index wraps over the loop region: i = mix.length + (end - start) +
			// 5 reads mix[start + 5].
			for (int i = 0; i < expected.length; i++) {
				// Gain 2 / 4 * 0.5 = 0.25 scales the 8-bit samples by 64.
				expected[i] = (short) (mix[i < mix.length ? i : start + (i - mix.length) % (end - start)] * 64);
			}
			// Guards against an empty or silent loop region.
			assertTrue(end > start && expected[start + 100] != 0, "a loop region of sound");

			assertTrue(SfxPlayer.play(0, 3, 0));
			long deadline = System.currentTimeMillis() + 5000;
			// Waits for the 44-byte header plus 2 bytes per expected sample, giving up after 5
			// seconds.
			while ((!wav.isFile() || wav.length() < 44 + expected.length * 2) && System.currentTimeMillis() < deadline) {
				Thread.sleep(20);
			}
			// Extra time so that any samples written past the expected length reach the file and
			// fail the comparison.
			Thread.sleep(200);
			byte[] bytes = Files.readAllBytes(wav.toPath());
			short[] samples = new short[(bytes.length - 44) / 2];
			// Skips the 44-byte header and reads little-endian 16-bit samples.
			ByteBuffer.wrap(bytes, 44, samples.length * 2).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
			assertArrayEquals(expected, samples);
		} finally {
			System.clearProperty("standin.audio.wav");
			Client.instance = old;
		}
	}
}
