/*
 * Part of the stand-in game cache (see StandInCache): a few plain item definitions, written in the
 * opcodes ItemDefinition decodes. Among them are bases the custom item passes copy from, so their
 * copies carry real values, one item with an opcode the decoder does not know, items
 * whose inventory models are the stand-in models (among them a rare, an uncommon and a common pet of
 * the pets mystery box), worn models for a few class picker items,
 * plain clothes and a whip that the stand-in server's players wear, and a cape and a sword that
 * the cape particles attach to.
 */
package standin.cache;

final class Items {

    private Items() {
    }

    static void add(StandInCache cache) {
        byte[][] defs = new byte[32591][];
        defs[0] = item(40001, "Dwarf remains", 2000, 0, 0, new String[] {null, null, null, null, "Drop"}).u8(0).toByteArray();
        // Decoding stops at opcode 250; the name read before it stays.
        defs[1] = new Out().u8(2).str("Odd stone").u8(250).u8(7).u8(0).toByteArray();
        // Icons of the stand-in models: a box with its red top recoloured yellow, and a wedge.
        defs[2] = item(100, "<col=ff9040>Red \"box\"</col>", 1400, 500, 200, null)
                .u8(40).u8(1).u16(Models.RED).u16(Models.YELLOW).u8(12).i32(1000).u8(0).toByteArray();
        defs[3] = item(101, "Wedge", 1100, 300, 1024, null).u8(12).i32(250).u8(0).toByteArray();
        defs[799] = item(40002, "Bank note", 1150, 200, 0, null).u8(40).u8(1).u16(6464).u16(6466).u8(0).toByteArray();
        defs[2677] = item(40003, "Clue scroll", 780, 270, 1460, new String[] {"Read", null, null, null, "Drop"})
                .u8(40).u8(1).u16(6464).u16(960).u8(0).toByteArray(); // the scroll base of 16852/16857/16859
        defs[4151] = item(101, "Abyssal whip", 2400, 300, 1024, new String[] {null, "Wield", null, null, "Drop"}).u8(23).largeSmart(113).u8(0).u8(0).toByteArray();
        // Plain clothes for the stand-in server's players: hat, shirt, trousers, and a blue shirt.
        defs[1001] = item(110, "Plain hat", 600, 0, 0, new String[] {null, "Wear", null, null, "Drop"}).u8(23).largeSmart(110).u8(0).u8(0).toByteArray();
        defs[1002] = item(111, "Plain shirt", 900, 0, 0, new String[] {null, "Wear", null, null, "Drop"}).u8(23).largeSmart(111).u8(0).u8(0).toByteArray();
        defs[1003] = item(112, "Plain trousers", 900, 0, 0, new String[] {null, "Wear", null, null, "Drop"}).u8(23).largeSmart(112).u8(0).u8(0).toByteArray();
        defs[1004] = item(111, "Blue shirt", 900, 0, 0, new String[] {null, "Wear", null, null, "Drop"}).u8(23).largeSmart(111).u8(0)
                .u8(40).u8(1).u16(Models.RED).u16(Models.BLUE).u8(0).toByteArray();
        defs[7053] = item(40004, "Lit lantern", 1250, 176, 324, new String[] {null, "Wield", null, null, "Drop"})
                .u8(23).largeSmart(40210).u8(6).u8(24).largeSmart(40211)
                .u8(25).largeSmart(40212).u8(-4).u8(26).largeSmart(40213).u8(0).toByteArray();
        defs[12006] = item(40005, "Whip", 840, 280, 0, new String[] {null, "Wield", null, null, "Drop"}).u8(0).toByteArray();
        defs[22376] = item(103, "Rare pet", 1400, 300, 200, null).u8(0).toByteArray();
        defs[22382] = item(101, "Uncommon pet", 1100, 300, 200, null).u8(0).toByteArray();
        defs[12650] = item(102, "Common pet", 1400, 300, 200, null).u8(0).toByteArray();
        defs[16802] = item(40006, "Impling jar", 1200, 300, 100, new String[] {"Loot", null, null, null, "Drop"})
                .u8(40).u8(1).u16(5).u16(7).u8(0).toByteArray(); // the jar that 16802 copies from itself
        defs[29674] = item(40007, "Old helm", 900, 0, 0, new String[] {null, "Wear", null, null, "Drop"})
                .u8(40).u8(1).u16(10).u16(20).u8(97).u16(799).u8(98).u16(29673).u8(0).toByteArray();
        defs[32438] = item(40008, "Gilded box", 1900, 150, 1800, new String[] {"Open", null, "Open-All", null, "Drop"})
                .u8(11).u8(23).largeSmart(40220).u8(0)
                .u8(40).u8(4).u16(24).u16(100).u16(47).u16(200).u16(61).u16(300).u16(80).u16(400)
                .u8(41).u8(1).u16(40).u16(41).u8(113).u8(-20).u8(114).u8(15).u8(120).u16(59)
                .u8(100).u16(32439).u16(2).u8(0).toByteArray(); // what the Mythical Box 17469 paints over
        // Worn items with cape particles: a cape and a sword (the glowing body 16383 takes its
        // models from its custom pass; Models has them).
        defs[32590] = item(114, "Frost cape", 1200, 0, 0, new String[] {null, "Wear", null, null, "Drop"}).u8(23).largeSmart(114).u8(0).u8(0).toByteArray();
        defs[10858] = item(115, "Underworld Blade", 1600, 300, 1024, new String[] {null, "Wield", null, null, "Drop"}).u8(23).largeSmart(115).u8(0).u8(0).toByteArray();
        // Worn models for the class picker's gear (SunkenTempleClassWidget.GEAR). The custom pass
        // sets each piece's maleModel to the game's own model, which this cache lacks, and keeps
        // maleModel1 (opcode 24): the mage top and the melee helm and body wear stand-in models,
        // and the ranger bow copies its worn model and recolour (yellow to blue) from 20997.
        defs[16819] = new Out().u8(24).largeSmart(100).u8(0).toByteArray();
        defs[16838] = new Out().u8(24).largeSmart(100).u8(0).toByteArray();
        defs[16839] = new Out().u8(24).largeSmart(102).u8(0).toByteArray();
        defs[20997] = new Out().u8(24).largeSmart(101).u8(40).u8(1).u16(Models.YELLOW).u16(Models.BLUE).u8(0).toByteArray();
        cache.addDefinitions("obj", defs);
    }

    private static Out item(int model, String name, int zoom, int xan, int yan, String[] actions) {
        Out o = new Out();
        o.u8(1).largeSmart(model).u8(2).str(name).u8(4).u16(zoom).u8(5).u16(xan).u8(6).u16(yan)
                .u8(7).u16(-3).u8(8).u16(5);
        for (int i = 0; actions != null && i < actions.length; i++) {
            if (actions[i] != null) {
                o.u8(35 + i).str(actions[i]);
            }
        }
        return o;
    }
}
