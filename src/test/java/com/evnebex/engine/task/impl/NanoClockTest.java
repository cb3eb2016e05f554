package com.evnebex.engine.task.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class NanoClockTest {

	private long now;
	private final List<Long> sleeps = new ArrayList<>();

	private NanoClock clock(boolean unlocked, long frameNanos) {
		return new NanoClock(() -> unlocked, () -> frameNanos, () -> now, n -> {
			sleeps.add(n);
			now += n;
		});
	}

	@Test
	void lockedSleepsToTheCycleEndAndKeepsTheRemainder() {
		NanoClock clock = clock(false, 0);
		now += 5_000_000;
		assertEquals(1, clock.wait(20, 1));
		assertEquals(List.of(15_000_000L), sleeps);
		now += 45_000_000;
		// 45 ms past the mark: two cycles run, 5 ms carry over, and the minimum sleep still applies.
		assertEquals(2, clock.wait(20, 1));
		assertEquals(1_000_000L, sleeps.get(1));
		// The 6 ms kept (5 ms carried plus the 1 ms minimum sleep) shorten the next sleep.
		assertEquals(1, clock.wait(20, 0));
		assertEquals(14_000_000L, sleeps.get(2));
	}

	@Test
	void unlockedPacesFramesToTheTarget() {
		NanoClock clock = clock(true, NanoClock.frameIntervalNanos(100));
		now += 4_000_000;
		assertEquals(0, clock.wait(20, 1));
		assertEquals(List.of(6_000_000L), sleeps);
		now += 10_000_000;
		assertEquals(1, clock.wait(20, 1), "the cycle count still follows the cycle clock");
		assertEquals(1, sleeps.size(), "a late frame does not sleep");
	}
}
