/*
 * Stand-in for the plugin host's projection helpers: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;

public class Perspective
{
	/** Sine and cosine of 2048 angle steps, 65536 = 1.0. */
	public static final int[] SINE = new int[2048];
	public static final int[] COSINE = new int[2048];

	static
	{
		for (int i = 0; i < 2048; i++)
		{
			SINE[i] = (int) (65536.0 * Math.sin(i * Math.PI / 1024.0));
			COSINE[i] = (int) (65536.0 * Math.cos(i * Math.PI / 1024.0));
		}
	}

	/** Height of the ground at a local point; the stand-in's scene is flat. */
	public static int getTileHeight(Client client, LocalPoint point, int plane)
	{
		return 0;
	}
}
