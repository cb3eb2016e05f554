/*
 * Writes the cache, reads config archive 2, and initialises Sequence before SpotAnimation, because
 * graphics are bound to objects already in Sequence.cache. It checks the decoded stock sequences,
 * the sequences that init adds after decoding, the stock sequences it re-tunes, and the graphics
 * it binds to sequences.
 */
package com.evnebex.cache.anim;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnebex.cache.Archive;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.CacheFiles;
import standin.cache.StandInCache;

class SequenceTest {

    @TempDir
    Path dir;

    @Test
    void initDecodesTheCacheThenRunsThePasses() throws Exception {
        StandInCache.write(dir.toFile());
        Archive config = CacheFiles.archive(dir.toFile(), 2);
        Sequence.init(config);
        SpotAnimation.init(config);

        // The cache's own sequences, as written.
        Sequence stand = Sequence.cache[808];
        assertEquals(12, stand.frames);
        assertEquals(4, stand.frameLengths[11]);
        // The high bits hold 1 and the low 16 bits hold frame 11, so the value is 65547.
        assertEquals(1 << 16 | 11, stand.primary_frame[11]);
        assertEquals(-1, stand.secondaryFrames[0]);
        assertArrayEquals(new int[] {0, 1}, stand.interleaveOrder);
        // -1 is the value when the cache gives no frame step, while sequence 819 decodes 8.
        assertEquals(-1, stand.frameStep);
        assertEquals(8, Sequence.cache[819].frameStep);
        assertEquals(3, Sequence.cache[819].forcedPriority);

        // Synthetic sequences: the wolf's death starts 125 frames into its range and plays once.
        Sequence death = Sequence.cache[CrescentWolfAnimations.DEATH];
        assertEquals(44, death.frames);
        // 0x41000000 is 65 << 24, the same layout as (67 << 24) + 152 below, with the frame number
        // 125 in the low bits.
        assertEquals(0x41000000 + 125, death.primary_frame[0]);
        assertEquals(1, death.maxLoops);
        assertEquals(10, death.forcedPriority);
        assertEquals((67 << 24) + 152, Sequence.cache[VeilgraspAnimations.DEATH].primary_frame[0]);

        // Stock sequences re-tuned in place.
        Sequence vesperStand = Sequence.cache[VesperAnimations.STAND];
        assertEquals(8, vesperStand.frameStep);
        assertEquals(2, vesperStand.forcedPriority);
        assertTrue(vesperStand.stretches);
        assertEquals(1, Sequence.cache[ThalassorAnimations.DEATH].maxLoops);
        assertTrue(Sequence.cache[com.evnebex.cache.anim.cosmic.CosmicNpcAnimations.ATTACK].stretches);

        // Graphics: the cache's own, then one a pass adds, bound to its stock sequence.
        assertEquals(100100, SpotAnimation.cache[2].model_id);
        // assertSame requires the very object in Sequence.cache, so re-tuning that sequence also
        // affects this graphic.
        assertSame(vesperStand, SpotAnimation.cache[2].seq);
        // A graphic that names no sequence keeps a null seq.
        assertNull(SpotAnimation.cache[1].seq);
        SpotAnimation well = SpotAnimation.cache[VesperGraphics.WELL_WARNING];
        assertEquals(62005, well.model_id);
        assertSame(Sequence.cache[15181], well.seq);
    }
}
