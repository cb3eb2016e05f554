package com.evnebex.cache.anim;

import com.evnebex.cache.Archive;
import com.evnebex.cache.anim.celestial.Boss2MageAnimations;
import com.evnebex.cache.anim.cosmic.CosmicNpcAnimations;
import com.evnebex.io.Buffer;
import com.evnebex.skeletal.CustomCreatures;

/**
 * Animation sequences from the config archive: {@code seq.dat} is a u16 count, then one
 * definition per id back to back, each a list of opcodes ending in 0. After decoding, the
 * custom passes add and re-tune their sequences.
 */
public final class Sequence {

    public static Sequence[] cache;

    public int id;
    public int frames;
    public int[] primary_frame;
    public int[] secondaryFrames;
    public int[] frameLengths;
    public int frameStep = -1;
    public int[] interleaveOrder;
    public boolean stretches;
    public int forcedPriority = 5;
    public int maxLoops = 99;
    public int precedenceAnimating;
    public int priority;
    public int replyMode;

    public static void init(Archive archive) {
        Buffer data = new Buffer(archive.get("seq.dat"));
        int count = data.readUShort();
        // Room for the custom sequences at 20050-20075 and for legacy twins at 40000 + id.
        cache = new Sequence[LegacyAnimations.SEQ_OFFSET + count];
        for (int id = 0; id < count; id++) {
            Sequence seq = new Sequence();
            seq.id = id;
            seq.decodeFrom(data);
            cache[id] = seq;
        }
        LegacyAnimations.load(cache);
        CrescentWolfAnimations.install();
        ObsidianGolemAnimations.install();
        VeilgraspAnimations.install();
        CustomCreatures.installSequences();
        VesperAnimations.install();
        ThalassorAnimations.install();
        Boss2MageAnimations.install();
        CosmicNpcAnimations.install();
    }

    /**
     * Opcodes: 1 frames (u16 n, n u16 lengths, n i32 frame ids), 2 u16 frameStep, 3 interleave
     * order (u8 n, n u8), 4 stretches, 5 u8 forcedPriority, 6 secondary frames (n i32, after 1),
     * 8 u8 maxLoops, 9 u8 precedenceAnimating, 10 u8 priority, 11 u8 replyMode.
     */
    void decodeFrom(Buffer in) {
        for (int opcode; (opcode = in.readUnsignedByte()) != 0; ) {
            if (opcode == 1) {
                frames = in.readUShort();
                frameLengths = new int[frames];
                primary_frame = new int[frames];
                secondaryFrames = new int[frames];
                for (int i = 0; i < frames; i++) {
                    frameLengths[i] = in.readUShort();
                }
                for (int i = 0; i < frames; i++) {
                    primary_frame[i] = in.readInt();
                    secondaryFrames[i] = -1;
                }
            } else if (opcode == 2) {
                frameStep = in.readUShort();
            } else if (opcode == 3) {
                interleaveOrder = new int[in.readUnsignedByte()];
                for (int i = 0; i < interleaveOrder.length; i++) {
                    interleaveOrder[i] = in.readUnsignedByte();
                }
            } else if (opcode == 4) {
                stretches = true;
            } else if (opcode == 5) {
                forcedPriority = in.readUnsignedByte();
            } else if (opcode == 6) {
                for (int i = 0; i < frames; i++) {
                    secondaryFrames[i] = in.readInt();
                }
            } else if (opcode == 8) {
                maxLoops = in.readUnsignedByte();
            } else if (opcode == 9) {
                precedenceAnimating = in.readUnsignedByte();
            } else if (opcode == 10) {
                priority = in.readUnsignedByte();
            } else if (opcode == 11) {
                replyMode = in.readUnsignedByte();
            } else {
                System.err.println("seq " + id + ": unknown opcode " + opcode);
                return;
            }
        }
    }
}
