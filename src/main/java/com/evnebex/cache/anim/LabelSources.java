package com.evnebex.cache.anim;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps label model ids to their animation source ids; {@code -1} when a
 * model has no mapped source.
 */
public final class LabelSources {

    /**
     * The only mapping is model 56514 to source 60399.
     */
    private static final Map<Integer, Integer> SOURCES = new HashMap<>();

    static {
        SOURCES.put(56514, 60399);
    }

    private LabelSources() {
    }

    public static int of(int modelId) {
        Integer sourceId = SOURCES.get(modelId);
        // Unmapped ids give -1; the null check avoids unboxing a missing value.
        return sourceId == null ? -1 : sourceId;
    }
}
