/*
 * Stand-in for the plugin host's RSTexture type: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.rs.api;

import net.runelite.api.Texture;

public interface RSTexture extends Texture
{
}
