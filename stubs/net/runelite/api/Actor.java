/*
 * Stand-in for the plugin host's actor type: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;

public interface Actor
{
	LocalPoint getLocalLocation();
}
