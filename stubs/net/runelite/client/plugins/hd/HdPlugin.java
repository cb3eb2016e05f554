/*
 * Stand-in for the plugin host's HD renderer plugin: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins". The project tests whether the
 * client's draw callbacks are this plugin; switched on, it resolves the project's custom texture
 * slots through CustomTextureRegistry and loads their images, nothing more.
 */
package net.runelite.client.plugins.hd;

import java.awt.image.BufferedImage;
import java.util.Map;
import java.util.TreeMap;
import net.runelite.api.hooks.DrawCallbacks;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.plugins.hd.data.materials.Material;
import net.runelite.client.plugins.hd.scene.CustomTextureRegistry;
import org.slf4j.LoggerFactory;

@PluginDescriptor(name = "HD", description = "Loads the custom textures", enabledByDefault = false)
public class HdPlugin extends Plugin implements DrawCallbacks
{
	/** The custom textures' images by slot. */
	final Map<Integer, BufferedImage> customTextures = new TreeMap<>();

	@Override
	protected void startUp()
	{
		for (int slot = 0; slot < CustomTextureRegistry.SLOT_COUNT; slot++)
		{
			Material material = CustomTextureRegistry.material(slot);
			if (CustomTextureRegistry.hasImage(material))
			{
				customTextures.put(slot, CustomTextureRegistry.loadImage(material));
			}
		}
		LoggerFactory.getLogger(HdPlugin.class).info("Custom textures in slots {}", customTextures.keySet());
	}

	@Override
	protected void shutDown()
	{
		customTextures.clear();
	}
}
