/*
 * Stand-in for the plugin host's buffer provider type: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.api;

/** The client's frame buffer. */
public interface BufferProvider
{
}
