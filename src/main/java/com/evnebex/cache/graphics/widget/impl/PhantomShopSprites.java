/*
 * Copies the bundled bg.png and slot.png images from the classpath into a phantom_shop folder
 * under the client cache directory, then loads images from there. load calls ensureInstalled on
 * every call before reading. A file is copied only when it is missing or empty, and one that
 * already has content is left alone.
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

final class PhantomShopSprites {

	static final String FOLDER = "phantom_shop";

	private static final String CACHE_SUBDIR = "sprites/interfaces/phantom_shop/";
	private static final String[] FILES = {"bg.png", "slot.png"};

	private PhantomShopSprites() {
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
			System.err.println("Failed to create phantom shop sprite directory: " + targetDir);
			return;
		}
		for (String fileName : FILES) {
			Path target = targetDir.resolve(fileName);
			try {
				// If the size check itself fails, the file is copied over anyway.
				if (Files.exists(target) && Files.size(target) > 0L) {
					continue;
				}
			} catch (IOException ignored) {
			}
			String resourcePath = "/" + CACHE_SUBDIR + fileName;
			try (InputStream in = PhantomShopSprites.class.getResourceAsStream(resourcePath)) {
				// A resource not bundled on the classpath is skipped, and load then returns null
				// for that name unless a copy already exists.
				if (in == null) {
					continue;
				}
				Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				System.err.println("Failed to install phantom shop sprite " + fileName + ": " + e.getMessage());
			}
		}
	}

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
