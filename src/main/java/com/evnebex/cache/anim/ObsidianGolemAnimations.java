/*
 * Builds six sequences in code and writes them straight into Sequence.cache under ids 20060 to
 * 20065. Each clip takes the next block of frame ids after the previous clip's, so all six share
 * one contiguous run whose length is the sum of the counts.
 */
package com.evnebex.cache.anim;

/**
 * Six hand-built sequences for the obsidian golem, reading consecutive
 * frames from one frame-id range.
 */
public final class ObsidianGolemAnimations {

    public static final int IDLE = 20060;
    public static final int WALK = 20061;
    public static final int RUN = 20062;
    public static final int ATTACK = 20063;
    public static final int HIT = 20064;
    public static final int DEATH = 20065;

    private ObsidianGolemAnimations() {}

    /**
     * Installs the six sequences. Idle, walk and run loop; the others
     * play once.
     */
    public static void install() {
        // Frames per clip in id order, so attack starts 40+24+20 = 84 frames past the first id.
        int[] counts = { 40, 24, 20, 40, 12, 64 };
        int firstFrame = 1107296256;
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
                // Frame lengths alternate 2, 3, 2, 3, starting with 2 at index 0.
                s.frameLengths[i] = 2 + (i % 2);
            }
            // Only the first three clips (idle, walk, run) loop, with frameStep equal to their
            // length; the rest get -1 and a single play.
            s.frameStep = clip < 3 ? count : -1;
            s.maxLoops = clip < 3 ? 99 : 1;
            // Death gets forced priority 10, attack and hit 6, and the looping clips 2.
            s.forcedPriority = clip < 3 ? 2 : clip == 5 ? 10 : 6;
            s.priority = 2;
            s.precedenceAnimating = 2;
            Sequence.cache[id] = s;
            firstFrame += count;
        }
    }
}
