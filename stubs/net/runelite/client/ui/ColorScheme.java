/*
 * Stand-in for the plugin host's colour scheme: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.client.ui;

import java.awt.Color;

public class ColorScheme
{
	public static final Color DARKER_GRAY_COLOR = new Color(30, 30, 30);
	public static final Color DARK_GRAY_COLOR = new Color(40, 40, 40);
	public static final Color MEDIUM_GRAY_COLOR = new Color(77, 77, 77);
	public static final Color LIGHT_GRAY_COLOR = new Color(165, 165, 165);
	public static final Color BRAND_ORANGE_TRANSPARENT = new Color(220, 138, 0, 120);
}
