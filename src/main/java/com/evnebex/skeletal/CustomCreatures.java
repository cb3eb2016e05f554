/*
 * Loads custom creature bundles from classpath folders under /models, each described by a
 * sequences.json file. It answers which bundle owns a given skeleton, skin or skeletal-frame id,
 * and serves that record's bytes from the bundle's .idx/.dat pair. Bundles are parsed once on
 * first use and kept for the life of the process. Record files are loaded per store on first
 * request. The same bundle data also supplies per-frame alpha values, model-to-skeleton bindings,
 * and Sequence objects written into Sequence.cache.
 */
package com.evnebex.skeletal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evnebex.cache.anim.Sequence;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CustomCreatures {

    // resource folders under /models, each with sequences.json and skeletal stores
    private static final String[] FOLDERS = {
            "cinder-dragon",
            "ashfang-wyvern",
            "crystal-rock-golem",
            "nexus",
            "zone-monster-1",
            "zone-monster-2",
            "zone-monster-3",
            "purple-crystal",
            "low-poly-robot",
            "low-poly-creature"
    };

    /**
     * The frame range runs from firstFrame inclusive to endFrame exclusive. The stores field
     * caches decoded records per store name, keyed by record id.
     */
    private static final class Bundle {
        String folder;
        int model, skeleton;
        int firstFrame, endFrame;
        int[] variants = new int[0];
        JsonArray sequences;
        int[] alpha;
        final Map<String, Map<Integer, byte[]>> stores = new HashMap<>();

        boolean hasModel(int id) {
            if (id == model)
                return true;

            for (int variant : variants)
                if (variant == id)
                    return true;
            return false;
        }
    }

    private static List<Bundle> bundles;

    private CustomCreatures() {}

    /**
     * Synchronized so that concurrent first calls parse only once. A folder that is missing or
     * fails to parse is logged and skipped, and the resulting list is cached even if empty, so it
     * is never retried.
     */
    private static synchronized List<Bundle> bundles() {
        if (bundles != null)
            return bundles;

        List<Bundle> list = new ArrayList<>();

        for (String folder : FOLDERS) {
            try (InputStream in = CustomCreatures.class.getResourceAsStream("/models/" + folder + "/sequences.json")) {

                if (in == null) {
                    System.err.println("Missing custom creature " + folder + "; include src/main/resources in the build");

                    continue;
                }

                JsonObject meta = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                Bundle b = new Bundle();

                b.folder = folder;
                b.model = meta.get("model").getAsInt();
                b.skeleton = meta.get("skeleton").getAsInt();

                JsonArray frames = meta.getAsJsonArray("frames");

                b.firstFrame = frames.get(0).getAsInt();
                b.endFrame = frames.get(1).getAsInt();
                b.sequences = meta.getAsJsonArray("sequences");

                for (JsonElement e : b.sequences) {
                    JsonObject c = e.getAsJsonObject();

                    if (!c.has("alpha"))
                        continue;

                    // The alpha array spans the bundle's whole frame range and starts filled with
                    // -1. For frames 100 to 110 and a sequence starting at 104 with alpha [a, b],
                    // slots 4 and 5 receive a and b. Entries outside the range are dropped.
                    if (b.alpha == null) {
                        b.alpha = new int[Math.max(0, b.endFrame - b.firstFrame)];

                        Arrays.fill(b.alpha, -1);
                    }

                    JsonArray a = c.getAsJsonArray("alpha");

                    int first = c.get("firstFrame").getAsInt() - b.firstFrame;

                    for (int i = 0; i < a.size(); i++)
                        if (first + i >= 0 && first + i < b.alpha.length)
                            b.alpha[first + i] = a.get(i).getAsInt();
                }

                // Variants are optional. Without them, only the main model id counts as a skin.
                if (meta.has("variants")) {
                    JsonArray v = meta.getAsJsonArray("variants");

                    b.variants = new int[v.size()];

                    for (int i = 0; i < v.size(); i++)
                        b.variants[i] = v.get(i).getAsInt();
                }

                list.add(b);
            } catch (IOException | RuntimeException ex) {
                System.err.println("Bad custom creature " + folder + ": " + ex);
            }
        }

        bundles = list;

        return list;
    }

    /**
     * Bundles are checked in FOLDERS order and the first match wins. Store names other than the
     * three listed never match.
     */
    private static Bundle owner(String store, int id) {
        for (Bundle b : bundles())
            if ((store.equals("skeletons") && id == b.skeleton) || (store.equals("skins") && b.hasModel(id)) || (store.equals("skeletalframes") && id >= b.firstFrame && id < b.endFrame))
                return b;

        return null;
    }

    static boolean owns(String store, int id) {
        return owner(store, id) != null;
    }

    static synchronized byte[] record(String store, int id) {
        Bundle b = owner(store, id);

        if (b == null)
            return null;

        Map<Integer, byte[]> records = b.stores.get(store);

        // A failed load throws before the map is stored, so the next call retries from scratch.
        if (records == null) {
            records = new HashMap<>();

            String base = "/models/" + b.folder + "/skeletal/" + store;

            try (InputStream idx = CustomCreatures.class.getResourceAsStream(base + ".idx"); InputStream data = CustomCreatures.class.getResourceAsStream(base + ".dat")) {
                if (idx == null || data == null)
                    throw new IOException("missing " + base);

                byte[] ib = idx.readAllBytes();
                byte[] db = data.readAllBytes();
                // The index is a big-endian count followed by count 12-byte entries of id, offset
                // and length. Three records give a 40-byte index.
                int count = u32(ib, 0);

                // The long arithmetic keeps a huge count from overflowing the size check.
                if (count < 0 || ib.length != 4L + count * 12L)
                    throw new IOException("invalid index " + base);

                for (int i = 0; i < count; i++) {
                    int p = 4 + i * 12;
                    int rid = u32(ib, p), off = u32(ib, p + 4), len = u32(ib, p + 8);

                    // Comparing against db.length - len avoids the overflow that off + len could
                    // cause. Values decoded as negative are rejected here too.
                    if (off < 0 || len < 0 || off > db.length - len)
                        throw new IOException("invalid record " + rid + " in " + base);

                    // If an id appears twice in the index, the later entry wins.
                    records.put(rid, Arrays.copyOfRange(db, off, off + len));
                }
            } catch (IOException ex) {
                throw new IllegalStateException("Cannot load custom creature " + b.folder, ex);
            }

            b.stores.put(store, records);
        }

        // An id that the bundle owns but that its index lacks yields null.
        return records.get(id);
    }

    /**
     * Returns -1 when no bundle with alpha data covers the frame, or when that frame had no alpha
     * value.
     */
    public static int frameAlpha(int frameId) {
        for (Bundle b : bundles())
            if (b.alpha != null && frameId >= b.firstFrame && frameId < b.endFrame)
                return b.alpha[frameId - b.firstFrame];

        return -1;
    }

    public static String folderForModel(int modelId) {
        for (Bundle b : bundles())
            if (b.hasModel(modelId))
                return b.folder;

        return null;
    }

    /**
     * Each model and variant maps to {skeleton, its own id}. Any existing entries for those ids
     * are overwritten.
     */
    static void addBindings(Map<Integer, int[]> bindings) {
        for (Bundle b : bundles()) {
            bindings.put(b.model, new int[]{b.skeleton, b.model});

            for (int v : b.variants)
                bindings.put(v, new int[]{b.skeleton, v});
        }
    }

    /**
     * When a sequence entry names a stock id, that id is looked up in Sequence.cache at call time.
     * An id outside the array throws, and an empty slot falls back to the defaults.
     */
    public static void installSequences() {
        for (Bundle b : bundles())
            for (JsonElement e : b.sequences) {
                JsonObject c = e.getAsJsonObject();
                int id = c.get("seq").getAsInt();
                JsonArray lengths = c.getAsJsonArray("lengths");
                int count = lengths.size();
                int first = c.get("firstFrame").getAsInt();
                Sequence s = new Sequence();
                Sequence stock = c.has("stock") ? Sequence.cache[c.get("stock").getAsInt()] : null;
                boolean loop = c.has("loop") && c.get("loop").getAsBoolean();

                if (stock != null) {
                    // Copy playback behavior from the stock sequence; the interleave array is shared.
                    s.frameStep = stock.frameStep;
                    s.interleaveOrder = stock.interleaveOrder;
                    s.stretches = stock.stretches;
                    s.forcedPriority = stock.forcedPriority;
                    s.maxLoops = stock.maxLoops;
                    s.precedenceAnimating = stock.precedenceAnimating;
                    s.priority = stock.priority;
                    s.replyMode = stock.replyMode;
                } else {
                    // Without a stock sequence, a looping one gets frameStep equal to its frame
                    // count and maxLoops 99. Otherwise frameStep is -1 and maxLoops is 1.
                    s.frameStep = loop ? count : -1;
                    s.maxLoops = loop ? 99 : 1;
                    s.forcedPriority = c.has("priority") ? c.get("priority").getAsInt() : 5;
                    s.priority = 2;
                    s.precedenceAnimating = 2;
                }

                s.id = id;
                s.frames = count;
                s.primary_frame = new int[count];
                s.secondaryFrames = new int[count];
                s.frameLengths = new int[count];

                // Primary frames are consecutive ids from firstFrame. For first = 500 with three
                // lengths, they are 500, 501 and 502, with no secondary frames.
                for (int i = 0; i < count; i++) {
                    s.primary_frame[i] = first + i;
                    s.secondaryFrames[i] = -1;
                    s.frameLengths[i] = lengths.get(i).getAsInt();
                }

                // A sequence whose id falls outside the cache is built but discarded.
                if (id >= 0 && id < Sequence.cache.length)
                    Sequence.cache[id] = s;
            }
    }

    /**
     * Reads four bytes big-endian. 00 00 01 02 gives 258, and a first byte of 0x80 or more gives a
     * negative int.
     */
    private static int u32(byte[] b, int p) {
        return (b[p] & 0xff) << 24 | (b[p + 1] & 0xff) << 16 | (b[p + 2] & 0xff) << 8 | b[p + 3] & 0xff;
    }
}
