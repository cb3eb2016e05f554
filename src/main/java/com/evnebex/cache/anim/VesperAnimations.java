/*
 * Adjusts sequences already decoded into Sequence.cache for one boss and her tendrils, instead of
 * building new ones. Install hands each id, a loop flag and a forced priority to setup, which
 * leaves ids that are out of range, null or frameless untouched. It must run after the sequences
 * are loaded, or those settings never take.
 */
package com.evnebex.cache.anim;

/**
 * Sets looping and priority for Vesper's sequences and those of her
 * tendrils.
 */
public final class VesperAnimations {

    private VesperAnimations() {
    }

    public static final int MODEL = 62000;
    public static final int STAND = 15160;
    public static final int WALK = 15161;
    public static final int ATTACK = 15162;
    public static final int BLOCK = 15163;
    public static final int DEATH = 15164;
    public static final int SPECIAL = 15165;
    public static final int CAST = 15166;
    public static final int THROW = 15167;
    public static final int LASH = 15168;
    public static final int WELLS = 15169;
    public static final int TIDE = 15170;
    public static final int ANCHOR = 15171;
    public static final int ANCHORED = 15172;
    public static final int DESCEND = 15187;

    /** Tendril model and sequences. */
    public static final int TENDRIL_MODEL = 62011;
    public static final int TENDRIL_STAND = 15173;
    public static final int TENDRIL_BLOCK = 15174;
    public static final int TENDRIL_DEATH = 15175;
    public static final int TENDRIL_EMERGE = 15176;

    public static void install() {
        // id, loop flag, forced priority.
        setup(STAND, true, 2);
        setup(WALK, true, 2);
        setup(ATTACK, false, 6);
        setup(BLOCK, false, 6);
        setup(DEATH, false, 10);
        setup(SPECIAL, false, 8);
        setup(CAST, false, 6);
        setup(THROW, false, 6);
        setup(LASH, false, 6);
        setup(WELLS, false, 8);
        setup(TIDE, false, 8);
        setup(ANCHOR, false, 8);
        // ANCHORED and DESCEND share forced priority 7, between the attack level of 6 and the
        // special level of 8.
        setup(ANCHORED, false, 7);
        setup(DESCEND, false, 7);
        // Tendril sequences reuse the boss's stand, block and death priorities, and only the
        // tendril stand loops.
        setup(TENDRIL_STAND, true, 2);
        setup(TENDRIL_BLOCK, false, 6);
        setup(TENDRIL_DEATH, false, 10);
        setup(TENDRIL_EMERGE, false, 8);
    }

    private static void setup(int id, boolean loop, int forcedPriority) {
        // The bounds check keeps a short cache from throwing on the higher ids such as DESCEND
        // (15187).
        if (Sequence.cache == null || id >= Sequence.cache.length) {
            return;
        }
        Sequence s = Sequence.cache[id];
        if (s == null || s.frames <= 0) {
            return;
        }
        // A looping sequence of 20 frames gets frameStep 20 and maxLoops 99, while one-shot
        // sequences get -1 and 1.
        s.frameStep = loop ? s.frames : -1;
        s.maxLoops = loop ? 99 : 1;
        s.forcedPriority = forcedPriority;
        s.priority = 2;
        s.precedenceAnimating = 2;
        // Set true on every sequence that passes the checks above, looping or not.
        s.stretches = true;
    }
}
