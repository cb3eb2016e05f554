/*
 * Adjusts already-loaded Sequence entries in place for six clips: install marks stand and walk as
 * looping and the rest as one-shot. Each id is skipped if Sequence.cache is null or too short to
 * reach it, so install changes nothing until that cache is filled.
 */
package com.evnebex.cache.anim.celestial;

import com.evnebex.cache.anim.Sequence;

/**
 * Sequence tuning for the Celestial boss 2 mage: stand and walk loop, the other clips play once.
 */
public final class Boss2MageAnimations {

    private Boss2MageAnimations() {
    }

    public static final int MODEL = 65006;
    public static final int STAND = 15146;
    public static final int WALK = 15147;
    public static final int ATTACK = 15148;
    public static final int BLOCK = 15149;
    public static final int DEATH = 15150;
    public static final int SPECIAL = 15151;

    public static void install() {
        loop(STAND);
        loop(WALK);
        once(ATTACK);
        once(BLOCK);
        once(DEATH);
        once(SPECIAL);
    }

    private static void loop(int id) {
        Sequence seq = sequence(id);
        // Loop settings need at least one frame; frameStep is set to the frame count so a loop
        // restarts only after the whole clip.
        if (seq == null || seq.frames <= 0) {
            return;
        }
        seq.maxLoops = 99;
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

    private static Sequence sequence(int id) {
        if (Sequence.cache == null || id < 0 || id >= Sequence.cache.length) {
            return null;
        }
        return Sequence.cache[id];
    }
}
