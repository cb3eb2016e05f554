/*
 * Copies a fixed list of PNG sprites from the classpath into a folder under the client cache
 * directory and reads them back as SimpleImage objects. load calls ensureInstalled first. The
 * installed flag makes the copy run once, but it is set only after the cache directory was found
 * and created, so those two failures are retried on later calls.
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

final class SunkenTempleSprites {

	static final String FOLDER = "sunkentemple";
	
	/**
	 * Serves both as the path inside the cache directory and, with a leading slash, as the
	 * absolute classpath resource path, so the two layouts must match.
	 */
	private static final String CACHE_SUBDIR = "sprites/interfaces/" + FOLDER + "/";

	private static final String[] FILES = {
		"bg.png",
		"leader_row.png",
		"invite_row.png",
		"member_row.png",
		"leave.png",
		"start.png",
		"prev.png",
		"next.png",
		"rewards.png",
		"invite_bg.png",
		"invite_player_row.png",
		"invite_member_row.png",
		"invite_sent.png",
		"class_bg.png",
		"class_mage.png",
		"class_range.png",
		"class_melee.png",
		"class_model.png",
		"class_model_range.png",
		"class_info.png",
		"class_info_range.png",
	};

	private static boolean installed;

	private SunkenTempleSprites() {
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
			System.err.println("Failed to create Sunken Temple sprite directory: " + targetDir);
			return;
		}
		for (String fileName : FILES) {
			Path target = targetDir.resolve(fileName);
			String resourcePath = "/" + CACHE_SUBDIR + fileName;
			try (InputStream in = SunkenTempleSprites.class.getResourceAsStream(resourcePath)) {
				// A sprite missing from the classpath is skipped without a message, and load later
				// returns null for it.
				if (in == null) {
					continue;
				}
				Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				System.err.println("Failed to install Sunken Temple sprite " + fileName + ": " + e.getMessage());
			}
		}
		// Reached even when single copies failed, so those copies are not retried.
		installed = true;
	}

	static SimpleImage load(String name) {
		ensureInstalled();
		String cacheDir = SignLink.findCacheDir();
		if (cacheDir == null) {
			return null;
		}
		// name comes without the extension; for example, "bg" reads bg.png from the sunkentemple
		// folder.
		File file = new File(cacheDir + CACHE_SUBDIR + name + ".png");
		if (!file.exists()) {
			return null;
		}
		return new SimpleImage(file);
	}
}
