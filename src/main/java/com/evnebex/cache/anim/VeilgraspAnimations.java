/*
 * Builds six sequences in code under ids 20070 to 20075 and stores them in Sequence.cache. Each
 * clip takes the next block of frame ids after the previous clip's, starting from one shifted base
 * id.
 */
package com.evnebex.cache.anim;

/**
 * Six hand-built sequences for the Veilgrasp, reading consecutive frames
 * from one frame-id range.
 */
public final class VeilgraspAnimations {

    public static final int IDLE = 20070;
    public static final int WALK = 20071;
    public static final int RUN = 20072;
    public static final int ATTACK = 20073;
    public static final int HIT = 20074;
    public static final int DEATH = 20075;

    private VeilgraspAnimations() {}

    public static void install() {
        // Frames per clip in id order, 232 ids in all, so attack starts 40+32+24 = 96 past the
        // base.
        int[] counts = {40, 32, 24, 44, 12, 80};
        int firstFrame = 67 << 24;
        for (int clip = 0; clip < counts.length; clip++) {
            int id = IDLE + clip;
            int count = counts[clip];
            Sequence s = new Sequence();
            s.id = id;
            s.frames = count;
            s.primary_frame = new int[count];
            s.secondaryFrames = new int[count];
            s.frameLengths = new int[count];
            for (int i = 0; i < count; i++) {
                s.primary_frame[i] = firstFrame + i;
                s.secondaryFrames[i] = -1;
                // Every frame gets the same length of 2.
                s.frameLengths[i] = 2;
            }
            // Idle, walk and run loop up to 99 times, while attack, hit and death play once, with
            // death at forced priority 10.
            s.frameStep = clip < 3 ? count : -1;
            s.maxLoops = clip < 3 ? 99 : 1;
            s.forcedPriority = clip < 3 ? 2 : clip == 5 ? 10 : 6;
            s.priority = 2;
            s.precedenceAnimating = 2;
            Sequence.cache[id] = s;
            firstFrame += count;
        }
    }
}
