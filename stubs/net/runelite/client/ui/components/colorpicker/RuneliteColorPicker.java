/*
 * Stand-in for the plugin host's colour picker dialog: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.client.ui.components.colorpicker;

import java.awt.Color;
import java.awt.Window;
import java.util.function.Consumer;
import javax.swing.JColorChooser;
import javax.swing.JDialog;

/** A colour chooser dialog that reports the chosen colour when it closes. */
public class RuneliteColorPicker extends JDialog
{
	private final JColorChooser chooser;
	private Consumer<Color> onClose;

	RuneliteColorPicker(Window owner, Color previous, String title)
	{
		super(owner, title, ModalityType.MODELESS);
		chooser = new JColorChooser(previous);
		add(chooser);
		pack();
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		addWindowListener(new java.awt.event.WindowAdapter()
		{
			@Override
			public void windowClosed(java.awt.event.WindowEvent e)
			{
				if (onClose != null)
				{
					onClose.accept(chooser.getColor());
				}
			}
		});
	}

	public void setOnClose(Consumer<Color> onClose)
	{
		this.onClose = onClose;
	}
}
