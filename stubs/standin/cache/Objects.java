/*
 * Part of the stand-in game cache (see StandInCache): a few plain object definitions, written in
 * the opcodes ObjectDefinition decodes. The cache ends at 64107; its entries 64100 and 64107 are
 * ids the CosmicHome pass redefines, and the custom ids of the other passes lie past its end.
 */
package standin.cache;

final class Objects {

    private Objects() {
    }

    static void add(StandInCache cache) {
        byte[][] defs = new byte[64108][];
        defs[0] = new Out().u8(1).u8(1).largeSmart(102).u8(10).u8(2).str("Tree").u8(14).u8(2).u8(15).u8(2)
                .u8(30).str("Chop down").u8(0).toByteArray();
        defs[1] = new Out().u8(1).u8(1).largeSmart(103).u8(0).u8(2).str("Door").u8(3).str("A sturdy door.")
                .u8(30).str("Open").u8(31).str("Hidden").u8(32).str("Knock").u8(24).u16(4050).u8(0).toByteArray();
        defs[2] = new Out().u8(5).u8(2).largeSmart(100).largeSmart(40300).u8(2).str("Bank booth")
                .u8(30).str("Use").u8(40).u8(1).u16(Models.RED).u16(Models.BLUE).u8(82).u16(5).u8(0).toByteArray();
        defs[3] = new Out().u8(5).u8(1).largeSmart(101).u8(2).str("Rocks").u8(17).u8(29).u8(-10).u8(39).u8(25)
                .u8(64).u8(65).u16(192).u8(0).toByteArray();
        defs[64100] = new Out().u8(5).u8(1).largeSmart(40301).u8(2).str("Old portal").u8(30).str("Enter").u8(0).toByteArray();
        defs[64107] = new Out().u8(5).u8(1).largeSmart(40302).u8(2).str("Crate").u8(0).toByteArray();
        cache.addDefinitions("loc", defs);
    }
}
