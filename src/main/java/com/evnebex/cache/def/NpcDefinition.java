package com.evnebex.cache.def;

import com.evnebex.Client;
import com.evnebex.cache.Archive;
import com.evnebex.entity.model.Model;
import com.evnebex.io.Buffer;
import com.evnebex.skeletal.SkeletalContent;
import com.evnebex.tools.entityviewer.render.BootCacheModels;

import java.io.IOException;
import java.util.Set;

/**
 * NPC definitions from the config archive: {@code npc.idx} is a u16 count then a u16 size per
 * NPC, and {@code npc.dat} holds the definitions back to back after a 2-byte header. Each
 * definition is a list of opcodes ending in 0.
 */
public final class NpcDefinition {

    public static int totalNPCs;
    private static Buffer data;
    private static int[] offsets;
    private static NpcDefinition[] cache;

    public int id;
    public String name;
    public String description;
    public int combatLevel = -1;
    public int size = 1;
    public int standingAnimation = -1;
    public int walkingAnimation = -1;
    public int rotate180Animation = -1;
    public int rotate90RightAnimation = -1;
    public int rotate90LeftAnimation = -1;
    public int[] modelId;
    public int[] chatheadModels;
    public int[] recolorFrom;
    public int[] recolorTo;
    public String[] actions;
    public boolean isClickable = true;
    /** Height of its model in 128ths. */
    public int heightScale = 128;
    /** The key its look is known by (its id): what animates its model animates every NPC of that look. */
    public int lookId;
    /** Turn animations it takes from the sequences it inherits rather than its own; null for none. */
    public Set<Integer> inheritedTurns;
    /** The NPCs it turns into by the value of config varp (the last for any higher value, -1 none); null when it does not. */
    public int[] transforms;
    public int varp = -1;
    /** Its model built, labels grouped and rig bound, kept; see {@link #cachedBaseModel}. */
    private Model baseModel;

    public static void init(Archive archive) {
        data = new Buffer(archive.get("npc.dat"));
        Buffer index = new Buffer(archive.get("npc.idx"));
        totalNPCs = index.readUShort();
        offsets = new int[totalNPCs];
        int offset = 2;
        for (int i = 0; i < totalNPCs; i++) {
            offsets[i] = offset;
            offset += index.readUShort();
        }
        cache = new NpcDefinition[totalNPCs];
    }

    /**
     * The definition of an NPC, or null when the cache has no such id. Synchronized, as are the
     * item and object lookups: the entity viewer reads them on the Swing thread while the game
     * loop does too, and decoding moves a shared read position.
     */
    public static synchronized NpcDefinition get(int id) {
        if (cache == null || id < 0 || id >= totalNPCs) {
            return null;
        }
        if (cache[id] == null) {
            NpcDefinition def = new NpcDefinition();
            def.id = def.lookId = id;
            data.pos = offsets[id];
            def.decode(data);
            cache[id] = def;
        }
        return cache[id];
    }

    private void decode(Buffer in) {
        for (int opcode; (opcode = in.readUnsignedByte()) != 0; ) {
            if (opcode == 1) {
                modelId = readModels(in);
            } else if (opcode == 2) {
                name = in.readStringJs5();
            } else if (opcode == 3) {
                description = in.readStringJs5();
            } else if (opcode == 12) {
                size = in.readUnsignedByte();
            } else if (opcode == 13) {
                standingAnimation = in.readUShort();
            } else if (opcode == 14) {
                walkingAnimation = in.readUShort();
            } else if (opcode == 17) {
                walkingAnimation = in.readUShort();
                rotate180Animation = in.readUShort();
                rotate90LeftAnimation = in.readUShort();
                rotate90RightAnimation = in.readUShort();
            } else if (opcode >= 30 && opcode < 35) {
                if (actions == null) {
                    actions = new String[5];
                }
                actions[opcode - 30] = in.readStringJs5();
                if (actions[opcode - 30].equalsIgnoreCase("hidden")) {
                    actions[opcode - 30] = null;
                }
            } else if (opcode == 40) {
                int count = in.readUnsignedByte();
                recolorFrom = new int[count];
                recolorTo = new int[count];
                for (int i = 0; i < count; i++) {
                    recolorFrom[i] = in.readUShort();
                    recolorTo[i] = in.readUShort();
                }
            } else if (opcode == 60) {
                chatheadModels = readModels(in);
            } else if (opcode == 95) {
                combatLevel = in.readUShort();
            } else if (opcode == 98) {
                heightScale = in.readUShort();
            } else if (opcode == 106) {
                varp = in.readUShort();
                transforms = new int[in.readUnsignedByte() + 1];
                for (int i = 0; i < transforms.length; i++) {
                    transforms[i] = (short) in.readUShort();
                }
            } else if (opcode == 107) {
                isClickable = false;
            } else {
                System.err.println("npc " + id + ": unknown opcode " + opcode);
                return;
            }
        }
    }

    /** The definition it shows now by its config varp (see {@link #transforms}); null for none. */
    public NpcDefinition get_configs() {
        int value = Client.instance == null || varp < 0 ? 0 : Client.instance.settings[varp];
        return get(transforms[Math.min(value, transforms.length - 1)]);
    }

    /**
     * Its model unposed (its models joined and recoloured, labels grouped, a single skeletal
     * model bound to its rig), built once; null when it has none.
     */
    public synchronized Model cachedBaseModel() {
        try {
            if (baseModel == null && (baseModel = BootCacheModels.resolve(BootCacheModels.Kind.NPC, id)) != null) {
                baseModel.skin();
                if (modelId.length == 1) {
                    SkeletalContent.bind(baseModel, modelId[0]);
                }
            }
        } catch (IOException e) {
            System.err.println("NPC " + id + " model: " + e.getMessage());
        }
        return baseModel;
    }

    private static int[] readModels(Buffer in) {
        int[] models = new int[in.readUnsignedByte()];
        for (int i = 0; i < models.length; i++) {
            models[i] = in.readLargeSmart();
        }
        return models;
    }
}
