package com.evnebex.cache.anim.mutant;

/**
 * Model and sequence ids for the mutant swipe clip.
 */
public final class MutantSwipeAnimations {

    private MutantSwipeAnimations() {
    }

    /**
     * MODEL and SEQ index different tables: models and sequences.
     */
    public static final int MODEL = 65004;
    public static final int SEQ = 20000;
}
