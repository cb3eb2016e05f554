/*
 * Stand-in for the plugin host's sprite type: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.rs.api;

import java.awt.Color;
import java.awt.image.BufferedImage;

public interface RSSpritePixels
{
	void drawAt(int x, int y);

	int getWidth();

	int getHeight();

	int getMaxWidth();

	int getMaxHeight();

	int getOffsetX();

	int getOffsetY();

	void setMaxWidth(int maxWidth);

	void setMaxHeight(int maxHeight);

	void setOffsetX(int offsetX);

	void setOffsetY(int offsetY);

	int[] getPixels();

	void setRaster();

	BufferedImage toBufferedImage();

	void toBufferedImage(BufferedImage img);

	BufferedImage toBufferedOutline(Color color);

	void toBufferedOutline(BufferedImage img, int color);
}
