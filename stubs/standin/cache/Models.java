/*
 * Part of the stand-in game cache (see StandInCache): a few plain models (boxes and wedges with
 * coloured faces), written in the cache model format documented on com.evnebex.entity.model.Mesh.
 * Their vertices on the ground (the first four) have label 0 and the others label 1, which the
 * stand-in frames turn or lift about the first.
 */
package standin.cache;

final class Models {

    /** 16-bit HSL colour words: 6 bits hue, 3 bits saturation, 7 bits luminance. */
    static final int RED = 7 << 7 | 64, GREEN = 21 << 10 | 7 << 7 | 64, BLUE = 42 << 10 | 7 << 7 | 64,
            YELLOW = 10 << 10 | 7 << 7 | 80, BROWN = 5 << 10 | 4 << 7 | 40, GREY = 80;

    private Models() {
    }

    static void add(StandInCache cache) {
        // Each box side is two faces: bottom, top, back, front, left, right. Face 6 (the front's
        // first half) of model 100 carries texture 0.
        cache.models.put(100, box(32, 128, 32, new int[] {BROWN, RED, BLUE, BLUE, GREEN, GREEN}, 6));
        cache.models.put(101, wedge(64, 48, 96, new int[] {BROWN, GREY, YELLOW, GREY, GREY}));
        cache.models.put(102, box(48, 32, 96, new int[] {GREY, GREY, BROWN, BROWN, BROWN, BROWN}, -1));
        cache.models.put(103, wedge(96, 96, 96, new int[] {GREY, RED, RED, BROWN, BROWN}));
        cache.models.put(104, block(-96, 96, 0, 40, -96, 96, GREY));
        // Worn models of the plain clothes and the whip (Items): hat, shirt, trousers, weapon.
        cache.models.put(110, block(-18, 18, 140, 180, -18, 18, BLUE));
        cache.models.put(111, block(-30, 30, 70, 140, -18, 18, RED));
        cache.models.put(112, block(-22, 22, 0, 70, -14, 14, BROWN));
        cache.models.put(113, block(34, 42, 30, 120, -40, 10, GREY));
        // Worn models of the particle cape and sword, and of the glowing body 16383 (worn, then
        // inventory model).
        cache.models.put(114, block(-26, 26, 30, 140, 20, 24, BLUE));
        cache.models.put(115, block(36, 42, 60, 68, -110, 0, GREY));
        cache.models.put(45261, block(-34, 34, 66, 144, -20, 20, YELLOW));
        cache.models.put(45262, box(32, 96, 24, new int[] {YELLOW, YELLOW, YELLOW, YELLOW, YELLOW, YELLOW}, -1));
        // The low-poly creature, whose rig and frames are the bundle under /models/low-poly-creature.
        cache.models.put(109, box(24, 64, 24, new int[] {GREY, GREY, GREY, GREY, GREY, GREY}, -1));
    }

    /** A box of one colour from x0, y0 (height), z0 to x1, y1, z1. */
    private static byte[] block(int x0, int x1, int y0, int y1, int z0, int z1, int colour) {
        int[][] v = {{x0, -y0, z0}, {x1, -y0, z0}, {x1, -y0, z1}, {x0, -y0, z1}, {x0, -y1, z0}, {x1, -y1, z0}, {x1, -y1, z1}, {x0, -y1, z1}};
        int[][] quads = {{0, 3, 2, 1}, {4, 5, 6, 7}, {0, 1, 5, 4}, {3, 7, 6, 2}, {0, 4, 7, 3}, {1, 2, 6, 5}};
        return model(v, quads, new int[] {colour, colour, colour, colour, colour, colour}, -1);
    }

    /** Vertices 0-3 on the ground (y 0), 4-7 at height h (the cache's y points down). */
    private static byte[] box(int x, int h, int z, int[] sides, int texturedFace) {
        int[][] v = {{-x, 0, -z}, {x, 0, -z}, {x, 0, z}, {-x, 0, z}, {-x, -h, -z}, {x, -h, -z}, {x, -h, z}, {-x, -h, z}};
        int[][] quads = {{0, 3, 2, 1}, {4, 5, 6, 7}, {0, 1, 5, 4}, {3, 7, 6, 2}, {0, 4, 7, 3}, {1, 2, 6, 5}};
        return model(v, quads, sides, texturedFace);
    }

    /** A ramp: the ground rectangle, raised to height h along its back edge. */
    private static byte[] wedge(int x, int h, int z, int[] sides) {
        int[][] v = {{-x, 0, -z}, {x, 0, -z}, {x, 0, z}, {-x, 0, z}, {-x, -h, -z}, {x, -h, -z}};
        int[][] polygons = {{0, 3, 2, 1}, {0, 1, 5, 4}, {4, 5, 2, 3}, {0, 4, 3}, {1, 2, 5}};
        return model(v, polygons, sides, -1);
    }

    /**
     * Splits each polygon into a fan of triangles wound so their normals point outwards, one
     * colour per polygon; with texturedFace at 0 or more the texture section is written too.
     */
    private static byte[] model(int[][] vertices, int[][] polygons, int[] colours, int texturedFace) {
        Out faces = new Out();
        Out faceColours = new Out();
        int count = 0;
        for (int p = 0; p < polygons.length; p++) {
            for (int k = 2; k < polygons[p].length; k++, count++) {
                faces.u16(polygons[p][0]).u16(polygons[p][k - 1]).u16(polygons[p][k]);
                faceColours.u16(colours[p]);
            }
        }
        Out o = new Out().u16(vertices.length).u16(count).u8(texturedFace >= 0 ? 8 | 16 : 16);
        for (int[] v : vertices) {
            o.u16(v[0]).u16(v[1]).u16(v[2]);
        }
        o.writeBytes(faces.toByteArray());
        o.writeBytes(faceColours.toByteArray());
        for (int f = 0; texturedFace >= 0 && f < count; f++) {
            o.u16(f == texturedFace ? 0 : -1);
        }
        for (int v = 0; v < vertices.length; v++) {
            o.u8(v < 4 ? 0 : 1);
        }
        return o.toByteArray();
    }
}
