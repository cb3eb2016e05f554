/*
 * Read operations shared by the disk-backed and live sources, addressed by CacheSource.Type and
 * id. close is redeclared without IOException, so CacheRegistry can close any source without
 * handling checked exceptions.
 */
package com.evnebex.tools.entityviewer.cache;

import java.io.Closeable;
import java.io.File;
import java.util.List;

/** Okuma operasyonları için ortak arayüz (CacheSource + LiveCacheSource). */
public interface EntityCache extends Closeable {

    String label();

    File directory();

    int count(CacheSource.Type type);

    List<int[]> ids(CacheSource.Type type);

    String nameOf(CacheSource.Type type, int id);

    boolean hasModels(CacheSource.Type type, int id);

    String textOf(CacheSource.Type type, int id);

    @Override
    void close();
}
