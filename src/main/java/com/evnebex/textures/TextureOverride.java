/*
 * Holds per-texture animation settings, a direction and a speed, in a static map that apply copies
 * onto a Texture's animation fields.
 */
package com.evnebex.textures;

import java.util.HashMap;
import java.util.Map;

public final class TextureOverride {

	/**
	 * Values meant for direction; nothing here checks that a registered direction is one of them.
	 */
	public static final int STILL = 0;
	public static final int SCROLL_UP = 1;
	public static final int SCROLL_LEFT = 2;
	public static final int SCROLL_DOWN = 3;
	public static final int SCROLL_RIGHT = 4;

	/**
	 * Each row is read as texture id, direction, speed; a repeated id keeps its last row.
	 */
	private static final int[][] TABLE = {
	};

	private static final Map<Integer, TextureOverride> OVERRIDES = new HashMap<>();
	static {
		for (int[] row : TABLE) {
			OVERRIDES.put(row[0], new TextureOverride(row[1], row[2]));
		}
	}

	public final int direction;

	public final int speed;

	private TextureOverride(int direction, int speed) {
		this.direction = direction;
		this.speed = speed;
	}

	public static void register(int textureId, int direction, int speed) {
		// Replaces any earlier override for the same id.
		OVERRIDES.put(textureId, new TextureOverride(direction, speed));
	}

	public static void clear(int textureId) {
		OVERRIDES.remove(textureId);
	}

	public static TextureOverride get(int textureId) {
		return OVERRIDES.get(textureId);
	}

	public static int count() {
		return OVERRIDES.size();
	}

	static void apply(Texture texture) {
		// A null texture or one with no override is left untouched.
		if (texture == null) return;
		TextureOverride override = OVERRIDES.get(texture.id);
		if (override == null) return;
		texture.animationDirection = override.direction;
		texture.animationSpeed = override.speed;
	}
}
