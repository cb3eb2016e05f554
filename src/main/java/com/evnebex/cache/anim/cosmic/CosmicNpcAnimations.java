package com.evnebex.cache.anim.cosmic;

import com.evnebex.cache.anim.Sequence;

/**
 * Sequence tuning for the Cosmic NPC variant.
 *
 * <p>stand/walk loop; attack/block/death one-shot ({@code maxLoops = 1}).
 */
public final class CosmicNpcAnimations {

    private CosmicNpcAnimations() {
    }

    public static final int MODEL = 65005;
    public static final int STAND = 15140;
    public static final int ATTACK = 15141;
    public static final int BLOCK = 15142;
    public static final int DEATH = 15143;
    public static final int WALK = 15144;

    /**
     * Each call tunes only its own clip, so the order of these calls does not matter.
     */
    public static void install() {
        loop(STAND);
        loop(WALK);
        once(ATTACK);
        once(BLOCK);
        once(DEATH);
    }

    private static void loop(int id) {
        Sequence seq = sequence(id);
        // Frameless clips are skipped so frameStep is never set to zero.
        if (seq == null || seq.frames <= 0) {
            return;
        }
        // effectively unbounded loop count
        seq.maxLoops = 99;
        // frameStep == frames, so the loop wraps after the whole clip
        seq.frameStep = seq.frames;
        seq.stretches = true;
    }

    private static void once(int id) {
        Sequence seq = sequence(id);
        if (seq == null) {
            return;
        }
        seq.maxLoops = 1;
        seq.stretches = true;
    }

    /**
     * Null if the cache is unloaded or the id is out of range; that clip is then left untuned.
     */
    private static Sequence sequence(int id) {
        if (Sequence.cache == null || id < 0 || id >= Sequence.cache.length) {
            return null;
        }
        return Sequence.cache[id];
    }
}
