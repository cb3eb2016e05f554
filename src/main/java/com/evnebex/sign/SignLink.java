package com.evnebex.sign;

import java.io.File;

/** Where the client keeps its cache on this machine. */
public final class SignLink {

    private SignLink() {
    }

    /**
     * The cache folder, ending in a separator: the {@code evnebex.cache} system property when
     * set, else {@code .OrnatePs} under the user's home.
     */
    public static String findCacheDir() {
        String dir = System.getProperty("evnebex.cache",
                System.getProperty("user.home") + File.separator + ".OrnatePs");
        return dir.endsWith(File.separator) ? dir : dir + File.separator;
    }
}
