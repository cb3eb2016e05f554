/*
 * Shows one cache entry in a reusable window: show records the type and id, and refresh rebuilds
 * everything from the registry's current active and compare caches, so calling refresh after
 * either cache changes updates the view. The left text area holds the active definition, with a
 * combat animation block added for NPCs. The right holds a key-by-key diff against the compare
 * cache and is hidden when there is none. The type is also mapped to a model kind for the model
 * panel.
 */
package net.runelite.client.plugins.entityviewer;

import com.evnebex.tools.entityviewer.cache.CacheRegistry;
import com.evnebex.tools.entityviewer.cache.CacheSource;
import com.evnebex.tools.entityviewer.cache.EntityCache;
import com.evnebex.tools.entityviewer.def.NpcCombatAnims;
import com.evnebex.tools.entityviewer.render.BootCacheModels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import net.runelite.client.callback.ClientThread;

/** Non-modal frame with a 3D model view and a side-by-side text
 * panel (active cache vs optional compare cache) for the selected entity. */
final class EntityDetailFrame extends JFrame
{
	private final CacheRegistry registry;
	/**
	 * Null until the first show, which makes refresh a no-op before then.
	 */
	private CacheSource.Type type;
	private int id;

	private final JTextArea activeArea = mono();
	private final JTextArea compareArea = mono();
	private final JSplitPane textSplit;
	private final ModelViewPanel modelView;

	EntityDetailFrame(CacheRegistry registry, ClientThread clientThread)
	{
		super("Entity Viewer");
		this.registry = registry;
		this.modelView = new ModelViewPanel(clientThread);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		textSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
			new JScrollPane(activeArea), new JScrollPane(compareArea));
		// Resize weights give each text pane half of any extra width, and the model view 45% of
		// extra height.
		textSplit.setResizeWeight(0.5);

		JSplitPane outer = new JSplitPane(JSplitPane.VERTICAL_SPLIT, modelView, textSplit);
		outer.setResizeWeight(0.45);
		add(outer, BorderLayout.CENTER);
		setSize(new Dimension(780, 720));
		setLocationByPlatform(true);
	}

	private static JTextArea mono()
	{
		JTextArea a = new JTextArea();
		a.setEditable(false);
		a.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
		a.setLineWrap(false);
		return a;
	}

	void show(CacheSource.Type type, int id)
	{
		this.type = type;
		this.id = id;
		refresh();
		if (!isVisible())
		{
			setVisible(true);
		}
		toFront();
	}

	void refresh()
	{
		if (type == null)
		{
			return;
		}
		EntityCache active = registry.active();
		EntityCache compare = registry.compare();

		String aName = active == null ? "?" : active.nameOf(type, id);
		setTitle(type + " #" + id + "  —  " + aName + (active == null ? "" : "  [" + active.label() + "]"));

		String activeText = active == null ? "(no active cache)" : active.textOf(type, id);
		if (active != null && type == CacheSource.Type.NPC)
		{
			activeText += combatAnimBlock(id);
		}
		activeArea.setText(activeText);
		activeArea.setCaretPosition(0);

		// Compares references, so when the registry returns the same cache object for both, the
		// diff pane is hidden.
		boolean showCompare = active != null && compare != null && compare != active;
		textSplit.getRightComponent().setVisible(showCompare);
		if (showCompare)
		{
			// The diff uses the plain active text, so the NPC combat block appended to the left
			// pane never appears in it.
			compareArea.setText(diff(active.textOf(type, id), compare.textOf(type, id),
				active.label(), compare.label()));
			compareArea.setCaretPosition(0);
			textSplit.setDividerLocation(0.5);
		}
		// Posted to the event queue so the split pane lays out again after the right pane's
		// visibility change.
		SwingUtilities.invokeLater(textSplit::revalidate);

		modelView.view(toKind(type), id);
	}

	private static BootCacheModels.Kind toKind(CacheSource.Type t)
	{
		switch (t)
		{
			case NPC:
				return BootCacheModels.Kind.NPC;
			case OBJECT:
				return BootCacheModels.Kind.OBJECT;
			case ITEM:
				return BootCacheModels.Kind.ITEM;
			default:
				// Any type other than NPC, OBJECT or ITEM falls back to a raw model lookup.
				return BootCacheModels.Kind.MODEL;
		}
	}

	/** Combat animations come from the Atlas server combat/npc data
	 * (these IDs are not in the cache). Shows the lookup status when there is no entry. */
	private static String combatAnimBlock(int id)
	{
		NpcCombatAnims.Entry e = NpcCombatAnims.lookup(id);
		StringBuilder b = new StringBuilder("\n\n--- combat animations (Atlas server) ---\n");
		if (e == null)
		{
			// Distinguish "no record for this NPC" from "no combat data wired up".
			b.append("(no combat/npc entry for #").append(id).append(")\n");
			b.append("# ").append(NpcCombatAnims.status()).append('\n');
			return b.toString();
		}
		appendAnim(b, "attackAnim", e.attack);
		appendAnim(b, "blockAnim", e.block);
		appendAnim(b, "deathAnim", e.death);
		b.append("source       ").append(e.source).append('\n');
		return b.toString();
	}

	private static void appendAnim(StringBuilder b, String label, int anim)
	{
		b.append(label);
		// Pads the label to 13 columns so values line up with the "source" line; "attackAnim" (10
		// chars) gets 3 spaces, "deathAnim" gets 4.
		for (int i = label.length(); i < 13; i++)
		{
			b.append(' ');
		}
		b.append(anim < 0 ? "(unset)" : Integer.toString(anim)).append('\n');
	}

	/** Line diff of two "key: value" text blocks. Prefixes: "-" in left only, "+" in
	 * right only, "~" changed, "  " same. */
	private static String diff(String left, String right, String lLabel, String rLabel)
	{
		LinkedHashMap<String, String> lMap = toMap(left);
		LinkedHashMap<String, String> rMap = toMap(right);

		StringBuilder sb = new StringBuilder();
		sb.append("# ").append(rLabel).append("  (vs ").append(lLabel).append(")\n\n");
		// Use a set of keys preserving order: keys of left then unique keys of right.
		LinkedHashSet<String> keys = new LinkedHashSet<>(lMap.keySet());
		keys.addAll(rMap.keySet());
		for (String k : keys)
		{
			String lv = lMap.get(k);
			String rv = rMap.get(k);
			// Keys are the union of both maps and values are never null, so exactly one branch
			// applies. Example: left lines "hp: 10" and "name: Goblin", right lines "hp: 12" and
			// "size: 1" yield "~ hp: 10  =>  12", "- name: Goblin", "+ size: 1".
			if (rv == null)
			{
				sb.append("- ").append(k).append(": ").append(lv).append('\n');
			}
			else if (lv == null)
			{
				sb.append("+ ").append(k).append(": ").append(rv).append('\n');
			}
			else if (!lv.equals(rv))
			{
				sb.append("~ ").append(k).append(": ").append(lv).append("  =>  ").append(rv).append('\n');
			}
			else
			{
				sb.append("  ").append(k).append(": ").append(rv).append('\n');
			}
		}
		return sb.toString();
	}

	private static LinkedHashMap<String, String> toMap(String text)
	{
		LinkedHashMap<String, String> m = new LinkedHashMap<>();
		for (String line : text.split("\n"))
		{
			int i = line.indexOf(':');
			// Splits at the first colon, so "a: b: c" gives key "a" and value "b: c"; lines with
			// no colon or a leading colon are dropped, and a repeated key keeps its first position
			// but takes the later value.
			if (i > 0)
			{
				m.put(line.substring(0, i).trim(), line.substring(i + 1).trim());
			}
		}
		return m;
	}
}
