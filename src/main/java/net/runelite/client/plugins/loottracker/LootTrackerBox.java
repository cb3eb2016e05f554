/*
 * Swing panel for one LootTrackerRecord. The header shows the title with its kill count and the
 * total value, and a left click on the header toggles the item list's visibility, which is the
 * collapsed state. update(record) rebuilds the labels, the rows and the popup menus from the
 * record each time it is called, so setHideIgnoredItems takes effect only on the next update. The
 * hide/show menu entries call back onItemToggle or onEventToggle with a name and the new ignored
 * state; the box changes no record itself.
 */
package net.runelite.client.plugins.loottracker;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.function.BiConsumer;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.border.EmptyBorder;

import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.FontManager;
import net.runelite.client.util.QuantityFormatter;

/**
 * One record: a header with its title, kills and value (a click collapses or expands it), and a
 * row per item stack. A right click on the header or an item offers to hide or show it.
 */
class LootTrackerBox extends JPanel
{
	private final LootTrackerConfig config;
	private final BiConsumer<String, Boolean> onItemToggle;
	private final BiConsumer<String, Boolean> onEventToggle;
	private final JPanel header = new JPanel(new BorderLayout());
	private final JLabel title = new JLabel();
	private final JLabel value = new JLabel();
	private final JPanel items = new JPanel(new GridLayout(0, 1));
	/**
	 * When true, update leaves ignored items out of both the rows and the header total.
	 */
	private boolean hideIgnoredItems;

	LootTrackerBox(ItemManager itemManager, LootTrackerConfig config, BiConsumer<String, Boolean> onItemToggle,
		BiConsumer<String, Boolean> onEventToggle)
	{
		super(new BorderLayout());
		this.config = config;
		this.onItemToggle = onItemToggle;
		this.onEventToggle = onEventToggle;
		setBorder(new EmptyBorder(5, 0, 0, 0));
		setOpaque(false);
		header.setBackground(ColorScheme.DARKER_GRAY_COLOR);
		header.setBorder(new EmptyBorder(4, 6, 4, 6));
		header.add(title, BorderLayout.WEST);
		header.add(value, BorderLayout.EAST);
		header.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				if (e.getButton() == MouseEvent.BUTTON1)
				{
					// Only the primary button toggles, so a right click that opens the popup menu
					// leaves the box as it is.
					items.setVisible(!items.isVisible());
				}
			}
		});
		items.setBackground(ColorScheme.DARK_GRAY_COLOR);
		items.setBorder(new EmptyBorder(2, 6, 2, 6));
		add(header, BorderLayout.NORTH);
		add(items, BorderLayout.CENTER);
	}

	boolean isCollapsed()
	{
		return !items.isVisible();
	}

	void collapse()
	{
		items.setVisible(false);
	}

	void expand()
	{
		items.setVisible(true);
	}

	void setHideIgnoredItems(boolean hide)
	{
		hideIgnoredItems = hide;
	}

	void update(LootTrackerRecord record)
	{
		title.setText(record.getTitle() + " x " + record.getKills());
		title.setForeground(record.isIgnored() ? ColorScheme.MEDIUM_GRAY_COLOR : ColorScheme.LIGHT_GRAY_COLOR);
		// The total uses the configured price type, and it passes hideIgnoredItems so the figure
		// matches the rows listed below.
		value.setText(gp(record.getTotalPrice(config.priceType(), hideIgnoredItems)));
		value.setForeground(ColorScheme.LIGHT_GRAY_COLOR);
		// The popup is replaced on each update. It passes the opposite of the record's current
		// ignored flag: "Hide source" sends true.
		header.setComponentPopupMenu(menu(record.isIgnored() ? "Show source" : "Hide source",
			() -> onEventToggle.accept(record.getTitle(), !record.isIgnored())));
		// The rows are rebuilt from scratch; without removeAll, each update would append a second
		// copy of every row.
		items.removeAll();
		for (LootTrackerItem item : record.getItems())
		{
			if (hideIgnoredItems && item.isIgnored())
			{
				continue;
			}
			JPanel row = new JPanel(new BorderLayout());
			row.setOpaque(false);
			JLabel name = new JLabel(item.name + " x " + QuantityFormatter.quantityToStackSize(item.quantity));
			JLabel price = new JLabel(gp(item.getTotalPrice(config.priceType())));
			for (JLabel label : new JLabel[]{name, price})
			{
				label.setFont(FontManager.getRunescapeSmallFont());
				label.setForeground(item.isIgnored() ? ColorScheme.MEDIUM_GRAY_COLOR : ColorScheme.LIGHT_GRAY_COLOR);
			}
			row.add(name, BorderLayout.WEST);
			row.add(price, BorderLayout.EAST);
			// This uses the same inverted flag as the header, keyed by item name.
			// LootTrackerItem.isIgnored matches on the name, so hiding one row hides every stack
			// with that name in every box.
			row.setComponentPopupMenu(menu(item.isIgnored() ? "Show item" : "Hide item",
				() -> onItemToggle.accept(item.name, !item.isIgnored())));
			items.add(row);
		}
	}

	private static String gp(long value)
	{
		return QuantityFormatter.quantityToStackSize(value) + " gp";
	}

	private static JPopupMenu menu(String text, Runnable action)
	{
		JPopupMenu menu = new JPopupMenu();
		JMenuItem item = new JMenuItem(text);
		// The action runs when the single menu entry fires its action event.
		item.addActionListener(e -> action.run());
		menu.add(item);
		return menu;
	}
}
