/*
 * Copies the bundled bg.png and slot.png resources from /sprites/interfaces/godly_powers/ into the
 * same relative folder of the client cache directory, and builds File paths into that folder.
 * ensureInstalled runs the copy until one pass completes, and records that in a static flag.
 * cacheFile only resolves a path and does not check that the file exists.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.sign.SignLink;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/** Installs the godly powers interface images into the client cache. */
final class GodlyPowersSprites {

	static final String FOLDER = "godly_powers";

	private static final String CACHE_SUBDIR = "sprites/interfaces/godly_powers/";

	private static final String[] FILES = { "bg.png", "slot.png" };
	/**
	 * Stays false when no cache directory is found or the folder cannot be created, so a later
	 * call retries. Missing or failed individual files still let it become true.
	 */
	private static boolean installed;

	private GodlyPowersSprites() {
	}

	static void ensureInstalled() {
		if (installed) {
			return;
		}

		String cacheDir = SignLink.findCacheDir();
		if (cacheDir == null) {
			return;
		}

		Path targetDir = Path.of(cacheDir, CACHE_SUBDIR);
		try {
			Files.createDirectories(targetDir);
		} catch (IOException e) {
			System.err.println("Failed to create godly powers sprite directory: " + targetDir);
			return;
		}

		for (String fileName : FILES) {
			Path target = targetDir.resolve(fileName);
			String resourcePath = "/" + CACHE_SUBDIR + fileName;

			try (InputStream in = GodlyPowersSprites.class.getResourceAsStream(resourcePath)) {
				if (in == null) {
					continue;
				}
				Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				System.err.println("Failed to install godly powers sprite " + fileName + ": " + e.getMessage());
			}
		}

		installed = true;
	}

	static File cacheFile(String name) {
		String cacheDir = SignLink.findCacheDir();
		if (cacheDir == null) {
			return null;
		}
		// The path is joined by plain concatenation, so cacheDir must end with a separator to
		// match the folder ensureInstalled writes.
		return new File(cacheDir + CACHE_SUBDIR + name);
	}
}
