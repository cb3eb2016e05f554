/*
 * Stand-in for the plugin host's game client interface: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.api;

import java.util.List;
import net.runelite.api.hooks.DrawCallbacks;

/** What the plugins read from the running game client; com.evnebex.Client implements it. */
public interface Client
{
	List<Player> getPlayers();

	List<NPC> getNpcs();

	Player getLocalPlayer();

	GameState getGameState();

	int getPlane();

	int getBaseX();

	int getBaseY();

	int getCameraX();

	int getCameraY();

	int getCameraZ();

	int getCameraYaw();

	int getCameraPitch();

	int getScale();

	int getViewportXOffset();

	int getViewportYOffset();

	int getViewportWidth();

	int getViewportHeight();

	boolean isGpu();

	/** What a GPU renderer plugin installs; null when the client draws in software. */
	DrawCallbacks getDrawCallbacks();

	void setDrawCallbacks(DrawCallbacks drawCallbacks);

	TextureProvider getTextureProvider();

	BufferProvider getBufferProvider();
}
