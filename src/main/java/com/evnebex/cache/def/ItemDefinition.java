/*
 * Decodes item definitions on demand and runs each through the custom passes before caching it.
 * init reads the sizes in the index into offsets within obj.dat and sizes the cache to cover the
 * custom ids too; until it runs, get returns null. get moves the shared data buffer to the item's
 * offset, decodes its opcodes, lets CustomItems2 and then AzureGoldItems change the result,
 * applies a noted template, and stores it. The building flags let a pass ask for the item it is
 * building without recursing. copyInventory, copyEquipment and toNote read other items through
 * get, so they can cause further items to be decoded.
 */
package com.evnebex.cache.def;

import com.evnebex.cache.Archive;
import com.evnebex.cache.def.impl.items.AzureGoldItems;
import com.evnebex.cache.def.impl.items.CustomItems2;
import com.evnebex.entity.model.Mesh;
import com.evnebex.io.Buffer;
import com.evnebex.tools.entityviewer.render.BootCacheModels;

import java.io.IOException;

/**
 * Item definitions from the config archive: {@code obj.idx} is a u16 count then a u16 size per
 * item, and {@code obj.dat} holds the definitions back to back after a 2-byte header. Each
 * definition is a list of opcodes ending in 0. After decoding, the custom passes (CustomItems2,
 * then AzureGoldItems) change the definition, and a noted item then takes its template's look.
 */
public final class ItemDefinition {

    /** The highest id the custom passes define (CustomItems2 case 32761). */
    private static final int LAST_CUSTOM_ID = 32761;

    /** Ids below this have a definition: the cache's items and every custom id past them. */
    public static int length;
    /**
     * Items the cache itself holds; ids from here up to length have no encoded data and start from
     * the field defaults.
     */
    private static int count;
    /**
     * Shared read buffer over obj.dat; get moves its pos, which is why lookups are synchronized.
     */
    private static Buffer data;
    /**
     * Start of each item in obj.dat: 2 plus the sizes of all earlier items, so sizes 10 and 7 give
     * offsets 2, 12 and 19.
     */
    private static int[] offsets;
    private static ItemDefinition[] cache;
    /**
     * True for an id only while its custom passes run.
     */
    private static boolean[] building;

    public int id;
    public String name;
    public String description;
    /**
     * 1 when stackable, set by opcode 11 or by toNote; otherwise 0.
     */
    public int stackable;
    /** The item's value (opcode 12): its exchange price, three fifths of it at high alchemy. */
    public int value;
    /**
     * Id of the item this one is a note of (opcode 98), whose name toNote takes; -1 otherwise.
     */
    public int note = -1;
    /**
     * Item whose inventory look a note takes (opcode 97); any value other than -1 makes get call
     * toNote.
     */
    public int notedTemplate = -1;
    public int placeholder = -1;
    public int placeholderTemplate = -1;
    public int bought_id = -1;
    public int bought_template_id = -1;
    /**
     * Up to ten other item ids chosen by stack size (opcodes 100-109), paired index by index with
     * countco.
     */
    public int[] countobj;
    public int[] countco;
    public String[] inventoryActions;
    /**
     * Options from opcodes 30-34; one read as hidden, in any case, is stored as null.
     */
    public String[] groundActions;
    public int inventoryModel;
    public int zoom2d = 2000;
    public int xan2d;
    public int yan2d;
    public int zan2d;
    public int xOffset2d;
    public int yOffset2d;
    public boolean animateInventory;
    public boolean animate_inv_sprite;
    public int maleModel = -1;
    public int femaleModel = -1;
    public int maleModel1 = -1;
    public int femaleModel1 = -1;
    public int maleModel2 = -1;
    public int femaleModel2 = -1;
    public int maleOffset;
    public int femaleOffset;
    public int maleHeadModel = -1;
    public int femaleHeadModel = -1;
    public int resizeX = 128;
    public int resizeY = 128;
    public int resizeZ = 128;
    public int ambient;
    public int contrast;
    public int overlayTexture = -1;
    /**
     * Face colours paired index by index with recolorTo (opcode 40).
     */
    public int[] recolorFrom;
    public int[] recolorTo;
    public int[] retextureFrom;
    public int[] retextureTo;
    public int modelCustomColor;
    public int modelCustomColor2;
    public int modelCustomColor3;
    public int modelCustomColor4;
    public boolean phantomPalette;
    public boolean phantomGoldOutline;
    public boolean halloweenPalette;
    public int netPalette;
    public boolean hideTextOnGround;

    public static void init(Archive archive) {
        data = new Buffer(archive.get("obj.dat"));
        Buffer index = new Buffer(archive.get("obj.idx"));
        count = index.readUShort();
        offsets = new int[count];
        // Definitions begin after the 2-byte header of obj.dat.
        int offset = 2;
        for (int i = 0; i < count; i++) {
            offsets[i] = offset;
            offset += index.readUShort();
        }
        // A cache of 20000 items gives length 32762, so custom ids past the cache can still be
        // looked up; a cache holding more items keeps its own count.
        length = Math.max(count, LAST_CUSTOM_ID + 1);
        cache = new ItemDefinition[length];
        building = new boolean[length];
    }

    /**
     * The finished definition of an item, or null past {@link #length}. Asked for again while its
     * own custom passes run (a pass copying from the item it builds), it gives the decoded cache
     * entry alone, so the copy does not recurse and never sees the definition under construction.
     */
    public static synchronized ItemDefinition get(int id) {
        // Before init, or for an id outside 0 to length - 1, there is nothing to build.
        if (cache == null || id < 0 || id >= length) {
            return null;
        }
        if (cache[id] != null) {
            return cache[id];
        }
        ItemDefinition def = new ItemDefinition();
        def.id = id;
        // Ids at or past count have no encoded data; only the custom passes fill them in.
        if (id < count) {
            data.pos = offsets[id];
            def.decode(data);
        }
        // A nested get for an id whose passes are running gets this fresh decode without caching
        // it, so only the outer build is stored.
        if (building[id]) {
            return def;
        }
        // Cleared in finally, so a pass that throws does not leave the id stuck giving bare
        // decodes.
        building[id] = true;
        try {
            // CustomItems2 runs first, so AzureGoldItems sees its changes and can override them.
            CustomItems2.unpack(id, def);
            AzureGoldItems.unpack(id, def);
            // The note look is applied last, so it overrides any model and colours the passes set.
            if (def.notedTemplate != -1) {
                def.toNote();
            }
        } finally {
            building[id] = false;
        }
        // Stored only once complete; if a pass throws, nothing is cached and the next get tries
        // again.
        cache[id] = def;
        return def;
    }

    /** Takes the inventory look and use of item srcId; name and description stay as they are. */
    public static void copyInventory(ItemDefinition def, int srcId) {
        // Reached through get, so the source is fully built, or a bare decode when it is the item
        // being built; the arrays are shared by reference with the source.
        ItemDefinition src = get(srcId);
        if (src == null) {
            return;
        }
        def.inventoryModel = src.inventoryModel;
        def.zoom2d = src.zoom2d;
        def.xan2d = src.xan2d;
        def.yan2d = src.yan2d;
        def.zan2d = src.zan2d;
        def.xOffset2d = src.xOffset2d;
        def.yOffset2d = src.yOffset2d;
        def.recolorFrom = src.recolorFrom;
        def.recolorTo = src.recolorTo;
        def.retextureFrom = src.retextureFrom;
        def.retextureTo = src.retextureTo;
        def.stackable = src.stackable;
        def.inventoryActions = src.inventoryActions;
        def.countobj = src.countobj;
        def.countco = src.countco;
    }

    /** Takes the worn models of item srcId and their offsets. */
    public static void copyEquipment(ItemDefinition def, int srcId) {
        // As in copyInventory, the source comes from get and may itself be decoded here.
        ItemDefinition src = get(srcId);
        if (src == null) {
            return;
        }
        def.maleModel = src.maleModel;
        def.femaleModel = src.femaleModel;
        def.maleModel1 = src.maleModel1;
        def.femaleModel1 = src.femaleModel1;
        def.maleModel2 = src.maleModel2;
        def.femaleModel2 = src.femaleModel2;
        def.maleOffset = src.maleOffset;
        def.femaleOffset = src.femaleOffset;
    }

    /** A noted item: the template's look with the name of the item it notes. */
    private void toNote() {
        // Both get calls may decode further items; if either id is the item being built, get gives
        // its bare decode.
        ItemDefinition template = get(notedTemplate);
        inventoryModel = template.inventoryModel;
        zoom2d = template.zoom2d;
        xan2d = template.xan2d;
        yan2d = template.yan2d;
        zan2d = template.zan2d;
        xOffset2d = template.xOffset2d;
        yOffset2d = template.yOffset2d;
        recolorFrom = template.recolorFrom;
        recolorTo = template.recolorTo;
        retextureFrom = template.retextureFrom;
        retextureTo = template.retextureTo;
        ItemDefinition target = get(note);
        name = target.name;
        description = "Swap this note at any bank for the equivalent item.";
        // Notes stack whatever the template or noted item says.
        stackable = 1;
    }

    private void decode(Buffer in) {
        // Reads opcodes until 0; an unknown opcode ends decoding early, so later fields keep their
        // defaults.
        for (int opcode; (opcode = in.readUnsignedByte()) != 0; ) {
            if (opcode == 1) {
                inventoryModel = in.readLargeSmart();
            } else if (opcode == 2) {
                name = in.readStringJs5();
            } else if (opcode == 3) {
                description = in.readStringJs5();
            } else if (opcode == 4) {
                zoom2d = in.readUShort();
            } else if (opcode == 5) {
                xan2d = in.readUShort();
            } else if (opcode == 6) {
                yan2d = in.readUShort();
            } else if (opcode == 7) {
                // The offsets are signed, unlike the angles read just above as unsigned shorts.
                xOffset2d = in.readSignedShort();
            } else if (opcode == 8) {
                yOffset2d = in.readSignedShort();
            } else if (opcode == 11) {
                stackable = 1;
            } else if (opcode == 12) {
                value = in.readInt();
            } else if (opcode == 23) {
                maleModel = in.readLargeSmart();
                // Opcodes 23 and 25 carry a model followed by a signed byte offset; 24 and 26
                // carry a model alone.
                maleOffset = in.readSignedByte();
            } else if (opcode == 24) {
                maleModel1 = in.readLargeSmart();
            } else if (opcode == 25) {
                femaleModel = in.readLargeSmart();
                femaleOffset = in.readSignedByte();
            } else if (opcode == 26) {
                femaleModel1 = in.readLargeSmart();
            } else if (opcode >= 30 && opcode < 35) {
                if (groundActions == null) {
                    groundActions = new String[5];
                }
                groundActions[opcode - 30] = in.readStringJs5();
                if (groundActions[opcode - 30].equalsIgnoreCase("hidden")) {
                    groundActions[opcode - 30] = null;
                }
            } else if (opcode >= 35 && opcode < 40) {
                if (inventoryActions == null) {
                    inventoryActions = new String[5];
                }
                inventoryActions[opcode - 35] = in.readStringJs5();
            } else if (opcode == 40) {
                int n = in.readUnsignedByte();
                recolorFrom = new int[n];
                recolorTo = new int[n];
                for (int i = 0; i < n; i++) {
                    recolorFrom[i] = in.readUShort();
                    recolorTo[i] = in.readUShort();
                }
            } else if (opcode == 41) {
                int n = in.readUnsignedByte();
                retextureFrom = new int[n];
                retextureTo = new int[n];
                for (int i = 0; i < n; i++) {
                    retextureFrom[i] = in.readUShort();
                    retextureTo[i] = in.readUShort();
                }
            } else if (opcode == 78) {
                maleModel2 = in.readLargeSmart();
            } else if (opcode == 79) {
                femaleModel2 = in.readLargeSmart();
            } else if (opcode == 90) {
                maleHeadModel = in.readLargeSmart();
            } else if (opcode == 91) {
                femaleHeadModel = in.readLargeSmart();
            } else if (opcode == 95) {
                zan2d = in.readUShort();
            } else if (opcode == 97) {
                notedTemplate = in.readUShort();
            } else if (opcode == 98) {
                note = in.readUShort();
            } else if (opcode >= 100 && opcode < 110) {
                // Both arrays are made together with ten slots; opcode 104 fills slot 4 of each.
                if (countobj == null) {
                    countobj = new int[10];
                    countco = new int[10];
                }
                countobj[opcode - 100] = in.readUShort();
                countco[opcode - 100] = in.readUShort();
            } else if (opcode == 110) {
                resizeX = in.readUShort();
            } else if (opcode == 111) {
                resizeY = in.readUShort();
            } else if (opcode == 112) {
                resizeZ = in.readUShort();
            } else if (opcode == 113) {
                ambient = in.readSignedByte();
            } else if (opcode == 114) {
                contrast = in.readSignedByte();
            } else if (opcode == 120) {
                overlayTexture = in.readUShort();
            } else if (opcode == 139) {
                bought_id = in.readUShort();
            } else if (opcode == 140) {
                bought_template_id = in.readUShort();
            } else if (opcode == 148) {
                placeholder = in.readUShort();
            } else if (opcode == 149) {
                placeholderTemplate = in.readUShort();
            } else {
                // Stopping here leaves the buffer mid-definition, but get always seeks to the
                // item's offset before decoding.
                System.err.println("unknown item opcode " + opcode);
                return;
            }
        }
    }

    /**
     * Its worn models for gender (0 male, 1 female: model, model1, model2) joined in its own
     * colours; null when the cache has none of them.
     */
    public Mesh get_equipped_model(int gender) {
        // Kept packed: a missing model takes no slot, so count is both the next free index and the
        // number found.
        Mesh[] parts = new Mesh[3];
        int count = 0;
        // Gender 1 picks the female models; any other value picks the male ones.
        for (int modelId : gender == 1 ? new int[] {femaleModel, femaleModel1, femaleModel2} : new int[] {maleModel, maleModel1, maleModel2}) {
            try {
                // A negative id, -1 by default, means no model; a load failure is logged and
                // counted as missing.
                parts[count] = modelId < 0 ? null : BootCacheModels.mesh(modelId);
            } catch (IOException e) {
                System.err.println("Model " + modelId + ": " + e.getMessage());
            }
            count += parts[count] == null ? 0 : 1;
        }
        // With no models, colours stays empty and the loop below does nothing.
        Mesh mesh = count == 0 ? null : new Mesh(parts, count);
        int[] colours = mesh == null ? new int[0] : mesh.getFaceColors();
        // Each face colour is compared with recolorFrom in order and takes the recolorTo of the
        // first match; with pairs 100 to 200 and 200 to 300, a face of 100 becomes 200 and is not
        // then changed to 300.
        for (int f = 0; recolorFrom != null && f < colours.length; f++) {
            for (int r = 0; r < recolorFrom.length; r++) {
                if (colours[f] == recolorFrom[r]) {
                    colours[f] = recolorTo[r];
                    break;
                }
            }
        }
        return mesh;
    }
}
