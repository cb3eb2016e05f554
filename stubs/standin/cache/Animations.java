/*
 * Part of the stand-in game cache (see StandInCache): a few sequences and spot animations in the
 * opcodes Sequence and SpotAnimation decode, among them the stock boss sequences the custom
 * passes re-tune, the loot filter's ground highlight (a blank slab), the frame groups of 808 and 819, and a legacy frame pak with its sequence twins for LegacyAnimations.
 * 820 is a slow one-shot nod (group 2's frames 0, 15, 0, 40 cycles each); 821 lifts its model's
 * top far enough to tear it (group 4), and its legacy twin turns it instead.
 */
package standin.cache;

import java.io.IOException;

final class Animations {

    /** The first frame group of the legacy pak. */
    private static final int LEGACY_GROUP = 900;

    private Animations() {
    }

    static void add(StandInCache cache) throws IOException {
        // Stock sequences 15140-15231: those Vesper, Thalassor, the celestial mage and the cosmic
        // NPC re-tune, and those their graphics play. Each has 8 frames in its own frame group.
        byte[][] seqs = new byte[15232][];
        seqs[808] = sequence(new Out(), 12, 1, 4).u8(3).u8(2).u8(0).u8(1).u8(0).toByteArray();
        seqs[819] = sequence(new Out(), 16, 2, 2).u8(2).u16(8).u8(5).u8(3).u8(0).toByteArray();
        seqs[820] = new Out().u8(1).u16(3).u16(40).u16(40).u16(40).i32(2 << 16).i32(2 << 16 | 15).i32(2 << 16).u8(8).u8(1).u8(0).toByteArray();
        seqs[821] = sequence(new Out(), 8, 4, 4).u8(0).toByteArray();
        for (int id = 15140; id < seqs.length; id++) {
            seqs[id] = sequence(new Out(), 8, id - 15000, 3).u8(0).toByteArray();
        }
        cache.config.put("seq.dat", list(seqs));
        cache.frameGroups.put(1, frameGroup(12));
        cache.frameGroups.put(2, frameGroup(16));
        Out lift = new Out().u8(2).u8(0).u8(1).u8(0).u8(1).u8(1).u8(1).u16(8);
        for (int f = 0; f < 8; f++) {
            lift.u8(1).u8(1).u16(0).u16(-f * 60).u16(0);
        }
        cache.frameGroups.put(4, lift.toByteArray());

        byte[][] spots = new byte[1543][];
        spots[0] = new Out().u8(1).largeSmart(200).u8(2).u16(808).u8(0).toByteArray();
        spots[1] = new Out().u8(1).largeSmart(201).u8(0).toByteArray();
        spots[2] = new Out().u8(1).largeSmart(100100).u8(2).u16(15160).u8(0).toByteArray();
        // A slab under the entity, turned once by the nod.
        spots[3] = new Out().u8(1).largeSmart(104).u8(2).u16(820).u8(0).toByteArray();
        spots[1542] = new Out().u8(1).largeSmart(104).u8(0).toByteArray();
        cache.config.put("spotanim.dat", list(spots));

        // Legacy twins of 808, 819 and 821, posed by the one group of the frame pak.
        Out legacy = new Out().u16(3);
        byte[] stand = sequence(new Out(), 6, LEGACY_GROUP, 5).u8(0).toByteArray();
        byte[] walk = sequence(new Out(), 8, LEGACY_GROUP, 3).u8(0).toByteArray();
        legacy.u16(808).u16(stand.length).writeBytes(stand);
        legacy.u16(819).u16(walk.length).writeBytes(walk);
        legacy.u16(821).u16(walk.length).writeBytes(walk);
        cache.files.put("data/anims/seq_legacy.dat", legacy.toByteArray());
        byte[] group = StandInCache.gzip(frameGroup(8));
        Out pak = new Out().u16(LEGACY_GROUP).u16(1).i32(12).i32(group.length);
        pak.writeBytes(group);
        cache.files.put("data/anims/legacy_frames.dat", pak.toByteArray());
    }

    /** Opcode 1: frames consecutive from index 0 of the group, all of one length. */
    private static Out sequence(Out o, int frames, int group, int length) {
        o.u8(1).u16(frames);
        for (int i = 0; i < frames; i++) {
            o.u16(length);
        }
        for (int i = 0; i < frames; i++) {
            o.i32(group << 16 | i);
        }
        return o;
    }

    /** A base of an origin (label 0) and a rotation (label 1), and frames turning it in steps. */
    private static byte[] frameGroup(int frames) {
        Out o = new Out().u8(2).u8(0).u8(1).u8(0).u8(2).u8(1).u8(1);
        o.u16(frames);
        for (int f = 0; f < frames; f++) {
            o.u8(2).u8(0).u16(0).u16(0).u16(0).u8(1).u16(0).u16(f * 32).u16(0);
        }
        return o.toByteArray();
    }

    /** A u16 count, then the definitions back to back (an empty one is just its 0). */
    private static byte[] list(byte[][] defs) {
        Out o = new Out().u16(defs.length);
        for (byte[] d : defs) {
            o.writeBytes(d == null ? new byte[] {0} : d);
        }
        return o.toByteArray();
    }
}
