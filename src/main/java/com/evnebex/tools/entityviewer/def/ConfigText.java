package com.evnebex.tools.entityviewer.def;

import java.util.Arrays;
import java.util.Map;

/**
 * The "key: value" lines of a definition dump, one per field; a null value leaves its line out.
 * EntityDetailFrame splits each line at its first ':' to diff two dumps.
 */
public final class ConfigText {

    private ConfigText() {}

    public static void line(StringBuilder s, String key, Object value) {
        if (value != null) s.append(key).append(": ").append(value).append('\n');
    }

    public static void line(StringBuilder s, String key, int[] values) {
        if (values != null) line(s, key, Arrays.toString(values));
    }

    /**
     * Trailing null slots are dropped, so action tables of 5 and 10 slots with the same entries
     * read alike; a table with no entry at all leaves its line out.
     */
    public static void line(StringBuilder s, String key, String[] values) {
        if (values == null) return;
        int n = values.length;
        while (n > 0 && values[n - 1] == null) n--;
        if (n > 0) line(s, key, Arrays.toString(Arrays.copyOf(values, n)));
    }

    /** One "param.KEY: value" line per entry, in map order. */
    public static void params(StringBuilder s, Map<Integer, Object> params) {
        for (Map.Entry<Integer, Object> e : params.entrySet()) line(s, "param." + e.getKey(), e.getValue());
    }
}
