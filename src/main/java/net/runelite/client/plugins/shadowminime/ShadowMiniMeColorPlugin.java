/*
 * Checks a request flag on the game's client instance on each client tick; when it is set, the
 * flag is cleared and a color picker opens on the Swing thread, seeded from the stored hue,
 * saturation and luminance. When the picker closes, the chosen color is converted back to HSL,
 * clamped, and sent through the game's packet sender if one exists.
 */
package net.runelite.client.plugins.shadowminime;

import com.evnebex.draw.Rasterizer3D;
import com.evnebex.io.PacketSender;

import java.applet.Applet;
import java.awt.Color;

import javax.inject.Inject;
import javax.swing.SwingUtilities;

import net.runelite.api.Client;
import net.runelite.api.JagexColor;
import net.runelite.api.events.ClientTick;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.components.colorpicker.ColorPickerManager;
import net.runelite.client.ui.components.colorpicker.RuneliteColorPicker;

@PluginDescriptor(
	name = "Shadow Mini-Me Color",
	description = "Color picker for Shadow Mini-Me pet silhouette",
	hidden = true,
	enabledByDefault = true
)
public class ShadowMiniMeColorPlugin extends Plugin
{
	@Inject
	private Client client;

	@Inject
	private ColorPickerManager colorPickerManager;

	@Subscribe
	public void onClientTick(ClientTick event)
	{
		com.evnebex.Client game = com.evnebex.Client.instance;
		if (game == null || !game.openShadowMiniMeColorPicker)
		{
			return;
		}
		// Clearing the flag before opening the picker means each request opens exactly one picker.
		game.openShadowMiniMeColorPicker = false;

		int hue = game.shadowMiniMePickerHue;
		int sat = game.shadowMiniMePickerSat;
		int lum = game.shadowMiniMePickerLum;
		short packed = JagexColor.packHSL(hue, sat, lum);
		// Masking with 0xFFFF turns the packed short into a non-negative table index.
		int rgb = Rasterizer3D.HSL_TO_RGB[packed & 0xFFFF];
		Color initial = new Color(rgb);

		// The picker is built later on the Swing event thread, not inside the tick handler.
		SwingUtilities.invokeLater(() ->
		{
			RuneliteColorPicker picker = colorPickerManager.create(
				SwingUtilities.windowForComponent((Applet) client),
				initial,
				"Shadow Mini-Me color",
				true);
			picker.setOnClose(c -> {
				short hsl = JagexColor.rgbToHSL(c.getRGB(), 1.0);
				int newHue = JagexColor.unpackHue(hsl);
				// Saturation is clamped to 2..7 and luminance to 8..40, so a picked luminance of
				// 50 is sent as 40.
				int newSat = Math.max(2, Math.min(7, JagexColor.unpackSaturation(hsl)));
				int newLum = Math.max(8, Math.min(40, JagexColor.unpackLuminance(hsl)));
				PacketSender sender = game.packetSender;
				if (sender != null)
				{
					sender.sendShadowMiniMeColor(newHue, newSat, newLum);
				}
			});
			picker.setVisible(true);
		});
	}
}
