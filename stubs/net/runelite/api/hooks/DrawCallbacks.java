/*
 * Stand-in for the plugin host's draw callbacks type (what a GPU renderer plugin installs on the
 * client): written here from the project's calls only, because no registry serves the host. See
 * README, "Stand-ins".
 */
package net.runelite.api.hooks;

public interface DrawCallbacks
{
}
