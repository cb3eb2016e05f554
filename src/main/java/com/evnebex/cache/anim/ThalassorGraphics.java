/*
 * Builds SpotAnimation entries on request for one range of graphic ids, mapping each to a model id
 * and a sequence id and storing it in SpotAnimation.cache. Ids 5051 to 5062 are computed by offset
 * from the first id, ids 5063 to 5066 come from a lookup table, and any other id is ignored. The
 * sequence object is fetched from Sequence.cache when the spot is defined, so unpack should run
 * after the sequences exist, or the spot's seq stays null.
 */
package com.evnebex.cache.anim;

/**
 * Spot animations for Thalassor's specials and projectiles. The first
 * {@link #COUNT} graphics use consecutive models from {@link #FIRST_MODEL}
 * and sequences from {@link #FIRST_SEQUENCE}; the rest are listed in
 * {@link #EXTRA}.
 */
public final class ThalassorGraphics {

    public static final int RAY_WARNING = 5051;
    public static final int RAY_STRIKE = 5052;
    public static final int COMET_WARNING = 5053;
    public static final int COMET_IMPACT = 5054;
    public static final int ALIGNMENT_PAD = 5055;
    public static final int SHELL_CRACK = 5056;
    public static final int LANDING_SHOCK = 5057;
    public static final int SUN = 5058;
    public static final int SHADOW = 5059;
    public static final int SUN_FLARE = 5060;
    public static final int SCORCH = 5061;
    public static final int LANDING_SHADOW = 5062;
    public static final int BEAM = 5063;
    public static final int SHARD = 5064;
    public static final int SHARD_IMPACT = 5065;
    public static final int PLANET_RETURN = 5066;

    private static final int FIRST = RAY_WARNING;
    private static final int FIRST_MODEL = 62015;
    private static final int FIRST_SEQUENCE = 15202;
    /**
     * Covers 5051 through 5062; the next id, BEAM, is the first EXTRA row.
     */
    private static final int COUNT = 12;

    /** id, model, sequence for the graphics outside the consecutive range. */
    private static final int[][] EXTRA = {
        { BEAM, 62027, 15224 },
        { SHARD, 62028, 15225 },
        { SHARD_IMPACT, 62029, 15226 },
        { PLANET_RETURN, 62030, 15227 },
    };

    private ThalassorGraphics() {
    }

    /** Ground footprint size of a graphic. */
    public static int footprint(int graphic) {
        // Each listed graphic has its own size, and every other id, unknown ones included, falls
        // back to 60.
        if (graphic == RAY_STRIKE || graphic == COMET_WARNING) {
            return 110;
        }
        if (graphic == COMET_IMPACT) {
            return 140;
        }
        if (graphic == SUN) {
            return 160;
        }
        if (graphic == SUN_FLARE) {
            return 260;
        }
        if (graphic == LANDING_SHOCK) {
            return 380;
        }
        if (graphic == LANDING_SHADOW) {
            return 330;
        }
        if (graphic == BEAM) {
            return 90;
        }
        return 60;
    }

    /** Defines the spot animation for a Thalassor graphic id. */
    public static void unpack(int graphic) {
        if (graphic >= FIRST && graphic < FIRST + COUNT) {
            // SUN (5058) is 7 past FIRST, so it gets model 62015+7 = 62022 and sequence 15202+7 =
            // 15209.
            define(graphic, FIRST_MODEL + (graphic - FIRST), FIRST_SEQUENCE + (graphic - FIRST));
            return;
        }
        // A linear scan over the four table rows; an id with no match leaves SpotAnimation.cache
        // unchanged.
        for (int[] extra : EXTRA) {
            if (graphic == extra[0]) {
                define(graphic, extra[1], extra[2]);
            }
        }
    }

    private static void define(int graphic, int model, int sequence) {
        SpotAnimation spot = new SpotAnimation();
        spot.id = graphic;
        spot.model_id = model;
        spot.animation_id = sequence;
        // The sequence object is bound only when its id fits in the cache; otherwise seq stays
        // null while animation_id still records the id.
        if (Sequence.cache != null && spot.animation_id < Sequence.cache.length) {
            spot.seq = Sequence.cache[spot.animation_id];
        }
        // Overwrites any earlier entry for this id, so calling unpack again replaces the spot with
        // a fresh one.
        SpotAnimation.cache[graphic] = spot;
    }
}
