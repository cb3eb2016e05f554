package com.evnebex.client_content.content.grounditems;

/**
 * Holder for Ground Item Names' hide state. Off until the plugin enables it.
 */
public final class GroundItemNames {
	/**
	 * Volatile so the value set by the plugin is seen on every thread. It defaults to false, which
	 * means names are shown.
	 */
	private static volatile boolean hiddenByPlugin;

	private GroundItemNames() {
	}

	public static void setHiddenByPlugin(boolean hide) {
		hiddenByPlugin = hide;
	}

	public static boolean hiddenByPlugin() {
		return hiddenByPlugin;
	}
}
