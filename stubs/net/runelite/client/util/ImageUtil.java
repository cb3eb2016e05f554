/*
 * Stand-in for the plugin host's image helpers: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.client.util;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class ImageUtil
{
	/** Reads an image resource beside the class; a missing or broken one gives a 1x1 blank. */
	public static BufferedImage loadImageResource(Class<?> c, String path)
	{
		try (InputStream in = c.getResourceAsStream(path))
		{
			if (in != null)
			{
				BufferedImage img = ImageIO.read(in);
				if (img != null)
				{
					return img;
				}
			}
		}
		catch (IOException e)
		{
			// fall through to the blank image
		}
		return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
	}
}
