/*
 * Reads groups from a JS5 disk cache, which is a data file of 520-byte sectors plus index files of
 * 6-byte entries. The master index (idx255) locates each archive's reference table, and idx0 to
 * idx254 locate the groups of each archive. A read looks up the entry's size and first sector,
 * then follows the sector chain, checking that each sector header names the expected group and
 * part number. The public reads are synchronized because they share the files' seek positions.
 */
package com.evnebex.tools.entityviewer.cache;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * Salt okunur JS5 disk store; dizin {@link #open(File)} ile açılır.
 */
public final class Js5DiskStore implements Closeable {

    /**
     * The 520 bytes include the sector header, so the payload per sector is 512 bytes, or 510 for
     * large group ids.
     */
    private static final int SECTOR_SIZE = 520;
    private static final int INDEX_ENTRY_SIZE = 6;
    public static final int ARCHIVESET = 255;

    private final RandomAccessFile data;
    private final RandomAccessFile master;
    /**
     * One slot per archive from 0 to 254; an absent index file leaves its slot null.
     */
    private final RandomAccessFile[] indexes = new RandomAccessFile[ARCHIVESET];
    private final File dir;

    /**
     * The data file and master index are required and throw IOException if absent; archive index
     * files are optional.
     */
    private Js5DiskStore(File dir) throws IOException {
        this.dir = dir;
        this.data = open(dir, "main_file_cache.dat2");
        this.master = open(dir, "main_file_cache.idx" + ARCHIVESET);
        for (int i = 0; i < ARCHIVESET; i++) {
            File f = new File(dir, "main_file_cache.idx" + i);
            indexes[i] = f.isFile() ? new RandomAccessFile(f, "r") : null;
        }
    }

    private static RandomAccessFile open(File dir, String name) throws IOException {
        File f = new File(dir, name);
        if (!f.isFile()) throw new IOException("missing " + name + " in " + dir);
        return new RandomAccessFile(f, "r");
    }

    /**
     * Checks only that the two required files exist, not what they contain.
     */
    public static boolean looksValid(File dir) {
        return dir != null && dir.isDirectory()
            && new File(dir, "main_file_cache.dat2").isFile()
            && new File(dir, "main_file_cache.idx" + ARCHIVESET).isFile();
    }

    public static Js5DiskStore open(File dir) throws IOException {
        return new Js5DiskStore(dir);
    }

    public File directory() {
        return dir;
    }

    /**
     * An archive counts as present when its master entry has a nonzero size. Example: an 18-byte
     * master holds 3 entries.
     */
    public synchronized List<Integer> archives() throws IOException {
        List<Integer> out = new ArrayList<>();
        long count = master.length() / INDEX_ENTRY_SIZE;
        for (int i = 0; i < count; i++) {
            byte[] e = readIndexEntry(master, i);
            if (e == null) continue;
            int size = ((e[0] & 0xFF) << 16) | ((e[1] & 0xFF) << 8) | (e[2] & 0xFF);
            if (size > 0) out.add(i);
        }
        return out;
    }

    public synchronized byte[] readReferenceTable(int archive) throws IOException {
        return readGroup(master, archive);
    }

    /**
     * Returns null when the archive's index file is absent.
     */
    public synchronized byte[] readGroup(int archive, int group) throws IOException {
        RandomAccessFile idx = indexes[archive];
        if (idx == null) return null;
        return readGroup(idx, group);
    }

    /**
     * Returns null for an entry past the end of the index, a zero size or sector, a first sector
     * past the end of the data file, a chain ending early, or a header naming another group or
     * part.
     */
    private byte[] readGroup(RandomAccessFile idx, int group) throws IOException {
        byte[] entry = readIndexEntry(idx, group);
        if (entry == null) return null;
        int size = ((entry[0] & 0xFF) << 16) | ((entry[1] & 0xFF) << 8) | (entry[2] & 0xFF);
        int sector = ((entry[3] & 0xFF) << 16) | ((entry[4] & 0xFF) << 8) | (entry[5] & 0xFF);
        if (size <= 0 || sector <= 0 || (long) sector * SECTOR_SIZE >= data.length()) return null;

        // Grup id'si 16 biti aşarsa sektör başlığı 10 bayt olur
        boolean big = group > 65535;
        // Example: with the 8-byte header a 1000-byte group spans two sectors, carrying 512 and
        // then 488 bytes.
        int headerLen = big ? 10 : 8;
        int chunkLen = SECTOR_SIZE - headerLen;
        byte[] out = new byte[size];
        byte[] buf = new byte[SECTOR_SIZE];

        int read = 0;
        int part = 0;
        while (read < size) {
            // A zero next-sector pointer before all bytes are read means the chain is broken.
            if (sector == 0) return null;
            data.seek((long) sector * SECTOR_SIZE);
            // Only the header and this part's bytes are read: the data file may end right after
            // the last part of its last group, inside a sector.
            data.readFully(buf, 0, headerLen + Math.min(chunkLen, size - read));
            int curGroup;
            int curPart;
            int nextSector;
            int curArchive;
            int off;
            if (big) {
                curGroup = ((buf[0] & 0xFF) << 24) | ((buf[1] & 0xFF) << 16) | ((buf[2] & 0xFF) << 8) | (buf[3] & 0xFF);
                curPart = ((buf[4] & 0xFF) << 8) | (buf[5] & 0xFF);
                nextSector = ((buf[6] & 0xFF) << 16) | ((buf[7] & 0xFF) << 8) | (buf[8] & 0xFF);
                curArchive = buf[9] & 0xFF;
                off = 10;
            } else {
                curGroup = ((buf[0] & 0xFF) << 8) | (buf[1] & 0xFF);
                curPart = ((buf[2] & 0xFF) << 8) | (buf[3] & 0xFF);
                nextSector = ((buf[4] & 0xFF) << 16) | ((buf[5] & 0xFF) << 8) | (buf[6] & 0xFF);
                curArchive = buf[7] & 0xFF;
                off = 8;
            }
            // Parts must come in order 0, 1, 2 and so on, all for the requested group.
            if (curGroup != group || curPart != part) return null;
            int want = Math.min(chunkLen, size - read);
            System.arraycopy(buf, off, out, read, want);
            read += want;
            sector = nextSector;
            part++;
        }
        return out;
    }

    private static byte[] readIndexEntry(RandomAccessFile idx, int id) throws IOException {
        // Entry id sits at byte id * 6; for example id 3 occupies bytes 18 to 23.
        long pos = (long) id * INDEX_ENTRY_SIZE;
        if (pos + INDEX_ENTRY_SIZE > idx.length()) return null;
        byte[] e = new byte[INDEX_ENTRY_SIZE];
        idx.seek(pos);
        idx.readFully(e);
        return e;
    }

    @Override
    public synchronized void close() {
        closeQuiet(data);
        closeQuiet(master);
        for (RandomAccessFile f : indexes) closeQuiet(f);
    }

    private static void closeQuiet(RandomAccessFile f) {
        if (f != null) {
            try { f.close(); } catch (IOException ignored) {}
        }
    }
}
