/*
 * Reads NPC, item, spot animation and sequence definitions from the cache's config archive and
 * prints one report, chosen by flags in a fixed order: item scan, spot animation range, sequence
 * range, NPC name search, and otherwise a dump of each NPC id given. NpcDefinition is initialised
 * for every mode, while the other definition types are initialised only by the mode that reads
 * them. The item scan redirects System.err to capture what the decoder prints for each item and
 * tallies those messages. NPC lookups go through safeGet, so one failing definition does not end
 * the run.
 */
package com.evnebex.tools;

import com.evnebex.cache.Archive;
import com.evnebex.cache.FileStore;
import com.evnebex.cache.anim.Sequence;
import com.evnebex.cache.anim.SpotAnimation;
import com.evnebex.cache.def.ItemDefinition;
import com.evnebex.cache.def.NpcDefinition;
import com.evnebex.sign.SignLink;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Prints NPC definitions from the cache, searches NPC names, and scans item, spot animation and
 *  sequence definitions. */
public final class NpcInspector {

	/**
	 * The config archive is read as this file number from the store opened over idx0 below.
	 */
	private static final int CONFIG_ARCHIVE = 2;

	public static void main(String[] args) throws IOException {
		if (args.length == 0) {
			System.out.println("java com.evnebex.tools.NpcInspector <npcId>... [--cache <dir>]\n"
					+ "java com.evnebex.tools.NpcInspector --search <name> [--limit N]");
			return;
		}
		String cacheDir = SignLink.findCacheDir();
		String search = null;
		int limit = 40;
		boolean scanItems = false;
		// An itemTo of -1 means scan to the last item; it is replaced by ItemDefinition.length - 1
		// once item definitions are loaded.
		int itemFrom = 0, itemTo = -1;
		// A from value of -1 leaves the spot animation and sequence modes off; any value of 0 or
		// more turns them on.
		int gfxFrom = -1, gfxTo = -1;
		int animFrom = -1, animTo = -1;
		List<Integer> ids = new ArrayList<>();
		for (int i = 0; i < args.length; i++) {
			switch (args[i]) {
				case "--cache" -> { if (i + 1 < args.length) cacheDir = args[++i]; }
				case "--search" -> { if (i + 1 < args.length) search = args[++i].toLowerCase(); }
				case "--limit" -> { if (i + 1 < args.length) limit = Integer.parseInt(args[++i]); }
				case "--items" -> {
					scanItems = true;
					// The range is optional: both numbers are taken only when two arguments follow
					// and the next one does not start with "--". For example, "--items 10 20"
					// scans 10..20, while "--items --cache x" scans every item.
					if (i + 2 < args.length && !args[i + 1].startsWith("--")) {
						itemFrom = Integer.parseInt(args[++i]);
						itemTo = Integer.parseInt(args[++i]);
					}
				}
				case "--gfx" -> { if (i + 2 < args.length) { gfxFrom = Integer.parseInt(args[++i]); gfxTo = Integer.parseInt(args[++i]); } }
				case "--anims" -> { if (i + 2 < args.length) { animFrom = Integer.parseInt(args[++i]); animTo = Integer.parseInt(args[++i]); } }
				// Any other argument is parsed as an NPC id, so an unknown flag throws
				// NumberFormatException and ends the program.
				default -> ids.add(Integer.parseInt(args[i].trim()));
			}
		}

		File dat = new File(cacheDir, "main_file_cache.dat");
		File idx = new File(cacheDir, "main_file_cache.idx0");
		if (!dat.isFile() || !idx.isFile()) {
			System.err.println("No cache at " + cacheDir);
			return;
		}

		FileStore store = new FileStore(new RandomAccessFile(dat, "r"), new RandomAccessFile(idx, "r"), 1);
		byte[] raw = store.readFile(CONFIG_ARCHIVE);
		if (raw == null) {
			System.err.println("Could not read the config archive.");
			return;
		}
		Archive config = new Archive(raw);
		NpcDefinition.init(config);

		if (scanItems) {
			ItemDefinition.init(config);
			int last = itemTo >= 0 ? itemTo : ItemDefinition.length - 1;
			PrintStream realErr = System.err;
			ByteArrayOutputStream sink = new ByteArrayOutputStream();
			int broken = 0;
			Map<String, Integer> opcodeCounts = new TreeMap<>();
			try {
				// Capture whatever the decoder prints to stderr for each item.
				System.setErr(new PrintStream(sink, true));
				for (int id = itemFrom; id <= last; id++) {
					// The sink is reset for each id, so the captured text belongs to that item
					// alone. An exception from get is written into the same sink, so that item
					// counts as broken too.
					sink.reset();
					try { ItemDefinition.get(id); } catch (Exception e) { sink.write(("decode threw " + e).getBytes()); }
					String out = sink.toString().trim();
					if (out.isEmpty()) continue;
					broken++;
					for (String line : out.split(System.lineSeparator())) {
						// Each distinct message line is counted across all items. The TreeMap
						// keeps the keys in alphabetical order, and the stable sort below keeps
						// that order among equal counts.
						if (!line.isBlank()) opcodeCounts.merge(line.trim(), 1, Integer::sum);
					}
					// Only the first 40 broken items are printed in full, on the saved real
					// stderr; later ones are still counted.
					if (broken <= 40) realErr.println("item " + id + ": " + out.replace(System.lineSeparator(), " | "));
				}
			} finally {
				// Restoring stderr in finally keeps later error output visible even when the loop
				// throws.
				System.setErr(realErr);
			}
			System.out.println();
			System.out.println("items scanned : " + itemFrom + ".." + last);
			System.out.println("items broken  : " + broken);
			System.out.println("message tally :");
			// Sorts by descending count using subtraction and prints the top 15. For counts 5 and
			// 3, 3 - 5 = -2, so 5 comes first.
			opcodeCounts.entrySet().stream()
					.sorted((left, right) -> right.getValue() - left.getValue())
					.limit(15)
					.forEach(entry -> System.out.println("   " + entry.getValue() + "x  " + entry.getKey()));
			return;
		}

		if (gfxFrom >= 0) {
			Sequence.init(config);
			SpotAnimation.init(config);
			SpotAnimation[] gfx = SpotAnimation.cache;
			if (gfx == null) { System.err.println("SpotAnimation cache did not load."); return; }
			int found = 0;
			// The range is inclusive, and it also stops at the end of the cache array, so an id
			// past the array is never read.
			for (int id = gfxFrom; id <= gfxTo && id < gfx.length; id++) {
				if (gfx[id] == null) continue;
				System.out.println("spotanim " + id + "  present");
				found++;
			}
			System.out.println("-- " + found + " present in " + gfxFrom + ".." + gfxTo);
			return;
		}

		if (animFrom >= 0) {
			Sequence.init(config);
			Sequence[] seqs = Sequence.cache;
			if (seqs == null) { System.err.println("Sequence cache did not load."); return; }
			System.out.printf("%-8s %-8s %-10s %s%n", "seq", "frames", "cycles", "~ticks");
			for (int id = animFrom; id <= animTo && id < seqs.length; id++) {
				Sequence s = seqs[id];
				// Sequences that are missing or have no frames are skipped.
				if (s == null || s.frames <= 0) continue;
				int cycles = 0;
				if (s.frameLengths != null) for (int len : s.frameLengths) cycles += len;
				// The last column is the summed frame lengths divided by 30. For lengths 4, 4 and
				// 7, that is 15 cycles, printed as 0.5.
				System.out.printf("%-8d %-8d %-10d %.1f%n", id, s.frames, cycles, cycles / 30.0);
			}
			return;
		}

		if (search != null) {
			int shown = 0;
			// Stops after limit matches (default 40) or at totalNPCs. Matching ignores case
			// because the search text was lowercased when parsed.
			for (int id = 0; id < NpcDefinition.totalNPCs && shown < limit; id++) {
				NpcDefinition d = safeGet(id);
				if (d == null || d.name == null) continue;
				if (!d.name.toLowerCase().contains(search)) continue;
				System.out.printf("%6d  %s%n", id, d.name);
				shown++;
			}
			if (shown == 0) System.out.println("No NPC name contains \"" + search + "\".");
			return;
		}

		for (int id : ids) {
			NpcDefinition d = safeGet(id);
			if (d == null) {
				System.out.println("npc " + id + ": not in this cache");
				continue;
			}
			System.out.println("---- npc " + id + " ----");
			System.out.println("  name           : " + d.name);
			System.out.println("  combat level   : " + d.combatLevel);
			System.out.println("  size           : " + d.size);
			System.out.println("  stand anim     : " + d.standingAnimation);
			System.out.println("  walk anim      : " + d.walkingAnimation);
			System.out.println("  turn anims     : " + d.rotate180Animation + " / " + d.rotate90RightAnimation
					+ " / " + d.rotate90LeftAnimation);
			System.out.println("  models         : " + fmt(d.modelId));
			System.out.println("  chathead models: " + fmt(d.chatheadModels));
			System.out.println("  recolour from  : " + fmt(d.recolorFrom));
			System.out.println("  recolour to    : " + fmt(d.recolorTo));
			System.out.println("  options        : " + fmtS(d.actions));
			System.out.println("  clickable      : " + d.isClickable);
		}
	}

	/**
	 * Any exception from NpcDefinition.get becomes null, which callers report as "not in this
	 * cache" or skip.
	 */
	private static NpcDefinition safeGet(int id) {
		try {
			return NpcDefinition.get(id);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Joins the values with single spaces; a null or empty array prints "-".
	 */
	private static String fmt(int[] a) {
		if (a == null || a.length == 0) return "-";
		StringBuilder sb = new StringBuilder();
		for (int v : a) sb.append(v).append(' ');
		return sb.toString().trim();
	}

	/**
	 * Each non-null entry is bracketed, so an array holding only nulls prints "-", the same as
	 * null.
	 */
	private static String fmtS(String[] a) {
		if (a == null) return "-";
		StringBuilder sb = new StringBuilder();
		for (String v : a) if (v != null) sb.append('[').append(v).append("] ");
		return sb.length() == 0 ? "-" : sb.toString().trim();
	}
}
