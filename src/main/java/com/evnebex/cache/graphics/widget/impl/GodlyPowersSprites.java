package com.evnebex.cache.graphics.widget.impl;

/** Installs the godly powers interface images into the client cache. */
final class GodlyPowersSprites {

	static final String FOLDER = "godly_powers";

	private static final String CACHE_SUBDIR = "sprites/interfaces/godly_powers/";

	private static final String[] FILES = { "bg.png", "slot.png" };
	private static boolean installed;

	private GodlyPowersSprites() {
	}

	/**
	 * Sets installed only after the copy loop runs. With no cache dir, or if the directory cannot
	 * be created, it stays false and a later call tries again. A missing resource or a failed copy
	 * is skipped and does not block the others.
	 */
	static void ensureInstalled() {
		if (installed) {
			return;
		}

		String cacheDir = com.evnebex.sign.SignLink.findCacheDir();
		if (cacheDir == null) {
			return;
		}

		java.nio.file.Path targetDir = java.nio.file.Path.of(cacheDir, CACHE_SUBDIR);
		try {
			java.nio.file.Files.createDirectories(targetDir);
		} catch (java.io.IOException e) {
			System.err.println("Failed to create godly powers sprite directory: " + targetDir);
			return;
		}

		for (String fileName : FILES) {
			java.nio.file.Path target = targetDir.resolve(fileName);
			String resourcePath = "/" + CACHE_SUBDIR + fileName;

			try (java.io.InputStream in = GodlyPowersSprites.class.getResourceAsStream(resourcePath)) {
				if (in == null) {
					continue;
				}
				java.nio.file.Files.copy(in, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			} catch (java.io.IOException e) {
				System.err.println("Failed to install godly powers sprite " + fileName + ": " + e.getMessage());
			}
		}

		installed = true;
	}

	static java.io.File cacheFile(String name) {
		String cacheDir = com.evnebex.sign.SignLink.findCacheDir();
		if (cacheDir == null) {
			return null;
		}
		// The cache dir string is joined to CACHE_SUBDIR with no separator, so this expects it to
		// end with one. Returns null when there is no cache dir.
		return new java.io.File(cacheDir + CACHE_SUBDIR + name);
	}
}
