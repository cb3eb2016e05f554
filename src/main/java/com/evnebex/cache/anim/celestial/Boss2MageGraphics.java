/*
 * Builds a spot-animation definition for each of six graphic ids, 5033 to 5038, pairing them in
 * order with models 65010 to 65015 and sequences 15152 to 15157. The result is written into
 * SpotAnimation.cache at the graphic id, replacing any previous entry; any other id is ignored.
 */
package com.evnebex.cache.anim.celestial;

import com.evnebex.cache.anim.Sequence;
import com.evnebex.cache.anim.SpotAnimation;

/**
 * Spot-animation defs for the Celestial boss 2 mage; each graphic id maps to its own model and
 * sequence.
 */
public final class Boss2MageGraphics {

    private Boss2MageGraphics() {
    }

    public static final int CAST = 5033;
    public static final int PROJECTILE = 5034;
    public static final int IMPACT = 5035;
    public static final int SHOCKWAVE = 5036;
    public static final int SPECIAL_GFX = 5037;
    public static final int SPECIAL_PROJECTILE = 5038;

    public static void unpack(int id) {
        if (id == CAST) {
            define(id, 65010, 15152);
        } else if (id == PROJECTILE) {
            define(id, 65011, 15153);
        } else if (id == IMPACT) {
            define(id, 65012, 15154);
        } else if (id == SHOCKWAVE) {
            define(id, 65013, 15155);
        } else if (id == SPECIAL_GFX) {
            define(id, 65014, 15156);
        } else if (id == SPECIAL_PROJECTILE) {
            define(id, 65015, 15157);
        }
    }

    private static void define(int id, int model, int sequence) {
        SpotAnimation spot = new SpotAnimation();
        spot.id = id;
        spot.model_id = model;
        spot.animation_id = sequence;
        // The sequence is linked only when the cache exists and the id is a valid index; otherwise
        // spot.seq keeps its default and only animation_id records it.
        if (Sequence.cache != null && sequence >= 0 && sequence < Sequence.cache.length) {
            spot.seq = Sequence.cache[sequence];
        }
        SpotAnimation.cache[id] = spot;
    }
}
