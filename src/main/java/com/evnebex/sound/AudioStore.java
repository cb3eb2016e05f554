package com.evnebex.sound;

import com.evnebex.cache.FlatArchive;

/** The cache's audio, set by Client.load; null until the cache is loaded. */
public final class AudioStore {

    /** Sound effects, one group per effect id (see engine.SynthSoundEffect). */
    public static FlatArchive soundEffects;
    /** Music tracks, standard MIDI files, one group per track id (see MusicPlayer). */
    public static FlatArchive music;

    private AudioStore() {
    }
}
