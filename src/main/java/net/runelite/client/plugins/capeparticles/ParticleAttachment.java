/*
 * Each constant holds an equipment slot index. enabled decides whether the item in that slot gets
 * particles, and vertexGroups splits the item's model into emission regions. pick then chooses one
 * region by sequence, and its Anchor blends two random vertices of that region.
 */
package net.runelite.client.plugins.capeparticles;

import com.evnebex.entity.Entity;
import com.evnebex.entity.model.Model;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

enum ParticleAttachment
{
	CAPE(0),
	SHOULDERS(4),
	SWORD(3);

	final int slot;

	ParticleAttachment(int slot)
	{
		this.slot = slot;
	}

	int itemId(Entity actor)
	{
		int[] equipment = ParticleActors.equipment(actor);
		int value = equipment.length > slot ? equipment[slot] : 0;
		// Values of 512 or more are shifted down: 600 gives 88, while 0 or 511 gives -1.
		return value >= 512 ? value - 512 : -1;
	}

	boolean enabled(Entity actor, CapeParticlesConfig config)
	{
		if (!ParticleActors.visible(actor, config))
		{
			return false;
		}
		switch (this)
		{
			case CAPE:
				return config.capeEnabled() && CapeParticleAssignments.forItem(itemId(actor)) != null;
			case SHOULDERS:
				// Requiring itemId above 0 excludes both -1 and 0.
				return config.shouldersEnabled() && itemId(actor) > 0;
			case SWORD:
				return config.swordEnabled() && itemId(actor) == 10858;
		}
		return false;
	}

	int[][] vertexGroups(Model model)
	{
		if (model == null || model.vertices == 0)
		{
			return new int[0][];
		}

		// SWORD uses 8 depth bands, SHOULDERS uses a left and a right group, and CAPE uses one
		// group.
		int groups = this == SWORD ? 8 : this == SHOULDERS ? 2 : 1;
		List<List<Integer>> selected = new ArrayList<>();
		for (int i = 0; i < groups; i++)
		{
			selected.add(new ArrayList<>());
		}

		int lowY = Integer.MAX_VALUE;
		int highY = Integer.MIN_VALUE;
		int minZ = Integer.MAX_VALUE;
		// Starting at 0 keeps left at or below 0 and right at or above 0.
		int left = 0;
		int right = 0;
		for (int i = 0; i < model.vertices; i++)
		{
			lowY = Math.min(lowY, model.vertex_y[i]);
			highY = Math.max(highY, model.vertex_y[i]);
			minZ = Math.min(minZ, model.vertex_z[i]);
			left = Math.min(left, model.vertex_x[i]);
			right = Math.max(right, model.vertex_x[i]);
		}

		for (int i = 0; i < model.vertices; i++)
		{
			// This takes the top 40% of the y range: with lowY 0 and highY 100, it selects y of 60
			// or more.
			if (this == CAPE && model.vertex_y[i] >= lowY + (highY - lowY) * 0.6)
			{
				selected.get(0).add(i);
			}
			if (this == SHOULDERS && model.vertex_y[i] <= lowY + (highY - lowY) * 0.3)
			{
				// In the lowest 30% of y, vertices beyond 45% of either x extreme go to the left
				// or right group; those in between are skipped.
				if (model.vertex_x[i] <= left * 0.45)
				{
					selected.get(0).add(i);
				}
				else if (model.vertex_x[i] >= right * 0.45)
				{
					selected.get(1).add(i);
				}
			}
			if (this == SWORD && model.vertex_z[i] <= -8)
			{
				int band = Math.min(7,
					(int) (8.0 * (model.vertex_z[i] - minZ) / Math.max(1, -7 - minZ)));
				selected.get(band).add(i);
			}
		}

		// Empty groups are dropped, so the group indexes that pick sees can shift.
		return selected.stream()
			.filter(s -> !s.isEmpty())
			.map(s -> s.stream().mapToInt(Integer::intValue).toArray())
			.toArray(int[][]::new);
	}

	static Anchor pick(int[][] groups, int sequence, Random random)
	{
		if (groups.length == 0)
		{
			return null;
		}
		// floorMod keeps a negative sequence in range: -1 with 3 groups selects group 2.
		int[] group = groups[Math.floorMod(sequence, groups.length)];
		int a = group[random.nextInt(group.length)];
		int b = group[random.nextInt(group.length)];
		return new Anchor(a, b, random.nextDouble());
	}

	static final class Anchor
	{
		final int a;
		final int b;
		final double mix;

		Anchor(int a, int b, double mix)
		{
			this.a = a;
			this.b = b;
			this.mix = mix;
		}

		double coordinate(int[] values)
		{
			return values[a] * (1 - mix) + values[b] * mix;
		}

		/**
		 * Checks that both indices fit the given model before coordinate is used on its arrays.
		 */
		boolean valid(Model model)
		{
			return model != null && a < model.vertices && b < model.vertices;
		}
	}
}
