/*
 * Stand-in for the plugin host's quantity formatter: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.client.util;

public class QuantityFormatter
{
	/** Shortens a quantity as stacks show it: 100000 is 100K, 10000000 is 10M. */
	public static String quantityToStackSize(long quantity)
	{
		long abs = Math.abs(quantity);
		if (abs < 100_000)
		{
			return Long.toString(quantity);
		}
		if (abs < 10_000_000)
		{
			return quantity / 1000 + "K";
		}
		if (abs < 10_000_000_000L)
		{
			return quantity / 1_000_000 + "M";
		}
		return quantity / 1_000_000_000 + "B";
	}
}
