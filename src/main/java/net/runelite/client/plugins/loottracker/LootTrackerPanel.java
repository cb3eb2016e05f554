/*
 * Keeps a Swing side panel of loot totals and per-source or per-kill loot boxes. addLoot and
 * appendLootItems update two stores on the Swing event thread: one aggregate record per source
 * title, and a per-kill session list kept newest first. Each update then calls rebuild, which
 * throws away every LootTrackerBox and makes new ones from whichever store the group toggle
 * selects. Ignore toggles raised by a box go to the plugin, bound after construction through
 * bindPlugin, and to the matching records before another rebuild. updateOverall sums kills and
 * value over the same view for the header, or shows an empty-state hint while no aggregate record
 * exists.
 */
package net.runelite.client.plugins.loottracker;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import javax.inject.Inject;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.FontManager;
import net.runelite.client.ui.PluginPanel;
import net.runelite.client.util.ColorUtil;
import net.runelite.client.util.QuantityFormatter;

class LootTrackerPanel extends PluginPanel
{
	/**
	 * The three placeholders are the key's hex colour, the key text and the value, which is shown
	 * in white.
	 */
	private static final String HTML_LABEL_TEMPLATE =
			"<html><body style='color:%s'>%s<span style='color:white'>%s</span></body></html>";

	private final ItemManager itemManager;
	private final LootTrackerConfig config;
	/**
	 * Stays null until bindPlugin is called, and every use checks for null, so loot that arrives
	 * earlier is recorded as not ignored.
	 */
	private LootTrackerPlugin plugin;

	// Total header
	private final JPanel overallPanel;
	private final JLabel overallKillsLabel = new JLabel();
	private final JLabel overallGpLabel = new JLabel();
	private final JLabel overallIcon = new JLabel();
	private final JLabel emptyLabel = new JLabel();

	// Controls
	private final JPanel logsContainer = new JPanel();
	private final JButton collapseBtn = new JButton("Collapse");
	// "Mode" toggle: aggregate by source vs individual kills
	private final JButton groupBtn = new JButton("Ungroup");
	private final JButton hiddenBtn = new JButton("Show hidden");

	// One box per source when grouped, otherwise one per kill
	private final Map<String, LootTrackerBox> boxes = new LinkedHashMap<>();

	// Records - both views always tracked
	private final Map<String, LootTrackerRecord> aggregateRecords = new LinkedHashMap<>();
	/**
	 * addLoot inserts at index 0, so this list runs from newest kill to oldest.
	 */
	private final List<LootTrackerRecord> sessionRecords = new ArrayList<>();

	/**
	 * When true, boxes and totals come from aggregateRecords, otherwise from sessionRecords.
	 */
	private boolean groupLoot = true;
	/**
	 * When true, ignored records get no box and add nothing to the totals, and each box is told to
	 * hide ignored items.
	 */
	private boolean hideIgnored = true;
	/**
	 * A single counter across all sources, so the numbers in session titles are unique but not per
	 * source; clearRecords resets it.
	 */
	private int sessionCounter = 0;
	/**
	 * The source whose aggregate box is placed first in grouped mode.
	 */
	private String lastUpdatedTitle = null;

	@Inject
	LootTrackerPanel(ItemManager itemManager, LootTrackerConfig config)
	{
		super(true);
		this.itemManager = itemManager;
		this.config = config;

		setLayout(new BorderLayout());
		setBackground(ColorScheme.DARK_GRAY_COLOR);

		final JPanel layoutPanel = new JPanel();
		layoutPanel.setLayout(new BoxLayout(layoutPanel, BoxLayout.Y_AXIS));
		layoutPanel.setBackground(ColorScheme.DARK_GRAY_COLOR);
		add(layoutPanel, BorderLayout.NORTH);

		final JPanel controls = buildControls();
		overallPanel = buildOverallPanel();

		// Empty state
		emptyLabel.setText("<html><body style='color:#a5a5a5;text-align:center'>"
				+ "Loot from NPC kills appears here.<br>"
				+ "Right-click an item or header to hide it.</body></html>");
		emptyLabel.setFont(FontManager.getRunescapeSmallFont());
		emptyLabel.setHorizontalAlignment(SwingConstants.CENTER);
		emptyLabel.setBorder(new EmptyBorder(24, 12, 12, 12));
		emptyLabel.setAlignmentX(Component.LEFT_ALIGNMENT);

		logsContainer.setLayout(new BoxLayout(logsContainer, BoxLayout.Y_AXIS));
		logsContainer.setBackground(ColorScheme.DARK_GRAY_COLOR);
		logsContainer.setAlignmentX(Component.LEFT_ALIGNMENT);

		layoutPanel.add(controls);
		layoutPanel.add(overallPanel);
		// updateOverall makes exactly one of overallPanel and emptyLabel visible.
		layoutPanel.add(emptyLabel);
		layoutPanel.add(logsContainer);

		// Right-click popup
		final JPopupMenu popup = new JPopupMenu();
		JMenuItem clear = new JMenuItem("Clear loot");
		clear.addActionListener(e -> clearRecords());
		popup.add(clear);
		// The same popup is set on the panel and its main children, so right-clicking any of them
		// offers to clear all loot.
		setComponentPopupMenu(popup);
		overallPanel.setComponentPopupMenu(popup);
		logsContainer.setComponentPopupMenu(popup);
		emptyLabel.setComponentPopupMenu(popup);

		// With no records yet, this hides the totals header and shows the empty hint.
		updateOverall();
	}

	void bindPlugin(LootTrackerPlugin plugin)
	{
		this.plugin = plugin;
	}

	void loadHeaderIcon(BufferedImage img)
	{
		// A null image leaves the header icon as it was.
		if (img != null)
		{
			overallIcon.setIcon(new ImageIcon(img));
		}
	}

	// UI construction
	private JPanel buildControls()
	{
		JPanel controls = new JPanel(new GridLayout(1, 3, 4, 0));
		controls.setOpaque(false);
		controls.setAlignmentX(Component.LEFT_ALIGNMENT);
		controls.setBorder(new EmptyBorder(0, 0, 6, 0));
		controls.setMaximumSize(new Dimension(Integer.MAX_VALUE, 28));

		styleControl(collapseBtn);
		styleControl(groupBtn);
		styleControl(hiddenBtn);

		collapseBtn.setToolTipText("Collapse / expand all loot boxes");
		groupBtn.setToolTipText("Group loot by source or show individual kills");
		hiddenBtn.setToolTipText("Show / hide ignored loot");

		collapseBtn.addActionListener(e ->
		{
			// If any box is expanded, every box collapses, otherwise every box expands. For
			// example, with three boxes and one expanded, all three collapse and the label becomes
			// "Expand".
			boolean anyExpanded = boxes.values().stream().anyMatch(b -> !b.isCollapsed());
			for (LootTrackerBox box : boxes.values())
			{
				if (anyExpanded)
				{
					box.collapse();
				}
				else
				{
					box.expand();
				}
			}
			collapseBtn.setText(anyExpanded ? "Expand" : "Collapse");
		});

		// "Ungroup" (default): grouped - all items from the same source show in one box
		// "Group": individual kills shown as separate boxes
		groupBtn.addActionListener(e ->
		{
			// Both stores are filled on every kill, so switching views only rebuilds from the
			// other store and loses no loot.
			groupLoot = !groupLoot;
			groupBtn.setText(groupLoot ? "Ungroup" : "Group");
			rebuild();
		});

		hiddenBtn.addActionListener(e ->
		{
			hideIgnored = !hideIgnored;
			hiddenBtn.setText(hideIgnored ? "Show hidden" : "Hide hidden");
			for (LootTrackerBox box : boxes.values())
			{
				box.setHideIgnoredItems(hideIgnored);
			}
			rebuild();
		});

		controls.add(collapseBtn);
		controls.add(groupBtn);
		controls.add(hiddenBtn);
		return controls;
	}

	private static void styleControl(JButton button)
	{
		button.setFont(FontManager.getRunescapeSmallFont());
		button.setFocusable(false);
		button.setBackground(ColorScheme.DARKER_GRAY_COLOR);
		button.setForeground(ColorScheme.LIGHT_GRAY_COLOR);
		button.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createLineBorder(ColorScheme.MEDIUM_GRAY_COLOR),
				new EmptyBorder(2, 4, 2, 4)));
	}

	private JPanel buildOverallPanel()
	{
		final JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createMatteBorder(0, 0, 1, 0, ColorScheme.MEDIUM_GRAY_COLOR),
				new EmptyBorder(5, 5, 5, 5)));
		panel.setBackground(ColorScheme.DARKER_GRAY_COLOR);
		panel.setAlignmentX(Component.LEFT_ALIGNMENT);
		panel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 48));
		panel.setVisible(false);

		overallIcon.setPreferredSize(new Dimension(36, 32));

		final JPanel overallInfo = new JPanel(new GridLayout(2, 1));
		overallInfo.setBackground(ColorScheme.DARKER_GRAY_COLOR);
		overallInfo.setBorder(new EmptyBorder(2, 10, 2, 0));

		overallKillsLabel.setFont(FontManager.getRunescapeSmallFont());
		overallGpLabel.setFont(FontManager.getRunescapeSmallFont());
		overallInfo.add(overallKillsLabel);
		overallInfo.add(overallGpLabel);

		panel.add(overallIcon, BorderLayout.WEST);
		panel.add(overallInfo, BorderLayout.CENTER);
		return panel;
	}

	// Loot intake
	void addLoot(String title, List<LootTrackerItem> items)
	{
		// An empty or null list returns before any record is touched, so no kill is counted.
		if (items == null || items.isEmpty())
		{
			return;
		}

		// Changes to the records happen on the Swing event thread, so the maps and the list are
		// only changed from that thread.
		SwingUtilities.invokeLater(() ->
		{
			// Aggregate record (used in grouped mode)
			LootTrackerRecord agg = aggregateRecords.get(title);
			if (agg == null)
			{
				agg = new LootTrackerRecord(title);
				// A new source takes its ignored flag from the plugin once, when its aggregate
				// record is created.
				agg.setIgnored(plugin != null && plugin.isEventIgnored(title));
				aggregateRecords.put(title, agg);
			}
			agg.addKill(items);

			// Session record (used in individual mode)
			// Suffix makes boxes visually distinct in UI
			LootTrackerRecord session = new LootTrackerRecord(title + " #" + (++sessionCounter));
			session.setIgnored(plugin != null && plugin.isEventIgnored(title));
			session.addKill(items);
			sessionRecords.add(0, session);

			lastUpdatedTitle = title;
			rebuild();
		});
	}

	// Appends items to an existing source without incrementing the kill count
	void appendLootItems(String title, List<LootTrackerItem> items)
	{
		if (items == null || items.isEmpty())
		{
			return;
		}
		SwingUtilities.invokeLater(() ->
		{
			LootTrackerRecord agg = aggregateRecords.get(title);
			if (agg == null)
			{
				// An unknown source falls back to addLoot, which counts a kill and queues its own
				// event-thread task. For a known source, only the aggregate record gains the
				// items, so session boxes never show appended items.
				addLoot(title, items);
				return;
			}
			agg.addItems(items);

			lastUpdatedTitle = title;
			rebuild();
		});
	}

	void clearRecords()
	{
		SwingUtilities.invokeLater(() ->
		{
			aggregateRecords.clear();
			sessionRecords.clear();
			// The counter and last-updated title are reset too, so new session titles start again
			// at #1.
			boxes.clear();
			logsContainer.removeAll();
			sessionCounter = 0;
			lastUpdatedTitle = null;
			updateOverall();
			logsContainer.revalidate();
			logsContainer.repaint();
		});
	}

	// Build / rebuild UI
	void rebuild()
	{
		// Queued even when called from the event thread, so a rebuild requested inside addLoot
		// runs after that task finishes.
		SwingUtilities.invokeLater(() ->
		{
			// Every rebuild discards and recreates all boxes, so their collapsed state is not
			// kept, and the button names collapsing again.
			boxes.clear();
			logsContainer.removeAll();
			collapseBtn.setText("Collapse");

			// An item toggle only informs the plugin and then redraws, leaving the records
			// unchanged.
			BiConsumer<String, Boolean> onItemToggle = (name, ignored) ->
			{
				if (plugin != null)
				{
					plugin.toggleItem(name, ignored);
				}
				rebuild();
			};

			// onEventToggle: strips the session suffix " #N" if present to get real source
			BiConsumer<String, Boolean> onEventToggle = (name, ignored) ->
			{
				// The text after the last " #" is dropped to recover the source, so "Goblin #4"
				// becomes "Goblin". A name without " #" is used as it is.
				String source = name.contains(" #")
						? name.substring(0, name.lastIndexOf(" #"))
						: name;
				if (plugin != null)
				{
					plugin.toggleEvent(source, ignored);
				}
				// Matching ignores case, so every aggregate and session record of that source
				// changes its ignored flag together.
				for (LootTrackerRecord r : aggregateRecords.values())
				{
					if (r.getTitle().equalsIgnoreCase(source))
					{
						r.setIgnored(ignored);
					}
				}
				for (LootTrackerRecord r : sessionRecords)
				{
					String title = r.getTitle();
					String recordSource = title.contains(" #") ? title.substring(0, title.lastIndexOf(" #")) : title;
					if (recordSource.equalsIgnoreCase(source))
					{
						r.setIgnored(ignored);
					}
				}
				rebuild();
			};

			List<LootTrackerRecord> view = buildViewRecords();

			for (LootTrackerRecord record : view)
			{
				if (hideIgnored && record.isIgnored())
				{
					continue;
				}

				LootTrackerBox box = new LootTrackerBox(itemManager, config, onItemToggle, onEventToggle);
				box.setHideIgnoredItems(hideIgnored);
				box.setAlignmentX(Component.LEFT_ALIGNMENT);
				box.update(record);

				// Cap the height so BoxLayout doesn't stretch the box vertically
				fixBoxLayoutSize(box);

				// Titles are unique in both views, because aggregate titles are map keys and
				// session titles carry the counter.
				boxes.put(record.getTitle(), box);
				logsContainer.add(box);
			}

			updateOverall();
			logsContainer.revalidate();
			logsContainer.repaint();
		});
	}

	private List<LootTrackerRecord> buildViewRecords()
	{
		// Individual mode: every session box, newest first
		if (!groupLoot)
		{
			// A copy of the list, which is already newest first.
			return new ArrayList<>(sessionRecords);
		}

		// Grouped mode: one aggregate box per source
		List<LootTrackerRecord> ordered = new ArrayList<>();
		// Sources A, B and C inserted in that order, with B updated last, give B, A, C. Updating
		// an existing source does not reinsert it, so the other sources keep their first-seen
		// order.
		if (lastUpdatedTitle != null)
		{
			LootTrackerRecord recent = aggregateRecords.get(lastUpdatedTitle);
			if (recent != null)
			{
				ordered.add(recent);
			}
		}
		for (LootTrackerRecord r : aggregateRecords.values())
		{
			if (!r.getTitle().equals(lastUpdatedTitle))
			{
				ordered.add(r);
			}
		}
		return ordered;
	}

	private static void fixBoxLayoutSize(LootTrackerBox box)
	{
		Dimension pref = box.getPreferredSize();
		// Width may grow without limit, but height stays at the preferred height of the box's
		// current content.
		box.setMaximumSize(new Dimension(Integer.MAX_VALUE, pref.height));
	}

	// Overall totals
	private void updateOverall()
	{
		long kills = 0;
		long value = 0;

		// Uses the same store and the same ignore filter as rebuild, so the totals match the boxes
		// on screen.
		Iterable<LootTrackerRecord> view = groupLoot ? aggregateRecords.values() : sessionRecords;
		for (LootTrackerRecord record : view)
		{
			if (hideIgnored && record.isIgnored())
			{
				continue;
			}
			kills += record.getKills();
			// hideIgnored is passed on to the record's price sum.
			value += record.getTotalPrice(config.priceType(), hideIgnored);
		}

		String priceType = "";
		if (config.showPriceType())
		{
			// Any price type other than HIGH_ALCHEMY is labelled "GE ".
			priceType = config.priceType() == LootTrackerPriceType.HIGH_ALCHEMY ? "HA " : "GE ";
		}

		// Depends only on whether any source has been seen, so the header still shows with zero
		// totals when every record is hidden.
		boolean hasRecords = !aggregateRecords.isEmpty();

		overallKillsLabel.setText(htmlLabel("Total count: ", kills));
		overallGpLabel.setText(htmlLabel("Total " + priceType + "value: ", value));
		overallPanel.setVisible(hasRecords);
		emptyLabel.setVisible(!hasRecords);
	}

	private static String htmlLabel(String key, long value)
	{
		// quantityToStackSize turns the raw number into its short stack-size form before it goes
		// into the template.
		return String.format(HTML_LABEL_TEMPLATE,
				ColorUtil.toHexColor(ColorScheme.LIGHT_GRAY_COLOR), key, QuantityFormatter.quantityToStackSize(value));
	}
}
