/*
 * Stand-in for the game's cache: the game's servers hand a client its cache, and they are not
 * here. This program writes a small cache folder through the project's own writers
 * (ArchiveWriter.build, FileStore.writeFile) with a handful of plain definitions, so the client
 * and the tools have real data to read. See README, "Stand-ins".
 */
package standin.cache;

import com.evnebex.cache.ArchiveWriter;
import com.evnebex.cache.FileStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPOutputStream;

/** Usage: StandInCache <dir>. Writes main_file_cache.dat, .idx0 (archives) and .idx1 (models). */
public final class StandInCache {

    /** Archive 2 of index 0: the definitions, by file name. */
    public final Map<String, byte[]> config = new LinkedHashMap<>();
    /** The other archives of index 0, by archive id, each by file name. */
    public final Map<Integer, Map<String, byte[]>> archives = new TreeMap<>();
    /** Index 1: raw model data by model id (stored gzip). */
    public final Map<Integer, byte[]> models = new TreeMap<>();
    /** Index 2: animation frame groups by group id (stored gzip). */
    public final Map<Integer, byte[]> frameGroups = new TreeMap<>();
    /** Loose files by path relative to the cache folder. */
    public final Map<String, byte[]> files = new TreeMap<>();

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.out.println("Usage: StandInCache <cacheDir>");
            return;
        }
        write(new File(args[0]));
        System.out.println("Wrote stand-in cache to " + args[0]);
    }

    /** Builds every part of the stand-in data and writes it under dir. */
    public static void write(File dir) throws IOException {
        StandInCache cache = new StandInCache();
        Npcs.add(cache);
        Items.add(cache);
        Objects.add(cache);
        Models.add(cache);
        Animations.add(cache);
        Sprites.add(cache);
        Textures.add(cache);
        Interfaces.add(cache);
        Sounds.add(cache);
        cache.writeTo(dir);
    }

    private void writeTo(File dir) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File datFile = new File(dir, "main_file_cache.dat");
        Files.deleteIfExists(datFile.toPath());
        try (RandomAccessFile dat = new RandomAccessFile(datFile, "rw");
             RandomAccessFile idx0 = new RandomAccessFile(new File(dir, "main_file_cache.idx0"), "rw");
             RandomAccessFile idx1 = new RandomAccessFile(new File(dir, "main_file_cache.idx1"), "rw");
             RandomAccessFile idx2 = new RandomAccessFile(new File(dir, "main_file_cache.idx2"), "rw")) {
            idx0.setLength(0);
            idx1.setLength(0);
            idx2.setLength(0);
            dat.write(new byte[520]);
            FileStore archiveStore = new FileStore(dat, idx0, 1);
            Map<Integer, Map<String, byte[]>> all = new TreeMap<>(archives);
            all.put(2, config);
            for (Map.Entry<Integer, Map<String, byte[]>> e : all.entrySet()) {
                byte[] blob = ArchiveWriter.build(e.getValue());
                archiveStore.writeFile(blob.length, blob, e.getKey());
            }
            writeGzipped(new FileStore(dat, idx1, 2), models);
            writeGzipped(new FileStore(dat, idx2, 3), frameGroups);
        }
        for (Map.Entry<String, byte[]> e : files.entrySet()) {
            File f = new File(dir, e.getKey());
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), e.getValue());
        }
    }

    private static void writeGzipped(FileStore store, Map<Integer, byte[]> files) throws IOException {
        for (Map.Entry<Integer, byte[]> e : files.entrySet()) {
            byte[] gz = gzip(e.getValue());
            store.writeFile(gz.length, gz, e.getKey());
        }
    }

    static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(data);
        }
        return bytes.toByteArray();
    }

    /** Adds a definition list as name.idx (u16 count, u16 size each) and name.dat (2-byte header). */
    void addDefinitions(String name, byte[][] defs) {
        Out dat = new Out();
        Out idx = new Out();
        dat.u16(defs.length);
        idx.u16(defs.length);
        for (byte[] def : defs) {
            byte[] d = def == null ? new byte[] {0} : def;
            idx.u16(d.length);
            dat.writeBytes(d);
        }
        config.put(name + ".dat", dat.toByteArray());
        config.put(name + ".idx", idx.toByteArray());
    }
}
