package com.evnebex.cache;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * An archive backed by a plain directory of standalone files. File
 * {@code fid} of group {@code gid} maps to {@code <dir>/<gid>_<fid>.dat};
 * for file 0, {@code <dir>/<gid>.dat} is accepted as a fallback.
 */
public final class FlatArchive {

    private final File dir;
    private final String name;

    public FlatArchive(String dir, String name) {
        this.dir = new File(dir);
        this.name = name;
    }

    public boolean available() {
        return dir.isDirectory();
    }

    public String getName() {
        return name;
    }

    /**
     * The exact <gid>_<fid>.dat name wins. The bare <gid>.dat fallback applies only to file 0, and
     * null means neither exists.
     */
    private File resolve(int gid, int fid) {
        File f = new File(dir, gid + "_" + fid + ".dat");
        if (f.isFile()) {
            return f;
        }
        if (fid == 0) {
            f = new File(dir, gid + ".dat");
            if (f.isFile()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Missing and unreadable files both give null; no exception reaches the caller.
     */
    public byte[] getFile(int gid, int fid) {
        File f = resolve(gid, fid);
        if (f == null) {
            return null;
        }
        try {
            return Files.readAllBytes(f.toPath());
        } catch (IOException ex) {
            return null;
        }
    }

    /**
     * Same as getFile; nothing is removed or cached here.
     */
    public byte[] takeFile(int gid, int fid) {
        return getFile(gid, fid);
    }

    public byte[] tryLoadFile(int gid, int fid) {
        return getFile(gid, fid);
    }

    public byte[] takeFileFlat(int id) {
        return getFile(id, 0);
    }

    public int getGroupCount() {
        // Counts the top-level directory entries only.
        String[] entries = dir.list();
        // list() gives null when the path is not a readable directory, which is reported as 0
        // groups.
        return entries == null ? 0 : entries.length;
    }

    public int getGroupFileCount(int gid) {
        // One file per group when the group's file 0 exists.
        return resolve(gid, 0) != null ? 1 : 0;
    }
}
