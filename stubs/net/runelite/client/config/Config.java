/*
 * Stand-in for the plugin host's config marker: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.client.config;

/** Marker for a plugin's config interface; every item has a default method. */
public interface Config
{
}
