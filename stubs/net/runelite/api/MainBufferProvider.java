/*
 * Stand-in for the plugin host's main buffer provider type: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.api;

import java.awt.Image;

/** The frame buffer that the game draws into and overlays draw over. */
public interface MainBufferProvider extends BufferProvider
{
	Image getImage();
}
