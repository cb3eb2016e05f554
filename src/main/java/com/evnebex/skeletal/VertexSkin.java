/*
 * Holds per-vertex bone influences, either decoded from the "skins" store with the same hit and
 * miss caching as frames, or wrapped around given arrays by of. Decoded weights are rescaled so
 * each vertex sums to one.
 */
package com.evnebex.skeletal;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class VertexSkin
{
	private static final SkeletalStore STORE = new SkeletalStore("skins");
	private static final ConcurrentHashMap<Integer, VertexSkin> CACHE = new ConcurrentHashMap<>();
	private static final Set<Integer> MISSES = ConcurrentHashMap.newKeySet();

	int[][] boneIndices;

	float[][] weights;

	public static VertexSkin forId(int id)
	{
		VertexSkin cached = CACHE.get(id);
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
		VertexSkin s = new VertexSkin();
		try
		{
			s.decode(data);
		}
		catch (RuntimeException e)
		{
			System.err.println("Bad vertex skin " + id + ": " + e.getMessage());
			MISSES.add(id);
			return null;
		}
		CACHE.put(id, s);
		return s;
	}

	public int vertexCount()
	{
		return boneIndices == null ? 0 : boneIndices.length;
	}

	/**
	 * The arrays are kept as given, without normalizing them or checking that their lengths match.
	 */
	public static VertexSkin of(int[][] boneIndices, float[][] weights)
	{
		VertexSkin s = new VertexSkin();
		s.boneIndices = boneIndices;
		s.weights = weights;
		return s;
	}

	public int[] bonesAt(int vertex)
	{
		// null past the end
		return vertex < this.boneIndices.length ? this.boneIndices[vertex] : null;
	}

	public float[] weightsAt(int vertex)
	{
		return vertex < this.weights.length ? this.weights[vertex] : null;
	}

	private void decode(byte[] data)
	{
		SkBuf in = new SkBuf(data);
		int version = in.u8();
		if (version != 1)
		{
			throw new IllegalStateException("skin format version " + version);
		}
		int v = in.u16();
		boneIndices = new int[v][];
		weights = new float[v][];
		for (int i = 0; i < v; i++)
		{
			// Influence count per vertex, so each vertex may list 0 to 255 bones.
			int k = in.u8();
			int[] bi = new int[k];
			float[] w = new float[k];
			for (int j = 0; j < k; j++)
			{
				bi[j] = in.u16();
				// A stored weight of 65535 maps to 1.0, and 32768 to about 0.50001.
				w[j] = in.u16() / 65535f;
			}
			boneIndices[i] = bi;
			weights[i] = w;
		}
		normalize();
	}

	private void normalize()
	{
		for (int v = 0; v < weights.length; v++)
		{
			float[] w = weights[v];
			if (w == null || w.length == 0)
			{
				continue;
			}
			float total = 0f;
			for (float value : w)
			{
				total += value;
			}
			// Near-zero sums are left alone to avoid dividing by almost nothing, and sums within
			// 1e-4 of one are kept; weights 0.25 and 0.25 total 0.5 and become 0.5 each.
			if (total <= 1e-6f || Math.abs(total - 1f) <= 1e-4f)
			{
				continue;
			}
			for (int i = 0; i < w.length; i++)
			{
				w[i] /= total;
			}
		}
	}
}
