package net.runelite.client.plugins.capeparticles;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps cape item IDs to the particle style shown by default. Add IDs here to
 * wire your own capes to specific styles; unlisted capes receive no effect.
 * When "Override cape assignment" is enabled, the config's selected style
 * replaces the assigned style of the listed capes.
 */
public final class CapeParticleAssignments
{
	/**
	 * Read-only once class initialisation ends, so new entries must be added in the static block
	 * below.
	 */
	private static final Map<Integer, CapeParticleStyle> CAPES;

	static
	{
		Map<Integer, CapeParticleStyle> capes = new HashMap<>();
		capes.put(32590, CapeParticleStyle.FROST);
		CAPES = Collections.unmodifiableMap(capes);
	}

	private CapeParticleAssignments()
	{
	}

	/**
	 * Returns null for any item ID that is not listed.
	 */
	public static CapeParticleStyle forItem(int itemId)
	{
		return CAPES.get(itemId);
	}

	static CapeParticleStyle resolve(int itemId, CapeParticlesConfig config)
	{
		CapeParticleStyle assigned = forItem(itemId);
		// Unlisted capes never get an effect, even when the override is on.
		if (assigned == null)
		{
			return null;
		}
		// Falls back to the assigned style if the configured style is null.
		return config.overrideCapeStyle() && config.effectStyle() != null ? config.effectStyle() : assigned;
	}
}
