/*
 * Holds constant ids for one monster: sequences, spot-animation graphics and two models; nothing
 * here loads or checks them.
 */
package com.evnebex.cache.anim.tormented;

public final class TormentedDemonAnimations {

    private TormentedDemonAnimations() {
    }

    public static final int READY = 11391;
    public static final int WALK = 11390;
    public static final int MELEE = 11392;
    public static final int DEFEND = 11393;
    public static final int DEATH = 11394;
    public static final int SUMMON = 11395;

    /**
     * These three sit just below the movement set, 11387 to 11389, so together with the ids above
     * they fill 11387 to 11395.
     */
    public static final int FIREY_BALLS = 11388;
    public static final int SPARE_RIBS = 11389;
    public static final int EXPLOSION_FIRE = 11387;

    // spot-animation ids
    public static final int GFX_MELEE = 2851;
    /**
     * The nine graphic ids fill 2848 to 2856 with no gaps, though they are listed out of numeric
     * order.
     */
    public static final int GFX_SHIELD = 2849;
    public static final int GFX_SHIELD_RESTORE = 2850;
    public static final int GFX_FIREBALL_PROJ = 2853;
    public static final int GFX_FIREBALL_IMPACT = 2854;
    public static final int GFX_FIREBALL_LARGE_PROJ = 2855;
    public static final int GFX_FIREBALL_LARGE_IMPACT = 2856;
    public static final int GFX_BOMB_IMPACT = 2852;
    public static final int GFX_DEATH = 2848;

    public static final int MODEL_MAIN = 53287;
    public static final int MODEL_ALT = 53285;
}
