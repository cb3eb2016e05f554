/*
 * Stand-in for the plugin host's texture provider type: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.api;

public interface TextureProvider
{
	Texture[] getTextures();

	int[] load(int id);

	double getBrightness();

	void setBrightness(double brightness);
}
