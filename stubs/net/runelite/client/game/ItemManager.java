/*
 * Stand-in for the plugin host's item manager: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.client.game;

/** The host's item lookup service; the loot tracker only hands it on. */
public class ItemManager
{
}
