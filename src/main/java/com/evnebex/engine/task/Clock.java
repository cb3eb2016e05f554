package com.evnebex.engine.task;

/** Paces the game loop: says how many fixed-length cycles to run since the last call. */
public abstract class Clock {

    /** Restarts the count from now. */
    public abstract void mark();

    /** Waits as the pacing needs, then returns the cycles of cycleMillis that have passed. */
    public abstract int wait(int cycleMillis, int minimumSleepMillis);
}
