/*
 * Stand-in for the plugin host's colour helpers: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.client.util;

import java.awt.Color;

public class ColorUtil
{
	/** "#rrggbb" for CSS. */
	public static String toHexColor(Color color)
	{
		return String.format("#%06x", color.getRGB() & 0xFFFFFF);
	}
}
