package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.sign.SignLink;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * Installs the goodie bag interface images (goodiebag/*.png) into the client cache, where
 * addCustomSpriteFromFile and addCustomButtonFromFile read them.
 */
final class GoodieBagSprites {

	private static final String CACHE_SUBDIR = "sprites/interfaces/goodiebag/";

	private static final String[] FILES = { "background.png", "chest.png" };

	/** The cache folder the images were copied into. */
	private static String installed;

	private GoodieBagSprites() {
	}

	/**
	 * Copies once per cache folder; with no cache dir, or a directory that cannot be made, a later call
	 * tries again. A missing resource or a failed copy is skipped.
	 */
	static void ensureInstalled() {
		String cacheDir = SignLink.findCacheDir();
		if (cacheDir == null || cacheDir.equals(installed)) {
			return;
		}
		Path targetDir = Path.of(cacheDir, CACHE_SUBDIR);
		try {
			Files.createDirectories(targetDir);
		} catch (IOException e) {
			System.err.println("Failed to create goodie bag sprite directory: " + targetDir);
			return;
		}
		for (String fileName : FILES) {
			try (InputStream in = GoodieBagSprites.class.getResourceAsStream("/" + CACHE_SUBDIR + fileName)) {
				if (in == null) {
					continue;
				}
				Files.copy(in, targetDir.resolve(fileName), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				System.err.println("Failed to install goodie bag sprite " + fileName + ": " + e.getMessage());
			}
		}
		installed = cacheDir;
	}
}
