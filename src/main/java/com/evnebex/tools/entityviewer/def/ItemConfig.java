/*
 * Decodes one item definition from an opcode stream into public fields and prints those fields
 * back as key: value text. decode starts from a config holding defaults, then hands each opcode
 * byte to op, which reads that opcode's payload from the shared Buffer and returns false for an
 * opcode it cannot size. Reading stops at opcode 0, at the first unsupported opcode or on a
 * runtime exception, keeping whatever was decoded up to then. toText writes the fields through
 * ConfigText, leaving out most fields still at their defaults, with the decode error near the top
 * and params last.
 */
package com.evnebex.tools.entityviewer.def;

import com.evnebex.io.Buffer;

import java.util.LinkedHashMap;
import java.util.Map;

/** Decoded item definition. Unknown opcodes abort. */
public final class ItemConfig {

    /**
     * Stays -1 only when a config is built without decode; decode sets it before reading any byte.
     */
    public int id = -1;
    /** Non-null if decoding stopped early on an unsupported opcode or a read error (fields may be partial). */
    public String decodeError;
    /**
     * Starts as the text "null", so an item without opcode 2 prints "name: null", as the live
     * source does for a nameless definition.
     */
    public String name = "null";
    public String description;
    public int inventoryModel = -1;
    /**
     * zoom2d starts at 2000 and the angles and offsets at 0. toText prints all six whether set or
     * not.
     */
    public int zoom2d = 2000, xan2d, yan2d, zan2d, xOffset2d, yOffset2d;
    public boolean stackable, members;
    /**
     * cost defaults to 1, and op 12 replaces it with a 4-byte int. toText leaves a cost of 1 out.
     */
    public int cost = 1;
    /**
     * Five slots each, filled by ops 30-34 and 35-39. A slot no opcode names stays null, and the
     * dump trims trailing nulls.
     */
    public String[] groundActions = new String[5];
    public String[] inventoryActions = new String[5];
    public int maleModel = -1, maleModel1 = -1, maleModel2 = -1, maleOffset;
    public int femaleModel = -1, femaleModel1 = -1, femaleModel2 = -1, femaleOffset;
    public int maleHeadModel = -1, femaleHeadModel = -1;
    public int[] recolorFrom, recolorTo;
    public int[] retextureFrom, retextureTo;
    /** op 97: the item this one notes; op 98: the note look it takes. */
    public int note = -1, notedTemplate = -1;
    /**
     * Set by ops 148 and 149; -1 means unset and is left out of the dump.
     */
    public int placeholder = -1, placeholderTemplate = -1;
    /**
     * Null until the first of ops 100-109, then ten slots each.
     */
    public int[] countObj, countCo;
    /**
     * 128 on an axis is the unscaled default and is left out of the dump.
     */
    public int resizeX = 128, resizeY = 128, resizeZ = 128;
    /**
     * Signed bytes from ops 113 and 114; 0 is left out of the dump.
     */
    public int ambient, contrast;
    /**
     * Set by op 94.
     */
    public int category = -1;
    /** Item params (op 249); values are Integer or String. */
    public final Map<Integer, Object> params = new LinkedHashMap<>();

    /** Null data gives a config holding only the id. Opcode 0 ends the stream. */
    public static ItemConfig decode(int id, byte[] data) {
        ItemConfig d = new ItemConfig();
        d.id = id;
        // A null payload is not an error. decodeError stays null and every other field keeps its
        // default.
        if (data == null) return d;
        Buffer b = new Buffer(data);
        try {
            for (;;) {
                int op = b.readUnsignedByte();
                // Opcode 0 ends the stream; any bytes after it are not read.
                if (op == 0) break;
                // The message records the opcode and b.pos as it stands after that opcode was
                // read. Decoding cannot go on, because an unknown opcode's payload size is
                // unknown.
                if (!d.op(op, b)) { d.decodeError = "unsupported opcode " + op + " at pos " + b.pos; break; }
            }
        } catch (RuntimeException e) {
            // A read past the end of the data or any other runtime failure lands here. Fields set
            // before the failure keep their values, and the message names the exception type and
            // the position.
            d.decodeError = e.getClass().getSimpleName() + " at pos " + b.pos;
        }
        return d;
    }

    /** @return false if the opcode is unsupported (cannot skip safely without exact lengths). */
    private boolean op(int op, Buffer b) {
        // Each branch reads exactly the bytes its opcode carries, so the buffer stays aligned for
        // the next opcode. Ops whose values are discarded (9, 10, 13 and the like) must still read
        // them. Ops 11, 16 and 65 carry no payload.
        if (op == 1) { inventoryModel = b.readUShort(); }
        else if (op == 2) { name = b.readStringJs5(); }
        else if (op == 3) { description = b.readStringJs5(); }
        else if (op == 4) { zoom2d = b.readUShort(); }
        else if (op == 5) { xan2d = b.readUShort(); }
        else if (op == 6) { yan2d = b.readUShort(); }
        else if (op == 7) { xOffset2d = b.readSignedShort(); }
        else if (op == 8) { yOffset2d = b.readSignedShort(); }
        else if (op == 9) { b.readStringJs5(); }
        else if (op == 10 || op == 75 || op == 92 || op == 93 || op == 139 || op == 140) { b.readUShort(); }
        else if (op == 11) { stackable = true; }
        else if (op == 12) { cost = b.readInt(); }
        else if (op == 13 || op == 14 || op == 27 || op == 42 || op == 115) { b.readUnsignedByte(); }
        else if (op == 16) { members = true; }
        else if (op == 65) { /* flag-only */ }
        else if (op == 23) { maleModel = b.readUShort(); maleOffset = b.readUnsignedByte(); }
        else if (op == 24) { maleModel1 = b.readUShort(); }
        else if (op == 25) { femaleModel = b.readUShort(); femaleOffset = b.readUnsignedByte(); }
        else if (op == 26) { femaleModel1 = b.readUShort(); }
        else if (op >= 30 && op < 35) { String a = b.readStringJs5();
            // The slot is op minus 30, so op 32 fills groundActions[2]. The text "hidden", in any
            // case, is stored as null, which the dump treats as an empty slot.
            groundActions[op - 30] = a.equalsIgnoreCase("hidden") ? null : a; }
        else if (op >= 35 && op < 40) { inventoryActions[op - 35] = b.readStringJs5(); }
        else if (op == 40) { int n = b.readUnsignedByte(); recolorFrom = new int[n]; recolorTo = new int[n];
            // n is one unsigned byte (0 to 255). Each entry reads its from and to colour together,
            // so the two arrays always have the same length.
            for (int i = 0; i < n; i++) { recolorFrom[i] = b.readUShort(); recolorTo[i] = b.readUShort(); } }
        else if (op == 41) { int n = b.readUnsignedByte(); retextureFrom = new int[n]; retextureTo = new int[n];
            // Same interleaved layout as op 40, applied to textures.
            for (int i = 0; i < n; i++) { retextureFrom[i] = b.readUShort(); retextureTo[i] = b.readUShort(); } }
        else if (op == 78) { maleModel2 = b.readUShort(); }
        else if (op == 79) { femaleModel2 = b.readUShort(); }
        else if (op == 90) { maleHeadModel = b.readUShort(); }
        else if (op == 91) { femaleHeadModel = b.readUShort(); }
        else if (op == 94) { category = b.readUShort(); }
        else if (op == 95) { zan2d = b.readUShort(); }
        else if (op == 97) { note = b.readUShort(); }
        else if (op == 98) { notedTemplate = b.readUShort(); }
        else if (op >= 100 && op < 110) {
            // Both arrays are created on the first count opcode, with ten slots each. Slots no
            // opcode fills stay 0 and still print.
            if (countObj == null) { countObj = new int[10]; countCo = new int[10]; }
            // Op 103 writes index 3 of both arrays; a repeated opcode overwrites its slot.
            countObj[op - 100] = b.readUShort(); countCo[op - 100] = b.readUShort(); }
        else if (op == 110) { resizeX = b.readUShort(); }
        else if (op == 111) { resizeY = b.readUShort(); }
        else if (op == 112) { resizeZ = b.readUShort(); }
        else if (op == 113) { ambient = b.readSignedByte(); }
        else if (op == 114) { contrast = b.readSignedByte(); }
        else if (op == 148) { placeholder = b.readUShort(); }
        else if (op == 149) { placeholderTemplate = b.readUShort(); }
        else if (op == 249) {
            // The param count is one unsigned byte, so at most 255 params are read per op 249.
            int n = b.readUnsignedByte();
            for (int i = 0; i < n; i++) {
                // Each param is a type byte, a 3-byte key, then a string when the type byte is 1
                // or a 4-byte int for any other type byte.
                boolean s = b.readUnsignedByte() == 1;
                int key = b.readMedium();
                // A repeated key replaces its value, but LinkedHashMap keeps the key at its first
                // position, so the dump order follows first appearance.
                params.put(key, s ? b.readStringJs5() : b.readInt());
            }
        }
        else return false;
        return true;
    }

    /**
     * An inventory model of 0 counts here; only the default -1 means none.
     */
    public boolean hasModels() { return inventoryModel >= 0; }

    /** Dumps the decoded fields as text, skipping default values. */
    public String toText() {
        StringBuilder s = new StringBuilder();
        ConfigText.line(s, "id", id);
        // The error line comes right after id, so a partial decode shows at the top of the dump.
        ConfigText.line(s, "_decodeError", decodeError);
        ConfigText.line(s, "name", name);
        ConfigText.line(s, "description", description);
        // Unlike zoom2d and the angles, inventoryModel is left out at its default -1.
        ConfigText.line(s, "inventoryModel", inventoryModel == -1 ? null : inventoryModel);
        ConfigText.line(s, "zoom2d", zoom2d);
        ConfigText.line(s, "xan2d", xan2d);
        ConfigText.line(s, "yan2d", yan2d);
        ConfigText.line(s, "zan2d", zan2d);
        ConfigText.line(s, "xOffset2d", xOffset2d);
        ConfigText.line(s, "yOffset2d", yOffset2d);
        // Flags print only when set; false leaves no line.
        ConfigText.line(s, "stackable", stackable ? true : null);
        ConfigText.line(s, "members", members ? true : null);
        ConfigText.line(s, "cost", cost == 1 ? null : cost);
        ConfigText.line(s, "groundActions", groundActions);
        ConfigText.line(s, "inventoryActions", inventoryActions);
        ConfigText.line(s, "maleModel", maleModel == -1 ? null : maleModel);
        ConfigText.line(s, "maleModel1", maleModel1 == -1 ? null : maleModel1);
        ConfigText.line(s, "maleModel2", maleModel2 == -1 ? null : maleModel2);
        ConfigText.line(s, "maleOffset", maleOffset == 0 ? null : maleOffset);
        ConfigText.line(s, "femaleModel", femaleModel == -1 ? null : femaleModel);
        ConfigText.line(s, "femaleModel1", femaleModel1 == -1 ? null : femaleModel1);
        ConfigText.line(s, "femaleModel2", femaleModel2 == -1 ? null : femaleModel2);
        ConfigText.line(s, "femaleOffset", femaleOffset == 0 ? null : femaleOffset);
        ConfigText.line(s, "maleHeadModel", maleHeadModel == -1 ? null : maleHeadModel);
        ConfigText.line(s, "femaleHeadModel", femaleHeadModel == -1 ? null : femaleHeadModel);
        ConfigText.line(s, "recolorFrom", recolorFrom);
        ConfigText.line(s, "recolorTo", recolorTo);
        ConfigText.line(s, "retextureFrom", retextureFrom);
        ConfigText.line(s, "retextureTo", retextureTo);
        ConfigText.line(s, "note", note == -1 ? null : note);
        ConfigText.line(s, "notedTemplate", notedTemplate == -1 ? null : notedTemplate);
        ConfigText.line(s, "placeholder", placeholder == -1 ? null : placeholder);
        ConfigText.line(s, "placeholderTemplate", placeholderTemplate == -1 ? null : placeholderTemplate);
        ConfigText.line(s, "countObj", countObj);
        ConfigText.line(s, "countCo", countCo);
        ConfigText.line(s, "resizeX", resizeX == 128 ? null : resizeX);
        ConfigText.line(s, "resizeY", resizeY == 128 ? null : resizeY);
        ConfigText.line(s, "resizeZ", resizeZ == 128 ? null : resizeZ);
        ConfigText.line(s, "ambient", ambient == 0 ? null : ambient);
        ConfigText.line(s, "contrast", contrast == 0 ? null : contrast);
        // A category of -1 means op 94 never appeared, and the line is left out.
        ConfigText.line(s, "category", category == -1 ? null : category);
        // Params come last, one param.KEY line each, in decode order.
        ConfigText.params(s, params);
        return s.toString();
    }
}
