/*
 * Builds, composes, inverts and applies affine transforms held in float[16] arrays. fromTRSInto
 * turns translation, quaternion rotation and scale into one matrix, mulInto chains two transforms,
 * invert undoes one, and transform maps a point through it. The Into forms write into an array the
 * caller owns, so a hot loop can reuse one buffer, while fromTRS and mul allocate and delegate to
 * them.
 */
package com.evnebex.skeletal;

/** 4x4 affine matrices as float[16], row-major, translation at [3], [7] and [11]. */
final class Mat4 {

    private Mat4() {}

    static float[] fromTRS(float tx, float ty, float tz, float qx, float qy, float qz, float qw,
                           float sx, float sy, float sz) {
        float[] m = new float[16];
        fromTRSInto(tx, ty, tz, qx, qy, qz, qw, sx, sy, sz, m);
        return m;
    }

    /** T * R * S. The quaternion need not be unit length; a zero one gives no rotation. */
    static void fromTRSInto(float tx, float ty, float tz, float qx, float qy, float qz, float qw,
                            float sx, float sy, float sz, float[] out) {
        float n = qx * qx + qy * qy + qz * qz + qw * qw;
        // Scaling the products by 2/n rather than 2 divides out the quaternion's length: q = (0,
        // 0, 0, 2) gives n = 4, s = 0.5 and every product below zero, so the rotation stays
        // identity.
        float s = n > 0f ? 2f / n : 0f;
        float xx = qx * qx * s, yy = qy * qy * s, zz = qz * qz * s;
        float xy = qx * qy * s, xz = qx * qz * s, yz = qy * qz * s;
        float wx = qw * qx * s, wy = qw * qy * s, wz = qw * qz * s;
        // Each column of the rotation is multiplied by its own axis scale, which yields R * S; the
        // translation fills the last column unchanged because T applies last.
        out[0] = (1f - yy - zz) * sx; out[1] = (xy - wz) * sy;      out[2] = (xz + wy) * sz;       out[3] = tx;
        out[4] = (xy + wz) * sx;      out[5] = (1f - xx - zz) * sy; out[6] = (yz - wx) * sz;       out[7] = ty;
        out[8] = (xz - wy) * sx;      out[9] = (yz + wx) * sy;      out[10] = (1f - xx - yy) * sz; out[11] = tz;
        out[12] = 0f; out[13] = 0f; out[14] = 0f; out[15] = 1f;
    }

    static float[] copy(float[] m) {
        return m.clone();
    }

    static float[] mul(float[] a, float[] b) {
        float[] out = new float[16];
        mulInto(a, b, out);
        return out;
    }

    /** out = a * b; out must be neither input. */
    static void mulInto(float[] a, float[] b, float[] out) {
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                out[r * 4 + c] = a[r * 4] * b[c] + a[r * 4 + 1] * b[4 + c]
                        + a[r * 4 + 2] * b[8 + c] + a[r * 4 + 3] * b[12 + c];
            }
        }
    }

    /** Inverse of an affine matrix: the 3x3 part inverted, the translation mapped back through it. */
    static float[] invert(float[] m) {
        float a = m[0], b = m[1], c = m[2], d = m[4], e = m[5], f = m[6], g = m[8], h = m[9], k = m[10];
        // These are the transposed cofactors of the 3x3 part, so each divided by the determinant
        // gives its inverse.
        float c00 = e * k - f * h, c01 = c * h - b * k, c02 = b * f - c * e;
        float c10 = f * g - d * k, c11 = a * k - c * g, c12 = c * d - a * f;
        float c20 = d * h - e * g, c21 = b * g - a * h, c22 = a * e - b * d;
        float inv = 1f / (a * c00 + b * c10 + c * c20);
        float[] out = {
                c00 * inv, c01 * inv, c02 * inv, 0f,
                c10 * inv, c11 * inv, c12 * inv, 0f,
                c20 * inv, c21 * inv, c22 * inv, 0f,
                0f, 0f, 0f, 1f };
        // The inverse translation is minus the inverted 3x3 part applied to the old one: a pure
        // shift by (5, 0, 0) inverts to a shift by (-5, 0, 0).
        out[3] = -(out[0] * m[3] + out[1] * m[7] + out[2] * m[11]);
        out[7] = -(out[4] * m[3] + out[5] * m[7] + out[6] * m[11]);
        out[11] = -(out[8] * m[3] + out[9] * m[7] + out[10] * m[11]);
        return out;
    }

    /** out3 = m * (x, y, z, 1). */
    static void transform(float[] m, float x, float y, float z, float[] out3) {
        out3[0] = m[0] * x + m[1] * y + m[2] * z + m[3];
        out3[1] = m[4] * x + m[5] * y + m[6] * z + m[7];
        out3[2] = m[8] * x + m[9] * y + m[10] * z + m[11];
    }
}
