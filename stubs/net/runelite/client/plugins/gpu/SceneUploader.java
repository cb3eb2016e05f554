/*
 * Stand-in for the plugin host's GPU scene uploader: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins". The project's TextureManager
 * records where its texture ranges start in the texture array.
 */
package net.runelite.client.plugins.gpu;

public class SceneUploader
{
	public static int customTextureBase;
	public static int legacyTextureBase;
	public static int osrs240TextureBase;
}
