package com.evnebex.tools.entityviewer.render;

import com.evnebex.cache.FileStore;
import com.evnebex.cache.def.ItemDefinition;
import com.evnebex.cache.def.NpcDefinition;
import com.evnebex.cache.def.ObjectDefinition;
import com.evnebex.entity.model.Mesh;
import com.evnebex.entity.model.Model;
import com.evnebex.sign.SignLink;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.GZIPInputStream;

/**
 * Models from the launched cache: the client's own definitions (customs included) and its model
 * store, {@code main_file_cache.idx1} under {@link SignLink#findCacheDir()}, each model gzip.
 */
public final class BootCacheModels {

    public enum Kind { NPC, OBJECT, ITEM, MODEL }

    /** Opened on the first model found, then kept; files the client adds later are still seen. */
    private static FileStore store;

    private BootCacheModels() {
    }

    /**
     * The lit model of an NPC (its models joined, recoloured), an object (its model, the first of
     * a typed list, all of an untyped one, recoloured), an item (its inventory model, recoloured)
     * or a raw model id; null when the definition or every one of its models is missing.
     */
    public static Model resolve(Kind kind, int id) throws IOException {
        switch (kind) {
            case NPC: {
                NpcDefinition d = NpcDefinition.get(id);
                return d == null ? null : build(d.modelId, d.recolorFrom, d.recolorTo, 64, 850, -30, -50, -30);
            }
            case OBJECT: {
                ObjectDefinition d = ObjectDefinition.get(id);
                if (d == null || d.model_ids == null) return null;
                int[] ids = d.model_group == null ? d.model_ids : new int[] {d.model_ids[0]};
                return build(ids, d.src_color, d.dst_color, 64 + d.ambient, 768 + d.contrast, -50, -10, -50);
            }
            case ITEM: {
                ItemDefinition d = ItemDefinition.get(id);
                return d == null || d.inventoryModel <= 0 ? null
                        : build(new int[] {d.inventoryModel}, d.recolorFrom, d.recolorTo, 64 + d.ambient, 768 + d.contrast, -50, -10, -50);
            }
            default:
                return build(new int[] {id}, null, null, 64, 850, -30, -50, -30);
        }
    }

    private static Model build(int[] ids, int[] from, int[] to, int ambient, int contrast, int lx, int ly, int lz)
            throws IOException {
        if (ids == null) return null;
        Mesh[] parts = new Mesh[ids.length];
        boolean any = false;
        for (int i = 0; i < ids.length; i++) {
            parts[i] = mesh(ids[i]);
            any |= parts[i] != null;
        }
        if (!any) return null;
        Mesh mesh = new Mesh(parts, parts.length);
        int[] colours = mesh.getFaceColors();
        for (int f = 0; f < colours.length; f++) {
            for (int r = 0; from != null && r < from.length; r++) {
                if (colours[f] == from[r]) {
                    colours[f] = to[r];
                    break;
                }
            }
        }
        return mesh.toModel(ambient, contrast, lx, ly, lz);
    }

    /** The decoded model, or null when the cache folder or the model is not there. */
    public static synchronized Mesh mesh(int id) throws IOException {
        if (store == null) {
            int index = FileStore.Store.MODEL.getIndex();
            File dat = new File(SignLink.findCacheDir(), "main_file_cache.dat");
            File idx = new File(SignLink.findCacheDir(), "main_file_cache.idx" + index);
            if (!dat.isFile() || !idx.isFile()) return null;
            store = new FileStore(new RandomAccessFile(dat, "r"), new RandomAccessFile(idx, "r"), index + 1);
        }
        byte[] data = id < 0 ? null : store.readFile(id);
        if (data == null) return null;
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return Mesh.decodeStandalone(in.readAllBytes(), id);
        }
    }
}
