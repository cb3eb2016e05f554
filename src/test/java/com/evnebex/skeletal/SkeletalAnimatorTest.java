package com.evnebex.skeletal;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evnebex.ClientConstants;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.Out;

class SkeletalAnimatorTest {

    @TempDir
    Path dir;

    @Test
    void rotatedBoneMovesOnlyItsVertices() throws IOException {
        ClientConstants.DATA_DIR = dir.toString();
        // A root at the origin and a child 100 up; frame 1 turns the child 90 degrees about z,
        // frame 0 leaves every bone at rest.
        Out skeleton = floats(new Out().u8(1).u16(2).u16(-1).u16(0), 0, 0, 0, 0, 0, 0, 1, 1, 1, 1);
        floats(skeleton, 0, 100, 0, 0, 0, 0, 1, 1, 1, 1);
        float h = (float) Math.sqrt(0.5);
        byte[] rest = new Out().u8(1).i32(7).u16(1).u16(0).toByteArray();
        byte[] turn = floats(new Out().u8(1).i32(7).u16(1).u16(1).u16(1), 0, 100, 0, 0, 0, h, h, 1, 1, 1).toByteArray();
        store("skeletons", new int[] {7}, skeleton.toByteArray());
        int base = SkeletalFrame.SYNTHETIC_BASE;
        store("skeletalframes", new int[] {base, base + 1}, rest, turn);

        // Vertices on the root, on the child, and shared half and half; bind y points down.
        VertexSkin skin = VertexSkin.of(new int[][] {{0}, {1}, {0, 1}}, new float[][] {{1}, {1}, {.5f, .5f}});
        int[] x = {10, 0, 0}, y = {0, -150, -150}, z = {0, 0, 0};
        int[] ox = new int[3], oy = new int[3], oz = new int[3];
        Skeleton skel = Skeleton.forId(7);
        SkeletalAnimator.apply(skel, skin, SkeletalFrame.forId(base + 1), x, y, z, ox, oy, oz);
        assertArrayEquals(new int[] {10, -50, -25}, ox);
        assertArrayEquals(new int[] {0, -100, -125}, oy);
        assertArrayEquals(new int[3], oz);

        // Halfway from rest the blended rotation is not unit length and still turns 45 degrees.
        SkeletalAnimator.applyInterpolated(skel, skin, SkeletalFrame.forId(base), SkeletalFrame.forId(base + 1),
                .5f, x, y, z, ox, oy, oz);
        assertEquals(-35, ox[1]);
        assertEquals(-135, oy[1]);
        assertEquals(10, ox[0]);

        // With nothing to blend from, t = 0 snaps to the second frame.
        SkeletalAnimator.applyInterpolated(skel, skin, null, SkeletalFrame.forId(base + 1), 0, x, y, z, ox, oy, oz);
        assertArrayEquals(new int[] {10, -50, -25}, ox);
    }

    private static Out floats(Out out, float... values) {
        for (float v : values) {
            out.i32(Float.floatToIntBits(v));
        }
        return out;
    }

    /** An idx (u32 count, then id, offset, length) and its dat under DATA_DIR/skeletal. */
    private void store(String name, int[] ids, byte[]... records) throws IOException {
        Out idx = new Out().i32(ids.length);
        Out dat = new Out();
        for (int i = 0; i < ids.length; i++) {
            idx.i32(ids[i]).i32(dat.size()).i32(records[i].length);
            dat.writeBytes(records[i]);
        }
        Files.createDirectories(dir.resolve("skeletal"));
        Files.write(dir.resolve("skeletal/" + name + ".idx"), idx.toByteArray());
        Files.write(dir.resolve("skeletal/" + name + ".dat"), dat.toByteArray());
    }
}
