/*
 * Stand-in for the plugin host's HD renderer's material list: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.client.plugins.hd.data.materials;

/** The HD renderer's materials; the project's custom slots look theirs up by name. */
public enum Material
{
	NONE,
	CUSTOM_0, CUSTOM_1, CUSTOM_2, CUSTOM_3, CUSTOM_4, CUSTOM_5, CUSTOM_6, CUSTOM_7,
	CUSTOM_8, CUSTOM_9, CUSTOM_10, CUSTOM_11, CUSTOM_12, CUSTOM_13, CUSTOM_14, CUSTOM_15
}
