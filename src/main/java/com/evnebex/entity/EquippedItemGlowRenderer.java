/*
 * Draws a fading coloured halo around a model's on-screen silhouette straight into the client's
 * main pixel buffer. draw projects vertices into the px, py and pz scratch arrays, averages them
 * into a screen centre, drops faces with a vertex more than 180 pixels from it, and rasterizes the
 * remaining front faces into a local mask and depth array clipped to the viewport. Each edge pixel
 * of the mask then splats a disc of the given radius whose alpha fades quadratically, skipping
 * mask pixels and pixels that the scene depth buffer hides. The scratch arrays are instance state,
 * so every draw overwrites the previous projection.
 */
package com.evnebex.entity;

import com.evnebex.draw.Rasterizer2D;
import com.evnebex.draw.Rasterizer3D;
import com.evnebex.entity.model.Model;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

import net.runelite.api.Client;
import net.runelite.api.MainBufferProvider;
import net.runelite.api.Perspective;

public final class EquippedItemGlowRenderer {

    /**
     * Projection stops at this many vertices, and invalidVert rejects faces whose indices reach
     * it.
     */
    private static final int MAX_VERTICES = 6500;
    /**
     * Scene depth must exceed a body depth by more than this before it counts as covering it, so
     * near-equal depths do not hide the glow.
     */
    private static final float DEPTH_EPS = 0.004f;
    private final int[] px = new int[MAX_VERTICES];
    private final int[] py = new int[MAX_VERTICES];
    private final float[] pz = new float[MAX_VERTICES];

    public void draw(Client client, Model model, int faceStart, int faceCount,
                     int localX, int localY, int localZ, int orientation,
                     Color color, int radius, int maxAlpha) {
        if (model == null || faceCount <= 0 || radius <= 0 || maxAlpha <= 0) return;

        int modelFaceCount = model.getFaceCount();
        if (faceStart < 0 || faceStart >= modelFaceCount) return;
        // The face range is clamped: faceStart 10 and faceCount 50 on a 40-face model process
        // faces 10 to 39.
        int faceEnd = Math.min(faceStart + faceCount, modelFaceCount);

        if (!project(client, model, localX, localY, localZ, orientation)) return;

        int clipX1 = client.getViewportXOffset();
        int clipY1 = client.getViewportYOffset();
        int clipX2 = clipX1 + client.getViewportWidth();
        int clipY2 = clipY1 + client.getViewportHeight();

        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int maxY = Integer.MIN_VALUE;

        int[] face1 = model.getFaceIndices1();
        int[] face2 = model.getFaceIndices2();
        int[] face3 = model.getFaceIndices3();

        // Reject perspective spikes before building the glow silhouette.
        long sumX = 0;
        long sumY = 0;
        int validVertices = 0;
        // Marks vertices already summed, so a vertex shared by several faces counts once in the
        // average.
        boolean[] vertexSeen = new boolean[MAX_VERTICES];
        for (int i = faceStart; i < faceEnd; i++) {
            int a = face1[i];
            int b = face2[i];
            int c = face3[i];
            if (invalidVert(a) || invalidVert(b) || invalidVert(c)) continue;
            if (!vertexSeen[a]) {
                vertexSeen[a] = true;
                sumX += px[a];
                sumY += py[a];
                validVertices++;
            }
            if (!vertexSeen[b]) {
                vertexSeen[b] = true;
                sumX += px[b];
                sumY += py[b];
                validVertices++;
            }
            if (!vertexSeen[c]) {
                vertexSeen[c] = true;
                sumX += px[c];
                sumY += py[c];
                validVertices++;
            }
        }
        // Every face touched a vertex behind the near plane or out of range.
        if (validVertices == 0) return;

        int modelCenterX = (int) (sumX / validVertices);
        int modelCenterY = (int) (sumY / validVertices);
        for (int i = faceStart; i < faceEnd; i++) {
            int a = face1[i];
            int b = face2[i];
            int c = face3[i];
            if (invalidVert(a) || invalidVert(b) || invalidVert(c)) continue;
            // Faces with a vertex far from the centre are left out of both the bounds and the
            // mask, so a single stray point cannot stretch them.
            if (outlier(a, modelCenterX, modelCenterY) || outlier(b, modelCenterX, modelCenterY)
                    || outlier(c, modelCenterX, modelCenterY)) continue;
            minX = Math.min(minX, Math.min(px[a], Math.min(px[b], px[c])));
            minY = Math.min(minY, Math.min(py[a], Math.min(py[b], py[c])));
            maxX = Math.max(maxX, Math.max(px[a], Math.max(px[b], px[c])));
            maxY = Math.max(maxY, Math.max(py[a], Math.max(py[b], py[c])));
        }
        if (minX == Integer.MAX_VALUE) return;
        // The bounds grow by radius so the halo fits; the maxima gain one more because they become
        // exclusive ends, then all four are clipped to the viewport.
        minX = Math.max(clipX1, minX - radius);
        minY = Math.max(clipY1, minY - radius);
        maxX = Math.min(clipX2, maxX + radius + 1);
        maxY = Math.min(clipY2, maxY + radius + 1);

        int width = maxX - minX;
        int height = maxY - minY;
        if (width <= 0 || height <= 0) return;

        // bodyDepth starts at 0 and keeps the largest depth any face writes to a pixel.
        float[] bodyDepth = new float[width * height];
        boolean[] body = new boolean[width * height];
        float[] sceneDepth = Rasterizer2D.depth;
        int sceneStride = Rasterizer2D.width;

        for (int i = faceStart; i < faceEnd; i++) {
            int a = face1[i];
            int b = face2[i];
            int c = face3[i];
            if (invalidVert(a) || invalidVert(b) || invalidVert(c)) continue;
            if (outlier(a, modelCenterX, modelCenterY) || outlier(b, modelCenterX, modelCenterY)
                    || outlier(c, modelCenterX, modelCenterY)) continue;
            rasterizeFace(a, b, c, minX, minY, width, height, clipX1, clipY1, clipX2, clipY2,
                    body, bodyDepth, sceneDepth, sceneStride);
        }

        // The main buffer must be a MainBufferProvider whose image is an int-backed BufferedImage,
        // since halo pixels are written into its array directly; other types make these casts
        // throw.
        MainBufferProvider bufferProvider = (MainBufferProvider) client.getBufferProvider();
        BufferedImage sourceImage = (BufferedImage) bufferProvider.getImage();
        int[] pixels = ((DataBufferInt) sourceImage.getRaster().getDataBuffer()).getData();
        int imageWidth = sourceImage.getWidth();

        int cr = color.getRed();
        int cg = color.getGreen();
        int cb = color.getBlue();
        int radiusSq = radius * radius;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int bodyIndex = y * width + x;
                if (!body[bodyIndex]) continue;
                // Only pixels on the mask's outline emit halo discs.
                if (!isEdge(body, x, y, width, height)) continue;

                float sourceDepth = bodyDepth[bodyIndex];
                int sceneX = minX + x;
                int sceneY = minY + y;
                for (int oy = -radius; oy <= radius; oy++) {
                    int targetY = sceneY + oy;
                    if (targetY < clipY1 || targetY >= clipY2) continue;
                    for (int ox = -radius; ox <= radius; ox++) {
                        int distSq = ox * ox + oy * oy;
                        if (distSq > radiusSq) continue;

                        int targetX = sceneX + ox;
                        if (targetX < clipX1 || targetX >= clipX2) continue;

                        int targetBodyIndex = (targetY - minY) * width + (targetX - minX);
                        if (targetBodyIndex >= 0 && targetBodyIndex < body.length && body[targetBodyIndex]) continue;
                        // Each halo pixel uses the depth of the edge pixel it came from for the
                        // occlusion test.
                        if (isOccluded(sceneDepth, sceneStride, targetX, targetY, sourceDepth)) continue;

                        // Alpha falls with the square of closeness: radius 5 and maxAlpha 170 give
                        // 27 at distance 3 and 0 at distance 5.
                        float t = 1f - (float) Math.sqrt(distSq) / radius;
                        int alpha = (int) (maxAlpha * t * t);
                        if (alpha <= 0) continue;

                        blend(pixels, targetY * imageWidth + targetX, cr, cg, cb, alpha);
                    }
                }
            }
        }
    }

    private boolean project(Client client, Model model, int localX, int localY, int localZ, int orientation) {
        int[] verticesX = model.getVerticesX();
        // getVerticesZ feeds the y axis and getVerticesY the z axis, so the model's height axis is
        // the one that receives localZ and the camera Z offset.
        int[] verticesY = model.getVerticesZ();
        int[] verticesZ = model.getVerticesY();
        int verticesCount = model.getVerticesCount();
        // Extra vertices are not projected; faces that use them fail invalidVert.
        if (verticesCount > MAX_VERTICES) verticesCount = MAX_VERTICES;

        int cameraPitch = client.getCameraPitch();
        int cameraYaw = client.getCameraYaw();
        int pitchSin = Perspective.SINE[cameraPitch];
        int pitchCos = Perspective.COSINE[cameraPitch];
        int yawSin = Perspective.SINE[cameraYaw];
        int yawCos = Perspective.COSINE[cameraYaw];
        int orientSin = Perspective.SINE[orientation];
        int orientCos = Perspective.COSINE[orientation];

        int offsetX = localX - client.getCameraX();
        int offsetY = localY - client.getCameraY();
        int offsetZ = localZ - client.getCameraZ();

        int viewportXMiddle = client.getViewportWidth() / 2;
        int viewportYMiddle = client.getViewportHeight() / 2;
        int viewportXOffset = client.getViewportXOffset();
        int viewportYOffset = client.getViewportYOffset();
        int zoom3d = client.getScale();

        boolean any = false;
        for (int i = 0; i < verticesCount; i++) {
            int x = verticesX[i];
            int y = verticesY[i];
            int z = verticesZ[i];

            if (orientation != 0) {
                int unrotatedX = x;
                // The sine and cosine tables are fixed point, so each product shifts right by 16
                // to return to model units.
                x = unrotatedX * orientCos + y * orientSin >> 16;
                y = y * orientCos - unrotatedX * orientSin >> 16;
            }

            x += offsetX;
            y += offsetY;
            z += offsetZ;

            int yawX = x * yawCos + y * yawSin >> 16;
            int yawY = y * yawCos - x * yawSin >> 16;
            // Pitch rotates the yawed depth and height; camZ is the distance along the view
            // direction.
            int camY = z * pitchCos - yawY * pitchSin >> 16;
            int camZ = yawY * pitchCos + z * pitchSin >> 16;
            // Vertices nearer than 50 units are marked with MIN_VALUE so invalidVert drops their
            // faces; draw gives up only when no vertex lands in front.
            if (camZ < 50) {
                px[i] = Integer.MIN_VALUE;
                py[i] = Integer.MIN_VALUE;
                pz[i] = 0f;
                continue;
            }

            // Perspective divide: a vertex with yawX 100 at camZ 500 and scale 512 lands 102
            // pixels right of the viewport middle, plus the offset.
            px[i] = viewportXMiddle + yawX * zoom3d / camZ + viewportXOffset;
            py[i] = viewportYMiddle + camY * zoom3d / camZ + viewportYOffset;
            pz[i] = Rasterizer3D.calculateDepth(camZ);
            any = true;
        }
        return any;
    }

    private void rasterizeFace(int ia, int ib, int ic, int originX, int originY,
                               int width, int height, int clipX1, int clipY1, int clipX2, int clipY2,
                               boolean[] body, float[] bodyDepth, float[] sceneDepth, int sceneStride) {
        int x1 = px[ia];
        int y1 = py[ia];
        int x2 = px[ib];
        int y2 = py[ib];
        int x3 = px[ic];
        int y3 = py[ic];
        // Triangles with a non-negative signed screen area, meaning zero-area ones and one
        // winding, are skipped.
        if (cull(x1, y1, x2, y2, x3, y3)) {
            return;
        }

        float z1 = pz[ia];
        float z2 = pz[ib];
        float z3 = pz[ic];

        // The face's box is clipped to the viewport, with the max edges inclusive.
        int minX = Math.max(clipX1, Math.min(x1, Math.min(x2, x3)));
        int maxX = Math.min(clipX2 - 1, Math.max(x1, Math.max(x2, x3)));
        int minY = Math.max(clipY1, Math.min(y1, Math.min(y2, y3)));
        int maxY = Math.min(clipY2 - 1, Math.max(y1, Math.max(y2, y3)));

        int den = (y2 - y3) * (x1 - x3) + (x3 - x2) * (y1 - y3);
        if (den == 0) return;
        float inv = 1f / den;

        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                float w1 = ((y2 - y3) * (x - x3) + (x3 - x2) * (y - y3)) * inv;
                float w2 = ((y3 - y1) * (x - x3) + (x1 - x3) * (y - y3)) * inv;
                float w3 = 1f - w1 - w2;
                // A pixel is inside when all three barycentric weights are non-negative, so pixels
                // on an edge count.
                if (w1 < 0f || w2 < 0f || w3 < 0f) continue;

                float depth = w1 * z1 + w2 * z2 + w3 * z3;
                // Face pixels that the scene hides never enter the mask, so the halo only outlines
                // visible parts.
                if (isOccluded(sceneDepth, sceneStride, x, y, depth)) continue;

                int localX = x - originX;
                int localY = y - originY;
                if (localX < 0 || localY < 0 || localX >= width || localY >= height) continue;

                int index = localY * width + localX;
                body[index] = true;
                if (depth > bodyDepth[index]) bodyDepth[index] = depth;
            }
        }
    }

    private boolean invalidVert(int index) {
        // py holds MIN_VALUE for vertices that projection marked as too near the camera.
        return index < 0 || index >= MAX_VERTICES || py[index] == Integer.MIN_VALUE;
    }

    private boolean outlier(int index, int centerX, int centerY) {
        int dx = px[index] - centerX;
        int dy = py[index] - centerY;
        // 180 squared is 32400, so a vertex 150 right of and 100 below the centre (32500) is an
        // outlier.
        return dx * dx + dy * dy > 180 * 180;
    }

    private static boolean isOccluded(float[] sceneDepth, int stride, int x, int y, float bodyDepth) {
        // Without a scene depth buffer, or for a point outside it, nothing is occluded.
        if (sceneDepth == null || stride <= 0) return false;
        int index = y * stride + x;
        if (index < 0 || index >= sceneDepth.length) return false;
        float scene = sceneDepth[index];
        return scene > bodyDepth + DEPTH_EPS;
    }

    private static boolean isEdge(boolean[] body, int x, int y, int width, int height) {
        // Pixels on the mask border count as edges because their outer neighbours lie outside the
        // mask.
        if (x == 0 || y == 0 || x == width - 1 || y == height - 1) return true;
        return !body[y * width + (x - 1)]
                || !body[y * width + (x + 1)]
                || !body[(y - 1) * width + x]
                || !body[(y + 1) * width + x];
    }

    private static boolean cull(int x1, int y1, int x2, int y2, int x3, int y3) {
        // Twice the signed area, from the cross product of two edges.
        return (y2 - y1) * (x3 - x2) - (x2 - x1) * (y3 - y2) >= 0;
    }

    private static void blend(int[] pixels, int index, int r, int g, int b, int alpha) {
        if (index < 0 || index >= pixels.length) return;
        int dst = pixels[index];
        // Weights are out of 256: alpha 170 mixes 170/256 of the glow colour with 86/256 of the
        // pixel, and the result's top byte is left zero.
        int inv = 256 - alpha;
        int outR = (r * alpha + ((dst >> 16) & 0xff) * inv) >>> 8;
        int outG = (g * alpha + ((dst >> 8) & 0xff) * inv) >>> 8;
        int outB = (b * alpha + (dst & 0xff) * inv) >>> 8;
        pixels[index] = outR << 16 | outG << 8 | outB;
    }
}
