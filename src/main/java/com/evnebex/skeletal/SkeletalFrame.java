/*
 * Loads animation frames by id from the "skeletalframes" store, decodes each into per-bone
 * parallel arrays, and keeps the results in a shared cache. Ids that are absent or fail to decode
 * go into a miss set, so later exists or forId calls answer false or null without touching the
 * store again. exists only probes the store, so a true answer does not guarantee that forId will
 * decode the record.
 */
package com.evnebex.skeletal;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SkeletalFrame
{
	/**
	 * Equals 1073741824; nothing in this class reads it.
	 */
	public static final int SYNTHETIC_BASE = 1 << 30;

	private static final SkeletalStore STORE = new SkeletalStore("skeletalframes");
	private static final ConcurrentHashMap<Integer, SkeletalFrame> CACHE = new ConcurrentHashMap<>();
	/**
	 * Entries are never removed, so an id that fails once stays unavailable for the life of the
	 * process.
	 */
	private static final Set<Integer> MISSES = ConcurrentHashMap.newKeySet();

	public int skeletonId;
	public int displayLength;

	/**
	 * Track ids in slot order; the float arrays below are indexed by the same slot.
	 */
	int[] boneIds;
	float[] tx, ty, tz;
	float[] qx, qy, qz, qw;
	float[] sx, sy, sz;

	private Map<Integer, Integer> slots;

	public static boolean exists(int id)
	{
		if (CACHE.containsKey(id))
		{
			return true;
		}
		if (MISSES.contains(id))
		{
			return false;
		}
		boolean present = STORE.has(id);
		if (!present)
		{
			MISSES.add(id);
		}
		return present;
	}

	public static SkeletalFrame forId(int id)
	{
		SkeletalFrame cached = CACHE.get(id);
		if (cached != null)
		{
			return cached;
		}
		if (MISSES.contains(id))
		{
			return null;
		}
		byte[] data = STORE.read(id);
		if (data == null)
		{
			MISSES.add(id);
			return null;
		}
		SkeletalFrame f = new SkeletalFrame();
		try
		{
			f.decode(data);
		}
		catch (RuntimeException e)
		{
			System.err.println("Bad skeletal frame " + id + ": " + e.getMessage());
			MISSES.add(id);
			return null;
		}
		CACHE.put(id, f);
		return f;
	}

	// -1 when the frame carries no track for that bone
	int slotForBone(int boneId)
	{
		// The bone-to-slot map is built on first lookup; if an id repeats, the later slot wins
		// because put overwrites.
		if (slots == null)
		{
			Map<Integer, Integer> map = new HashMap<>();
			for (int i = 0; i < boneIds.length; i++)
			{
				map.put(boneIds[i], i);
			}
			slots = map;
		}
		Integer slot = slots.get(boneId);
		return slot == null ? -1 : slot;
	}

	private void decode(byte[] data)
	{
		SkBuf in = new SkBuf(data);
		int version = in.u8();
		if (version != 1)
		{
			throw new IllegalStateException("frame format version " + version);
		}
		skeletonId = in.s32();
		displayLength = in.u16();
		// Bone count; every per-slot array is sized from it before any track data is read.
		int m = in.u16();
		boneIds = new int[m];
		tx = new float[m];
		ty = new float[m];
		tz = new float[m];
		qx = new float[m];
		qy = new float[m];
		qz = new float[m];
		qw = new float[m];
		sx = new float[m];
		sy = new float[m];
		sz = new float[m];
		for (int i = 0; i < m; i++)
		{
			boneIds[i] = in.u16();
		}
		// Track data follows all ids, as ten floats per slot in the order assigned below.
		for (int i = 0; i < m; i++)
		{
			tx[i] = in.f32();
			ty[i] = in.f32();
			tz[i] = in.f32();
			qx[i] = in.f32();
			qy[i] = in.f32();
			qz[i] = in.f32();
			qw[i] = in.f32();
			sx[i] = in.f32();
			sy[i] = in.f32();
			sz[i] = in.f32();
		}
	}
}
