/*
 * A stream node whose update sends each request to fill while the volatile active flag is set, and
 * to skip with the same length otherwise.
 */
package com.evnebex.sound.engine;

abstract class PcmStream extends Node {
	volatile boolean active = true;
	RawSound sound;

	protected PcmStream() {
	}

	protected abstract PcmStream firstSubStream();

	protected abstract PcmStream nextSubStream();

	protected abstract void fill(int[] buffer, int offset, int length);

	protected abstract void skip(int length);

	final void update(int[] buffer, int offset, int length) {
		if(this.active) {
			this.fill(buffer, offset, length);
		} else {
			this.skip(length);
		}

	}
}
