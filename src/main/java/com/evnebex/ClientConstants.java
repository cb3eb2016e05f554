package com.evnebex;

import com.evnebex.sign.SignLink;

/** Client-wide settings. */
public final class ClientConstants {

    private ClientConstants() {
    }

    /** The game server's address: this machine unless the evnebex.server property names another. */
    public static String SERVER_ADDRESS = System.getProperty("evnebex.server", "127.0.0.1");

    /** The game server's port. */
    public static int SERVER_PORT = Integer.getInteger("evnebex.port", 43594);

    /** The client's data folder (textures, legacy animations) inside the cache folder. */
    public static String DATA_DIR = SignLink.findCacheDir() + "data";

    /** Whether equipped-item glow is drawn. */
    public static boolean allowGlow = true;
}
