/*
 * Stand-in for the plugin host's overlay manager: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the overlays and draws them over each frame. */
public class OverlayManager
{
	private final List<Overlay> overlays = new CopyOnWriteArrayList<>();

	public boolean add(Overlay overlay)
	{
		return !overlays.contains(overlay) && overlays.add(overlay);
	}

	public boolean remove(Overlay overlay)
	{
		return overlays.remove(overlay);
	}

	public List<Overlay> getOverlays()
	{
		return overlays;
	}

	/** DYNAMIC overlays draw on the whole canvas; TOP_LEFT ones stack down from the corner. */
	public void renderAll(Graphics2D g)
	{
		int y = 4;
		for (Overlay overlay : overlays)
		{
			Graphics2D og = (Graphics2D) g.create();
			try
			{
				if (overlay.getPosition() == OverlayPosition.TOP_LEFT)
				{
					og.translate(4, y);
					Dimension d = overlay.render(og);
					if (d != null)
					{
						y += d.height + 4;
					}
				}
				else
				{
					overlay.render(og);
				}
			}
			finally
			{
				og.dispose();
			}
		}
	}
}
