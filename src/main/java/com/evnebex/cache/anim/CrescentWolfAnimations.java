/*
 * Builds six sequences for idle, walk, run, attack, hit and death, and stores them in
 * Sequence.cache under ids 20050 to 20055 when install is called. Their frame ids form one
 * continuous block.
 */
package com.evnebex.cache.anim;

/**
 * Synthetic sequences for the Crescent Wolf. Each clip uses consecutive
 * frame ids following the previous clip; idle, walk and run loop, while
 * attack, hit and death play once.
 */
public final class CrescentWolfAnimations {

    public static final int IDLE = 20050;
    public static final int WALK = 20051;
    public static final int RUN = 20052;
    public static final int ATTACK = 20053;
    public static final int HIT = 20054;
    public static final int DEATH = 20055;

    private CrescentWolfAnimations() {
    }

    public static void install() {
        // Clip lengths in frames, in the order of the id constants, since seqId is IDLE plus the
        // index.
        int[] lengths = {50, 25, 16, 24, 10, 44};
        int base = 0x41000000;
        for (int i = 0; i < lengths.length; i++) {
            int seqId = IDLE + i;
            int length = lengths[i];
            Sequence seq = new Sequence();
            seq.id = seqId;
            seq.frames = length;
            seq.primary_frame = new int[length];
            seq.secondaryFrames = new int[length];
            seq.frameLengths = new int[length];
            for (int frame = 0; frame < length; frame++) {
                seq.primary_frame[frame] = base + frame;
                seq.secondaryFrames[frame] = -1;
                seq.frameLengths[frame] = 2;
            }
            // Only idle, walk and run (indices below 3) get frameStep equal to their length and 99
            // loops; attack and hit get forcedPriority 6, and death gets 10.
            seq.frameStep = i < 3 ? length : -1;
            seq.maxLoops = i < 3 ? 99 : 1;
            seq.forcedPriority = i < 3 ? 2 : (i == 5 ? 10 : 6);
            seq.priority = 2;
            seq.precedenceAnimating = 2;
            Sequence.cache[seqId] = seq;
            // Moves the frame block on, so walk starts at base + 50 after idle's 50 frames, and
            // run starts at base + 75.
            base += length;
        }
    }

}
