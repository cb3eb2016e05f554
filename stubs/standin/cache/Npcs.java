/*
 * Part of the stand-in game cache (see StandInCache): a few plain NPC definitions, written in the
 * opcodes NpcDefinition decodes.
 */
package standin.cache;

final class Npcs {

    private Npcs() {
    }

    static void add(StandInCache cache) {
        byte[][] defs = new byte[13014][];
        defs[0] = npc("Hans", 0, 1, new int[] {100}, 808, 819, new String[] {"Talk-to", null, null, null, null});
        defs[1] = npc("Giant rat", 6, 2, new int[] {101, 102}, 4933, 4934, new String[] {null, "Attack", null, null, null});
        defs[2] = new Out().u8(1).u8(1).largeSmart(40200)
                .u8(2).str("Guard dog").u8(12).u8(1).u8(13).u16(6561)
                .u8(17).u16(6562).u16(6563).u16(6564).u16(6565)
                .u8(31).str("Attack").u8(32).str("Hidden")
                .u8(40).u8(2).u16(6798).u16(43072).u16(8741).u16(10283)
                .u8(60).u8(1).largeSmart(103)
                .u8(95).u16(44).u8(107).u8(0).toByteArray();
        defs[3] = npc("Giant spider", 27, 2, new int[] {104}, 5318, 5317, new String[] {null, "Attack", null, null, null});
        // An old knight standing by 821, which tears its model, so it plays 821's legacy twin; the
        // low-poly creature, posed by its skeletal bundle.
        defs[4] = npc("Old knight", 0, 1, new int[] {100}, 821, 819, null);
        defs[5] = npc("Low-poly creature", 0, 1, new int[] {109}, 20080, 20080, null);
        // A banker and a slayer master, whose role icons the client draws over them.
        defs[10] = npc("Banker", 0, 1, new int[] {100}, 808, 819, new String[] {"Talk-to", null, "Bank", null, null});
        defs[11] = npc("Slayer master", 0, 1, new int[] {100}, 808, 819, new String[] {"Talk-to", "Assignment", null, null, null});
        // A Mini-Me, which takes its owner's look (NPC look packet 17) at 80/128 of its size.
        defs[12] = new Out().u8(1).u8(1).largeSmart(100).u8(2).str("Mini-Me").u8(12).u8(1).u8(13).u16(808).u8(14).u16(819).u8(98).u16(80).u8(0).toByteArray();
        // The moon pets whose icons items 16853-16860 take.
        defs[13011] = npc("Blood Moon", 0, 1, new int[] {105}, -1, -1, null);
        defs[13012] = npc("Eclipse Moon", 0, 1, new int[] {106}, -1, -1, null);
        defs[13013] = npc("Blue Moon", 0, 1, new int[] {107}, -1, -1, null);
        cache.addDefinitions("npc", defs);
    }

    private static byte[] npc(String name, int combat, int size, int[] models, int stand, int walk, String[] actions) {
        Out o = new Out();
        o.u8(1).u8(models.length);
        for (int m : models) {
            o.largeSmart(m);
        }
        o.u8(2).str(name).u8(12).u8(size);
        if (stand >= 0) {
            o.u8(13).u16(stand);
        }
        if (walk >= 0) {
            o.u8(14).u16(walk);
        }
        for (int i = 0; actions != null && i < actions.length; i++) {
            if (actions[i] != null) {
                o.u8(30 + i).str(actions[i]);
            }
        }
        if (combat > 0) {
            o.u8(95).u16(combat);
        }
        return o.u8(0).toByteArray();
    }
}
