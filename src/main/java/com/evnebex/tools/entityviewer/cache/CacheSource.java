/*
 * Serves NPC, object and item definitions read from the config archive of a JS5 disk store. The
 * constructor decodes the archive's reference table once. After that, each config group is read,
 * decompressed and split into files the first time any id in it is asked for, and the split is
 * kept per group. Decoded definitions are kept per type and id, so repeated name, model or text
 * queries decode an entry once. Counts are worked out from the reference table on first use and
 * memoized.
 */
package com.evnebex.tools.entityviewer.cache;

import com.evnebex.tools.entityviewer.def.ItemConfig;
import com.evnebex.tools.entityviewer.def.NpcConfig;
import com.evnebex.tools.entityviewer.def.ObjectConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JS5 disk cache'ten NPC / obje / eşya tanımlarını okur.
 */
public final class CacheSource implements EntityCache {

    /**
     * Each type is tied to the config-archive group that holds its definitions.
     */
    public enum Type {
        NPC(GROUP_NPC), OBJECT(GROUP_OBJECT), ITEM(GROUP_ITEM);
        public final int group;
        Type(int group) { this.group = group; }
    }

    public static final int ARCHIVE_CONFIG = 2;
    public static final int GROUP_OBJECT = 6;
    public static final int GROUP_NPC = 9;
    public static final int GROUP_ITEM = 10;
    public static final int GROUP_SEQ = 12;

    private final String label;
    private final Js5DiskStore store;
    private final Js5Index configIndex;

    /** Grup başına önbellek: groupId -> (fileId -> decompressed bytes) */
    private final Map<Integer, Map<Integer, byte[]>> groupFileCache = new HashMap<>();

    private final Map<Integer, NpcConfig> npcCache = new HashMap<>();
    private final Map<Integer, ObjectConfig> objCache = new HashMap<>();
    private final Map<Integer, ItemConfig> itemCache = new HashMap<>();

    /**
     * -1 marks a count not yet computed; 0 is a real result for an absent or empty group.
     */
    private int npcCount = -1;
    private int objCount = -1;
    private int itemCount = -1;

    /**
     * The config reference table is read and decoded once, here. A failure of either step, a
     * missing table included, closes the store and aborts construction with an IOException, so
     * tryAdd rejects the directory.
     */
    private CacheSource(String label, File dir) throws IOException {
        this.label = label;
        this.store = Js5DiskStore.open(dir);
        try {
            byte[] rt = store.readReferenceTable(ARCHIVE_CONFIG);
            this.configIndex = Js5Index.decode(Js5Compression.decompress(rt));
        } catch (IOException | RuntimeException e) {
            store.close();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    public static CacheSource open(String label, File dir) throws IOException {
        return new CacheSource(label, dir);
    }

    @Override
    public String label() { return label; }

    @Override
    public File directory() { return store.directory(); }

    @Override
    public int count(Type type) {
        switch (type) {
            // The count is the highest file id plus one, not the number of files. Example: ids 0,
            // 1 and 5 give 6. It is stored on the first call and reused afterwards.
            case NPC: return npcCount >= 0 ? npcCount : (npcCount = countFor(type.group));
            case OBJECT: return objCount >= 0 ? objCount : (objCount = countFor(type.group));
            case ITEM: return itemCount >= 0 ? itemCount : (itemCount = countFor(type.group));
            default: return 0;
        }
    }

    private int countFor(int typeGroup) {
        Js5Index.Group g = configIndex.groups.get(typeGroup);
        // An absent group, or one listing no files, counts as 0.
        if (g == null || g.fileIds.length == 0) return 0;
        int maxFile = 0;
        for (int f : g.fileIds) {
            if (f > maxFile) maxFile = f;
        }
        return maxFile + 1;
    }

    /**
     * Any failure in reading, decompressing or unpacking caches an empty map, so that group is
     * never retried and every id in it returns null. A missing archive index gives null raw bytes,
     * and those also end as an empty map through unpackGroup. An id the group does not contain
     * returns null.
     */
    private byte[] configBytes(int typeGroup, int id) {
        Map<Integer, byte[]> files = groupFileCache.get(typeGroup);
        if (files == null) {
            try {
                byte[] raw = store.readGroup(ARCHIVE_CONFIG, typeGroup);
                byte[] dec = raw == null ? null : Js5Compression.decompress(raw);
                files = configIndex.unpackGroup(typeGroup, dec);
            } catch (Exception e) {
                files = Collections.emptyMap();
            }
            groupFileCache.put(typeGroup, files);
        }
        return files.get(id);
    }

    public NpcConfig npc(int id) {
        // Decoding happens once per id, and later calls return the cached definition.
        return npcCache.computeIfAbsent(id, k -> NpcConfig.decode(k, configBytes(GROUP_NPC, k)));
    }

    public ObjectConfig object(int id) {
        return objCache.computeIfAbsent(id, k -> ObjectConfig.decode(k, configBytes(GROUP_OBJECT, k)));
    }

    public ItemConfig item(int id) {
        return itemCache.computeIfAbsent(id, k -> ItemConfig.decode(k, configBytes(GROUP_ITEM, k)));
    }

    /** Türün config grubundaki dosya id'leri. */
    @Override
    public List<int[]> ids(Type type) {
        // Each file id is wrapped in a one-element array, in reference-table order. An absent
        // group yields an empty list.
        Js5Index.Group g = configIndex.groups.get(type.group);
        List<int[]> out = new ArrayList<>();
        if (g == null) return out;
        for (int f : g.fileIds) {
            out.add(new int[]{f});
        }
        return out;
    }

    @Override
    public String nameOf(Type type, int id) {
        switch (type) {
            // Looking up a name decodes and caches the definition if it is not cached yet.
            case NPC: return npc(id).name;
            case OBJECT: return object(id).name;
            case ITEM: return item(id).name;
            default: return "null";
        }
    }

    @Override
    public boolean hasModels(Type type, int id) {
        switch (type) {
            case NPC: return npc(id).hasModels();
            case OBJECT: return object(id).hasModels();
            case ITEM: return item(id).hasModels();
            default: return false;
        }
    }

    @Override
    public String textOf(Type type, int id) {
        switch (type) {
            case NPC: return npc(id).toText();
            case OBJECT: return object(id).toText();
            case ITEM: return item(id).toText();
            default: return "";
        }
    }

    @Override
    public void close() {
        store.close();
    }
}
