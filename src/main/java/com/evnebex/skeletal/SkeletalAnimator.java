package com.evnebex.skeletal;

public final class SkeletalAnimator {

    private SkeletalAnimator() {}

    /** Reused scratch, sized to the largest skeleton seen; animation never allocates. */
    private static float[][] sLocal, sWorld, sSkin;
    private static float[][] sDq;
    private static boolean[] sDone, sDqDone;

    /**
     * Arrays only grow, and all six are replaced together so they stay the same length. Every
     * caller shares this static scratch, so calls into this class must not overlap.
     */
    private static void ensureScratch(int bones) {
        if (sLocal != null && sLocal.length >= bones) return;
        sLocal = new float[bones][16];
        sWorld = new float[bones][16];
        sSkin  = new float[bones][16];
        sDq    = new float[bones][8];
        sDone   = new boolean[bones];
        sDqDone = new boolean[bones];
    }

    /**
     * Deform the vertex positions of a solid model for one frame.
     *
     * @param skel     the skeleton
     * @param skin     the model's vertex weights
     * @param frame    the animation frame to pose the skeleton with
     * @param bindVX,bindVY,bindVZ the model's rest-pose vertex positions (unmodified)
     * @param outVX,outVY,outVZ    deformed positions, same indexing (vertex i = index i)
     */
    public static void apply(Skeleton skel, VertexSkin skin, SkeletalFrame frame,
                             int[] bindVX, int[] bindVY, int[] bindVZ,
                             int[] outVX, int[] outVY, int[] outVZ) {
        // A null input returns at once and leaves the output arrays untouched.
        if (skel == null || skin == null || frame == null) return;
        ensureScratch(skel.boneCount());
        resolveLocals(skel, frame);
        composeWorld(skel);
        skinMatrices(skel);
        deform(skin, sSkin, skel.flatBake, bindVX, bindVY, bindVZ, outVX, outVY, outVZ);
    }

    /**
     * Deform with an animation transition: blend every bone between {@code a} and {@code b}
     * at factor {@code t} (0 = {@code a}, 1 = {@code b}) in TRS space — rotation, translation
     * and scale lerped — then skin once. {@code b == null} falls through to a constant pose at
     * {@code a}; {@code a == null} snaps to a constant pose at {@code b} (nothing earlier to blend from).
     */
    public static void applyInterpolated(Skeleton skel, VertexSkin skin,
                                         SkeletalFrame a, SkeletalFrame b, float t,
                                         int[] bindVX, int[] bindVY, int[] bindVZ,
                                         int[] outVX, int[] outVY, int[] outVZ) {
        if (skel == null || skin == null) return;
        if (a == null && b == null) return;
        // At t <= 0 no blending is needed, so this takes the single-frame path at a (or, with no
        // a, at b below); the check above guarantees a is non-null whenever b is null.
        if (b == null || t <= 0f && a != null) { apply(skel, skin, a, bindVX, bindVY, bindVZ, outVX, outVY, outVZ); return; }
        // At t >= 1 the pose is b alone.
        if (a == null || t >= 1f) { apply(skel, skin, b, bindVX, bindVY, bindVZ, outVX, outVY, outVZ); return; }
        ensureScratch(skel.boneCount());
        resolveLocalsBlend(skel, a, b, t);
        composeWorld(skel);
        skinMatrices(skel);
        deform(skin, sSkin, skel.flatBake, bindVX, bindVY, bindVZ, outVX, outVY, outVZ);
    }

    // ---- pass 1: per-bone local matrices (bind, or the frame's override at slot >= 0) ----

    private static void resolveLocals(Skeleton skel, SkeletalFrame frame) {
        int n = skel.boneCount();
        for (int b = 0; b < n; b++) {
            // A negative slot means the frame does not animate this bone, so its bind-pose local
            // matrix is used.
            int slot = frame.slotForBone(b);
            if (slot >= 0) {
                trs(skel, frame, b, slot, sTrsA);
                Mat4.fromTRSInto(sTrsA[0], sTrsA[1], sTrsA[2], sTrsA[3], sTrsA[4], sTrsA[5], sTrsA[6],
                                 sTrsA[7], sTrsA[8], sTrsA[9], sLocal[b]);
            }
            else System.arraycopy(skel.localBind[b], 0, sLocal[b], 0, 16);
        }
    }

    /** Like {@link #resolveLocals} but blends each bone's TRS between two frames at {@code t}. */
    private static void resolveLocalsBlend(Skeleton skel, SkeletalFrame a, SkeletalFrame b, float t) {
        int n = skel.boneCount();
        for (int bb = 0; bb < n; bb++) {
            int sa = a.slotForBone(bb);
            int sb = b.slotForBone(bb);
            // If neither frame animates the bone, its bind matrix is copied and the TRS round trip
            // is skipped. If only one frame animates it, trs() supplies the bind TRS for the other
            // side, so the bone still blends toward rest.
            if (sa < 0 && sb < 0) { System.arraycopy(skel.localBind[bb], 0, sLocal[bb], 0, 16); continue; }
            trs(skel, a, bb, sa, sTrsA);
            trs(skel, b, bb, sb, sTrsB);
            // out may be the same array as a, because blendTRS reads each input slot before
            // writing it.
            blendTRS(sTrsA, sTrsB, t, sTrsA);
            Mat4.fromTRSInto(sTrsA[0], sTrsA[1], sTrsA[2], sTrsA[3], sTrsA[4], sTrsA[5], sTrsA[6],
                             sTrsA[7], sTrsA[8], sTrsA[9], sLocal[bb]);
        }
    }

    // ---- per-bone TRS access ([t,q(4),s] per bone) ----

    private static final float[] sTrsA = new float[10];
    private static final float[] sTrsB = new float[10];
    private static final float[] sTmp3 = new float[3];

    /** Bone {@code bb}'s local TRS from frame {@code f} (slot {@code slot}) or the bind TRS if slot < 0. */
    private static void trs(Skeleton skel, SkeletalFrame f, int bb, int slot, float[] out) {
        if (slot >= 0) {
            out[0] = f.tx[slot]; out[1] = f.ty[slot]; out[2] = f.tz[slot];
            out[3] = f.qx[slot]; out[4] = f.qy[slot]; out[5] = f.qz[slot]; out[6] = f.qw[slot];
            out[7] = f.sx[slot]; out[8] = f.sy[slot]; out[9] = f.sz[slot];
        } else {
            out[0] = skel.bx[bb]; out[1] = skel.by[bb]; out[2] = skel.bz[bb];
            out[3] = skel.bqx[bb]; out[4] = skel.bqy[bb]; out[5] = skel.bqz[bb]; out[6] = skel.bqw[bb];
            out[7] = skel.bsx[bb]; out[8] = skel.bsy[bb]; out[9] = skel.bsz[bb];
        }
    }

    /**
     * Blend two TRS records at {@code t}: translation, rotation and scale lerped (quaternions
     * sign-flipped to the nearer pole first so the blend takes the short way round).
     */
    private static void blendTRS(float[] a, float[] b, float t, float[] out) {
        float it = 1f - t;
        out[0] = a[0] * it + b[0] * t;
        out[1] = a[1] * it + b[1] * t;
        out[2] = a[2] * it + b[2] * t;

        float ax = a[3], ay = a[4], az = a[5], aw = a[6];
        float bx = b[3], by = b[4], bz = b[5], bw = b[6];
        // q and -q give the same rotation. For example, a=(0,0,0,1) and b=(0,0,0,-1) have a dot
        // product of -1. Flipping b keeps the blend at identity; without the flip, t=0.5 would
        // give the zero quaternion.
        if (ax * bx + ay * by + az * bz + aw * bw < 0f) { bx = -bx; by = -by; bz = -bz; bw = -bw; }
        float qx = ax * it + bx * t;
        float qy = ay * it + by * t;
        float qz = az * it + bz * t;
        float qw = aw * it + bw * t;
        // not re-normalized
        out[3] = qx; out[4] = qy; out[5] = qz; out[6] = qw;

        out[7] = a[7] * it + b[7] * t;
        out[8] = a[8] * it + b[8] * t;
        out[9] = a[9] * it + b[9] * t;
    }

    // ---- pass 2: propagate local -> world down the hierarchy ----

    private static void composeWorld(Skeleton skel) {
        int n = skel.boneCount();
        // The done flags are shared scratch and must be cleared on every call.
        for (int i = 0; i < n; i++) sDone[i] = false;
        // Iterate until all bones are composed. This tolerates joints listed before their parents.
        int remaining = n;
        int guard = 0;
        // Each sweep composes at least one more bone unless the hierarchy is broken. With bones
        // listed child-first (0 under 1, 1 under root 2), sweeps 1, 2 and 3 finish 2, 1 and 0 in
        // turn. The guard ends the loop on cycles.
        while (remaining > 0 && guard++ <= n + 1) {
            for (int b = 0; b < n; b++) {
                if (sDone[b]) continue;
                int p = skel.parents[b];
                if (p < 0) {
                    System.arraycopy(sLocal[b], 0, sWorld[b], 0, 16);
                    sDone[b] = true;
                    remaining--;
                } else if (p < n && sDone[p]) {
                    Mat4.mulInto(sWorld[p], sLocal[b], sWorld[b]);
                    sDone[b] = true;
                    remaining--;
                }
            }
        }
        // Bones never reached (cyclic or corrupt hierarchy) fall back to their local matrix.
        for (int b = 0; b < n; b++) if (!sDone[b]) System.arraycopy(sLocal[b], 0, sWorld[b], 0, 16);
    }

    // ---- pass 3: skin matrix = world * inverseBind ----

    private static void skinMatrices(Skeleton skel) {
        int n = skel.boneCount();
        // Multiplying by the inverse bind first maps a bind-space vertex into bone space. When a
        // bone's world matrix equals its bind pose, the skin matrix is identity and the vertex
        // does not move.
        for (int b = 0; b < n; b++) Mat4.mulInto(sWorld[b], skel.inverseBind[b], sSkin[b]);
    }

    // ---- pass 4: blend the skin transforms into every vertex ----

    private static void deform(VertexSkin skin, float[][] skinMats, boolean dqs,
                               int[] bindVX, int[] bindVY, int[] bindVZ,
                               int[] outVX, int[] outVY, int[] outVZ) {
        // vc is clamped to the shorter of the skin and bindVX. bindVY, bindVZ and all three out
        // arrays must hold at least vc entries.
        int vc = Math.min(skin.vertexCount(), bindVX.length);
        float[] tmp = sTmp3;               // reused transformed point
        int bones = skinMats.length;
        // convert each bone's (scale-decomposed) skin matrix to a dual quaternion once per frame, lazily
        if (dqs) for (int b = 0; b < bones; b++) sDqDone[b] = false;

        for (int v = 0; v < vc; v++) {
            int[] idx = skin.boneIndices[v];
            float[] w  = skin.weights[v];
            // A vertex with no influences keeps its bind position.
            if (idx == null || idx.length == 0) {
                outVX[v] = bindVX[v]; outVY[v] = bindVY[v]; outVZ[v] = bindVZ[v];
                continue;
            }
            // Bind coords are y-down; flip y (and z) into the bone (y-up) frame.
            float px = bindVX[v], py = -bindVY[v], pz = -bindVZ[v];
            float ox, oy, oz;

            // A single influence uses the bone's matrix as is, and its weight is ignored.
            if (idx.length == 1) {                          // rigid: no blending
                int bi = idx[0];
                if (bi < 0 || bi >= bones) { outVX[v] = bindVX[v]; outVY[v] = bindVY[v]; outVZ[v] = bindVZ[v]; continue; }
                Mat4.transform(skinMats[bi], px, py, pz, tmp);
                ox = tmp[0]; oy = tmp[1]; oz = tmp[2];
            } else if (!dqs) {                              // linear blend skinning
                float sx = 0f, sy = 0f, sz = 0f, ws = 0f;
                for (int t = 0; t < idx.length; t++) {
                    int bi = idx[t];
                    // An out-of-range bone index is skipped, and its weight is left out of ws.
                    if (bi < 0 || bi >= bones) continue;
                    float wt = w[t];
                    Mat4.transform(skinMats[bi], px, py, pz, tmp);
                    sx += tmp[0] * wt; sy += tmp[1] * wt; sz += tmp[2] * wt; ws += wt;
                }
                // Dividing by ws normalizes the weights, so weights 2 and 2 act as 0.5 each. A
                // near-zero total falls back to the bind position.
                if (ws < 1e-6f) { outVX[v] = bindVX[v]; outVY[v] = bindVY[v]; outVZ[v] = bindVZ[v]; continue; }
                float inv = 1f / ws;
                ox = sx * inv; oy = sy * inv; oz = sz * inv;
            } else {                                        // dual-quaternion blending
                float ax = 0, ay = 0, az = 0, aw = 0, bx = 0, by = 0, bz = 0, bw = 0;
                float[] ref = null;
                for (int t = 0; t < idx.length; t++) {
                    int bi = idx[t];
                    if (bi < 0 || bi >= bones) continue;
                    float[] q = sDq[bi];
                    if (!sDqDone[bi]) { matToDualQuat(skinMats[bi], q); sDqDone[bi] = true; }
                    float wt = w[t];
                    // The first valid bone is the hemisphere reference. A later quaternion
                    // pointing the opposite way is added with a negated weight, since q and -q are
                    // the same rotation.
                    if (ref == null) ref = q;
                    else if (q[0] * ref[0] + q[1] * ref[1] + q[2] * ref[2] + q[3] * ref[3] < 0f) wt = -wt;
                    ax += q[0] * wt; ay += q[1] * wt; az += q[2] * wt; aw += q[3] * wt;
                    bx += q[4] * wt; by += q[5] * wt; bz += q[6] * wt; bw += q[7] * wt;
                }
                // Both parts are divided by the real part's length, which keeps the result a unit
                // dual quaternion.
                float len = (float) Math.sqrt(ax * ax + ay * ay + az * az + aw * aw);
                // Weights that cancel out leave nothing to normalize, so the bind position is
                // used.
                if (len < 1e-8f) { outVX[v] = bindVX[v]; outVY[v] = bindVY[v]; outVZ[v] = bindVZ[v]; continue; }
                float inv = 1f / len;
                ax *= inv; ay *= inv; az *= inv; aw *= inv;
                bx *= inv; by *= inv; bz *= inv; bw *= inv;
                // p' = p + 2*(a.w*(a.v x p) + a.v x (a.v x p)) + 2*(a.w*b.v - b.w*a.v + a.v x b.v)
                float cx = ay * pz - az * py, cy = az * px - ax * pz, cz = ax * py - ay * px;
                float dx = ay * cz - az * cy, dy = az * cx - ax * cz, dz = ax * cy - ay * cx;
                float tx = 2f * (aw * cx + dx), ty = 2f * (aw * cy + dy), tz = 2f * (aw * cz + dz);
                float ux = 2f * (aw * bx - bw * ax + (ay * bz - az * by));
                float uy = 2f * (aw * by - bw * ay + (az * bx - ax * bz));
                float uz = 2f * (aw * bz - bw * az + (ax * by - ay * bx));
                ox = px + tx + ux; oy = py + ty + uy; oz = pz + tz + uz;
            }
            // Math.round rounds half up: 2.5 becomes 3 and -2.5 becomes -2.
            outVX[v] = Math.round(ox); outVY[v] = Math.round(-oy); outVZ[v] = Math.round(-oz);
        }
    }

    /** Convert a rigid+scale 4x4 skin matrix to a dual quaternion [qx,qy,qz,qw, dx,dy,dz,dw]
     *  (scale discarded — each rotation column is normalized).
     *  d = 0.5 * t_quat * q. */
    private static void matToDualQuat(float[] m, float[] out) {
        // Translation sits at m[3], m[7] and m[11], so columns 0 to 2 hold the scaled basis
        // vectors. A zero-length column is divided by 1 instead of 0.
        double sx = Math.sqrt(m[0] * m[0] + m[4] * m[4] + m[8] * m[8]);
        double sy = Math.sqrt(m[1] * m[1] + m[5] * m[5] + m[9] * m[9]);
        double sz = Math.sqrt(m[2] * m[2] + m[6] * m[6] + m[10] * m[10]);
        if (sx < 1e-8) sx = 1; if (sy < 1e-8) sy = 1; if (sz < 1e-8) sz = 1;
        double r00 = m[0] / sx, r01 = m[1] / sy, r02 = m[2] / sz;
        double r10 = m[4] / sx, r11 = m[5] / sy, r12 = m[6] / sz;
        double r20 = m[8] / sx, r21 = m[9] / sy, r22 = m[10] / sz;
        double qw, qx, qy, qz, tr = r00 + r11 + r22;
        // The branch is chosen by the largest of the trace and the diagonal entries, which keeps
        // the divisor s well away from zero.
        if (tr > 0) { double s = Math.sqrt(tr + 1) * 2; qw = s / 4; qx = (r21 - r12) / s; qy = (r02 - r20) / s; qz = (r10 - r01) / s; }
        else if (r00 > r11 && r00 > r22) { double s = Math.sqrt(1 + r00 - r11 - r22) * 2; qw = (r21 - r12) / s; qx = s / 4; qy = (r01 + r10) / s; qz = (r02 + r20) / s; }
        else if (r11 > r22) { double s = Math.sqrt(1 + r11 - r00 - r22) * 2; qw = (r02 - r20) / s; qx = (r01 + r10) / s; qy = s / 4; qz = (r12 + r21) / s; }
        else { double s = Math.sqrt(1 + r22 - r00 - r11) * 2; qw = (r10 - r01) / s; qx = (r02 + r20) / s; qy = (r12 + r21) / s; qz = s / 4; }
        double tx = m[3], ty = m[7], tz = m[11];
        // For q=(0,0,0,1) and t=(2,0,0), d comes out as (1,0,0,0). The deform step recovers 2*d.v
        // = (2,0,0) as the translation.
        double dx = 0.5 * (tx * qw + ty * qz - tz * qy);
        double dy = 0.5 * (-tx * qz + ty * qw + tz * qx);
        double dz = 0.5 * (tx * qy - ty * qx + tz * qw);
        double dw = 0.5 * (-tx * qx - ty * qy - tz * qz);
        out[0] = (float) qx; out[1] = (float) qy; out[2] = (float) qz; out[3] = (float) qw;
        out[4] = (float) dx; out[5] = (float) dy; out[6] = (float) dz; out[7] = (float) dw;
    }
}
