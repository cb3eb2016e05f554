/*
 * Keeps static registries of custom NPC, item and object ids and of model ids that need legacy
 * textures, and defines the legacy texture id band. Registering an NPC, item or object also marks
 * its models, and requiresLegacyTextures answers from that model set. remapTextureId,
 * isLegacyTextureId and originalTextureId move ids into and out of the band that starts at 10000.
 */
package com.evnebex.textures;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LegacyTextureSupport {

	public static final int TEXTURE_OFFSET = 10000;

	private static final Set<Integer> customNpcIds = new HashSet<>();

	private static final Set<Integer> customItemIds = new HashSet<>();

	private static final Set<Integer> customObjectIds = new HashSet<>();

	private static final Set<Integer> modelIdsNeedingLegacy = new HashSet<>();

	/**
	 * These models count as needing legacy textures before any register call.
	 */
	private static final int[] LEGACY_MODEL_SEED = {
			45200,
	};

	static {
		for (int modelId : LEGACY_MODEL_SEED) {
			modelIdsNeedingLegacy.add(modelId);
		}
	}

	/**
	 * Read-only views of the live sets, so later registrations show through them.
	 */
	public static Set<Integer> getCustomNpcIds() {
		return Collections.unmodifiableSet(customNpcIds);
	}

	public static Set<Integer> getCustomItemIds() {
		return Collections.unmodifiableSet(customItemIds);
	}

	public static Set<Integer> getCustomObjectIds() {
		return Collections.unmodifiableSet(customObjectIds);
	}

	public static void registerNpc(int npcId, int[] modelIds) {
		customNpcIds.add(npcId);
		// A null model array still records the NPC id.
		if (modelIds != null) {
			for (int modelId : modelIds) {
				modelIdsNeedingLegacy.add(modelId);
			}
		}
	}

	public static void registerItem(int itemId, int modelId) {
		customItemIds.add(itemId);
		// A negative model id records the item without marking any model.
		if (modelId >= 0) {
			modelIdsNeedingLegacy.add(modelId);
		}
	}

	public static void registerObject(int objectId, int[] modelIds) {
		customObjectIds.add(objectId);
		if (modelIds != null) {
			for (int modelId : modelIds) {
				modelIdsNeedingLegacy.add(modelId);
			}
		}
	}

	public static void registerModel(int modelId) {
		if (modelId >= 0) {
			modelIdsNeedingLegacy.add(modelId);
		}
	}

	public static boolean requiresLegacyTextures(int modelId) {
		return modelIdsNeedingLegacy.contains(modelId);
	}

	public static boolean isNpcCustom(int npcId) {
		return customNpcIds.contains(npcId);
	}

	public static boolean isItemCustom(int itemId) {
		return customItemIds.contains(itemId);
	}

	public static boolean isObjectCustom(int objectId) {
		return customObjectIds.contains(objectId);
	}

	public static int remapTextureId(int textureId) {
		if (textureId < 0) {
			return textureId;
		}
		// For example 7 becomes 10007.
		return textureId + TEXTURE_OFFSET;
	}

	public static boolean isLegacyTextureId(int textureId) {
		// The upper bound is the hollow-soul offset, so the band is 10000 to 14999.
		return textureId >= TEXTURE_OFFSET && textureId < HollowSoulTextures.OFFSET;
	}

	public static int originalTextureId(int textureId) {
		return isLegacyTextureId(textureId) ? textureId - TEXTURE_OFFSET : textureId;
	}
}
