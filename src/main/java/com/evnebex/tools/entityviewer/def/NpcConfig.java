/*
 * Turns one NPC's raw definition bytes into public fields and renders those fields back as text.
 * decode creates a fresh instance, then reads one opcode byte at a time from a Buffer and hands
 * each to op, which consumes that opcode's payload and stores or discards the value. Opcode 0 ends
 * the loop. When op reports an opcode it has no layout for, or a RuntimeException escapes a read,
 * decoding stops and decodeError is set, while fields read before the stop are kept. toText turns
 * default values into null before passing each field to ConfigText.
 */
package com.evnebex.tools.entityviewer.def;

import com.evnebex.io.Buffer;

import java.util.LinkedHashMap;
import java.util.Map;

/** Decoded NPC definition. Unknown opcodes abort. */
public final class NpcConfig {

    /**
     * Set by decode from its argument, never from the data bytes.
     */
    public int id = -1;
    /** Non-null if decoding stopped early on an unsupported opcode or a read error (fields may be partial). */
    public String decodeError;
    /**
     * Holds the literal string "null" until opcode 2 supplies a name.
     */
    public String name = "null";
    public String description;
    public int[] models;          // body models
    public int[] chatModels;      // chathead models
    /**
     * Ten slots, one for each of opcodes 30 to 39. A slot stays null when its opcode is absent or
     * when the action text equals "hidden", ignoring case.
     */
    public String[] actions = new String[10];
    public int size = 1;          // world tiles (op 12, signed)
    public int standAnim = -1, walkAnim = -1;
    public int turnLeftAnim = -1, turnRightAnim = -1;
    public int rotate180Anim = -1, rotate90LeftAnim = -1, rotate90RightAnim = -1;
    public int[] recolorFrom, recolorTo;
    public int[] retextureFrom, retextureTo;
    public boolean drawMapDot = true;
    public int combatLevel = -1;
    public int category = -1;
    public int widthScale = 128, heightScale = 128;   // op 97/98, 128 = native
    public boolean hasRenderPriority = false;         // op 99
    public int ambient = 0, contrast = 0;             // op 100/101 (signed bytes)
    public int headIconPrayer = -1;                   // op 102
    public int rotation = 32;                         // op 103
    public int transformVarbit = -1, transformVarp = -1;
    /**
     * Opcode 106 or 118 builds this with n + 2 slots: n + 1 ids read from the data, then one final
     * fallback slot.
     */
    public int[] transforms;      // multi-NPC variants (op 106/118)
    public boolean isInteractable = true;             // op 107
    public boolean isClickable = true;                // op 109
    public boolean isFollower = false;                // op 111
    /** NPC params (op 249); values are Integer or String. */
    public final Map<Integer, Object> params = new LinkedHashMap<>();

    /**
     * With null data the result has only its id set. Otherwise the result may be partial, with
     * decodeError naming the opcode or exception type and the buffer position where decoding
     * stopped.
     */
    public static NpcConfig decode(int id, byte[] data) {
        NpcConfig d = new NpcConfig();
        d.id = id;
        if (data == null) return d;
        Buffer b = new Buffer(data);
        try {
            for (;;) {
                int op = b.readUnsignedByte();
                if (op == 0) break;
                // An unknown opcode's payload length is unknown, so the loop halts rather than
                // read that payload as further opcodes.
                if (!d.op(op, b)) { d.decodeError = "unsupported opcode " + op + " at pos " + b.pos; break; }
            }
        } catch (RuntimeException e) {
            // Read failures such as running past the end of the data land here; fields set before
            // the failure keep their values.
            d.decodeError = e.getClass().getSimpleName() + " at pos " + b.pos;
        }
        return d;
    }

    /** @return false if the opcode is unsupported (cannot skip safely without exact lengths). */
    private boolean op(int op, Buffer b) {
        // Opcode 1 reads a count byte, then that many unsigned shorts. Opcode 61 fills the same
        // field with int reads, and whichever opcode comes later replaces the array.
        if (op == 1) { int n = b.readUnsignedByte(); models = new int[n];
            for (int i = 0; i < n; i++) models[i] = b.readUShort(); }
        else if (op == 2) { name = b.readStringJs5(); }
        else if (op == 3) { description = b.readStringJs5(); }
        else if (op == 12) { size = b.readSignedByte(); }
        else if (op == 13) { standAnim = b.readUShort(); }
        else if (op == 14) { walkAnim = b.readUShort(); }
        else if (op == 15) { turnLeftAnim = b.readUShort(); }
        else if (op == 16) { turnRightAnim = b.readUShort(); }
        else if (op == 17) { walkAnim = b.readUShort();
            // Opcode 17 also overwrites walkAnim, and maps 0xFFFF in each turn animation to -1.
            rotate180Anim = orUnset(b.readUShort()); rotate90LeftAnim = orUnset(b.readUShort()); rotate90RightAnim = orUnset(b.readUShort()); }
        else if (op == 18) { category = b.readUShort(); }
        else if (op >= 30 && op < 40) { String a = b.readStringJs5();
            // Opcode 30 fills slot 0 and opcode 39 fills slot 9.
            actions[op - 30] = a.equalsIgnoreCase("hidden") ? null : a; }
        else if (op == 40) { int n = b.readUnsignedByte(); recolorFrom = new int[n]; recolorTo = new int[n];
            for (int i = 0; i < n; i++) { recolorFrom[i] = b.readUShort(); recolorTo[i] = b.readUShort(); } }
        else if (op == 41) { int n = b.readUnsignedByte(); retextureFrom = new int[n]; retextureTo = new int[n];
            for (int i = 0; i < n; i++) { retextureFrom[i] = b.readUShort(); retextureTo[i] = b.readUShort(); } }
        else if (op == 60) { int n = b.readUnsignedByte(); chatModels = new int[n];
            for (int i = 0; i < n; i++) chatModels[i] = b.readUShort(); }
        else if (op == 61) { int n = b.readUnsignedByte(); models = new int[n];
            for (int i = 0; i < n; i++) models[i] = b.readInt(); }
        else if (op == 62) { int n = b.readUnsignedByte(); chatModels = new int[n];
            for (int i = 0; i < n; i++) chatModels[i] = b.readInt(); }
        else if (op >= 74 && op <= 79) { b.readUShort(); } // skipped
        else if (op == 93) { drawMapDot = false; }
        else if (op == 95) { combatLevel = b.readUShort(); }
        else if (op == 97) { widthScale = b.readUShort(); }
        else if (op == 98) { heightScale = b.readUShort(); }
        else if (op == 99) { hasRenderPriority = true; }
        else if (op == 100) { ambient = b.readSignedByte(); }
        else if (op == 101) { contrast = b.readSignedByte(); }
        else if (op == 102) {
            // one entry per set bit; only surface the first non-negative icon index
            int bits = b.readUnsignedByte();
            // Each set bit of the mask carries its own entry, so every entry is consumed even
            // after an icon has been taken; this leaves pos at the next opcode.
            boolean first = true;
            for (int bit = 0; bit < 8; bit++) {
                if ((bits & (1 << bit)) == 0) continue;
                // The high bit of the next unread byte picks the width of the leading value: an
                // int read if it is set, an unsigned short otherwise. The value is discarded.
                if ((b.payload[b.pos] & 0x80) != 0) b.readInt(); else b.readUShort();
                int icon;
                // The same peek decides the icon's width. The short form has 32768 removed, and
                // both forms subtract 1, so a stored 0 becomes -1 and is passed over. For example,
                // byte 0x05 gives 4, and short 0x8003 gives 32771 - 32768 - 1 = 2.
                if ((b.payload[b.pos] & 0x80) != 0) icon = b.readUShort() - 32768 - 1; else icon = b.readUnsignedByte() - 1;
                // Only the first non-negative icon among the set bits is kept; later entries are
                // read and dropped.
                if (first && icon >= 0) { headIconPrayer = icon; first = false; }
            }
        }
        else if (op == 103) { rotation = b.readUShort(); }
        else if (op == 106 || op == 118) {
            transformVarbit = orUnset(b.readUShort()); transformVarp = orUnset(b.readUShort());
            // Only opcode 118 carries an explicit fallback id, read before the count.
            int last = -1; if (op == 118) last = b.readUShort();
            int n = b.readUnsignedByte(); transforms = new int[n + 2];
            // Reads n + 1 ids, so a count of 2 fills slots 0 to 2 and leaves slot 3 for the
            // fallback.
            for (int i = 0; i <= n; i++) transforms[i] = orUnset(b.readUShort());
            // Under opcode 106, last stays -1. Under opcode 118, a read of 0xFFFF becomes -1, and
            // any other value is stored as read.
            transforms[n + 1] = last == 0xFFFF ? -1 : last;
        }
        else if (op == 107) { isInteractable = false; }
        else if (op == 109) { isClickable = false; }
        else if (op == 111) { isFollower = true; }
        else if (op == 114 || op == 116 || op == 124 || op == 126) { b.readUShort(); }
        else if (op == 115 || op == 117) { b.readUShort(); b.readUShort(); b.readUShort(); b.readUShort(); }
        else if (op == 122 || op == 123 || op == 130 || op == 145 || op == 147) { /* flag-only */ }
        else if (op == 252) { b.pos += 13; b.readStringJs5(); }   // skips 13 bytes and a string
        else if (op == 249) {
            int n = b.readUnsignedByte();
            for (int i = 0; i < n; i++) {
                // Each entry is a type byte, a key and a value. Type 1 means a string value, and
                // any other type means an int.
                boolean s = b.readUnsignedByte() == 1;
                int key = b.readMedium();
                // A repeated key keeps its first position in the LinkedHashMap but takes the later
                // value.
                params.put(key, s ? b.readStringJs5() : b.readInt());
            }
        }
        else return false;
        return true;
    }

    /**
     * Maps the unsigned-short sentinel 0xFFFF to -1 and returns every other value unchanged.
     */
    private static int orUnset(int v) { return v == 0xFFFF ? -1 : v; }

    /**
     * False both when no model opcode was seen and when one was seen with a count of 0.
     */
    public boolean hasModels() { return models != null && models.length > 0; }

    /**
     * Each field equal to its default (-1, 0, 128, 32, or a flag in its initial state) is passed
     * as null. id, name, size and the arrays are passed as they are.
     */
    public String toText() {
        StringBuilder s = new StringBuilder();
        ConfigText.line(s, "id", id);
        ConfigText.line(s, "_decodeError", decodeError);
        ConfigText.line(s, "name", name);
        ConfigText.line(s, "description", description);
        ConfigText.line(s, "models", models);
        ConfigText.line(s, "chatModels", chatModels);
        ConfigText.line(s, "actions", actions);
        ConfigText.line(s, "size", size);
        ConfigText.line(s, "combatLevel", combatLevel == -1 ? null : combatLevel);
        ConfigText.line(s, "category", category == -1 ? null : category);
        ConfigText.line(s, "standAnim", standAnim == -1 ? null : standAnim);
        ConfigText.line(s, "walkAnim", walkAnim == -1 ? null : walkAnim);
        ConfigText.line(s, "turnLeftAnim", turnLeftAnim == -1 ? null : turnLeftAnim);
        ConfigText.line(s, "turnRightAnim", turnRightAnim == -1 ? null : turnRightAnim);
        ConfigText.line(s, "rotate180Anim", rotate180Anim == -1 ? null : rotate180Anim);
        ConfigText.line(s, "rotate90LeftAnim", rotate90LeftAnim == -1 ? null : rotate90LeftAnim);
        ConfigText.line(s, "rotate90RightAnim", rotate90RightAnim == -1 ? null : rotate90RightAnim);
        ConfigText.line(s, "recolorFrom", recolorFrom);
        ConfigText.line(s, "recolorTo", recolorTo);
        ConfigText.line(s, "retextureFrom", retextureFrom);
        ConfigText.line(s, "retextureTo", retextureTo);
        ConfigText.line(s, "widthScale", widthScale == 128 ? null : widthScale);
        ConfigText.line(s, "heightScale", heightScale == 128 ? null : heightScale);
        ConfigText.line(s, "rotation", rotation == 32 ? null : rotation);
        ConfigText.line(s, "ambient", ambient == 0 ? null : ambient);
        ConfigText.line(s, "contrast", contrast == 0 ? null : contrast);
        ConfigText.line(s, "headIconPrayer", headIconPrayer == -1 ? null : headIconPrayer);
        ConfigText.line(s, "hasRenderPriority", hasRenderPriority ? true : null);
        ConfigText.line(s, "drawMapDot", drawMapDot ? null : false);
        ConfigText.line(s, "isInteractable", isInteractable ? null : false);
        ConfigText.line(s, "isClickable", isClickable ? null : false);
        ConfigText.line(s, "isFollower", isFollower ? true : null);
        ConfigText.line(s, "transformVarbit", transformVarbit == -1 ? null : transformVarbit);
        ConfigText.line(s, "transformVarp", transformVarp == -1 ? null : transformVarp);
        ConfigText.line(s, "transforms", transforms);
        ConfigText.params(s, params);
        return s.toString();
    }
}
