/*
 * Registers spot-animation definitions on demand: unpack builds a SpotAnimation for a known
 * graphic id, links its sequence when the sequence cache already holds that index, and stores it
 * in SpotAnimation.cache; ids it doesn't recognise leave the cache untouched. footprint is a
 * separate lookup that gives the two well graphics larger values than every other id.
 */
package com.evnebex.cache.anim;

public final class VesperGraphics {

    private VesperGraphics() {
    }

    public static final int MAGIC_PROJECTILE = 5039;
    public static final int RANGED_PROJECTILE = 5040;
    public static final int MAGIC_IMPACT = 5041;
    public static final int RANGED_IMPACT = 5042;
    public static final int WELL_WARNING = 5043;
    public static final int WELL_BURST = 5044;
    public static final int TIDE_SAFE = 5045;
    public static final int TIDE_DUST = 5046;
    public static final int STARFALL_PROJECTILE = 5047;
    public static final int STARFALL_CAST = 5048;
    public static final int STYLE_AURA_MAGIC = 5049;
    public static final int STYLE_AURA_RANGED = 5050;

    private static final int FIRST = MAGIC_PROJECTILE;
    private static final int FIRST_MODEL = 62001;
    private static final int FIRST_SEQUENCE = 15177;
    private static final int COUNT = 10;

    /**
     * Graphics outside the contiguous 5039-5048 block, as {graphic, model, sequence}.
     */
    private static final int[][] EXTRA = {
            { STYLE_AURA_MAGIC, 62012, 15188 },
            { STYLE_AURA_RANGED, 62013, 15189 },
    };

    public static int footprint(int graphic) {
        return switch (graphic) {
            case WELL_WARNING -> 200;
            case WELL_BURST -> 260;
            default -> 60;
        };
    }

    public static void unpack(int graphic) {
        // Contiguous block: the offset from FIRST is added to both bases, e.g. STARFALL_CAST 5048
        // is offset 9, giving model 62010 and sequence 15186.
        if (graphic >= FIRST && graphic < FIRST + COUNT) {
            define(graphic, FIRST_MODEL + graphic - FIRST, FIRST_SEQUENCE + graphic - FIRST);
            return;
        }
        // The auras sit just past the block (5049 is FIRST + COUNT) and their models don't follow
        // the formula, which would give 62011 for STYLE_AURA_MAGIC.
        for (int[] ext : EXTRA) {
            if (graphic == ext[0]) {
                define(graphic, ext[1], ext[2]);
            }
        }
    }

    private static void define(int graphic, int model, int sequence) {
        SpotAnimation spot = new SpotAnimation();
        spot.id = graphic;

        spot.model_id = model;
        spot.animation_id = sequence;
        if (Sequence.cache != null && spot.animation_id < Sequence.cache.length) {
            spot.seq = Sequence.cache[spot.animation_id];
        }
        SpotAnimation.cache[graphic] = spot;
    }
}
