/*
 * Stand-in for the plugin host's HD renderer plugin: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins". The project only tests whether the
 * client's draw callbacks are this plugin.
 */
package net.runelite.client.plugins.hd;

import net.runelite.api.hooks.DrawCallbacks;

public class HdPlugin implements DrawCallbacks
{
}
