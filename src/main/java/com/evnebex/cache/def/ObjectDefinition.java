package com.evnebex.cache.def;

import com.evnebex.cache.Archive;
import com.evnebex.cache.def.impl.CastleHold;
import com.evnebex.cache.def.impl.CosmicHome;
import com.evnebex.cache.def.impl.NebulaSanctum;
import com.evnebex.cache.def.impl.ParallaxSanctum;
import com.evnebex.io.Buffer;

/**
 * Object (scenery) definitions from the config archive: {@code loc.idx} is a u16 count then a u16
 * size per object, and {@code loc.dat} holds the definitions back to back after a 2-byte header.
 * Each definition is a list of opcodes ending in 0; model ids are large smarts. After decoding,
 * the custom object passes (CosmicHome, ParallaxSanctum, CastleHold, NebulaSanctum) change the
 * definitions of their own ids, which may lie past the cache's last object.
 */
public final class ObjectDefinition {

    /** Ids below this have a definition: the cache's objects and every custom id past them. */
    public static int length;
    private static int count;
    private static Buffer data;
    private static int[] offsets;
    private static ObjectDefinition[] cache;

    public int id;
    public String name;
    public String description;
    public int[] model_ids;
    /** The model type of each of model_ids (10 plain, 22 ground decor, 0 wall); null = untyped. */
    public int[] model_group;
    public int[] src_color;
    public int[] dst_color;
    public int[] src_texture;
    public int[] dst_texture;
    public boolean forceRedPalette;
    public boolean sacredObjectPalette;
    public int width = 1;
    /** The length of the footprint. */
    public int height = 1;
    /** 0 not solid, 1 solid only, 2 solid and interactive. */
    public int interactType = 2;
    public boolean walkable = true;
    public boolean unwalkable;
    /** 1 when the object has an option. */
    public int interact_state;
    public String[] scene_actions;
    public int animation = -1;
    public boolean contour_to_tile;
    public boolean nonFlatShading;
    public boolean occlude;
    public boolean cast_shadow = true;
    public boolean obstructs_ground;
    public boolean rotated;
    public int ambient;
    public int contrast;
    public int decor_offset = 16;
    public int model_scale_x = 128;
    public int model_scale_y = 128;
    public int model_scale_z = 128;
    public int translate_x;
    public int translate_y;
    public int translate_z;
    public int orientation;
    public int minimap_function_id = -1;
    public int map_scene_id = -1;
    public int merge_interact_state = -1;
    /** The objects this one turns into by the value of varbit_id or varp_id. */
    public int[] configs;
    public int varbit_id = -1;
    public int varp_id = -1;
    public int clipType = -1;

    public static void init(Archive archive) {
        data = new Buffer(archive.get("loc.dat"));
        Buffer index = new Buffer(archive.get("loc.idx"));
        count = index.readUShort();
        offsets = new int[count];
        int offset = 2;
        for (int i = 0; i < count; i++) {
            offsets[i] = offset;
            offset += index.readUShort();
        }
        length = Math.max(count, NebulaSanctum.LAST + 1);
        cache = new ObjectDefinition[length];
    }

    /** The finished definition of an object, or null past {@link #length}. */
    public static synchronized ObjectDefinition get(int id) {
        if (cache == null || id < 0 || id >= length) {
            return null;
        }
        if (cache[id] == null) {
            ObjectDefinition def = new ObjectDefinition();
            def.id = id;
            if (id < count) {
                data.pos = offsets[id];
                def.decode(data);
            }
            CosmicHome.define(def);
            ParallaxSanctum.define(def);
            CastleHold.define(def);
            NebulaSanctum.define(def);
            cache[id] = def;
        }
        return cache[id];
    }

    private void decode(Buffer in) {
        for (int opcode; (opcode = in.readUnsignedByte()) != 0; ) {
            if (opcode == 1 || opcode == 5) {
                int n = in.readUnsignedByte();
                model_ids = new int[n];
                model_group = opcode == 1 ? new int[n] : null;
                for (int i = 0; i < n; i++) {
                    model_ids[i] = in.readLargeSmart();
                    if (opcode == 1) {
                        model_group[i] = in.readUnsignedByte();
                    }
                }
            } else if (opcode == 2) {
                name = in.readStringJs5();
            } else if (opcode == 3) {
                description = in.readStringJs5();
            } else if (opcode == 14) {
                width = in.readUnsignedByte();
            } else if (opcode == 15) {
                height = in.readUnsignedByte();
            } else if (opcode == 17) {
                interactType = 0;
                walkable = false;
            } else if (opcode == 24) {
                animation = in.readUShort();
                if (animation == 0xFFFF) {
                    animation = -1;
                }
            } else if (opcode == 27) {
                interactType = 1;
            } else if (opcode == 29) {
                ambient = in.readSignedByte();
            } else if (opcode == 39) {
                contrast = in.readSignedByte();
            } else if (opcode >= 30 && opcode < 35) {
                if (scene_actions == null) {
                    scene_actions = new String[5];
                }
                interact_state = 1;
                scene_actions[opcode - 30] = in.readStringJs5();
                if (scene_actions[opcode - 30].equalsIgnoreCase("hidden")) {
                    scene_actions[opcode - 30] = null;
                }
            } else if (opcode == 40) {
                int n = in.readUnsignedByte();
                src_color = new int[n];
                dst_color = new int[n];
                for (int i = 0; i < n; i++) {
                    src_color[i] = in.readUShort();
                    dst_color[i] = in.readUShort();
                }
            } else if (opcode == 41) {
                int n = in.readUnsignedByte();
                src_texture = new int[n];
                dst_texture = new int[n];
                for (int i = 0; i < n; i++) {
                    src_texture[i] = in.readUShort();
                    dst_texture[i] = in.readUShort();
                }
            } else if (opcode == 64) {
                cast_shadow = false;
            } else if (opcode == 65) {
                model_scale_x = in.readUShort();
            } else if (opcode == 66) {
                model_scale_y = in.readUShort();
            } else if (opcode == 67) {
                model_scale_z = in.readUShort();
            } else if (opcode == 68) {
                map_scene_id = in.readUShort();
            } else if (opcode == 82) {
                minimap_function_id = in.readUShort();
            } else {
                System.err.println("object " + id + ": unknown opcode " + opcode);
                return;
            }
        }
    }
}
