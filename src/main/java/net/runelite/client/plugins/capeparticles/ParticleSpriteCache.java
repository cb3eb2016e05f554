/*
 * Gives each particle its own 128x128 premultiplied ARGB image, redrawn only when the particle's
 * age enters a new 1/30 step or its scale changes noticeably. After each redraw it scans alpha to
 * record the bounding box of painted pixels in left, top, width and height.
 */
package net.runelite.client.plugins.capeparticles;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.Arrays;

final class ParticleSpriteCache
{
	private final BufferedImage image = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB_PRE);
	/**
	 * pixels aliases the image raster, so the fill and the scan act directly on the drawn image.
	 */
	final int[] pixels = ((DataBufferInt) image.getRaster().getDataBuffer()).getData();
	/**
	 * MIN_VALUE never equals a real age frame, so the first call always draws.
	 */
	private int ageFrame = Integer.MIN_VALUE;
	private double renderedScale;
	int left;
	int top;
	int width;
	int height;
	int rebuilds;

	static BufferedImage image(CapeParticlesOverlay.Particle particle, double scale)
	{
		if (particle.spriteCache == null)
		{
			particle.spriteCache = new ParticleSpriteCache();
		}
		ParticleSpriteCache cache = particle.spriteCache;
		int frame = (int) Math.floor(particle.age * 30);
		// The tolerance is 5% of the last scale, with a floor of 0.02: at scale 1.0 a change above
		// 0.05 redraws, and at 0.2 a change above 0.02 does.
		if (frame != cache.ageFrame || Math.abs(scale - cache.renderedScale) > Math.max(0.02, cache.renderedScale * 0.05))
		{
			cache.ageFrame = frame;
			cache.renderedScale = scale;
			++cache.rebuilds;
			Arrays.fill(cache.pixels, 0);
			Graphics2D g = cache.image.createGraphics();
			try
			{
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				CapeParticleRenderer.draw(g, particle, 64, 64, scale);
			}
			finally
			{
				g.dispose();
			}

			int minX = 128;
			int minY = 128;
			int maxX = -1;
			int maxY = -1;
			for (int y = 0; y < 128; ++y)
			{
				for (int x = 0; x < 128; ++x)
				{
					// The top byte is alpha; any nonzero alpha counts as painted.
					if (cache.pixels[y * 128 + x] >>> 24 != 0)
					{
						minX = Math.min(minX, x);
						maxX = Math.max(maxX, x);
						minY = Math.min(minY, y);
						maxY = Math.max(maxY, y);
					}
				}
			}
			cache.left = minX;
			cache.top = minY;
			// A fully transparent image leaves maxX at -1 and minX at 128, so width and height
			// clamp to 0.
			cache.width = Math.max(0, maxX - minX + 1);
			cache.height = Math.max(0, maxY - minY + 1);
		}
		return cache.image;
	}
}
