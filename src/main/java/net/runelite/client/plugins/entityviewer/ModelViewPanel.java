/*
 * Shows an entity model that can be orbited with mouse drags and zoomed with the wheel. Every
 * change to the view calls requestRender, which captures the current values and renders on the
 * client thread. The finished image is handed back to the Swing thread, where it is stored and
 * repainted. The rendering and dirty flags allow only one render at a time, and any requests made
 * during it become a single follow-up render with the newest values.
 */
package net.runelite.client.plugins.entityviewer;

import com.evnebex.entity.model.Model;
import com.evnebex.tools.entityviewer.render.BootCacheModels;
import com.evnebex.tools.entityviewer.render.OffscreenModelRender;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import net.runelite.client.callback.ClientThread;

/**
 * Shows a rotatable, zoomable render of an entity model. Frames are rendered on the client
 * thread by {@link OffscreenModelRender} and then painted on the Swing thread.
 */
class ModelViewPanel extends JComponent
{
	private static final int RENDER_SIZE = 320;
	private static final int BG = 0x2B2B2B;

	private final ClientThread clientThread;

	private BootCacheModels.Kind kind;
	private int id = -1;
	private int yaw = 128, pitch = 128, zoom = 512;
	private volatile BufferedImage frame;
	private volatile boolean rendering;
	private boolean dirty;
	private String message = "Select an entity";
	private int dragX, dragY;

	ModelViewPanel(ClientThread clientThread)
	{
		this.clientThread = clientThread;
		setPreferredSize(new Dimension(RENDER_SIZE, RENDER_SIZE));
		setBackground(new Color(BG));

		MouseAdapter ma = new MouseAdapter()
		{
			@Override public void mousePressed(MouseEvent e) { dragX = e.getX(); dragY = e.getY(); }
			@Override public void mouseDragged(MouseEvent e)
			{
				// Masking with 0x7FF wraps the angle into 0..2047, so it never goes negative. For
				// example, yaw 10 dragged 10 px right becomes 10 - 40 = -30, which wraps to 2018.
				yaw = (yaw - (e.getX() - dragX) * 4) & 0x7FF;
				pitch = (pitch - (e.getY() - dragY) * 4) & 0x7FF;
				dragX = e.getX(); dragY = e.getY();
				requestRender();
			}
			@Override public void mouseWheelMoved(MouseWheelEvent e)
			{
				// Each wheel notch changes zoom by an eighth of its current value, at least 32,
				// clamped to 64..6000. For example, zoom 512 plus one notch gives 512 + 64 = 576.
				zoom = Math.max(64, Math.min(6000, zoom + e.getWheelRotation() * Math.max(32, zoom / 8)));
				requestRender();
			}
		};
		addMouseListener(ma);
		addMouseMotionListener(ma);
		addMouseWheelListener(ma);
	}

	/**
	 * Selecting a new entity resets the orbit angles but keeps the current zoom.
	 */
	void view(BootCacheModels.Kind kind, int id)
	{
		this.kind = kind;
		this.id = id;
		this.yaw = 128;
		this.pitch = 128;
		requestRender();
	}

	void requestRender()
	{
		// Nothing renders until view has set a kind and a non-negative id, so the placeholder
		// message stays on screen.
		if (kind == null || id < 0 || clientThread == null)
		{
			return;
		}
		if (rendering)
		{
			dirty = true; // coalesce: requests during a render give one more render when it ends
			return;
		}
		rendering = true;
		final BootCacheModels.Kind k = kind;
		// The job uses these captured values, so mouse moves after it is queued don't change a
		// render already in progress.
		final int rid = id, ry = yaw, rp = pitch, rz = zoom;
		clientThread.invokeLater(() ->
		{
			BufferedImage img = null;
			String msg = null;
			try
			{
				Model model = BootCacheModels.resolve(k, rid);
				if (model == null)
				{
					msg = k + " " + rid + ": no model in the launched cache (not downloaded yet, or id is null here)";
				}
				else
				{
					img = OffscreenModelRender.render(model, RENDER_SIZE, ry, rp, rz, BG);
				}
			}
			catch (Throwable t)
			{
				msg = "render error: " + t;
			}
			final BufferedImage fImg = img;
			final String fMsg = msg;
			SwingUtilities.invokeLater(() ->
			{
				rendering = false;
				if (fImg != null)
				{
					frame = fImg;
					message = null;
				}
				else if (fMsg != null)
				{
					message = fMsg;
				}
				repaint();
				if (dirty)
				{
					dirty = false;
					requestRender();
				}
			});
		});
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		int w = getWidth(), h = getHeight();
		g.setColor(new Color(BG));
		g.fillRect(0, 0, w, h);
		BufferedImage f = frame;
		if (f != null)
		{
			// The frame is scaled to the largest centred square. For example, a 400x300 panel
			// draws it at 300x300 with x offset 50.
			int s = Math.min(w, h);
			g.drawImage(f, (w - s) / 2, (h - s) / 2, s, s, null);
		}
		if (message != null)
		{
			g.setColor(Color.LIGHT_GRAY);
			g.drawString(message, 8, h - 10);
		}
		g.setColor(Color.GRAY);
		g.drawString("drag = orbit   wheel = zoom", 8, 16);
	}
}
