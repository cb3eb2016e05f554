/*
 * Stand-in for the plugin host's colour picker factory: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.client.ui.components.colorpicker;

import java.awt.Color;
import java.awt.Window;

public class ColorPickerManager
{
	public RuneliteColorPicker create(Window owner, Color previous, String title, boolean alphaHidden)
	{
		return new RuneliteColorPicker(owner, previous, title);
	}
}
