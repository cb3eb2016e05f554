/*
 * Times one toast from a wall-clock start stamp: refresh restarts the clock, expired turns true at
 * 5000 ms, and visibility maps elapsed time to an alpha from 0 to 1.
 */
package com.evnebex.client_content;

/**
 * One Collection Log toast: fades in, stays visible, then fades out before it expires.
 */
public final class CollectionLogNotification {
	public static final long LIFETIME_MS = 5000L;
	public static final long TRANSITION_MS = 220L;

	public final int itemId;
	public final String itemName;
	private long shownAt;

	public CollectionLogNotification(int itemId, String itemName) {
		this.itemId = itemId;
		this.itemName = itemName == null ? "" : itemName;
		this.shownAt = System.currentTimeMillis();
	}

	public void refresh() {
		shownAt = System.currentTimeMillis();
	}

	public long elapsed() {
		return System.currentTimeMillis() - shownAt;
	}

	public boolean expired() {
		return elapsed() >= LIFETIME_MS;
	}

	/**
	 * Ramps linearly over the first and last 220 ms. At 110 ms or 4890 ms it gives 0.5, and from
	 * 220 through 4780 ms it gives 1.
	 */
	public float visibility() {
		long elapsed = elapsed();
		if (elapsed <= 0L) {
			return 0f;
		}
		if (elapsed < TRANSITION_MS) {
			return elapsed / (float) TRANSITION_MS;
		}
		long fadeOutStart = LIFETIME_MS - TRANSITION_MS;
		if (elapsed > fadeOutStart) {
			return Math.max(0f, (LIFETIME_MS - elapsed) / (float) TRANSITION_MS);
		}
		return 1f;
	}
}
