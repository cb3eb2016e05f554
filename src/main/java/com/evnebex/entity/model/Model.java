package com.evnebex.entity.model;

import com.evnebex.cache.anim.Animation;
import com.evnebex.skeletal.SkeletalAnimator;
import com.evnebex.skeletal.SkeletalFrame;
import com.evnebex.skeletal.Skeleton;
import com.evnebex.skeletal.VertexSkin;

import java.util.stream.IntStream;

/**
 * A renderable model built from a {@link Mesh}: its vertices and triangles (same axes as the
 * mesh, Y down) with the light level of each face corner worked out once.
 */
public class Model {

    /** Whether animations are interpolated between frames; the Animation Smoothing plugin sets it. */
    public static boolean animationSmoothing;
    /**
     * While smoothing is on, the frame after the one posed and how far towards it (0-255) the
     * next pose goes; set by Entity.primeAnimationSmoothing for one pose, -1 for none.
     */
    public static int smoothNext = -1, smoothProgress;

    public int vertices;
    public int[] vertex_x;
    public int[] vertex_y;
    public int[] vertex_z;
    public int indicesCount;
    public int[] indices1;
    public int[] indices2;
    public int[] indices3;
    /** The 16-bit HSL colour of each face. */
    public int[] faceColors;
    /** Light level 0-127 at each face corner; a flat-shaded face has the same level at all three. */
    public int[] faceLight1;
    public int[] faceLight2;
    public int[] faceLight3;
    /** Per-face texture id, -1 for none; null when no face is textured. */
    public int[] faceTextures;
    /** 0 opaque .. 255 invisible; null when every face is opaque. */
    public int[] faceAlphas;
    /** How far it reaches above its origin and out from its vertical axis; see {@link #calc_diagonals}. */
    public int modelHeight;
    public int xzRadius;
    /** Per-vertex and per-face animation labels from its mesh; null when it has none. */
    public int[] vertexLabel;
    public int[] faceLabel;
    /** Its vertices and faces by label, once {@link #skin} grouped them: vertexLabels[l] lists those labelled l. */
    public int[][] vertexLabels;
    public int[][] face_skin;
    /** A face marked -2 here is hidden; null when none is. */
    public int[] faceColors3;
    /** Its rig when it is a skeletal model (see SkeletalContent.bind); else null. */
    public Skeleton skeleton;
    public VertexSkin vertexSkin;
    /** The pivot the last origin transform of a pose set. */
    private int originX, originY, originZ;

    /** An empty model, whose arrays the caller fills. */
    public Model() {
    }

    /**
     * Lights the mesh: a corner's level is ambient plus the cosine between its normal and the
     * light direction (lightX, lightY, lightZ, pointing towards the light) times 65536 / contrast.
     * Smooth faces (render type 0) use the vertex normal, the sum of the normals of the faces
     * around the vertex; flat faces (render type 1) their own.
     */
    Model(Mesh mesh, int ambient, int contrast, int lightX, int lightY, int lightZ) {
        vertices = mesh.verticesCount;
        vertex_x = mesh.verticesX.clone();
        vertex_y = mesh.verticesY.clone();
        vertex_z = mesh.verticesZ.clone();
        indicesCount = mesh.faceCount;
        indices1 = mesh.indices1.clone();
        indices2 = mesh.indices2.clone();
        indices3 = mesh.indices3.clone();
        faceColors = mesh.faceColors.clone();
        faceTextures = mesh.faceTextures == null ? null : mesh.faceTextures.clone();
        faceAlphas = mesh.faceTransparencies == null ? null : mesh.faceTransparencies.clone();
        vertexLabel = mesh.vertexLabels;
        faceLabel = mesh.faceLabels;
        skeleton = mesh.skeleton;
        vertexSkin = mesh.vertexSkin;
        double[][] faceNormals = new double[indicesCount][];
        double[][] vertexNormals = new double[vertices][3];
        for (int f = 0; f < indicesCount; f++) {
            int a = indices1[f], b = indices2[f], c = indices3[f];
            double ux = vertex_x[b] - vertex_x[a], uy = vertex_y[b] - vertex_y[a], uz = vertex_z[b] - vertex_z[a];
            double vx = vertex_x[c] - vertex_x[a], vy = vertex_y[c] - vertex_y[a], vz = vertex_z[c] - vertex_z[a];
            double[] n = unit(uy * vz - uz * vy, uz * vx - ux * vz, ux * vy - uy * vx);
            faceNormals[f] = n;
            for (int v : new int[] {a, b, c}) {
                for (int k = 0; k < 3; k++) {
                    vertexNormals[v][k] += n[k];
                }
            }
        }
        double[] light = unit(lightX, lightY, lightZ);
        faceLight1 = new int[indicesCount];
        faceLight2 = new int[indicesCount];
        faceLight3 = new int[indicesCount];
        for (int f = 0; f < indicesCount; f++) {
            boolean flat = mesh.faceRenderTypes != null && (mesh.faceRenderTypes[f] & 1) == 1;
            double[] n = faceNormals[f];
            faceLight1[f] = level(flat ? n : vertexNormals[indices1[f]], light, ambient, contrast);
            faceLight2[f] = level(flat ? n : vertexNormals[indices2[f]], light, ambient, contrast);
            faceLight3[f] = level(flat ? n : vertexNormals[indices3[f]], light, ambient, contrast);
        }
    }

    /**
     * A copy of model to pose or recolour without touching it: its face colours, face alphas and
     * vertex positions are the same arrays when shareColours, shareAlphas, shareVertices, else
     * copies. The triangles, light levels and textures are always shared.
     */
    public Model(boolean shareColours, boolean shareAlphas, boolean shareVertices, Model model) {
        set(shareColours, shareAlphas, shareVertices, model);
    }

    private void set(boolean shareColours, boolean shareAlphas, boolean shareVertices, Model model) {
        vertices = model.vertices;
        vertex_x = shareVertices ? model.vertex_x : model.vertex_x.clone();
        vertex_y = shareVertices ? model.vertex_y : model.vertex_y.clone();
        vertex_z = shareVertices ? model.vertex_z : model.vertex_z.clone();
        indicesCount = model.indicesCount;
        indices1 = model.indices1;
        indices2 = model.indices2;
        indices3 = model.indices3;
        faceColors = shareColours ? model.faceColors : model.faceColors.clone();
        faceAlphas = shareAlphas || model.faceAlphas == null ? model.faceAlphas : model.faceAlphas.clone();
        faceLight1 = model.faceLight1;
        faceLight2 = model.faceLight2;
        faceLight3 = model.faceLight3;
        faceTextures = model.faceTextures;
    }

    /**
     * Makes it a copy of model to pose: its own vertex positions (and face alphas unless
     * shareAlphas), everything else shared, labels and rig included.
     */
    public void replace(Model model, boolean shareAlphas) {
        set(true, shareAlphas, false, model);
        vertexLabel = model.vertexLabel;
        faceLabel = model.faceLabel;
        vertexLabels = model.vertexLabels;
        face_skin = model.face_skin;
        faceColors3 = model.faceColors3;
        skeleton = model.skeleton;
        vertexSkin = model.vertexSkin;
        modelHeight = model.modelHeight;
        xzRadius = model.xzRadius;
    }

    /** Groups its vertices and faces by label for posing (see {@link #vertexLabels}). */
    public void skin() {
        vertexLabels = group(vertexLabel);
        face_skin = group(faceLabel);
    }

    private static int[][] group(int[] labels) {
        return labels == null ? null : IntStream.rangeClosed(0, IntStream.of(labels).max().orElse(0))
                .mapToObj(l -> IntStream.range(0, labels.length).filter(i -> labels[i] == l).toArray()).toArray(int[][]::new);
    }

    public boolean isSkeletal() {
        return skeleton != null && vertexSkin != null;
    }

    /**
     * Poses it by one animation frame (a skeletal frame when the id is 1 << 30 or more); while
     * smoothing is on, part way to {@link #smoothNext}.
     */
    public void interpolate(int frameId) {
        pose(frameId, animationSmoothing ? smoothNext : -1, null, false);
        smoothNext = -1;
    }

    /** Poses it by two frames: the slots interleave lists by frame2, the others by frame1. */
    public void mix(int[] interleave, int frame1, int frame2) {
        if (interleave == null) {
            interpolate(frame2);
            return;
        }
        pose(frame1, -1, interleave, false);
        pose(frame2, -1, interleave, true);
        smoothNext = -1;
    }

    /**
     * Applies each slot of frame a, blended towards b by smoothProgress when b is given (a slot
     * b lacks blends towards no change). With interleave, only the slots it lists (listed) or
     * does not list (!listed) move; origins are always set.
     */
    private void pose(int frameId, int nextId, int[] interleave, boolean listed) {
        boolean skeletal = frameId >= SkeletalFrame.SYNTHETIC_BASE;
        if (skeletal && isSkeletal()) {
            SkeletalAnimator.applyInterpolated(skeleton, vertexSkin, SkeletalFrame.forId(frameId), nextId < 0 ? null : SkeletalFrame.forId(nextId),
                    smoothProgress / 256f, vertex_x, vertex_y, vertex_z, vertex_x, vertex_y, vertex_z);
        }
        Animation a = frameId < 0 || skeletal ? null : Animation.get(frameId);
        Animation b = nextId < 0 || nextId >= SkeletalFrame.SYNTHETIC_BASE ? null : Animation.get(nextId);
        for (int slot = 0; a != null && vertexLabels != null && slot < a.types.length; slot++) {
            int s = slot;
            int ia = IntStream.range(0, a.slots.length).filter(i -> a.slots[i] == s).findFirst().orElse(-1);
            int ib = b == null ? -1 : IntStream.range(0, b.slots.length).filter(i -> b.slots[i] == s).findFirst().orElse(-1);
            int type = a.types[s];
            if (ia < 0 && ib < 0 || type != 0 && interleave != null && IntStream.of(interleave).anyMatch(i -> i == s) != listed) {
                continue;
            }
            int[] v = new int[3];
            for (int k = 0; k < 3; k++) {
                int none = type == 3 ? 128 : 0;
                int from = ia < 0 ? none : (k == 0 ? a.x : k == 1 ? a.y : a.z)[ia];
                int to = b == null ? from : ib < 0 ? none : (k == 0 ? b.x : k == 1 ? b.y : b.z)[ib];
                int change = type == 2 ? ((to - from) % 2048 + 3072) % 2048 - 1024 : to - from;
                v[k] = from + change * smoothProgress / 256 * (b == null ? 0 : 1);
            }
            transform(type, a.labels[s], v[0], v[1], v[2]);
        }
    }

    /** One transform of Animation's types on the vertices (or, for alpha, faces) of labels. */
    private void transform(int type, int[] labels, int x, int y, int z) {
        int n = 0, sx = 0, sy = 0, sz = 0;
        for (int l : labels) {
            for (int f : type == 5 && face_skin != null && l < face_skin.length ? face_skin[l] : new int[0]) {
                faceAlphas = faceAlphas == null ? new int[indicesCount] : faceAlphas;
                faceAlphas[f] = Math.max(0, Math.min(255, faceAlphas[f] + x));
            }
            for (int v : type == 5 || l >= vertexLabels.length ? new int[0] : vertexLabels[l]) {
                n++;
                sx += vertex_x[v];
                sy += vertex_y[v];
                sz += vertex_z[v];
                if (type == 1) {
                    vertex_x[v] += x;
                    vertex_y[v] += y;
                    vertex_z[v] += z;
                } else if (type == 2) {
                    double[] p = {vertex_x[v] - originX, vertex_y[v] - originY, vertex_z[v] - originZ};
                    turn(p, 0, 1, z);
                    turn(p, 1, 2, x);
                    turn(p, 2, 0, y);
                    vertex_x[v] = originX + (int) Math.round(p[0]);
                    vertex_y[v] = originY + (int) Math.round(p[1]);
                    vertex_z[v] = originZ + (int) Math.round(p[2]);
                } else if (type == 3) {
                    vertex_x[v] = originX + (vertex_x[v] - originX) * x / 128;
                    vertex_y[v] = originY + (vertex_y[v] - originY) * y / 128;
                    vertex_z[v] = originZ + (vertex_z[v] - originZ) * z / 128;
                }
            }
        }
        if (type == 0) {
            originX = x + (n == 0 ? 0 : sx / n);
            originY = y + (n == 0 ? 0 : sy / n);
            originZ = z + (n == 0 ? 0 : sz / n);
        }
    }

    /** Turns point p in the plane of its axes i and j by angle, in 2048ths of a turn. */
    private static void turn(double[] p, int i, int j, int angle) {
        double r = angle * Math.PI / 1024, c = Math.cos(r), s = Math.sin(r);
        double pi = p[i] * c - p[j] * s;
        p[j] = p[i] * s + p[j] * c;
        p[i] = pi;
    }

    private static int level(double[] normal, double[] light, int ambient, int contrast) {
        double[] n = unit(normal[0], normal[1], normal[2]);
        double cos = n[0] * light[0] + n[1] * light[1] + n[2] * light[2];
        return Math.max(0, Math.min(127, ambient + (int) (cos * 65536 / contrast)));
    }

    /** The vector scaled to length 1; a zero vector stays zero. */
    private static double[] unit(double x, double y, double z) {
        double length = Math.sqrt(x * x + y * y + z * z);
        return length == 0 ? new double[3] : new double[] {x / length, y / length, z / length};
    }

    /** Works out {@link #modelHeight} and {@link #xzRadius} from the vertices. */
    public void calc_diagonals() {
        modelHeight = xzRadius = 0;
        for (int v = 0; v < vertices; v++) {
            modelHeight = Math.max(modelHeight, -vertex_y[v]);
            xzRadius = Math.max(xzRadius, (int) Math.hypot(vertex_x[v], vertex_z[v]));
        }
    }

    public int getFaceCount() {
        return indicesCount;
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

    public int[] getVerticesX() {
        return vertex_x;
    }

    public int[] getVerticesY() {
        return vertex_y;
    }

    public int[] getVerticesZ() {
        return vertex_z;
    }

    public int getVerticesCount() {
        return vertices;
    }
}
