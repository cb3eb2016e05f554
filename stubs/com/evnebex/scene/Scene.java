/*
 * Stand-in for the game's scene (map regions with their heights, ground overlays and objects, and
 * its renderer), which is not here: flat ground of SimpleTiles, two shades of grass in a
 * checkerboard, with no map data; it gives the cape particles' scene depth its tiles. See README,
 * "Stand-ins".
 */
package com.evnebex.scene;

import com.evnebex.entity.model.Model;
import com.evnebex.scene.object.tile.SimpleTile;
import net.runelite.client.plugins.capeparticles.ParticleSceneDepth;

public final class Scene {

    private static final int GRASS = 21 << 10 | 4 << 7;
    private static final SimpleTile[] TILES = {new SimpleTile(GRASS | 50, GRASS | 50), new SimpleTile(GRASS | 58, GRASS | 58)};

    /** The ground last built and the tile and radius it was built around. */
    private static Model ground;
    private static long groundKey = -1;

    private Scene() {
    }

    /** The tile at x, y. */
    public static SimpleTile tile(int x, int y) {
        return TILES[x + y & 1];
    }

    /** Gives the cape particles' scene depth the tiles within radius of tile x, y, all at height 0. */
    public static void depth(int x, int y, int radius) {
        if (!ParticleSceneDepth.capturing()) {
            return;
        }
        int[][] heights = new int[x + radius + 2][];
        java.util.Arrays.fill(heights, new int[y + radius + 2]);
        for (int i = x - radius; i <= x + radius; i++) {
            for (int j = y - radius; j <= y + radius; j++) {
                ParticleSceneDepth.tile(tile(i, j), heights, i, j);
            }
        }
    }

    /**
     * The ground of the tiles within radius of tile x, y as one model, in local units from that
     * tile's south-west corner (x east, z north, y the height: 0 everywhere), each tile's south-west
     * and north-east halves wound to face up. Built again only when the tile or radius changes.
     */
    public static Model ground(int x, int y, int radius) {
        long key = (long) x << 40 | (long) y << 20 | radius;
        if (key == groundKey) {
            return ground;
        }
        int side = radius * 2 + 1, corners = side + 1;
        Model m = new Model();
        m.vertices = corners * corners;
        m.vertex_x = new int[m.vertices];
        m.vertex_y = new int[m.vertices];
        m.vertex_z = new int[m.vertices];
        for (int v = 0; v < m.vertices; v++) {
            m.vertex_x[v] = (v / corners - radius) * 128;
            m.vertex_z[v] = (v % corners - radius) * 128;
        }
        int[][] faces = new int[4][side * side * 2];
        int n = 0;
        for (int i = 0; i < side; i++) {
            for (int j = 0; j < side; j++) {
                SimpleTile t = tile(x - radius + i, y - radius + j);
                int sw = i * corners + j, nw = sw + 1, se = sw + corners, ne = se + 1;
                for (int[] f : new int[][] {{sw, se, nw, t.getSwColor()}, {ne, nw, se, t.getNeColor()}}) {
                    if (f[3] != SimpleTile.HIDDEN) {
                        for (int k = 0; k < 4; k++) {
                            faces[k][n] = f[k];
                        }
                        n++;
                    }
                }
            }
        }
        m.indicesCount = n;
        m.indices1 = faces[0];
        m.indices2 = faces[1];
        m.indices3 = faces[2];
        m.faceColors = faces[3];
        m.faceLight1 = m.faceLight2 = m.faceLight3 = new int[n];
        java.util.Arrays.fill(m.faceLight1, 110);
        groundKey = key;
        return ground = m;
    }
}
