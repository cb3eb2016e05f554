/*
 * Paces the client loop: wait sleeps until the next step is due, then returns how many fixed
 * cycles have passed since lastTimeNano, at most 10, carrying the leftover fraction forward. When
 * the unlocked supplier is true, the sleep is measured from the previous frame against
 * frameInterval instead, so frames can outpace cycles. The injected suppliers and sleeper let the
 * package-private constructor run on a test clock.
 */
package com.evnebex.engine.task.impl;

import com.evnebex.Client;
import com.evnebex.engine.task.Clock;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.LongConsumer;
import java.util.function.LongSupplier;

import net.runelite.rs.api.RSNanoClock;

/**
 * Fixed-step clock with nanosecond frame pacing.
 */
public class NanoClock extends Clock implements RSNanoClock {

    long lastTimeNano;
    private long lastFrameNano;
    private final BooleanSupplier unlocked;
    private final LongSupplier frameInterval;
    private final LongSupplier nanoTime;
    private final LongConsumer sleepNanos;

    public NanoClock() {
        this(
                () -> Client.instance != null && Client.instance.isUnlockedFps() && Client.instance.getRSGameState() >= 25,
                () -> Client.instance == null ? 0L : Client.instance.getUnlockedFpsTarget(),
                System::nanoTime,
                NanoClock::sleepUntilElapsed
        );
    }

    NanoClock(BooleanSupplier unlocked, LongSupplier frameInterval, LongSupplier nanoTime, LongConsumer sleepNanos) {
        this.unlocked = unlocked;
        this.frameInterval = frameInterval;
        this.nanoTime = nanoTime;
        this.sleepNanos = sleepNanos;
        mark();
    }

    public static long frameIntervalNanos(int fps) {
        // Rounds up: 60 fps gives 16,666,667 ns, and fps of zero or less gives 0.
        return fps <= 0 ? 0L : (1_000_000_000L + fps - 1L) / fps;
    }

    @Override
    public void mark() {
        lastTimeNano = lastFrameNano = nanoTime.getAsLong();
    }

    @Override
    public int wait(int cycleMillis, int minimumSleepMillis) {
        long cycleNanos = Math.max(1, cycleMillis) * 1_000_000L;
        long now = nanoTime.getAsLong();
        boolean renderUnlocked = unlocked.getAsBoolean();

        long delay;
        if (renderUnlocked) {
            long target = Math.max(0L, frameInterval.getAsLong());
            delay = target == 0L ? 0L : target - (now - lastFrameNano);
        } else {
            // Sleeps out the rest of the cycle but at least minimumSleepMillis; with a 20 ms
            // cycle, 15 ms elapsed and a 1 ms minimum, it sleeps 5 ms.
            delay = Math.max(Math.max(0, minimumSleepMillis) * 1_000_000L, cycleNanos - (now - lastTimeNano));
        }

        if (delay > 0L) {
            sleepNanos.accept(delay);
            now = nanoTime.getAsLong();
        }

        lastFrameNano = now;
        long elapsed = now - lastTimeNano;
        // Elapsed goes negative when lastTimeNano lies ahead of now, e.g. after setLastTimeNano;
        // the base is reset and no cycles are reported.
        if (elapsed < 0L) {
            lastTimeNano = now;
            return 0;
        }

        long cycles = elapsed / cycleNanos;
        // Keeps the remainder: 45 ms elapsed with 20 ms cycles returns 2 and leaves lastTimeNano 5
        // ms before now.
        lastTimeNano = now - elapsed % cycleNanos;
        return (int) Math.min(10L, cycles);
    }

    /**
     * Estimated oversleep of a park, adapted after each park; the remainder is spun.
     */
    private static long parkOvershoot = 1_000_000L;

    private static void sleepUntilElapsed(long nanos) {
        long deadline = System.nanoTime() + nanos;
        while (!Thread.currentThread().isInterrupted()) {
            long remaining = deadline - System.nanoTime();
            // Parking stops once the time left is within the overshoot estimate plus 0.25 ms; the
            // rest is covered by the yield spin below.
            if (remaining <= parkOvershoot + 250_000L) {
                break;
            }
            long request = remaining - parkOvershoot;
            long before = System.nanoTime();
            LockSupport.parkNanos(request);
            long late = System.nanoTime() - before - request;
            // The estimate, shared by all instances, jumps to a later wake at once (capped at 20
            // ms) but falls by a sixteenth of the gap per park, never below 0.25 ms.
            parkOvershoot = late > parkOvershoot
                    ? Math.min(late, 20_000_000L)
                    : parkOvershoot - ((parkOvershoot - Math.max(late, 250_000L)) >> 4);
        }
        while (deadline - System.nanoTime() > 0L) {
            Thread.yield();
        }
    }

    @Override
    public long getLastTimeNano() {
        return lastTimeNano;
    }

    @Override
    public void setLastTimeNano(long lastTimeNano) {
        this.lastTimeNano = lastTimeNano;
    }
}
