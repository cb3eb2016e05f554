package com.evnebex.cache.anim.mad_angel;

/**
 * Sequence and spot-animation ids for the Mad Angel encounter.
 */
public final class MadAngelAnimations {

    private MadAngelAnimations() {
    }

    /**
     * Ids from here to DEATH are sequence ids; the GFX ids below are spot-animation ids, a
     * separate numbering.
     */
    public static final int INACTIVE = 1991;
    public static final int SPAWN = 3321;
    public static final int IDLE = 4588;
    public static final int ATTACK_MELEE = 4589;
    public static final int ATTACK_SMITE = 4590;

    /**
     * Not adjacent to ATTACK_SMITE, so the enraged form cannot be found by an offset from it.
     */
    public static final int ATTACK_SMITE_ENRAGED = 8543;

    public static final int SWEEP_RIGHT_01 = 14429;
    public static final int SWEEP_RIGHT_02 = 14430;
    public static final int SWEEP_RIGHT_LEFT = 14431;
    /**
     * The reset clips are the only sweeps with no enraged mirror below.
     */
    public static final int SWEEP_RIGHT_RESET = 14432;
    public static final int SWEEP_LEFT_01 = 14433;
    public static final int SWEEP_LEFT_02 = 14434;
    public static final int SWEEP_LEFT_RIGHT = 14435;
    public static final int SWEEP_LEFT_RESET = 14436;

    /** Enrage-form mirror of {@link #SWEEP_RIGHT_01}. */
    public static final int SWEEP_RIGHT_ENRAGED_01 = 14437;
    /** Enrage-form mirror of {@link #SWEEP_RIGHT_02}. */
    public static final int SWEEP_RIGHT_ENRAGED_02 = 14438;
    /** Enrage-form mirror of {@link #SWEEP_RIGHT_LEFT}. */
    public static final int SWEEP_RIGHT_LEFT_ENRAGED = 14439;
    /** Enrage-form mirror of {@link #SWEEP_LEFT_01}. */
    public static final int SWEEP_LEFT_ENRAGED_01 = 14440;
    /** Enrage-form mirror of {@link #SWEEP_LEFT_02}. */
    public static final int SWEEP_LEFT_ENRAGED_02 = 14441;
    /** Enrage-form mirror of {@link #SWEEP_LEFT_RIGHT}. */
    public static final int SWEEP_LEFT_RIGHT_ENRAGED = 14442;
    /**
     * The enraged sweeps end at 14442, so BOMB_THROW follows them directly.
     */
    public static final int BOMB_THROW = 14443;
    public static final int DEATH = 14448;

    /**
     * Spot-animation ids.
     */
    public static final int GFX_SPAWN = 4010;
    public static final int GFX_SMITE = 4011;
    public static final int GFX_SMITE_ENRAGED = 4012;
    public static final int GFX_SMITE_IMPACT = 4013;
    public static final int GFX_BOMB_THROW = 4014;
    public static final int GFX_BOMB_PROJECTILE = 4015;
    public static final int GFX_BOMB_IMPACT_1 = 4016;
    /**
     * The spot-animation ids run without gaps from 4010 to 4017.
     */
    public static final int GFX_BOMB_IMPACT_2 = 4017;
}
