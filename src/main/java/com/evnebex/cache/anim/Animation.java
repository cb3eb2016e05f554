package com.evnebex.cache.anim;

import com.evnebex.io.Buffer;

import java.util.Arrays;

/**
 * Animation frames, kept by frame group: a frame id holds the group in its high 16 bits and the
 * frame's index in the group in the low 16. A group's data opens with its base, shared by its
 * frames: a u8 slot count, then per slot a u8 transform type (0 origin, 1 translate, 2 rotate,
 * 3 scale, 5 face alpha) and a u8 count of u8 vertex labels. Then come a u16 frame count and
 * each frame in order: a u8 transform count and per transform a u8 slot and s16 x, y, z.
 * Model.interpolate applies them to the vertices of the slot's labels: an origin sets the pivot
 * to their centre plus x, y, z; translate adds x, y, z; rotate turns them about the pivot by z,
 * x, then y (2048ths of a turn, about the z, x and y axes); scale multiplies their distance from
 * the pivot by x, y, z / 128; face alpha adds x to the alpha of the faces of those labels.
 */
public final class Animation {

    private static final Animation[] NOT_LOADED = new Animation[0];

    /** Frames by group and index. An empty group is one not loaded. */
    public static Animation[][] frameGroups = new Animation[65536][];

    static {
        Arrays.fill(frameGroups, NOT_LOADED);
    }

    public int[] types;
    public int[][] labels;
    public int[] slots;
    public int[] x;
    public int[] y;
    public int[] z;

    public static void load(int group, byte[] data) {
        Buffer in = new Buffer(data);
        int[] types = new int[in.readUnsignedByte()];
        int[][] labels = new int[types.length][];
        for (int s = 0; s < types.length; s++) {
            types[s] = in.readUnsignedByte();
            labels[s] = new int[in.readUnsignedByte()];
            for (int i = 0; i < labels[s].length; i++) {
                labels[s][i] = in.readUnsignedByte();
            }
        }
        Animation[] frames = new Animation[in.readUShort()];
        for (int f = 0; f < frames.length; f++) {
            Animation frame = new Animation();
            frame.types = types;
            frame.labels = labels;
            int count = in.readUnsignedByte();
            frame.slots = new int[count];
            frame.x = new int[count];
            frame.y = new int[count];
            frame.z = new int[count];
            for (int t = 0; t < count; t++) {
                frame.slots[t] = in.readUnsignedByte();
                frame.x[t] = in.readSignedShort();
                frame.y[t] = in.readSignedShort();
                frame.z[t] = in.readSignedShort();
            }
            frames[f] = frame;
        }
        frameGroups[group] = frames;
    }

    /**
     * The frame, or null when its group is not loaded or has no such index; a group of the
     * legacy frame pak is loaded on first use.
     */
    public static Animation get(int frameId) {
        Animation[] group = frameGroups[frameId >>> 16];
        if (group.length == 0 && LegacyAnimations.loadFrameGroup(frameId >>> 16)) {
            group = frameGroups[frameId >>> 16];
        }
        int index = frameId & 0xFFFF;
        return index < group.length ? group[index] : null;
    }
}
