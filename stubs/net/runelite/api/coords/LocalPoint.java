/*
 * Stand-in for the plugin host's scene-local coordinate: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.api.coords;

/** A point in the scene in local units (128 to a tile). */
public class LocalPoint
{
	private final int x;
	private final int y;

	public LocalPoint(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	/** Straight-line distance in local units. */
	public int distanceTo(LocalPoint other)
	{
		return (int) Math.hypot(x - other.x, y - other.y);
	}
}
