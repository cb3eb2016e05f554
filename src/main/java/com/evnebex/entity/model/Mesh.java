package com.evnebex.entity.model;

import com.evnebex.io.Buffer;

import com.evnebex.skeletal.Skeleton;
import com.evnebex.skeletal.VertexSkin;
import com.evnebex.tools.entityviewer.render.BootCacheModels;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A model as stored: vertices and triangles with their per-face data.
 *
 * <p>Cache models (index 1, stored gzip; {@link #decodeStandalone} takes them inflated), all
 * big-endian, each section one array after another:
 * <pre>
 * u16 vertexCount V, u16 faceCount F, u8 flags (1 render types, 2 priorities, 4 alphas, 8 textures)
 * V x (i16 x, i16 y, i16 z)        Y points down
 * F x (u16 a, u16 b, u16 c)        vertex indices of each triangle
 * F x u16 colour                   16-bit HSL (see Rasterizer3D)
 * [flags &amp; 1] F x u8 render type  0 smooth-shaded, 1 flat
 * [flags &amp; 2] F x u8 priority
 * [flags &amp; 4] F x u8 alpha        0 opaque .. 255 invisible
 * [flags &amp; 8] F x i16 texture id  -1 = none
 * [flags &amp; 16] V x u8 vertex label  the labels an animation frame's transforms move (see Animation)
 * [flags &amp; 32] F x u8 face label    the labels its face alpha transforms fade
 * </pre>
 * A cache model must not end in the bytes FE FE FE FE, which mark a UV model file.
 *
 * <p>UV model files ({@code uvmodels/<id>.dat}, read by {@link #Mesh(byte[], int)}):
 * <pre>
 * u16 version (1), u16 flags, u16 V, u16 F, u16 unused
 * V x 3 x i32 vertex, F x 3 x u16 indices, F x u16 face type, F x i16 texture id (-1 none, 0..127)
 * [flags &amp; 4] F x u8 priority, [flags &amp; 2] F x u8 alpha, T x 24 bytes UVs (T = textured faces),
 * [flags &amp; 1] V x u8 vertex label, FE FE FE FE
 * </pre>
 * UV model files carry no face colours: every face gets colour 0.
 */
public class Mesh {

    int verticesCount;
    int faceCount;
    int[] verticesX;
    int[] verticesY;
    int[] verticesZ;
    int[] indices1;
    int[] indices2;
    int[] indices3;
    int[] faceColors;
    /** Per-face texture id, -1 for none; null when no face is textured. */
    int[] faceTextures;
    /** Null when the model has no alpha section. */
    int[] faceTransparencies;
    int[] faceRenderTypes;
    int[] faceRenderPriorities;
    /** Per-vertex and per-face animation labels; null when the model has none. */
    int[] vertexLabels;
    int[] faceLabels;
    /** Its rig when it is a skeletal model (see SkeletalContent.bindMesh); else null. */
    public Skeleton skeleton;
    public VertexSkin vertexSkin;

    /** Meshes loaded by {@link #getModel}, by model id. */
    private static final Map<Integer, Mesh> loaded = new ConcurrentHashMap<>();

    private Mesh(int vertices, int faces) {
        verticesCount = vertices;
        faceCount = faces;
        verticesX = new int[vertices];
        verticesY = new int[vertices];
        verticesZ = new int[vertices];
        indices1 = new int[faces];
        indices2 = new int[faces];
        indices3 = new int[faces];
        faceColors = new int[faces];
    }

    /**
     * Joins the first count parts into one mesh, one after another; null parts are left out. A
     * face section that only some parts have is filled with -1 (textures) or 0 for the others.
     */
    public Mesh(Mesh[] parts, int count) {
        this(total(parts, count, true), total(parts, count, false));
        int v = 0;
        int f = 0;
        for (int p = 0; p < count; p++) {
            Mesh part = parts[p];
            if (part == null) {
                continue;
            }
            System.arraycopy(part.verticesX, 0, verticesX, v, part.verticesCount);
            System.arraycopy(part.verticesY, 0, verticesY, v, part.verticesCount);
            System.arraycopy(part.verticesZ, 0, verticesZ, v, part.verticesCount);
            for (int i = 0; i < part.faceCount; i++) {
                indices1[f + i] = part.indices1[i] + v;
                indices2[f + i] = part.indices2[i] + v;
                indices3[f + i] = part.indices3[i] + v;
            }
            System.arraycopy(part.faceColors, 0, faceColors, f, part.faceCount);
            faceTextures = join(faceTextures, part.faceTextures, f, part.faceCount, -1);
            faceTransparencies = join(faceTransparencies, part.faceTransparencies, f, part.faceCount, 0);
            faceRenderTypes = join(faceRenderTypes, part.faceRenderTypes, f, part.faceCount, 0);
            faceRenderPriorities = join(faceRenderPriorities, part.faceRenderPriorities, f, part.faceCount, 0);
            faceLabels = join(faceLabels, part.faceLabels, f, part.faceCount, 0);
            if (part.vertexLabels != null) {
                vertexLabels = vertexLabels == null ? new int[verticesCount] : vertexLabels;
                System.arraycopy(part.vertexLabels, 0, vertexLabels, v, part.verticesCount);
            }
            v += part.verticesCount;
            f += part.faceCount;
        }
    }

    private static int total(Mesh[] parts, int count, boolean vertices) {
        int n = 0;
        for (int p = 0; p < count; p++) {
            if (parts[p] != null) {
                n += vertices ? parts[p].verticesCount : parts[p].faceCount;
            }
        }
        return n;
    }

    /** Copies a part's face section in at face f, creating the joined one (all none) on first use. */
    private int[] join(int[] joined, int[] section, int f, int n, int none) {
        if (section == null) {
            return joined;
        }
        if (joined == null) {
            joined = new int[faceCount];
            Arrays.fill(joined, none);
        }
        System.arraycopy(section, 0, joined, f, n);
        return joined;
    }

    /** Reads a UV model file. */
    Mesh(byte[] data, int id) {
        this(u16(data, 4), u16(data, 6));
        Buffer in = new Buffer(data);
        in.pos = 2;
        int flags = in.readUShort();
        in.pos = 10;
        for (int v = 0; v < verticesCount; v++) {
            verticesX[v] = in.readInt();
            verticesY[v] = in.readInt();
            verticesZ[v] = in.readInt();
        }
        readIndices(in);
        faceRenderTypes = new int[faceCount];
        faceTextures = new int[faceCount];
        for (int f = 0; f < faceCount; f++) {
            faceRenderTypes[f] = in.readUShort();
        }
        for (int f = 0; f < faceCount; f++) {
            faceTextures[f] = in.readSignedShort();
        }
        if ((flags & 4) != 0) {
            faceRenderPriorities = readBytes(in);
        }
        if ((flags & 2) != 0) {
            faceTransparencies = readBytes(in);
        }
        // The UVs and vertex labels that follow are not used here.
    }

    /** Decodes a cache model, or a UV model file when the data ends in FE FE FE FE. */
    public static Mesh decodeStandalone(byte[] data, int id) {
        int n = data.length;
        if (n >= 4 && data[n - 1] == (byte) 0xFE && data[n - 2] == (byte) 0xFE && data[n - 3] == (byte) 0xFE
                && data[n - 4] == (byte) 0xFE) {
            return new Mesh(data, id);
        }
        Buffer in = new Buffer(data);
        Mesh mesh = new Mesh(in.readUShort(), in.readUShort());
        int flags = in.readUnsignedByte();
        for (int v = 0; v < mesh.verticesCount; v++) {
            mesh.verticesX[v] = in.readSignedShort();
            mesh.verticesY[v] = in.readSignedShort();
            mesh.verticesZ[v] = in.readSignedShort();
        }
        mesh.readIndices(in);
        for (int f = 0; f < mesh.faceCount; f++) {
            mesh.faceColors[f] = in.readUShort();
        }
        if ((flags & 1) != 0) {
            mesh.faceRenderTypes = mesh.readBytes(in);
        }
        if ((flags & 2) != 0) {
            mesh.faceRenderPriorities = mesh.readBytes(in);
        }
        if ((flags & 4) != 0) {
            mesh.faceTransparencies = mesh.readBytes(in);
        }
        if ((flags & 8) != 0) {
            mesh.faceTextures = new int[mesh.faceCount];
            for (int f = 0; f < mesh.faceCount; f++) {
                mesh.faceTextures[f] = in.readSignedShort();
            }
        }
        if ((flags & 16) != 0) {
            mesh.vertexLabels = new int[mesh.verticesCount];
            for (int v = 0; v < mesh.verticesCount; v++) {
                mesh.vertexLabels[v] = in.readUnsignedByte();
            }
        }
        if ((flags & 32) != 0) {
            mesh.faceLabels = mesh.readBytes(in);
        }
        return mesh;
    }

    private void readIndices(Buffer in) {
        for (int f = 0; f < faceCount; f++) {
            indices1[f] = in.readUShort();
            indices2[f] = in.readUShort();
            indices3[f] = in.readUShort();
        }
    }

    private int[] readBytes(Buffer in) {
        int[] values = new int[faceCount];
        for (int f = 0; f < faceCount; f++) {
            values[f] = in.readUnsignedByte();
        }
        return values;
    }

    private static int u16(byte[] data, int pos) {
        return (data[pos] & 0xFF) << 8 | data[pos + 1] & 0xFF;
    }

    /** A lit model of this mesh; see {@link Model#Model(Mesh, int, int, int, int, int)}. */
    public Model toModel(int ambient, int contrast, int lightX, int lightY, int lightZ) {
        return new Model(this, ambient, contrast, lightX, lightY, lightZ);
    }

    /** Whether {@link #getModel} has loaded the model. */
    public static boolean cached(int id) {
        return loaded.containsKey(id);
    }

    /** The cache model, loaded once and kept (shared: not to be changed); null when missing. */
    public static Mesh getModel(int id) {
        try {
            Mesh mesh = loaded.get(id);
            mesh = mesh == null ? BootCacheModels.mesh(id) : mesh;
            if (mesh != null) {
                loaded.put(id, mesh);
            }
            return mesh;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * How well cand's rig fits target: {the share of target's vertices that sit on a vertex of
     * cand, the largest gap between their bounding boxes' sides over cand's box diagonal}.
     */
    public static double[] rigMatch(Mesh target, Mesh cand) {
        Set<Long> at = new HashSet<>();
        for (int v = 0; v < cand.verticesCount; v++) {
            at.add(key(cand, v));
        }
        int shared = 0;
        for (int v = 0; v < target.verticesCount; v++) {
            shared += at.contains(key(target, v)) ? 1 : 0;
        }
        int[] a = target.bounds(), b = cand.bounds();
        double gap = 0;
        for (int k = 0; k < 6; k++) {
            gap = Math.max(gap, Math.abs(a[k] - b[k]));
        }
        double diagonal = Math.sqrt(Math.pow(b[3] - b[0], 2) + Math.pow(b[4] - b[1], 2) + Math.pow(b[5] - b[2], 2));
        return new double[] {(double) shared / Math.max(1, target.verticesCount), gap / Math.max(1, diagonal)};
    }

    private static long key(Mesh m, int v) {
        return ((long) m.verticesX[v] & 0x1FFFFF) << 42 | ((long) m.verticesY[v] & 0x1FFFFF) << 21 | (long) m.verticesZ[v] & 0x1FFFFF;
    }

    /** Least x, y, z then greatest x, y, z of its vertices. */
    private int[] bounds() {
        int[] b = {Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
        for (int v = 0; v < verticesCount; v++) {
            int[] p = {verticesX[v], verticesY[v], verticesZ[v]};
            for (int k = 0; k < 3; k++) {
                b[k] = Math.min(b[k], p[k]);
                b[k + 3] = Math.max(b[k + 3], p[k]);
            }
        }
        return b;
    }

    /** Drops the face textures; the faces keep their colours. */
    public void discardTextures() {
        faceTextures = null;
    }

    public int getVertexCount() {
        return verticesCount;
    }

    public int getFaceCount() {
        return faceCount;
    }

    public int[] getVerticesX() {
        return verticesX;
    }

    public int[] getVerticesY() {
        return verticesY;
    }

    public int[] getVerticesZ() {
        return verticesZ;
    }

    public int[] getFaceIndices1() {
        return indices1;
    }

    public int[] getFaceIndices2() {
        return indices2;
    }

    public int[] getFaceIndices3() {
        return indices3;
    }

    public int[] getFaceColors() {
        return faceColors;
    }

    public int[] getFaceTextures() {
        return faceTextures;
    }

    public int[] getFaceTransparencies() {
        return faceTransparencies;
    }
}
