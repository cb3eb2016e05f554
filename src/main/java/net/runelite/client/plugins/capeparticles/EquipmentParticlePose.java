/*
 * Records, per actor and per frame, a posed copy of each enabled equipped item so particles can
 * follow where that item's vertices sit in the current animation. capture keeps one Snapshot per
 * actor and rebuilds its parts only when the base model, appearance key or attachment mask
 * changes. Each part matches the item's reference vertices to base vertices by exact coordinate,
 * and that index mapping is reused every frame to copy posed positions. transform then overwrites
 * the stored position with the render transform. The lookup methods return a snapshot only when
 * its frame stamp matches the current or previous frame.
 */
package net.runelite.client.plugins.capeparticles;

import com.evnebex.entity.Entity;
import com.evnebex.entity.EquippedItemGlow;
import com.evnebex.entity.model.Model;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.runelite.api.Perspective;

import org.slf4j.LoggerFactory;

/** Captures the posed equipment model and maps each enabled attachment onto a reusable posed model. */
public final class EquipmentParticlePose
{
	/**
	 * Weak keys let an actor's snapshot be dropped once nothing else references the actor.
	 */
	private static final Map<Entity, Snapshot> snapshots = new WeakHashMap<>();
	/**
	 * Set after the first logged failure so that later failures stay silent; nothing shown resets
	 * it.
	 */
	private static boolean reported;

	private EquipmentParticlePose()
	{
	}

	/**
	 * The fields base, appearance and mask form the cache key for parts; frame is the scene frame
	 * of the last capture; parts is keyed by item id.
	 */
	static final class Snapshot
	{
		Model base;
		long appearance;
		long frame;
		int mask;
		int orientation;
		double x;
		double y;
		double z;
		final Map<Integer, Part> parts = new HashMap<>();
	}

	/** One equipped item, kept both as an unposed reference and as a posed copy. */
	static final class Part
	{
		final Model reference;
		final Model posed;
		/**
		 * mapping[i] is the index of the base vertex whose unposed coordinates equal those of
		 * reference vertex i.
		 */
		final int[] mapping;

		Part(Model reference, int[] mapping)
		{
			this.reference = reference;
			this.mapping = mapping;
			// Only the vertex arrays are allocated, sized to the reference; copyPose fills them.
			posed = new Model();
			posed.vertices = mapping.length;
			posed.vertex_x = new int[mapping.length];
			posed.vertex_y = new int[mapping.length];
			posed.vertex_z = new int[mapping.length];
		}
	}

	static void clear()
	{
		snapshots.clear();
	}

	public static void capture(Entity actor, int[] equipment, int gender, Model base, Model posed)
	{
		try
		{
			captureInternal(actor, equipment, gender, base, posed);
		}
		catch (RuntimeException ex)
		{
			// Dropping the snapshot keeps a half-built one from being returned by the lookups.
			snapshots.remove(actor);
			if (!reported)
			{
				LoggerFactory.getLogger(EquipmentParticlePose.class)
					.warn("Skipping unavailable equipment particle pose", ex);
				reported = true;
			}
		}
	}

	private static void captureInternal(Entity actor, int[] equipment, int gender, Model base, Model posed)
	{
		// When skipped, an existing snapshot keeps its old frame stamp, so snapshot() returns null
		// for it on this frame.
		if (!ParticleSceneDepth.capturing() || !ParticleSceneDepth.interested(actor))
		{
			return;
		}

		Snapshot snap = snapshots.computeIfAbsent(actor, p -> new Snapshot());
		long appearance = ParticleActors.appearance(actor);
		int mask = 0;
		for (ParticleAttachment attachment : ParticleAttachment.values())
		{
			if (attachment.enabled(actor, ParticleSceneDepth.config()))
			{
				// One bit per attachment ordinal: CAPE and SWORD enabled gives 0b101 = 5.
				mask |= 1 << attachment.ordinal();
			}
		}

		// base is compared by reference, so a new Model instance forces a rebuild even if it is
		// identical.
		if (snap.base != base || snap.appearance != appearance || snap.mask != mask)
		{
			snap.parts.clear();
			snap.base = base;
			snap.appearance = appearance;
			snap.mask = mask;

			// The unposed part is still in the same local space; each slot can therefore be
			// derived once per model/equipment combination and then reused for every frame.
			Map<String, Integer> positions = new HashMap<>();
			for (int i = 0; i < base.vertices; i++)
			{
				// putIfAbsent keeps the first index when several vertices share coordinates.
				positions.putIfAbsent(key(base.vertex_x[i], base.vertex_y[i], base.vertex_z[i]), i);
			}
			for (ParticleAttachment attachment : ParticleAttachment.values())
			{
				if (attachment.enabled(actor, ParticleSceneDepth.config()))
				{
					int id = attachment.itemId(actor);
					Model reference = EquippedItemGlow.buildAnimatedItem(equipment, gender, actor, true, id);
					if (reference != null)
					{
						// A null result means some vertex had no exact match, and that item is
						// left out.
						Part part = map(reference, positions);
						if (part != null)
						{
							snap.parts.put(id, part);
						}
					}
				}
			}
		}

		snap.frame = ParticleSceneDepth.frame();
		snap.orientation = actor.getCurrentOrientation();
		snap.x = actor.world_x;
		snap.y = actor.world_y;
		snap.z = Perspective.getTileHeight(ParticleSceneDepth.client(), actor.getLocalLocation(),
				ParticleSceneDepth.client().getPlane());
		for (Part part : snap.parts.values())
		{
			// Runs on every captured frame, including frames that reuse cached parts, so the posed
			// copies track the animation.
			copyPose(part, posed);
		}
	}

	/**
	 * Fails fast and returns null on the first reference vertex with no base vertex at the same
	 * coordinates.
	 */
	static Part map(Model reference, Map<String, Integer> positions)
	{
		int[] map = new int[reference.vertices];
		for (int i = 0; i < map.length; i++)
		{
			Integer index = positions.get(key(reference.vertex_x[i], reference.vertex_y[i], reference.vertex_z[i]));
			if (index == null)
			{
				return null;
			}
			map[i] = index;
		}
		return new Part(reference, map);
	}

	/**
	 * The posed model must share the base model's vertex layout, because the mapping indexes were
	 * taken from the base.
	 */
	static void copyPose(Part part, Model posed)
	{
		for (int i = 0; i < part.mapping.length; i++)
		{
			int index = part.mapping[i];
			part.posed.vertex_x[i] = posed.vertex_x[index];
			part.posed.vertex_y[i] = posed.vertex_y[index];
			part.posed.vertex_z[i] = posed.vertex_z[index];
		}
	}

	static String key(int x, int y, int z)
	{
		// For example, (10, -5, 3) gives "10:-5:3"; the separators keep (1, 23, 4) distinct from
		// (12, 3, 4).
		return x + ":" + y + ":" + z;
	}

	/** Stores the actor's render transform for a snapshot captured this frame. */
	public static void transform(Object actor, int orientation, int x, int height, int y)
	{
		if (!(actor instanceof Entity))
		{
			return;
		}
		Snapshot snap = snapshots.get(actor);
		// Only a snapshot stamped with the current frame is updated; the height argument goes to
		// z, matching capture's use of z for tile height.
		if (snap != null && snap.frame == ParticleSceneDepth.frame())
		{
			snap.orientation = orientation;
			snap.x = x;
			snap.y = y;
			snap.z = height;
		}
	}

	/** Returns the snapshot captured on the previous frame, if any. */
	static Snapshot previousSnapshot(Entity actor)
	{
		Snapshot snap = snapshots.get(actor);
		// A snapshot stamped 41 is returned while the current frame is 42.
		return snap != null && snap.frame == ParticleSceneDepth.frame() - 1 ? snap : null;
	}

	static Snapshot snapshot(Entity actor)
	{
		Snapshot snap = snapshots.get(actor);
		return snap != null && snap.frame == ParticleSceneDepth.frame() ? snap : null;
	}

	static Model model(Entity actor, int id, boolean reference)
	{
		Snapshot snap = snapshot(actor);
		Part part = snap == null ? null : snap.parts.get(id);
		// The reference flag picks the unposed item model; otherwise the posed copy is returned.
		return part == null ? null : reference ? part.reference : part.posed;
	}
}
