/*
 * Adjusts sequences that already sit in Sequence.cache for one boss and its three planet models,
 * rather than creating them. Install passes each id with a loop flag and a forced priority to
 * setup, which skips any id that is out of range, null or has no frames. Install therefore has to
 * run after the sequences are decoded, or those ids are left as they were.
 */
package com.evnebex.cache.anim;

/**
 * Sets looping and priority for Thalassor's sequences and those of the
 * planet models.
 */
public final class ThalassorAnimations {

    private ThalassorAnimations() {
    }

    public static final int MODEL = 62014;
    public static final int STAND = 15190;
    public static final int WALK = 15191;
    public static final int ATTACK = 15192;
    public static final int BLOCK = 15193;
    public static final int DEATH = 15194;
    public static final int SWIPE = 15195;
    public static final int ALIGN = 15196;
    public static final int LEAP = 15197;
    public static final int LAND = 15198;
    public static final int RETREAT = 15199;
    public static final int SHELLED = 15200;
    public static final int EMERGE = 15201;
    public static final int ECLIPSE = 15214;
    public static final int SWEEP_CHARGE = 15215;
    public static final int SWEEP = 15216;
    public static final int UNLEASH = 15217;
    public static final int SHELLED_BARE = 15218;
    public static final int FLICK = 15219;

    /** Models and sequences of the three planets. */
    public static final int PLANET_EMBER_MODEL = 62031;
    public static final int PLANET_VERDANT_MODEL = 62032;
    public static final int PLANET_AZURE_MODEL = 62033;
    public static final int PLANET_STAND = 15228;
    public static final int PLANET_EMERGE = 15229;
    public static final int PLANET_DEATH = 15230;
    public static final int PLANET_BLOCK = 15231;

    public static void install() {
        // id, loop flag, forced priority.
        setup(STAND, true, 2);
        setup(WALK, true, 2);
        setup(ATTACK, false, 6);
        setup(BLOCK, false, 6);
        setup(DEATH, false, 10);
        setup(SWIPE, false, 6);
        setup(ALIGN, false, 8);
        setup(LEAP, false, 9);
        setup(LAND, false, 9);
        setup(RETREAT, false, 8);
        setup(SHELLED, true, 8);
        setup(EMERGE, false, 8);
        setup(ECLIPSE, false, 8);
        setup(SWEEP_CHARGE, false, 8);
        setup(SWEEP, true, 8);
        setup(UNLEASH, false, 8);
        setup(SHELLED_BARE, true, 8);
        setup(FLICK, false, 5);
        setup(PLANET_STAND, true, 2);
        setup(PLANET_EMERGE, false, 8);
        setup(PLANET_DEATH, false, 10);
        setup(PLANET_BLOCK, false, 6);
    }

    private static void setup(int id, boolean loop, int forcedPriority) {
        // Guards both a missing cache and ids beyond its length, so an undersized cache quietly
        // leaves the sequence untouched instead of throwing.
        if (Sequence.cache == null || id >= Sequence.cache.length) {
            return;
        }
        Sequence s = Sequence.cache[id];
        // Absent or empty sequences are skipped, so nothing is written for an id whose frames were
        // never loaded.
        if (s == null || s.frames <= 0) {
            return;
        }
        // A looping STAND with 30 frames ends up with frameStep 30 and maxLoops 99, while a DEATH
        // of any length gets -1 and 1.
        s.frameStep = loop ? s.frames : -1;
        s.maxLoops = loop ? 99 : 1;
        s.forcedPriority = forcedPriority;
        // Priority and precedenceAnimating are 2 for every sequence here whatever its loop flag,
        // so only forced priority tells them apart, from 2 up to 10.
        s.priority = 2;
        s.precedenceAnimating = 2;
        // Set true on every sequence that passes the checks, looping or not.
        s.stretches = true;
    }
}
