package com.evnebex.skeletal;

import com.evnebex.entity.model.Mesh;
import com.evnebex.entity.model.Model;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Wires a modelId to its skeletal data.
 *
 * <p>The mapping {@code modelId -> {skeletonId, vertexSkinId}} is loaded lazily from a
 * {@code bindings.dat} file in the skeletal cache directory: u32 count, then count *
 * (u32 modelId, u32 skeletonId, u32 vertexSkinId), big-endian. Unbound modelIds are
 * simply non-skeletal and ignored.</p>
 */
public final class SkeletalContent {

    private SkeletalContent() {}

    /**
     * This is null after a failed load. Every lookup then misses, and the load is not retried.
     */
    private static Map<Integer, int[]> bindings;     // modelId -> {skeletonId, vertexSkinId}
    private static boolean initialized;

    /**
     * Models that animate with other models' rigs rather than one of their own &mdash;
     * modelId &rarr; source modelIds.
     */
    private static final Map<Integer, int[]> RIG_SOURCES = new HashMap<>();
    static { RIG_SOURCES.put(68461, new int[] { 54438, 54437 }); }

    /**
     * Models auto-linked to a source model's rig at runtime by {@link #autoRig}. Same shape as
     * {@link #RIG_SOURCES}, consulted after it.
     */
    private static final Map<Integer, int[]> AUTO_SOURCES = new ConcurrentHashMap<>();

    /**
     * Auto-rigged models whose source was chosen by bounding-box fit rather than an exact
     * vertex match.
     */
    private static final Set<Integer> FIT_BY_BOUNDS = ConcurrentHashMap.newKeySet();

    /** Candidates that rigged nothing &mdash; remembered so they are not rescored. */
    private static final Set<Integer> NO_MATCH = ConcurrentHashMap.newKeySet();

    private static Map<Integer, List<Integer>> modelsBySkeleton;  // skeletonId -> modelIds, for auto-rigging

    /**
     * Assign a borrowed rig to every model on the list that lacks one, choosing among the bound
     * models on the frame's skeleton &mdash; first by exact vertex match (a share of at least 0.9),
     * otherwise by the lowest fit distance if it is below 0.06. Models with a static bind or rig
     * sources of their own, and models whose mesh (or any candidate's) is not yet cached, are
     * skipped; unmatched models are remembered and not rescored.
     *
     * @return true if any model received an automatic rig
     */
    public static boolean autoRig(int[] modelIds, int skeletalFrameId) {
        init();
        if (bindings == null || modelIds == null) return false;
        SkeletalFrame sk = SkeletalFrame.forId(skeletalFrameId);
        if (sk == null) return false;
        List<Integer> cands = modelsOnSkeleton(sk.skeletonId);
        if (cands.isEmpty()) return false;                  // no rigged models on this skeleton yet
        boolean wrote = false;

        for (int m : modelIds) {
            // Models with their own binding or rig sources are skipped, and so are models already
            // found to match nothing.
            if (bindings.containsKey(m) || rigSources(m) != null || NO_MATCH.contains(m)) continue;
            boolean cold = false;
            // If any mesh is uncached, the model is deferred rather than scored against a partial
            // list. It is not added to NO_MATCH, so a later call retries it.
            if (!Mesh.cached(m)) cold = true;
            for (int c : cands) if (!Mesh.cached(c)) cold = true;
            if (cold) continue;                             // retry once the meshes are cached
            Mesh target = Mesh.getModel(m);
            // Track the candidate with the highest vertex share and, separately, the one with
            // the lowest fit distance.
            int best = -1, bestFit = -1; double bestShare = 0, bestD = Double.MAX_VALUE;
            for (int c : cands) {
                Mesh cand = Mesh.getModel(c);
                if (target == null || cand == null) continue;
                double[] match = Mesh.rigMatch(target, cand);
                // The strict comparisons keep the earlier candidate on ties, and a share of 0
                // never selects a candidate.
                if (match[0] > bestShare) { bestShare = match[0]; best = c; }
                if (match[1] < bestD) { bestD = match[1]; bestFit = c; }
            }
            // Exact: the rig covers >= 90% of the model's vertex set. Otherwise the
            // closest fit borrows the rig if its distance is below the threshold.
            boolean exact = bestShare >= 0.9;
            // An exact match takes the highest-share candidate. Otherwise the lowest-distance
            // candidate is used, which may be a different model.
            best = exact ? best : bestFit;
            // A model that fails here is added to NO_MATCH and never scored again.
            if (best < 0 || (!exact && bestD >= 0.06)) {
                NO_MATCH.add(m);
                continue;
            }
            if (!exact) FIT_BY_BOUNDS.add(m);
            AUTO_SOURCES.put(m, new int[] { best });
            wrote = true;
            System.out.printf("Skeletal: model %d borrows the rig of %d (%s)%n", m, best,
                    exact ? "same vertices" : "fitted by bounds");
        }
        return wrote;
    }

    /** skeletonId -> modelIds bound to it, built once from the bindings. */
    private static synchronized List<Integer> modelsOnSkeleton(int skeletonId) {
        // The index is built once. Bindings do not change after init, so it stays current.
        if (modelsBySkeleton == null) {
            Map<Integer, List<Integer>> m = new HashMap<>();
            for (Map.Entry<Integer, int[]> e : bindings.entrySet())
                m.computeIfAbsent(e.getValue()[0], k -> new ArrayList<>()).add(e.getKey());
            modelsBySkeleton = m;
        }
        return modelsBySkeleton.getOrDefault(skeletonId, Collections.emptyList());
    }

    /** @return the model's rig-source modelIds &mdash; fixed {@link #RIG_SOURCES} first, then
     *  runtime {@link #AUTO_SOURCES} &mdash; or null if it isn't cross-rigged. */
    public static int[] rigSources(int modelId) {
        int[] r = RIG_SOURCES.get(modelId);
        // A fixed entry takes precedence over an automatic one for the same model.
        return r != null ? r : AUTO_SOURCES.get(modelId);
    }

    /**
     * @return true when this model's rig came from bounding-box fitting rather than an
     * exact vertex match.
     */
    public static boolean fitsByBounds(int modelId) {
        return FIT_BY_BOUNDS.contains(modelId);
    }

    /**
     * Lazily load {@code bindings.dat} once: a u32 count followed by {@code count} *
     * (u32 modelId, u32 skeletonId, u32 vertexSkinId), all big-endian. Built-in and custom
     * creature bindings are added on top.
     */
    private static synchronized void init() {
        if (initialized) return;
        // The flag is set before loading, so a failed load is not repeated.
        initialized = true;

        bindings = new HashMap<>();
        // The built-ins are added first so they still apply when the file is absent.
        bindings.put(89992, new int[] { 90001, 89992 });   // skeleton, vertex weights
        bindings.put(89993, new int[] { 90002, 89993 });
        bindings.put(89994, new int[] { 90003, 89994 });
        CustomCreatures.addBindings(bindings);

        try {
            File file = new File(SkeletalStore.directory(), "bindings.dat");
            if (!file.isFile()) return; // no bindings file: only the built-in bindings apply
            byte[] data = Files.readAllBytes(file.toPath());

            // The count is read as a signed int. If the file holds fewer records than it claims,
            // the read fails and the catch drops every binding, built-ins included.
            int count = u32(data, 0);
            Map<Integer, int[]> map = new HashMap<>(count * 2);
            int pos = 4;
            for (int i = 0; i < count; i++) {
                int modelId    = u32(data, pos);
                int skeletonId = u32(data, pos + 4);
                int skinId     = u32(data, pos + 8);
                pos += 12;
                map.put(modelId, new int[] { skeletonId, skinId });
            }
            // The file's map replaces the earlier one. Re-adding the built-ins afterwards lets
            // them override file entries with the same modelId.
            bindings = map;
            bindings.put(89992, new int[] { 90001, 89992 });   // skeleton, vertex weights
            bindings.put(89993, new int[] { 90002, 89993 });
            bindings.put(89994, new int[] { 90003, 89994 });
            CustomCreatures.addBindings(bindings);
            System.out.println("Skeletal bindings loaded: " + map.size() + " models");
        } catch (Exception e) {
            e.printStackTrace();
            bindings = null; // drop to table-miss behavior on failure
        }
    }

    /** @return true if this modelId has a skeleton+vertex-weight binding to apply. */
    public static boolean isSkeletalModel(int modelId) {
        init();
        return bindings != null && bindings.containsKey(modelId);
    }

    /**
     * Look up and assign skeleton + vertex skin to a model.
     *
     * @return true if bindings were found and applied.
     */
    public static boolean bind(Model model, int modelId) {
        if (model == null) return false;
        init();
        if (bindings == null) return false;
        int[] b = bindings.get(modelId);
        if (b == null) return false;
        Skeleton skel = Skeleton.forId(b[0]);
        if (skel == null) return false;
        VertexSkin skin = VertexSkin.forId(b[1]);
        if (skin == null) return false;
        model.skeleton = skel;
        model.vertexSkin = skin;
        return true;
    }

    /**
     * Counterpart of {@link #bind(Model, int)} for a {@link Mesh}.
     */
    public static boolean bindMesh(Mesh mesh, int modelId) {
        if (mesh == null) return false;
        init();
        if (bindings == null) return false;
        int[] b = bindings.get(modelId);
        if (b == null) return false;
        Skeleton skel = Skeleton.forId(b[0]);
        if (skel == null) return false;
        VertexSkin skin = VertexSkin.forId(b[1]);
        if (skin == null) return false;
        mesh.skeleton = skel;
        mesh.vertexSkin = skin;
        return true;
    }

    private static int u32(byte[] a, int pos) {
        // Bytes 00 01 00 00 give 65536. Values of 2^31 or more come out negative.
        return ((a[pos] & 0xff) << 24)
                | ((a[pos + 1] & 0xff) << 16)
                | ((a[pos + 2] & 0xff) << 8)
                | (a[pos + 3] & 0xff);
    }
}
