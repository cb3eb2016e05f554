/*
 * Stand-in for the plugin host's RSTextureProvider type: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.rs.api;

import net.runelite.api.TextureProvider;

public interface RSTextureProvider extends TextureProvider
{
	@Override
	RSTexture[] getTextures();

	void setMaxSize(int maxSize);

	void setSize(int size);
}
