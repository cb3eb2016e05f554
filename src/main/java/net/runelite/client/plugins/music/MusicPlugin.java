/*
 * Registers the music side panel as a toolbar navigation button when the plugin starts, and
 * removes it when the plugin stops. A new panel, with its own poll timer, is built on every start.
 * shutDown stops that timer before removing the button, so an old timer does not keep polling.
 */
package net.runelite.client.plugins.music;

import java.awt.image.BufferedImage;

import javax.inject.Inject;

import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.ClientToolbar;
import net.runelite.client.ui.NavigationButton;
import net.runelite.client.util.ImageUtil;

@PluginDescriptor(
	name = "Music",
	description = "Music player panel - browse, play and shuffle soundtracks",
	tags = {"panel", "music", "sound", "jukebox"},
	loadWhenOutdated = true
)
public class MusicPlugin extends Plugin
{
	@Inject
	private ClientToolbar clientToolbar;

	private MusicPanel panel;
	private NavigationButton navButton;

	@Override
	protected void startUp() throws Exception
	{
		panel = new MusicPanel();
		BufferedImage icon = ImageUtil.loadImageResource(getClass(), "music_icon.png");
		// The button carries the panel, so clicking it opens the music list in the sidebar.
		navButton = NavigationButton.builder()
			.tooltip("Music")
			.icon(icon)
			.priority(8)
			.panel(panel)
			.build();

		clientToolbar.addNavigation(navButton);
	}

	@Override
	protected void shutDown() throws Exception
	{
		panel.shutdown();
		clientToolbar.removeNavigation(navButton);
	}
}
