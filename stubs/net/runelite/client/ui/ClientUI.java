/*
 * Stand-in for the plugin host's window: written here from the project's calls only, because no
 * registry serves the host. See README, "Stand-ins".
 */
package net.runelite.client.ui;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.lang.reflect.Method;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.plugins.PluginManager;

/**
 * One window: the game canvas, and a side bar with the plugin list (switches and settings) and
 * the panels of the toolbar's navigation buttons.
 */
public class ClientUI
{
	private final JFrame frame = new JFrame("Evnebex");
	private final JPanel cards = new JPanel(new CardLayout());
	private final JPanel buttons = new JPanel(new GridLayout(0, 1, 0, 2));

	public ClientUI(Component game, PluginManager plugins, ConfigManager configManager, ClientToolbar toolbar)
	{
		cards.add(new JScrollPane(pluginList(plugins, configManager)), "Plugins");
		cards.setPreferredSize(new Dimension(240, game.getPreferredSize().height));
		JPanel side = new JPanel(new BorderLayout());
		JPanel buttonColumn = new JPanel(new BorderLayout());
		buttonColumn.add(buttons, BorderLayout.NORTH);
		side.add(cards, BorderLayout.CENTER);
		side.add(buttonColumn, BorderLayout.EAST);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(game, BorderLayout.CENTER);
		frame.add(side, BorderLayout.EAST);
		toolbar.setListener(t -> SwingUtilities.invokeLater(() -> showButtons(t)));
		showButtons(toolbar);
		frame.pack();
		frame.setVisible(true);
		game.requestFocusInWindow();
	}

	public JFrame getFrame()
	{
		return frame;
	}

	private void showButtons(ClientToolbar toolbar)
	{
		buttons.removeAll();
		addButton("Plugins", null, "Plugins");
		toolbar.getButtons().stream()
			.sorted(java.util.Comparator.comparingInt(NavigationButton::getPriority))
			.forEach(b ->
			{
				String card = "nav" + System.identityHashCode(b);
				cards.add(b.getPanel(), card);
				addButton(b.getTooltip(), b, card);
			});
		buttons.revalidate();
		buttons.repaint();
	}

	private void addButton(String tooltip, NavigationButton nav, String card)
	{
		JButton button = nav != null && nav.getIcon() != null ? new JButton(new ImageIcon(nav.getIcon())) : new JButton(tooltip.substring(0, 1));
		button.setToolTipText(tooltip);
		button.addActionListener(e -> ((CardLayout) cards.getLayout()).show(cards, card));
		buttons.add(button);
	}

	private static JComponent pluginList(PluginManager plugins, ConfigManager configManager)
	{
		JPanel list = new JPanel();
		list.setLayout(new BoxLayout(list, BoxLayout.Y_AXIS));
		for (Plugin plugin : plugins.getPlugins())
		{
			PluginDescriptor d = PluginManager.descriptor(plugin);
			if (d.hidden())
			{
				continue;
			}
			JPanel row = new JPanel(new BorderLayout());
			row.setAlignmentX(Component.LEFT_ALIGNMENT);
			JCheckBox on = new JCheckBox(d.name(), plugins.isActive(plugin));
			on.setToolTipText(d.description());
			on.addActionListener(e -> plugins.setEnabled(plugin, on.isSelected()));
			row.add(on, BorderLayout.CENTER);
			Config config = plugins.configOf(plugin);
			if (config != null)
			{
				JComponent settings = settings(config, configManager);
				settings.setVisible(false);
				JToggleButton gear = new JToggleButton("Settings");
				gear.addActionListener(e ->
				{
					settings.setVisible(gear.isSelected());
					list.revalidate();
				});
				row.add(gear, BorderLayout.EAST);
				row.add(settings, BorderLayout.SOUTH);
			}
			row.setMaximumSize(new Dimension(Integer.MAX_VALUE, row.getPreferredSize().height * 40));
			list.add(row);
		}
		list.add(Box.createVerticalGlue());
		return list;
	}

	/** An editor for each boolean, String and enum item; a change is stored and posted. */
	private static JComponent settings(Config config, ConfigManager configManager)
	{
		Class<?> type = config.getClass().getInterfaces()[0];
		String group = type.getAnnotation(ConfigGroup.class).value();
		JPanel panel = new JPanel(new GridLayout(0, 1));
		panel.setBorder(BorderFactory.createEmptyBorder(0, 16, 4, 0));
		for (Method m : ConfigManager.items(type.asSubclass(Config.class)))
		{
			ConfigItem item = m.getAnnotation(ConfigItem.class);
			Object value;
			try
			{
				value = m.invoke(config);
			}
			catch (ReflectiveOperationException e)
			{
				continue;
			}
			JComponent editor;
			if (m.getReturnType() == boolean.class)
			{
				JCheckBox box = new JCheckBox(item.name(), (Boolean) value);
				box.addActionListener(e -> configManager.setConfiguration(group, item.keyName(), String.valueOf(box.isSelected())));
				editor = box;
			}
			else if (m.getReturnType().isEnum())
			{
				JComboBox<Object> combo = new JComboBox<>(m.getReturnType().getEnumConstants());
				combo.setSelectedItem(value);
				combo.addActionListener(e -> configManager.setConfiguration(group, item.keyName(), ((Enum<?>) combo.getSelectedItem()).name()));
				editor = labelled(item.name(), combo);
			}
			else
			{
				// Every item that is neither boolean nor enum, numbers and colours included, gets
				// a plain text field here, and its text is stored as typed only when Enter is
				// pressed; the host's settings panel gives numbers a spinner and colours a picker
				// instead.
				JTextField field = new JTextField(String.valueOf(value));
				field.addActionListener(e -> configManager.setConfiguration(group, item.keyName(), field.getText()));
				editor = labelled(item.name(), field);
			}
			editor.setToolTipText(item.description());
			panel.add(editor);
		}
		return panel;
	}

	private static JComponent labelled(String name, JComponent editor)
	{
		JPanel p = new JPanel(new BorderLayout(4, 0));
		p.add(new JLabel(name), BorderLayout.WEST);
		p.add(editor, BorderLayout.CENTER);
		return p;
	}
}
