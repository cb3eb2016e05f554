/*
 * Drives the entity browser sidebar. init reads the settings and, on a background thread,
 * configures the cache registry and NPC combat lookup and detects caches, then refills the cache
 * pickers on the Swing thread. Changing the type or active cache, or typing a search, rebuilds the
 * id list through reload; changing the compare cache only refreshes the open detail frame.
 * Selecting a row opens one shared detail frame, created on first use, with the registry this
 * panel owns.
 */
package net.runelite.client.plugins.entityviewer;

import com.evnebex.tools.entityviewer.cache.CacheRegistry;
import com.evnebex.tools.entityviewer.cache.CacheSource;
import com.evnebex.tools.entityviewer.cache.EntityCache;
import com.evnebex.tools.entityviewer.def.NpcCombatAnims;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.List;
import java.util.Locale;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.runelite.client.callback.ClientThread;
import net.runelite.client.ui.PluginPanel;

/** Sidebar: cache/type pickers, combo boxes for source + compare, search, and a
 * searchable id list. Double-click (or select) an entry to open the detail window
 * with the 3D model view and the side-by-side/diff text panel. */
class EntityViewerPanel extends PluginPanel
{
	private final CacheRegistry registry = new CacheRegistry();
	private EntityDetailFrame detail;
	private final ClientThread clientThread;
	private final EntityViewerConfig config;

	private final JComboBox<String> typeBox = new JComboBox<>(new String[]{"NPC", "OBJECT", "ITEM"});
	private final JComboBox<String> cacheBox = new JComboBox<>();
	private final JComboBox<String> compareBox = new JComboBox<>();
	private final JTextField search = new JTextField();
	private final DefaultListModel<Row> listModel = new DefaultListModel<>();
	private final JList<Row> list = new JList<>(listModel);
	private final JLabel status = new JLabel(" ");
	/**
	 * One-shot 180 ms timer restarted on each search edit, so reload runs once after typing pauses
	 * instead of on every keystroke.
	 */
	private final Timer debounce;

	EntityViewerPanel(ClientThread clientThread, EntityViewerConfig config)
	{
		super(false);
		this.clientThread = clientThread;
		this.config = config;
		setLayout(new BorderLayout(0, 6));
		setBorder(new EmptyBorder(8, 8, 8, 8));

		debounce = new Timer(180, e -> reload());
		debounce.setRepeats(false);

		add(buildControls(), BorderLayout.NORTH);

		list.setVisibleRowCount(28);
		// A plain selection updates the detail frame without raising it; events still adjusting
		// during a drag are skipped so it loads once.
		list.addListSelectionListener(e -> { if (!e.getValueIsAdjusting()) { openDetail(false); } });
		list.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent ev)
			{
				if (ev.getClickCount() == 2)
				{
					openDetail(true);
				}
			}
		});
		add(new JScrollPane(list), BorderLayout.CENTER);
		add(status, BorderLayout.SOUTH);
	}

	private JPanel buildControls()
	{
		JPanel p = new JPanel(new GridLayout(0, 1, 0, 4));
		typeBox.addActionListener(e -> reload());
		cacheBox.addActionListener(e ->
		{
			Object s = cacheBox.getSelectedItem();
			// An empty box reports a null selection, which is skipped rather than passed to the
			// registry.
			if (s != null) { registry.setActive(s.toString()); reload(); }
		});
		compareBox.addActionListener(e ->
		{
			Object s = compareBox.getSelectedItem();
			// The "(none)" entry stands for no compare cache and is mapped to null.
			registry.setCompare(s == null || "(none)".equals(s) ? null : s.toString());
			if (detail != null) { detail.refresh(); }
		});
		search.getDocument().addDocumentListener(new DocumentListener()
		{
			public void insertUpdate(DocumentEvent e) { debounce.restart(); }
			public void removeUpdate(DocumentEvent e) { debounce.restart(); }
			public void changedUpdate(DocumentEvent e) { debounce.restart(); }
		});
		search.setToolTipText("Search by id or name");

		JButton addCache = new JButton("Add cache…");
		addCache.addActionListener(e -> chooseCache());

		p.add(row("Type", typeBox));
		p.add(row("Cache", cacheBox));
		p.add(row("Compare", compareBox));
		p.add(search);
		p.add(addCache);
		return p;
	}

	private static JPanel row(String label, Component c)
	{
		JPanel r = new JPanel(new BorderLayout(6, 0));
		JLabel l = new JLabel(label);
		l.setPreferredSize(new Dimension(58, 0));
		r.add(l, BorderLayout.WEST);
		r.add(c, BorderLayout.CENTER);
		return r;
	}

	void init()
	{
		// Without a config every value falls back to CLIENT and empty paths.
		String preferred = config != null ? config.defaultCache().name() : "CLIENT";
		String serverPath = config != null ? config.serverCachePath() : "";
		String livePath = config != null ? config.liveCachePath() : "";
		String combatPathCfg = config != null ? config.serverCombatPath() : "";
		// Derive the combat path from the server filestore path when no combat path is set.
		if ((combatPathCfg == null || combatPathCfg.trim().isEmpty())
			&& serverPath != null && !serverPath.trim().isEmpty())
		{
			// Not normalized. For example, "/srv/data/cache" becomes
			// "/srv/data/cache/../combat/npc", which resolves to "/srv/data/combat/npc".
			combatPathCfg = new File(serverPath.trim(), "../combat/npc").getPath();
		}
		final String combatPath = combatPathCfg;
		// Registry setup and cache detection run off the Swing thread; only the box refill is
		// posted back to it with invokeLater.
		new Thread(() ->
		{
			registry.configure(preferred, serverPath, livePath);
			NpcCombatAnims.configure(combatPath);
			registry.autoDetect();
			SwingUtilities.invokeLater(this::refreshCacheBoxes);
		}, "EntityViewer-autodetect").start();
	}

	void deinit()
	{
		// Caches are closed before the detail frame is disposed; a frame never opened stays null
		// and is skipped.
		registry.closeAll();
		if (detail != null)
		{
			detail.dispose();
		}
	}

	private void chooseCache()
	{
		JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fc.setDialogTitle("Pick a folder containing main_file_cache.dat2");
		if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
		{
			return;
		}
		File dir = fc.getSelectedFile();
		// The folder name, upper-cased, becomes the cache label, e.g. a folder named "cache" is
		// listed as "CACHE".
		String label = dir.getName().toUpperCase(Locale.ROOT);
		if (registry.tryAdd(label, dir))
		{
			refreshCacheBoxes();
			reload();
		}
		else
		{
			status.setText("Not a JS5 cache: " + dir);
		}
	}

	private void refreshCacheBoxes()
	{
		// Read before clearing because refilling the boxes fires their listeners, which can switch
		// the registry's active and compare caches; the saved labels are reselected afterwards.
		String active = registry.activeLabel();
		String compare = registry.compareLabel();
		cacheBox.removeAllItems();
		compareBox.removeAllItems();
		compareBox.addItem("(none)");
		for (String l : registry.labels())
		{
			cacheBox.addItem(l);
			compareBox.addItem(l);
		}
		if (active != null)
		{
			cacheBox.setSelectedItem(active);
		}
		compareBox.setSelectedItem(compare == null ? "(none)" : compare);
		reload();
	}

	private CacheSource.Type currentType()
	{
		// Relies on the type box strings being exact CacheSource.Type constant names.
		return CacheSource.Type.valueOf((String) typeBox.getSelectedItem());
	}

	private void reload()
	{
		listModel.clear();
		EntityCache cache = registry.active();
		if (cache == null)
		{
			status.setText("No cache. Use “Add cache…”.");
			return;
		}
		CacheSource.Type type = currentType();
		String q = search.getText().trim().toLowerCase(Locale.ROOT);
		Integer qId = null;
		try
		{
			// A query that parses as an integer matches only that exact id, so "12" does not find
			// names containing 12; any other text is a case-insensitive substring match on the
			// name.
			qId = q.isEmpty() ? null : Integer.parseInt(q);
		}
		catch (NumberFormatException ignored)
		{
		}
		int shown = 0;
		// Caps the list at 4000 rows; once reached, the status reads "4000+ NPC in " followed by
		// the cache label.
		int max = 4000;
		List<int[]> ids = cache.ids(type);
		for (int[] pair : ids)
		{
			// Only the first element of each entry is used, as the id.
			int id = pair[0];
			if (qId != null && id != qId)
			{
				continue;
			}
			String name = cache.nameOf(type, id);
			if (!q.isEmpty() && qId == null && !name.toLowerCase(Locale.ROOT).contains(q))
			{
				continue;
			}
			listModel.addElement(new Row(id, name));
			if (++shown >= max)
			{
				break;
			}
		}
		status.setText(shown + (shown >= max ? "+ " : " ") + type + " in " + cache.label());
	}

	private void openDetail(boolean bringToFront)
	{
		Row r = list.getSelectedValue();
		if (r == null)
		{
			return;
		}
		if (detail == null)
		{
			detail = new EntityDetailFrame(registry, clientThread);
		}
		detail.show(currentType(), r.id);
		// For a plain selection, focus is requested back in this panel so the detail window does
		// not keep it; a double click leaves the frame in front.
		if (!bringToFront)
		{
			SwingUtilities.invokeLater(() -> this.requestFocusInWindow());
		}
	}

	private static final class Row
	{
		final int id;
		final String name;

		Row(int id, String name)
		{
			this.id = id;
			this.name = name;
		}

		@Override
		public String toString()
		{
			// A name that is the literal text "null" is displayed as a dash, e.g. "12  —".
			return id + "  " + ("null".equals(name) ? "—" : name);
		}
	}
}
