package com.evnebex.cache;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * One index of the disk cache: {@code main_file_cache.idxN} holds a 6-byte entry per file (u24
 * size, u24 first sector) and {@code main_file_cache.dat} holds 520-byte sectors, each a u16 file
 * id, u16 part number, u24 next sector, u8 store id (index + 1) and 512 bytes of data. Sector 0 is
 * never used.
 */
public final class FileStore {

    private static final int SECTOR = 520;
    private static final int HEADER = 8;
    private static final int DATA = SECTOR - HEADER;

    /** The indices the tools open by name. */
    public enum Store {
        MODEL(1);

        private final int index;

        Store(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    private final RandomAccessFile dat;
    private final RandomAccessFile idx;
    private final int storeId;

    public FileStore(RandomAccessFile dat, RandomAccessFile idx, int storeId) {
        this.dat = dat;
        this.idx = idx;
        this.storeId = storeId;
    }

    /** The stored bytes of a file, as written (nothing is inflated), or null when absent. */
    public synchronized byte[] readFile(int fileId) throws IOException {
        if ((long) fileId * 6 + 6 > idx.length()) {
            return null;
        }
        byte[] entry = new byte[6];
        idx.seek(fileId * 6L);
        idx.readFully(entry);
        int size = u24(entry, 0);
        int sector = u24(entry, 3);
        if (sector <= 0 || (long) sector * SECTOR > dat.length()) {
            return null;
        }
        byte[] out = new byte[size];
        byte[] block = new byte[SECTOR];
        for (int done = 0, part = 0; done < size; part++) {
            if (sector <= 0) {
                return null;
            }
            int chunk = Math.min(DATA, size - done);
            dat.seek((long) sector * SECTOR);
            dat.readFully(block, 0, HEADER + chunk);
            int file = ((block[0] & 0xFF) << 8) | (block[1] & 0xFF);
            int sectorPart = ((block[2] & 0xFF) << 8) | (block[3] & 0xFF);
            if (file != fileId || sectorPart != part || (block[7] & 0xFF) != storeId) {
                return null;
            }
            System.arraycopy(block, HEADER, out, done, chunk);
            done += chunk;
            sector = u24(block, 4);
        }
        return out;
    }

    /** Writes length bytes of data as the file, in new sectors at the end of the .dat. */
    public synchronized boolean writeFile(int length, byte[] data, int fileId) {
        try {
            int first = (int) Math.max(1, (dat.length() + SECTOR - 1) / SECTOR);
            int sector = first;
            byte[] block = new byte[SECTOR];
            for (int done = 0, part = 0; done < length || part == 0; part++) {
                int chunk = Math.min(DATA, length - done);
                int next = done + chunk < length ? sector + 1 : 0;
                block[0] = (byte) (fileId >> 8);
                block[1] = (byte) fileId;
                block[2] = (byte) (part >> 8);
                block[3] = (byte) part;
                block[4] = (byte) (next >> 16);
                block[5] = (byte) (next >> 8);
                block[6] = (byte) next;
                block[7] = (byte) storeId;
                Arrays.fill(block, HEADER, SECTOR, (byte) 0);
                System.arraycopy(data, done, block, HEADER, chunk);
                dat.seek((long) sector * SECTOR);
                dat.write(block);
                done += chunk;
                sector++;
            }
            byte[] entry = {(byte) (length >> 16), (byte) (length >> 8), (byte) length,
                    (byte) (first >> 16), (byte) (first >> 8), (byte) first};
            idx.seek(fileId * 6L);
            idx.write(entry);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static int u24(byte[] b, int off) {
        return ((b[off] & 0xFF) << 16) | ((b[off + 1] & 0xFF) << 8) | (b[off + 2] & 0xFF);
    }
}
