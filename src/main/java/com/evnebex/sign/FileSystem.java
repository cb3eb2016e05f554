/*
 * Holds process-wide static state: a permission flag that starts false, a cache directory, a
 * hashtable of cache files created with initial capacity 16, and a time value. No methods read or
 * change them here.
 */
package com.evnebex.sign;

import java.io.File;
import java.util.Hashtable;

import net.runelite.rs.api.RSFileSystem;

public class FileSystem implements RSFileSystem {
  public static boolean hasPermissions;
  
  public static File cacheDir;
  
  public static Hashtable cacheFiles;
  
  public static long currentTimeMillis;
  
  static {
    hasPermissions = false;
    cacheFiles = new Hashtable(16);
  }
}
