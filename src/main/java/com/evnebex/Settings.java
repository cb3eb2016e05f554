package com.evnebex;

/**
 * The player's client options ({@code Client.setting}).
 */
public class Settings {

    /** Names are drawn over ground item piles. */
    public boolean toggle_item_pile_names = true;
    /** Sound effects are on. */
    public boolean sounds = true;
    /** The sound effect volume, 0 (silent) to 4 (full). */
    public int sound_state = 4;
}
