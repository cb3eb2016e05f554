package com.evnebex.scene.object.tile;

/**
 * A shaped ground tile: vertices in local units (x, height, y as vertexX, vertexY, vertexZ) and
 * triangles given by three vertex indices each (faceX, faceY, faceZ), with a 16-bit HSL colour per
 * triangle; {@link SimpleTile#HIDDEN} leaves a triangle undrawn.
 */
public class ComplexTile {

    private final int[] vertexX;
    private final int[] vertexY;
    private final int[] vertexZ;
    private final int[] faceX;
    private final int[] faceY;
    private final int[] faceZ;
    private final int[] triangleColorA;

    public ComplexTile(int[] vertexX, int[] vertexY, int[] vertexZ, int[] faceX, int[] faceY, int[] faceZ, int[] triangleColorA) {
        this.vertexX = vertexX;
        this.vertexY = vertexY;
        this.vertexZ = vertexZ;
        this.faceX = faceX;
        this.faceY = faceY;
        this.faceZ = faceZ;
        this.triangleColorA = triangleColorA;
    }

    public int[] getVertexX() {
        return vertexX;
    }

    public int[] getVertexY() {
        return vertexY;
    }

    public int[] getVertexZ() {
        return vertexZ;
    }

    public int[] getFaceX() {
        return faceX;
    }

    public int[] getFaceY() {
        return faceY;
    }

    public int[] getFaceZ() {
        return faceZ;
    }

    public int[] getTriangleColorA() {
        return triangleColorA;
    }
}
