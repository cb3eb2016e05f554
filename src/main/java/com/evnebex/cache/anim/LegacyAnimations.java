package com.evnebex.cache.anim;

import com.evnebex.ClientConstants;
import com.evnebex.cache.def.NpcDefinition;
import com.evnebex.entity.Npc;
import com.evnebex.entity.model.Model;
import com.evnebex.io.Buffer;
import com.evnebex.skeletal.SkeletalFrame;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

/**
 * Legacy animations live next to the cache as two files: seq_legacy.dat,
 * holding sequence definitions keyed by their live id, and
 * legacy_frames.dat, an indexed pak of gzipped animation frame groups.
 * Legacy sequences are bound above SEQ_OFFSET and their frame groups are
 * decoded on demand.
 */
public final class LegacyAnimations {

    /** Legacy sequences are bound at 40000 + their live id. */
    public static final int SEQ_OFFSET = 40000;

    /**
     * At Integer.MAX_VALUE no group passes isLegacyFrameGroup, so frame lookups stay off until a
     * pak is indexed.
     */
    private static int frameBase = Integer.MAX_VALUE;
    private static int frameCount;
    private static int[] frameOffsets;
    private static int[] frameLengths;
    private static RandomAccessFile frameFile;
    /**
     * Indexed by live sequence id. While empty, choose never switches to a legacy id.
     */
    private static boolean[] hasLegacy = new boolean[0];

    private LegacyAnimations() {
    }

    /**
     * Indexes the frame pak and adds the legacy sequences to the sequence
     * cache.
     */
    static void load(Sequence[] cache) {
        try {
            // Both files must exist. If either is missing, nothing is loaded and the defaults
            // stay.
            File seq = new File(ClientConstants.DATA_DIR + "/anims/seq_legacy.dat");
            File frames = new File(ClientConstants.DATA_DIR + "/anims/legacy_frames.dat");
            if (!seq.isFile() || !frames.isFile()) {
                return;
            }
            // Header layout: base group and count as unsigned shorts, then an absolute offset and
            // a length int for each group.
            Buffer index = new Buffer(readHeader(frames));
            frameBase = index.readUShort();
            frameCount = index.readUShort();
            frameOffsets = new int[frameCount];
            frameLengths = new int[frameCount];
            for (int i = 0; i < frameCount; i++) {
                frameOffsets[i] = index.readInt();
                frameLengths[i] = index.readInt();
            }
            // Left open so loadFrameGroup can read groups later.
            frameFile = new RandomAccessFile(frames, "r");

            byte[] data = Files.readAllBytes(seq.toPath());
            Buffer in = new Buffer(data);
            int count = in.readUShort();
            // Sized SEQ_OFFSET because only ids below it are accepted.
            boolean[] flags = new boolean[SEQ_OFFSET];
            int loaded = 0;
            for (int i = 0; i < count; i++) {
                int oldId = in.readUShort();
                int length = in.readUShort();
                byte[] stream = new byte[length];
                // The position moves past the payload even when the record is rejected below, so
                // the next record starts on its id.
                System.arraycopy(data, in.pos, stream, 0, length);
                in.pos += length;
                int slot = SEQ_OFFSET + oldId;
                // Checking slot against the cache length first also keeps cache[oldId] in bounds,
                // since oldId is below slot.
                if (oldId >= SEQ_OFFSET || slot >= cache.length || cache[oldId] == null) {
                    // Only ids with an existing live sequence get a legacy twin.
                    continue;
                }
                Sequence legacy = new Sequence();
                legacy.decodeFrom(new Buffer(stream));
                legacy.id = slot;
                cache[slot] = legacy;
                flags[oldId] = true;
                loaded++;
            }
            // The flags are published only after every record is read.
            hasLegacy = flags;
            System.out.printf(
                "Legacy animations: %d sequences, %d frame groups at %d%n",
                loaded, frameCount, frameBase);
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting these turns off switching and frame lookups, and the frame file is closed.
            // Sequences already written to the cache stay in place.
            hasLegacy = new boolean[0];
            frameBase = Integer.MAX_VALUE;
            try {
                if (frameFile != null) frameFile.close();
            } catch (IOException ignored) {
            }
            frameFile = null;
        }
    }

    private static byte[] readHeader(File frames) throws IOException {
        try (RandomAccessFile f = new RandomAccessFile(frames, "r")) {
            // The group count sits at offset 2, after the base. The header is 4 + count * 8 bytes,
            // e.g. 3 groups give 28.
            f.seek(2);
            int count = f.readUnsignedShort();
            byte[] header = new byte[4 + count * 8];
            f.seek(0);
            f.readFully(header);
            return header;
        }
    }

    /** True when the frame group lies in the legacy frame pak's range. */
    public static boolean isLegacyFrameGroup(int group) {
        // With frameBase at Integer.MAX_VALUE no group passes, whatever frameCount holds.
        return group >= frameBase && group < frameBase + frameCount;
    }

    /**
     * Decodes one frame group from the pak into the animation list.
     * Returns true when the group now holds real frame data.
     */
    public static synchronized boolean loadFrameGroup(int group) {
        if (!isLegacyFrameGroup(group) || frameFile == null) {
            return false;
        }
        try {
            int i = group - frameBase;
            byte[] gz = new byte[frameLengths[i]];
            // Every call seeks and reads the one shared file handle, which is why the method is
            // synchronized.
            frameFile.seek(frameOffsets[i]);
            frameFile.readFully(gz);
            byte[] raw;
            try (GZIPInputStream in = new GZIPInputStream(
                    new ByteArrayInputStream(gz))) {
                raw = in.readAllBytes();
            }
            Animation.load(group, raw);
            // A group that decodes to no frames reports false.
            return Animation.frameGroups[group].length > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Strips the legacy bind offset. */
    public static int base(int seqId) {
        // Ids below SEQ_OFFSET pass through unchanged, e.g. 40812 gives 812 and 812 stays 812.
        return seqId >= SEQ_OFFSET ? seqId - SEQ_OFFSET : seqId;
    }

    /** True when both ids name the same animation, live or legacy. */
    public static boolean same(int a, int b) {
        // Negative ids only match themselves, so -1 never pairs with anything else.
        return a == b || (a >= 0 && b >= 0 && base(a) == base(b));
    }

    /**
     * Decides, per NPC, which animation bundle its model should wear and
     * keeps running animation frames in range after a switch.
     */
    public static void apply(Npc npc) {
        // Nothing to do when no legacy set is loaded and this NPC inherits no turns.
        if (npc.desc == null || (hasLegacy.length == 0 && npc.desc.inheritedTurns == null)) {
            return;
        }
        NpcDefinition desc = npc.desc;
        npc.idle_animation_id = choose(desc, npc.idle_animation_id);
        npc.walk_animation_id = choose(desc, npc.walk_animation_id);
        // Walk is chosen first so a torn turn falls back to the walk id already switched to the
        // right bundle.
        npc.turn_around_animation_id = turn(desc, npc.turn_around_animation_id, npc.walk_animation_id);
        npc.pivot_right_animation_id = turn(desc, npc.pivot_right_animation_id, npc.walk_animation_id);
        npc.pivot_left_animation_id = turn(desc, npc.pivot_left_animation_id, npc.walk_animation_id);
        npc.running_animation_id = choose(desc, npc.running_animation_id);
        npc.standing_turn_animation_id = choose(desc, npc.standing_turn_animation_id);
        int animation = choose(desc, npc.animation);
        // Frames are clamped only when the sequence actually changed.
        if (animation != npc.animation) {
            npc.animation = animation;
            npc.current_animation_frame = clamp(animation, npc.current_animation_frame);
            npc.next_animation_frame = clamp(animation, npc.next_animation_frame);
        }
        int queued = choose(desc, npc.queued_animation_id);
        if (queued != npc.queued_animation_id) {
            npc.queued_animation_id = queued;
            npc.queued_animation_frame = clamp(queued, npc.queued_animation_frame);
            npc.next_idle_frame = clamp(queued, npc.next_idle_frame);
        }
    }

    /** Keeps a frame index within the sequence it now belongs to. */
    private static int clamp(int seqId, int frame) {
        Sequence seq = Sequence.cache[seqId];
        if (seq == null || seq.frames <= 0 || frame < 0) {
            // Negative frames pass through. With no usable sequence, any other frame resets to 0.
            return frame < 0 ? frame : 0;
        }
        // Past the end restarts at 0 rather than holding the last frame, e.g. frame 30 of a
        // 24-frame sequence becomes 0.
        return frame >= seq.frames ? 0 : frame;
    }

    /**
     * Verdict per model and live turn id: 1 replaces the turn with walk, 0 keeps it.
     */
    private static final Map<Long, Byte> tornTurns = new ConcurrentHashMap<>();

    /**
     * Inherited turn animations that tear the model's mesh are replaced by
     * the walk cycle. The verdict is cached per model and turn slot.
     */
    private static int turn(NpcDefinition desc, int seqId, int walk) {
        int chosen = choose(desc, seqId);
        // Only ids listed in inheritedTurns are checked. Every other id keeps the choose result.
        if (seqId < 0 || desc.inheritedTurns == null
                || !desc.inheritedTurns.contains(base(seqId))) {
            return chosen;
        }
        // lookId goes in the high 32 bits and the live id in the low 32, so the live and
        // legacy ids of one turn share a verdict.
        long key = ((long) desc.lookId << 32) | base(seqId);
        Byte drop = tornTurns.get(key);
        if (drop == null) {
            Model base = desc.cachedBaseModel();
            Sequence seq = Sequence.cache[chosen];
            // Without a model or frames nothing is cached, so the check runs again on a later
            // call.
            if (base == null || seq == null || seq.primary_frame == null) {
                return chosen;
            }
            if (base.isSkeletal() || base.indices1 == null) {
                drop = 0;
            } else {
                double torn = tear(base, seq.primary_frame);
                // NaN means a sampled frame group is not loaded yet. Leaving the verdict uncached
                // lets a later call decide.
                if (Double.isNaN(torn)) {
                    return chosen;
                }
                // More than 5% of edges stretched counts as torn.
                drop = (byte) (torn > 0.05 ? 1 : 0);
            }
            tornTurns.put(key, drop);
        }
        return drop == 1 ? walk : chosen;
    }

    public static int choose(NpcDefinition desc, int seqId) {
        if (seqId < 0) {
            return seqId;
        }
        int live = base(seqId);
        // Ids whose live sequence has no legacy twin are returned untouched.
        if (live >= hasLegacy.length || !hasLegacy[live]) {
            return seqId;
        }
        // For transforming NPCs the verdict follows the definition currently shown.
        NpcDefinition shown = desc.transforms != null ? desc.get_configs() : desc;
        if (shown == null) {
            return seqId;
        }
        long key = ((long) shown.lookId << 32) | live;
        Byte decided = decisions.get(key);
        if (decided == null) {
            decided = decide(shown, live);
            // A null decision is not cached, so the model and frames are examined again next time.
            if (decided == null) {
                return seqId;
            }
            decisions.put(key, decided);
        }
        // A stored 0 returns the bare live id, even when a legacy id was passed in.
        return decided == 1 ? SEQ_OFFSET + live : live;
    }

    private static Byte decide(NpcDefinition shown, int live) {
        Model base = shown.cachedBaseModel();
        if (base == null || base.indices1 == null || base.isSkeletal()) {
            // A missing model leaves the choice undecided. Models without triangles, or skeletal
            // ones, always keep the live bundle.
            return base == null ? null : (byte) 0;
        }
        Sequence liveSeq = Sequence.cache[live];
        Sequence legacySeq = Sequence.cache[SEQ_OFFSET + live];
        if (liveSeq == null || legacySeq == null
                || liveSeq.primary_frame == null || legacySeq.primary_frame == null) {
            return (byte) 0;
        }
        double liveTear = tear(base, liveSeq.primary_frame);
        double legacyTear = tear(base, legacySeq.primary_frame);
        if (Double.isNaN(liveTear) || Double.isNaN(legacyTear)) {
            return null;
        }
        // The live bundle must clearly tear the model while the legacy one
        // stays near-rigid, and the legacy pose has to actually move it.
        boolean switchToLegacy = liveTear >= 0.04 && legacyTear <= 0.025
            && legacyTear <= liveTear * 0.5
            && motion(base, legacySeq.primary_frame) >= 0.02;
        // Example: liveTear 0.10 and legacyTear 0.02 meet both limits (0.02 is at most 0.025 and
        // at most 0.05), so the switch then hinges on motion reaching 0.02.
        return (byte) (switchToLegacy ? 1 : 0);
    }

    /**
     * Poses the model with up to 24 sampled frames and returns the worst
     * share of edges stretched past 2.5 times their rest length. In the
     * first half of the animation, a collapsed pose or mostly blanked-out
     * faces count as well. Returns NaN when a sampled frame group is empty.
     */
    private static double tear(Model base, int[] frames) {
        // At most 24 frames are posed, spread evenly. With 60 frames, s = 1 and s = 2 pick indices
        // 2 and 5.
        int samples = Math.min(24, frames.length);
        double worst = 0;
        for (int s = 0; s < samples; s++) {
            int frame = frames[s * frames.length / samples];
            // Negative ids and ids of 1 << 30 and above are skipped.
            if (frame < 0 || frame >= SkeletalFrame.SYNTHETIC_BASE) {
                continue;
            }
            if (Animation.get(frame) == null) {
                // The high 16 bits select the frame group. An empty group means it is not loaded,
                // so the result is undecided.
                if (Animation.frameGroups[frame >>> 16].length == 0) {
                    return Double.NaN;
                }
                continue;
            }
            Model posed = new Model();
            posed.replace(base, false);
            posed.interpolate(frame);
            int edges = 0;
            int torn = 0;
            int collapsed = 0;
            for (int t = 0; t < base.indicesCount; t++) {
                int a = base.indices1[t];
                int b = base.indices2[t];
                int c = base.indices3[t];
                for (int e = 0; e < 3; e++) {
                    int p = e == 0 ? a : e == 1 ? b : c;
                    int q = e == 0 ? b : e == 1 ? c : a;
                    double rest = edge(base, p, q);
                    // Edges under 6 units at rest are ignored. Each triangle counts its own three
                    // edges, so a shared edge counts once per face.
                    if (rest < 6) {
                        continue;
                    }
                    double now = edge(posed, p, q);
                    edges++;
                    if (now > rest * 2.5) {
                        torn++;
                    } else if (now < rest * 0.15) {
                        collapsed++;
                    }
                }
            }
            // Collapse and vanish only count in the first half of the animation.
            int frameIndex = s * frames.length / samples;
            // For example, with 60 frames, indices 0 to 29 are early.
            boolean early = frameIndex * 2 < frames.length;
            if (edges > 0) {
                worst = Math.max(worst, (double) torn / edges);
                // A pose crushed to a small fraction of the model's span.
                if (early && (double) collapsed / edges > 0.45
                        && span(posed) < span(base) * 0.22) {
                    worst = Math.max(worst, (double) collapsed / edges);
                }
            }
            // Vanish: most of the visible faces turned fully transparent.
            if (early && base.faceAlphas != null && posed.faceAlphas != null) {
                int watched = 0;
                int blanked = 0;
                int n = Math.min(base.indicesCount,
                        Math.min(base.faceAlphas.length, posed.faceAlphas.length));
                for (int f = 0; f < n; f++) {
                    // Only faces with base alpha under 200 are watched. A posed alpha of 250 or
                    // more counts as blanked.
                    if (base.faceAlphas[f] < 200) {
                        watched++;
                        if (posed.faceAlphas[f] >= 250) {
                            blanked++;
                        }
                    }
                }
                // Needs more than 8 watched faces and over 60% blanked before it counts.
                if (watched > 8 && (double) blanked / watched > 0.6) {
                    worst = Math.max(worst, (double) blanked / watched);
                }
            }
        }
        return worst;
    }

    /**
     * Peak over sampled frames of the mean per-vertex displacement,
     * relative to the model's radius.
     */
    private static double motion(Model base, int[] frames) {
        // Starts at 1 so a model sitting at the origin never divides by zero.
        double radius = 1;
        for (int v = 0; v < base.vertices; v++) {
            radius = Math.max(radius, Math.sqrt(
                (double) base.vertex_x[v] * base.vertex_x[v]
                + (double) base.vertex_y[v] * base.vertex_y[v]
                + (double) base.vertex_z[v] * base.vertex_z[v]));
        }
        int samples = Math.min(24, frames.length);
        double most = 0;
        for (int s = 0; s < samples; s++) {
            int frame = frames[s * frames.length / samples];
            // Unloaded groups are skipped here rather than reported, so motion never returns NaN.
            if (frame < 0 || frame >= SkeletalFrame.SYNTHETIC_BASE || Animation.get(frame) == null) {
                continue;
            }
            Model posed = new Model();
            posed.replace(base, false);
            posed.interpolate(frame);
            double sum = 0;
            for (int v = 0; v < base.vertices; v++) {
                double dx = posed.vertex_x[v] - base.vertex_x[v];
                double dy = posed.vertex_y[v] - base.vertex_y[v];
                double dz = posed.vertex_z[v] - base.vertex_z[v];
                sum += Math.sqrt(dx * dx + dy * dy + dz * dz);
            }
            // Example: a mean displacement of 10 on a radius of 250 gives 0.04.
            most = Math.max(most, sum / Math.max(1, base.vertices) / radius);
        }
        return most;
    }

    private static double span(Model m) {
        double r = 1;
        // Bounded by the coordinate array length as well as the vertex count. r starts at 1 like
        // the radius in motion.
        int n = Math.min(m.vertices, m.vertex_x == null ? 0 : m.vertex_x.length);
        for (int v = 0; v < n; v++) {
            r = Math.max(r, Math.sqrt(
                (double) m.vertex_x[v] * m.vertex_x[v]
                + (double) m.vertex_y[v] * m.vertex_y[v]
                + (double) m.vertex_z[v] * m.vertex_z[v]));
        }
        return r;
    }

    private static double edge(Model m, int a, int b) {
        double dx = m.vertex_x[a] - m.vertex_x[b];
        double dy = m.vertex_y[a] - m.vertex_y[b];
        double dz = m.vertex_z[a] - m.vertex_z[b];
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Keyed like tornTurns. Nothing in this class removes entries.
     */
    private static final Map<Long, Byte> decisions =
        new ConcurrentHashMap<>();
}
