/*
 * Loads a bone hierarchy by id from the "skeletons" store, decodes each bone's parent and bind
 * transform, and derives local, world and inverse bind matrices before caching it. Missing or
 * undecodable ids are not remembered, so each forId call for them reads the store again.
 */
package com.evnebex.skeletal;

import java.util.concurrent.ConcurrentHashMap;

public final class Skeleton
{
	static final int FORMAT_VERSION = 1;

	private static final SkeletalStore STORE = new SkeletalStore("skeletons");
	private static final ConcurrentHashMap<Integer, Skeleton> CACHE = new ConcurrentHashMap<>();

	public int id;

	public int[] parents;

	// true when no bone has a parent (every parent index is negative)
	public boolean flatBake;

	/**
	 * Ten bind floats per bone, indexed like parents, passed to Mat4.fromTRS in this order.
	 */
	float[] bx, by, bz;
	float[] bqx, bqy, bqz, bqw;
	float[] bsx, bsy, bsz;

	float[][] localBind;
	float[][] worldBind;
	float[][] inverseBind;

	public static Skeleton forId(int id)
	{
		Skeleton cached = CACHE.get(id);
		if (cached != null)
		{
			return cached;
		}
		byte[] data = STORE.read(id);
		if (data == null)
		{
			return null;
		}
		Skeleton s = new Skeleton();
		s.id = id;
		try
		{
			s.decode(data);
		}
		catch (RuntimeException e)
		{
			System.err.println("Bad skeleton " + id + ": " + e.getMessage());
			return null;
		}
		// Runs only after a successful decode, so every cached skeleton has all three matrix
		// arrays of length boneCount.
		s.computeBindMatrices();
		CACHE.put(id, s);
		return s;
	}

	public int boneCount()
	{
		return parents == null ? 0 : parents.length;
	}

	private void decode(byte[] data)
	{
		SkBuf in = new SkBuf(data);
		int version = in.u8();
		if (version != FORMAT_VERSION)
		{
			throw new IllegalStateException("skeleton format version " + version);
		}
		int n = in.u16();
		parents = new int[n];
		bx = new float[n];
		by = new float[n];
		bz = new float[n];
		bqx = new float[n];
		bqy = new float[n];
		bqz = new float[n];
		bqw = new float[n];
		bsx = new float[n];
		bsy = new float[n];
		bsz = new float[n];
		for (int b = 0; b < n; b++)
		{
			// Parents are signed, so any negative value marks a root.
			parents[b] = in.s16();
		}
		for (int b = 0; b < n; b++)
		{
			bx[b] = in.f32();
			by[b] = in.f32();
			bz[b] = in.f32();
			bqx[b] = in.f32();
			bqy[b] = in.f32();
			bqz[b] = in.f32();
			bqw[b] = in.f32();
			bsx[b] = in.f32();
			bsy[b] = in.f32();
			bsz[b] = in.f32();
		}
		flatBake = true;
		for (int b = 0; b < n; b++)
		{
			if (parents[b] >= 0)
			{
				flatBake = false;
				break;
			}
		}
	}

	private void computeBindMatrices()
	{
		int n = boneCount();
		localBind = new float[n][];
		for (int b = 0; b < n; b++)
		{
			localBind[b] = Mat4.fromTRS(bx[b], by[b], bz[b], bqx[b], bqy[b], bqz[b], bqw[b], bsx[b], bsy[b], bsz[b]);
		}

		// resolve world bind poses parents before children; roots are bones with a negative parent.
		// the guard ends the passes when a parent points outside the bone count or forms a cycle,
		// and such bones fall back to their local pose below
		worldBind = new float[n][];
		inverseBind = new float[n][];
		boolean[] done = new boolean[n];
		int remaining = n;
		int guard = 0;
		// Each pass resolves every bone whose parent is already done; with parents {-1, 2, 0} the
		// first pass finishes bones 0 and 2 and the second finishes bone 1. The guard allows at
		// most n + 2 passes.
		while (remaining > 0 && guard++ <= n + 1)
		{
			for (int b = 0; b < n; b++)
			{
				if (done[b])
				{
					continue;
				}
				int p = parents[b];
				if (p < 0)
				{
					worldBind[b] = Mat4.copy(localBind[b]);
					done[b] = true;
					remaining--;
				}
				else if (p < n && done[p])
				{
					// The parent's world matrix goes on the left of the child's local pose, so the
					// child's bind is expressed through its parent's.
					worldBind[b] = Mat4.mul(worldBind[p], localBind[b]);
					done[b] = true;
					remaining--;
				}
			}
		}
		for (int b = 0; b < n; b++)
		{
			if (worldBind[b] == null)
			{
				worldBind[b] = Mat4.copy(localBind[b]);
			}
			// Inverted after the fallback, so every bone gets an inverse, including bones in
			// cycles or with bad parents.
			inverseBind[b] = Mat4.invert(worldBind[b]);
		}
	}
}
