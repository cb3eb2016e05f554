/*
 * Stand-in for the plugin host's client tick event: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.api.events;

/** Posted once each client cycle. */
public class ClientTick
{
}
