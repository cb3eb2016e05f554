/*
 * Copies the three bundled slayer chest PNGs from the classpath into a cache subfolder and loads
 * them by name as SimpleImage. No installed flag exists here, so every ensureInstalled call copies
 * all the files again. That includes the call made inside each load.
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
 * Installs the Slayer Chest interface sprites (slayerchest/*.png) into the cache directory
 * so {@link SimpleImage#SimpleImage(File)} can load them at runtime.
 */
final class SlayerChestSprites {

	static final String FOLDER = "slayerchest";
	private static final String CACHE_SUBDIR = "sprites/interfaces/slayerchest/";
	private static final String[] FILES = {
		"bg.png",
		"explanation.png",
		"slot.png"
	};

	private SlayerChestSprites() {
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
			System.err.println("Failed to create slayer chest sprite directory: " + targetDir);
			return;
		}

		// Each resource overwrites any file already in the cache. A resource absent from the
		// classpath is skipped, and an I/O error on one file is logged without stopping the
		// others.
		for (String fileName : FILES) {
			Path target = targetDir.resolve(fileName);
			String resourcePath = "/" + CACHE_SUBDIR + fileName;
			try (InputStream in = SlayerChestSprites.class.getResourceAsStream(resourcePath)) {
				if (in == null) {
					continue;
				}
				Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				System.err.println("Failed to install slayer chest sprite "
					+ fileName + ": " + e.getMessage());
			}
		}
	}

	static SimpleImage load(String name) {
		ensureInstalled();
		String cacheDir = SignLink.findCacheDir();
		if (cacheDir == null) {
			return null;
		}
		// name is given without .png. null comes back when no cache directory exists or the file
		// was never installed.
		File file = new File(cacheDir + CACHE_SUBDIR + name + ".png");
		if (!file.exists()) {
			return null;
		}
		return new SimpleImage(file);
	}
}
