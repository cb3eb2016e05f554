package com.evnebex.sound.engine;

/** A decoded sound a PcmStream plays; nothing reads its contents yet. */
class RawSound {
}
