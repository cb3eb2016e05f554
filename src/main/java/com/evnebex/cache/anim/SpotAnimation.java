package com.evnebex.cache.anim;

import com.evnebex.cache.Archive;
import com.evnebex.cache.anim.celestial.Boss2MageGraphics;
import com.evnebex.io.Buffer;

/**
 * Spot animations (graphics) from the config archive: {@code spotanim.dat} is a u16 count, then
 * one definition per id, opcodes ending in 0: 1 model (large smart), 2 u16 sequence. Read after
 * {@link Sequence#init}; the custom graphics are added afterwards.
 */
public final class SpotAnimation {

    public static SpotAnimation[] cache;

    public int id;
    public int model_id;
    public int animation_id = -1;
    public Sequence seq;

    public static void init(Archive archive) {
        Buffer data = new Buffer(archive.get("spotanim.dat"));
        int count = data.readUShort();
        cache = new SpotAnimation[Math.max(count, ThalassorGraphics.PLANET_RETURN + 1)];
        for (int id = 0; id < count; id++) {
            SpotAnimation spot = new SpotAnimation();
            spot.id = id;
            spot.decode(data);
            cache[id] = spot;
        }
        // The custom graphics run from 5033 to 5066; each unpack skips the ids it does not own.
        for (int id = Boss2MageGraphics.CAST; id <= ThalassorGraphics.PLANET_RETURN; id++) {
            VesperGraphics.unpack(id);
            ThalassorGraphics.unpack(id);
            Boss2MageGraphics.unpack(id);
        }
    }

    private void decode(Buffer in) {
        for (int opcode; (opcode = in.readUnsignedByte()) != 0; ) {
            if (opcode == 1) {
                model_id = in.readLargeSmart();
            } else if (opcode == 2) {
                animation_id = in.readUShort();
                if (Sequence.cache != null && animation_id < Sequence.cache.length) {
                    seq = Sequence.cache[animation_id];
                }
            } else {
                System.err.println("spotanim " + id + ": unknown opcode " + opcode);
                return;
            }
        }
    }
}
