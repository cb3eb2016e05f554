package com.evnebex.cache;

import com.evnebex.sign.SignLink;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads UV-mapped models from a custom store at
 * {@code SignLink.findCacheDir() + "uvmodels"}:
 *
 * <ul>
 *   <li>{@code models.idx} + {@code models.dat} - combined archive of
 *       {@code [int id][int offset][int length]} records back to back.</li>
 *   <li>{@code <id>.dat} - loose model files.</li>
 *   <li>{@code textures/} - the texture directory (see
 *       {@link #textureDirectory()}).</li>
 * </ul>
 */
public final class UvModelStore {

    /**
     * Model id -> {offset, length} into models.dat.
     */
    private static final Map<Integer, long[]> index = new HashMap<>();
    private static final Map<Integer, File> looseFiles = new HashMap<>();
    // Bounded LRU of raw model bytes; the least recently used entries
    // are evicted beyond 48.
    private static final Map<Integer, byte[]> byteCache =
            new LinkedHashMap<Integer, byte[]>(64, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<Integer, byte[]> eldest) {
                    return size() > 48;
                }
            };
    private static RandomAccessFile dat;
    private static boolean initialized;

    private UvModelStore() {
    }

    private static synchronized void init() {
        if (initialized) {
            return;
        }
        // Set before reading, so a failed scan is not retried until refresh().
        initialized = true;
        try {
            File dir = new File(directory());
            File idxFile = new File(dir, "models.idx");
            File datFile = new File(dir, "models.dat");
            if (idxFile.isFile() && datFile.isFile()) {
                byte[] idx = Files.readAllBytes(idxFile.toPath());
                // A trailing partial record shorter than 12 bytes is ignored. For a duplicate id,
                // the later record wins.
                for (int pos = 0; pos + 12 <= idx.length; pos += 12) {
                    int id = readInt(idx, pos);
                    int offset = readInt(idx, pos + 4);
                    int length = readInt(idx, pos + 8);
                    index.put(id, new long[]{offset, length});
                }
                dat = new RandomAccessFile(datFile, "r");
            }
            // Loose <id>.dat files, excluding the combined models.dat.
            File[] loose = dir.listFiles((folder, fileName) ->
                    fileName.endsWith(".dat") && !fileName.equals("models.dat"));
            if (loose != null) {
                for (File file : loose) {
                    String fileName = file.getName();
                    try {
                        // Non-numeric names such as "abc.dat" are skipped.
                        looseFiles.put(Integer.parseInt(
                                fileName.substring(0, fileName.length() - 4)), file);
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        } catch (IOException ex) {
            // Leave the store empty.
            System.err.println("Failed to read uv model store: " + ex.getMessage());
            index.clear();
            looseFiles.clear();
            dat = null;
        }
    }

    /**
     * Drop all state and re-scan the store.
     */
    public static synchronized void refresh() {
        // Close the open handle before dropping it; otherwise each refresh would leave a file
        // open.
        if (dat != null) {
            try {
                dat.close();
            } catch (IOException ignored) {
            }
            dat = null;
        }
        index.clear();
        looseFiles.clear();
        byteCache.clear();
        // Clearing the flag is what makes init() rescan instead of returning at once.
        initialized = false;
        init();
    }

    /** The store directory, including a trailing separator. */
    public static String directory() {
        return SignLink.findCacheDir() + "uvmodels" + File.separator;
    }

    /**
     * The texture subdirectory of the store, including a trailing
     * separator.
     */
    public static String textureDirectory() {
        return directory() + "textures" + File.separator;
    }

    public static synchronized boolean has(int modelId) {
        init();
        return looseFiles.containsKey(modelId) || index.containsKey(modelId);
    }

    /**
     * Raw bytes for {@code modelId}: either a loose {@code <id>.dat}
     * file, or an entry in the combined models.dat archive.
     */
    public static synchronized byte[] get(int modelId) {
        init();
        // Cached bytes are returned as the same array instance to every caller until evicted.
        byte[] cached = byteCache.get(modelId);
        if (cached != null) {
            return cached;
        }
        byte[] data = read(modelId);
        // Missing models are not cached, so each lookup of an absent id goes back to disk.
        if (data != null) {
            byteCache.put(modelId, data);
        }
        return data;
    }

    /**
     * Called only from synchronized get(), which keeps seek and readFully on the shared file from
     * interleaving.
     */
    private static byte[] read(int modelId) {
        File loose = looseFiles.get(modelId);
        // A loose file takes precedence over an index entry with the same id.
        if (loose != null) {
            try {
                return Files.readAllBytes(loose.toPath());
            } catch (IOException ex) {
                return null;
            }
        }
        long[] entry = index.get(modelId);
        if (entry != null && dat != null) {
            try {
                byte[] data = new byte[(int) entry[1]];
                dat.seek(entry[0]);
                dat.readFully(data);
                return data;
            } catch (IOException ex) {
                return null;
            }
        }
        return null;
    }

    public static synchronized int count() {
        init();
        // An id present both loose and in the index is counted twice.
        return looseFiles.size() + index.size();
    }

    private static int readInt(byte[] data, int pos) {
        return ((data[pos] & 0xff) << 24)
                | ((data[pos + 1] & 0xff) << 16)
                | ((data[pos + 2] & 0xff) << 8)
                | (data[pos + 3] & 0xff);
    }
}
