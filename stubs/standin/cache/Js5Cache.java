/*
 * Stand-in for a game server's JS5 filestore (and for a local cache of the host's launcher),
 * which are not here: this program writes a small JS5 disk cache with the config archive's NPC,
 * object and item groups, in the opcodes NpcConfig, ObjectConfig and ItemConfig read. Its entries
 * mirror the stand-in game cache (StandInCache) with some values changed, so the Entity Viewer's
 * compare shows differences.
 */
package standin.cache;

import com.evnebex.cache.bzip.BZip2Compressor;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;

/** Usage: Js5Cache <dir>. Writes main_file_cache.dat2, .idx2 (config) and .idx255 (its table). */
public final class Js5Cache {

    private Js5Cache() {
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.out.println("Usage: Js5Cache <cacheDir>");
            return;
        }
        write(new File(args[0]));
        System.out.println("Wrote stand-in JS5 cache to " + args[0]);
    }

    public static void write(File dir) throws IOException {
        Map<Integer, Map<Integer, byte[]>> groups = new TreeMap<>();
        groups.put(6, objects());
        groups.put(9, npcs());
        groups.put(10, items());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        try (RandomAccessFile dat = open(dir, "dat2"); RandomAccessFile idx2 = open(dir, "idx2");
             RandomAccessFile idx255 = open(dir, "idx255")) {
            dat.write(new byte[520]);
            Out table = new Out().u8(6).i32(1).u8(0).u16(groups.size());
            Out crcs = new Out();
            int last = 0;
            for (Map.Entry<Integer, Map<Integer, byte[]>> g : groups.entrySet()) {
                byte[] c = container(pack(g.getValue()), true);
                put(dat, idx2, 2, g.getKey(), c);
                table.u16(g.getKey() - last);
                last = g.getKey();
                CRC32 crc = new CRC32();
                crc.update(c);
                crcs.i32((int) crc.getValue());
            }
            table.writeBytes(crcs.toByteArray());
            groups.keySet().forEach(g -> table.i32(1));
            groups.values().forEach(files -> table.u16(files.size()));
            for (Map<Integer, byte[]> files : groups.values()) {
                int prev = 0;
                for (int id : files.keySet()) {
                    table.u16(id - prev);
                    prev = id;
                }
            }
            put(dat, idx255, 255, 2, container(table.toByteArray(), false));
        }
    }

    /** NPCs 0-3 of the game cache (the rat and the dog with other combat levels) and a fifth. */
    private static Map<Integer, byte[]> npcs() {
        Map<Integer, byte[]> m = new TreeMap<>();
        m.put(0, new Out().u8(1).u8(1).u16(100).u8(2).str("Hans").u8(13).u16(808).u8(14).u16(819)
                .u8(30).str("Talk-to").u8(0).toByteArray());
        m.put(1, new Out().u8(1).u8(2).u16(101).u16(102).u8(2).str("Giant rat").u8(12).u8(2).u8(13).u16(4933)
                .u8(14).u16(4934).u8(31).str("Attack").u8(95).u16(8).u8(0).toByteArray());
        m.put(2, new Out().u8(61).u8(1).i32(40200).u8(2).str("Guard dog").u8(13).u16(6561)
                .u8(17).u16(6562).u16(6563).u16(6564).u16(6565).u8(31).str("Attack").u8(32).str("Hidden")
                .u8(40).u8(2).u16(6798).u16(43072).u16(8741).u16(10283).u8(60).u8(1).u16(103)
                .u8(95).u16(49).u8(109).u8(249).u8(2).u8(0).u24(1).i32(100).u8(1).u24(2).str("guard").u8(0).toByteArray());
        m.put(3, new Out().u8(1).u8(1).u16(104).u8(2).str("Giant spider").u8(12).u8(2).u8(13).u16(5318)
                .u8(14).u16(5317).u8(31).str("Attack").u8(95).u16(27).u8(0).toByteArray());
        m.put(4, new Out().u8(1).u8(1).u16(105).u8(2).str("Hill giant").u8(12).u8(2).u8(95).u16(28).u8(0).toByteArray());
        return m;
    }

    /** Objects of the game cache, the custom Stargate with another action list, and a custom gate. */
    private static Map<Integer, byte[]> objects() {
        Map<Integer, byte[]> m = new TreeMap<>();
        m.put(0, new Out().u8(1).u8(1).u16(102).u8(10).u8(2).str("Tree").u8(14).u8(2).u8(15).u8(2)
                .u8(30).str("Chop down").u8(0).toByteArray());
        m.put(1, new Out().u8(1).u8(1).u16(103).u8(0).u8(2).str("Door").u8(3).str("A sturdy door.")
                .u8(30).str("Open").u8(32).str("Knock").u8(24).u16(4051).u8(0).toByteArray());
        m.put(2, new Out().u8(7).u8(2).i32(100).i32(40300).u8(2).str("Bank booth").u8(30).str("Use")
                .u8(31).str("Collect").u8(40).u8(1).u16(Models.RED).u16(Models.BLUE).u8(82).u16(5).u8(0).toByteArray());
        m.put(3, new Out().u8(5).u8(1).u16(101).u8(2).str("Rocks").u8(17).u8(65).u16(192).u8(0).toByteArray());
        m.put(64100, new Out().u8(6).u8(1).i32(62034).u8(10).u8(2).str("Stargate Orrery").u8(14).u8(5).u8(15).u8(5)
                .u8(24).u16(15232).u8(30).str("Teleport").u8(31).str("Inspect").u8(0).toByteArray());
        m.put(64224, new Out().u8(6).u8(1).i32(62154).u8(10).u8(2).str("Astral Spire").u8(14).u8(5).u8(15).u8(5)
                .u8(24).u16(15290).u8(30).str("Teleport").u8(82).u16(58).u8(0).toByteArray());
        return m;
    }

    /** Items of the game cache, the wedge zoomed otherwise and the whip with worn models. */
    private static Map<Integer, byte[]> items() {
        Map<Integer, byte[]> m = new TreeMap<>();
        m.put(0, item(40001, "Dwarf remains", 2000, 0, 0).u8(39).str("Drop").u8(0).toByteArray());
        m.put(2, item(100, "Red \"box\"", 1400, 500, 200).u8(40).u8(1).u16(Models.RED).u16(Models.YELLOW).u8(0).toByteArray());
        m.put(3, item(101, "Wedge", 1200, 300, 1024).u8(0).toByteArray());
        m.put(799, item(40002, "Bank note", 1150, 200, 0).u8(40).u8(1).u16(6464).u16(6466).u8(0).toByteArray());
        m.put(12006, item(40005, "Whip", 840, 280, 0).u8(36).str("Wield").u8(39).str("Drop").u8(12).i32(120001)
                .u8(16).u8(23).u16(40210).u8(6).u8(25).u16(40212).u8(2).u8(0).toByteArray());
        return m;
    }

    private static Out item(int model, String name, int zoom, int xan, int yan) {
        return new Out().u8(1).u16(model).u8(2).str(name).u8(4).u16(zoom).u8(5).u16(xan).u8(6).u16(yan)
                .u8(7).u16(-3).u8(8).u16(5);
    }

    private static RandomAccessFile open(File dir, String ext) throws IOException {
        RandomAccessFile f = new RandomAccessFile(new File(dir, "main_file_cache." + ext), "rw");
        f.setLength(0);
        return f;
    }

    /** Type 1 (bzip2 without its header, the raw length after the stored one) or type 0. */
    private static byte[] container(byte[] raw, boolean bzip) throws IOException {
        byte[] data = bzip ? BZip2Compressor.compress(raw) : raw;
        Out o = new Out().u8(bzip ? 1 : 0).i32(data.length);
        if (bzip) {
            o.i32(raw.length);
        }
        o.writeBytes(data);
        return o.toByteArray();
    }

    /** One file as it is; several back to back, then one chunk of delta-coded sizes and its count. */
    private static byte[] pack(Map<Integer, byte[]> files) {
        if (files.size() == 1) {
            return files.values().iterator().next();
        }
        Out o = new Out();
        files.values().forEach(o::writeBytes);
        int prev = 0;
        for (byte[] f : files.values()) {
            o.i32(f.length - prev);
            prev = f.length;
        }
        return o.u8(1).toByteArray();
    }

    /** The idx entry (u24 size, u24 first sector), then 520-byte sectors at the end of dat2. */
    private static void put(RandomAccessFile dat, RandomAccessFile idx, int archive, int group, byte[] data) throws IOException {
        int sector = (int) (dat.length() / 520);
        idx.seek(group * 6L);
        idx.write(new Out().u24(data.length).u24(sector).toByteArray());
        for (int part = 0, pos = 0; pos < data.length; part++, sector++) {
            int n = Math.min(512, data.length - pos);
            Out s = new Out().u16(group).u16(part).u24(pos + n < data.length ? sector + 1 : 0).u8(archive);
            s.write(data, pos, n);
            s.write(new byte[512 - n], 0, 512 - n);
            dat.seek(sector * 520L);
            dat.write(s.toByteArray());
            pos += n;
        }
    }
}
