/*
 * Stand-in for the plugin host's side-bar panel: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.client.ui;

import javax.swing.JPanel;

/** A panel shown in the side bar. */
public class PluginPanel extends JPanel
{
	protected PluginPanel(boolean wrap)
	{
	}
}
