/*
 * Stand-in for the plugin host's texture type: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.api;

public interface Texture
{
	int getAnimationDirection();

	int getAnimationSpeed();
}
