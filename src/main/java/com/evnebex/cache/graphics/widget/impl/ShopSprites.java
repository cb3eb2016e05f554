/*
 * load runs ensureInstalled before every read. Here each bundled file is copied with
 * REPLACE_EXISTING whether or not a copy already exists, so the cached images are rewritten from
 * the classpath on every load.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.sign.SignLink;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * Installs and loads the shop interface sprites (background and slot).
 */
final class ShopSprites {

	static final String FOLDER = "shop";

	private static final String CACHE_SUBDIR = "sprites/interfaces/shop/";
	private static final String[] FILES = {"bg.png", "slot.png"};

	private ShopSprites() {
	}

	static void ensureInstalled() {
		String cacheDir = SignLink.findCacheDir();
		if (cacheDir == null) {
			return;
		}
		Path targetDir = Path.of(cacheDir, CACHE_SUBDIR);
		try {
			Files.createDirectories(targetDir);
		} catch (IOException e) {
			System.err.println("Failed to create shop sprite directory: " + targetDir);
			return;
		}
		// Resources absent from the classpath are skipped, leaving any earlier copy in place.
		for (String fileName : FILES) {
			Path target = targetDir.resolve(fileName);
			String resourcePath = "/" + CACHE_SUBDIR + fileName;
			try (InputStream in = ShopSprites.class.getResourceAsStream(resourcePath)) {
				if (in == null) {
					continue;
				}
				Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				System.err.println("Failed to install shop sprite " + fileName + ": " + e.getMessage());
			}
		}
	}

	/**
	 * Returns null when the cache directory is unknown or the named file is not there. Install
	 * failures are only printed, never thrown, so the caller sees only the null.
	 */
	static SimpleImage load(String name) {
		ensureInstalled();
		String cacheDir = SignLink.findCacheDir();
		if (cacheDir == null) {
			return null;
		}
		File file = new File(cacheDir + CACHE_SUBDIR + name + ".png");
		if (!file.exists()) {
			return null;
		}
		return new SimpleImage(file);
	}
}
