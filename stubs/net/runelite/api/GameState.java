/*
 * Stand-in for the plugin host's game state enum: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.api;

public enum GameState
{
	LOGIN_SCREEN,
	LOADING,
	LOGGED_IN
}
