/*
 * Decodes one object's raw definition bytes into public fields and renders them as text. decode
 * reads opcode bytes from a Buffer until opcode 0 and passes each to op, which consumes that
 * opcode's payload and either stores a value or discards it. Many opcodes are read only to keep
 * the buffer position aligned with the next opcode. An opcode with no known layout, or a
 * RuntimeException during a read, ends decoding with decodeError set and earlier fields kept.
 * toText then lists the fields through ConfigText.
 */
package com.evnebex.tools.entityviewer.def;

import com.evnebex.io.Buffer;

import java.util.LinkedHashMap;
import java.util.Map;

/** Decoded object definition. Unknown opcodes abort. */
public final class ObjectConfig {
    public int id = -1;
    /** non-null if decoding stopped early on an unknown opcode or a read error (dump is partial up to the failure) */
    public String decodeError;
    public String name = "null";
    /** null if the cache entry omits the description */
    public String description;
    public int[] modelIds;          // world model ids, null = none
    public int[] modelGroups;       // modeltype ids paired with modelIds (may be null = untyped)
    /**
     * Five slots for opcodes 30 to 34. Action text equal to "hidden", in any case, is stored as
     * null.
     */
    public String[] actions = new String[5];
    public int sizeX = 1, sizeY = 1;
    public int animationId = -1;
    public int ambient = 0, contrast = 0;
    public int[] recolorFrom, recolorTo;
    public int[] retextureFrom, retextureTo;
    public int category = -1;
    public int mapSceneId = -1;
    /** op 82 */
    public int minimapFunctionId = -1;
    public boolean walkable = true;
    /**
     * Opcode 17 sets this to 0 and clears walkable, and opcode 27 sets it to 1. Otherwise it stays
     * 2, which toText omits.
     */
    public int interactType = 2;
    public int varbit = -1, varp = -1;
    /**
     * Filled by opcode 77 or 92 with n + 2 slots. The last slot holds a fallback id, which is
     * always -1 under opcode 77.
     */
    public int[] configs;
    public int modelScaleX = 128;
    public int modelScaleY = 128;
    public int modelScaleZ = 128;
    /** op 249 — raw per-key param table (Integer or String values) */
    public final Map<Integer, Object> params = new LinkedHashMap<>();

    /**
     * With null data, only id is set. Otherwise a non-null decodeError gives the unsupported
     * opcode or the exception's simple name, together with the buffer position.
     */
    public static ObjectConfig decode(int id, byte[] data) {
        ObjectConfig d = new ObjectConfig();
        d.id = id;
        if (data == null) return d;
        Buffer b = new Buffer(data);
        try {
            for (;;) {
                int op = b.readUnsignedByte();
                if (op == 0) break;
                // An unknown opcode's payload length is unknown, so continuing would read its
                // payload as opcodes; the loop stops instead.
                if (!d.op(op, b)) { d.decodeError = "unsupported opcode " + op + " at pos " + b.pos; break; }
            }
        } catch (RuntimeException e) {
            d.decodeError = e.getClass().getSimpleName() + " at pos " + b.pos;
        }
        return d;
    }

    /** @return false if the opcode is unsupported (cannot skip safely without exact lengths). */
    private boolean op(int op, Buffer b) {
        // Opcode 1 reads pairs of an unsigned-short model id and a type byte. Opcode 6 reads the
        // same pairs with int model ids.
        if (op == 1) {
            int n = b.readUnsignedByte();
            modelIds = new int[n];
            modelGroups = new int[n];
            for (int i = 0; i < n; i++) { modelIds[i] = b.readUShort(); modelGroups[i] = b.readUnsignedByte(); }
        } else if (op == 2) {
            name = b.readStringJs5();
        } else if (op == 3) {
            description = b.readStringJs5();
        } else if (op == 5) {           // models without modeltype
            int n = b.readUnsignedByte();
            // Setting modelGroups to null drops types left by an earlier model opcode, so the two
            // arrays never pair up with different lengths.
            modelIds = new int[n]; modelGroups = null;
            for (int i = 0; i < n; i++) modelIds[i] = b.readUShort();
        } else if (op == 6) {           // extended model ids + modeltype
            int n = b.readUnsignedByte();
            modelIds = new int[n]; modelGroups = new int[n];
            for (int i = 0; i < n; i++) { modelIds[i] = b.readInt(); modelGroups[i] = b.readUnsignedByte(); }
        } else if (op == 7) {           // extended model ids without modeltype
            int n = b.readUnsignedByte();
            modelIds = new int[n]; modelGroups = null;
            for (int i = 0; i < n; i++) modelIds[i] = b.readInt();
        } else if (op == 14) { sizeX = b.readUnsignedByte(); }
        else if (op == 15) { sizeY = b.readUnsignedByte(); }
        else if (op == 17) { interactType = 0; walkable = false; }
        else if (op == 18) { walkable = false; }
        else if (op == 19) { b.readUnsignedByte(); }
        else if (op == 21 || op == 22 || op == 23 || op == 73 || op == 74 || op == 89) { /* flag-only */ }
        else if (op == 24) { animationId = b.readUShort(); if (animationId == 0xFFFF) animationId = -1; }
        else if (op == 27) { interactType = 1; }
        else if (op == 28 || op == 69 || op == 75) { b.readUnsignedByte(); }
        else if (op == 29 || op == 39) { b.readSignedByte(); }
        else if (op >= 30 && op < 35) { String a = b.readStringJs5();
            // Opcode 30 fills slot 0 and opcode 34 fills slot 4.
            actions[op - 30] = a.equalsIgnoreCase("hidden") ? null : a; }
        else if (op == 40) {
            int n = b.readUnsignedByte();
            recolorFrom = new int[n]; recolorTo = new int[n];
            for (int i = 0; i < n; i++) { recolorFrom[i] = b.readUShort(); recolorTo[i] = b.readUShort(); }
        } else if (op == 41) {
            int n = b.readUnsignedByte();
            retextureFrom = new int[n]; retextureTo = new int[n];
            for (int i = 0; i < n; i++) { retextureFrom[i] = b.readUShort(); retextureTo[i] = b.readUShort(); }
        } else if (op == 61) { category = b.readUShort(); }
        else if (op == 62 || op == 64) { /* flag-only */ }
        else if (op == 65) { modelScaleX = b.readUShort(); }
        else if (op == 66) { modelScaleY = b.readUShort(); }
        else if (op == 67) { modelScaleZ = b.readUShort(); }
        else if (op == 68) { mapSceneId = b.readUShort(); }
        else if (op == 70 || op == 71 || op == 72) { b.readSignedShort(); }
        else if (op == 77) {            // varbit/varp + extra config slots
            varbit = orUnset(b.readUShort()); varp = orUnset(b.readUShort());
            int n = b.readUnsignedByte();
            configs = new int[n + 2];
            // Reads n + 1 ids, so a count of 0 still reads one id and leaves configs as {id, -1}.
            for (int i = 0; i <= n; i++) configs[i] = orUnset(b.readUShort());
            configs[n + 1] = -1;
        } else if (op == 78) { b.readUShort(); b.readUnsignedByte(); b.readUnsignedByte(); }
        else if (op == 79) {
            // The count byte decides how many unsigned shorts follow, so the skipped length
            // depends on the data.
            b.readUShort(); b.readUShort();
            b.readUnsignedByte(); b.readUnsignedByte();
            int n = b.readUnsignedByte();
            for (int i = 0; i < n; i++) b.readUShort();
        } else if (op == 81) { b.readUnsignedByte(); }
        else if (op == 82) { minimapFunctionId = b.readUShort(); }
        else if (op == 92) {
            varbit = orUnset(b.readUShort()); varp = orUnset(b.readUShort());
            // Opcode 92 differs from 77 only by this fallback id, read before the count and stored
            // in the final slot.
            int last = orUnset(b.readUShort());
            int n = b.readUnsignedByte();
            configs = new int[n + 2];
            for (int i = 0; i <= n; i++) configs[i] = orUnset(b.readUShort());
            configs[n + 1] = last;
        } else if (op == 93) { b.readUShort(); b.readUShort(); b.readUShort(); }
        else if (op == 95 || op == 96) { b.readUnsignedByte(); }
        else if (op == 100) {
            b.readUnsignedByte();
            b.readUnsignedByte();
            b.readStringJs5();
        } else if (op == 101 || op == 102) {            // skips a fixed-size block, then a string
            // Opcode 101 skips 4 * 3 + 1 = 13 bytes and opcode 102 skips 4 * 3 + 3 = 15 bytes
            // before the string.
            b.pos += (op == 101) ? 4 * 3 + 1 : 4 * 3 + 3;
            b.readStringJs5();
        } else if (op == 11 || op == 90 || op == 94 || op == 97 || op == 98) { /* flag-only */ }
        else if (op == 249) {
            int n = b.readUnsignedByte();
            for (int i = 0; i < n; i++) {
                // A type byte of 1 means a string value; any other value means an int.
                boolean s = b.readUnsignedByte() == 1;
                int k = b.readMedium();
                // A repeated key keeps its first position in the LinkedHashMap but takes the later
                // value.
                params.put(k, s ? b.readStringJs5() : b.readInt());
            }
        } else return false;
        return true;
    }

    /**
     * Maps the unsigned-short sentinel 0xFFFF to -1 and returns every other value unchanged.
     */
    private static int orUnset(int v) { return v == 0xFFFF ? -1 : v; }

    /**
     * False both when no model opcode was seen and when one was seen with a count of 0.
     */
    public boolean hasModels() { return modelIds != null && modelIds.length > 0; }

    /** Dumps the decoded fields as text, skipping default values. */
    public String toText() {
        StringBuilder s = new StringBuilder();
        ConfigText.line(s, "id", id);
        ConfigText.line(s, "_decodeError", decodeError);
        ConfigText.line(s, "name", name);
        ConfigText.line(s, "description", description);
        ConfigText.line(s, "modelIds", modelIds);
        ConfigText.line(s, "modelGroups", modelGroups);
        ConfigText.line(s, "actions", actions);
        // Sizes are printed even at their default of 1, unlike the fields below, which pass null
        // at their defaults.
        ConfigText.line(s, "sizeX", sizeX);
        ConfigText.line(s, "sizeY", sizeY);
        ConfigText.line(s, "animationId", animationId == -1 ? null : animationId);
        ConfigText.line(s, "category", category == -1 ? null : category);
        ConfigText.line(s, "walkable", walkable ? null : false);
        ConfigText.line(s, "interactType", interactType == 2 ? null : interactType);
        ConfigText.line(s, "recolorFrom", recolorFrom);
        ConfigText.line(s, "recolorTo", recolorTo);
        ConfigText.line(s, "retextureFrom", retextureFrom);
        ConfigText.line(s, "retextureTo", retextureTo);
        ConfigText.line(s, "mapSceneId", mapSceneId == -1 ? null : mapSceneId);
        ConfigText.line(s, "minimapFunctionId", minimapFunctionId == -1 ? null : minimapFunctionId);
        ConfigText.line(s, "modelScaleX", modelScaleX == 128 ? null : modelScaleX);
        ConfigText.line(s, "modelScaleY", modelScaleY == 128 ? null : modelScaleY);
        ConfigText.line(s, "modelScaleZ", modelScaleZ == 128 ? null : modelScaleZ);
        ConfigText.line(s, "varbit", varbit == -1 ? null : varbit);
        ConfigText.line(s, "varp", varp == -1 ? null : varp);
        ConfigText.line(s, "configs", configs);
        ConfigText.params(s, params);
        return s.toString();
    }
}
