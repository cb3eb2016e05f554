package com.evnebex.entity.model;

/**
 * A renderable model built from a {@link Mesh}: its vertices and triangles (same axes as the
 * mesh, Y down) with the light level of each face corner worked out once.
 */
public class Model {

    /** Whether animations are interpolated between frames; the Animation Smoothing plugin sets it. */
    public static boolean animationSmoothing;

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
