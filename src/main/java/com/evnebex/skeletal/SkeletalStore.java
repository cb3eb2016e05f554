/*
 * Serves the raw records of one named store by id, choosing a source in a fixed order: ids claimed
 * by CustomCreatures.owns, then three bundled classpath sets matched by store name and id, then
 * the on-disk idx/dat pair. Each source loads lazily on first use and keeps its parsed index or
 * copied records for later calls. has and read are synchronized, so the shared RandomAccessFile
 * position cannot move between a seek and its read, and each lazy load runs under the same lock.
 */
package com.evnebex.skeletal;

import com.evnebex.ClientConstants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

// reader for one paired idx/dat store: a data file plus an index of entry ids to (offset, length),
// read through RandomAccessFile and parsed on first use; bundled custom creature records are
// served from classpath resources instead
final class SkeletalStore
{
	/**
	 * Names the idx/dat files and the bundled resource paths, and selects which hard-coded ids
	 * each bundled set claims.
	 */
	private final String name;

	/**
	 * Maps each id to {offset, length} in the dat file; once init has run it is empty but never
	 * null.
	 */
	private Map<Integer, long[]> index;

	private RandomAccessFile dat;

	private boolean initialized;

	/**
	 * Null until first load, and reset to null when a load fails so the next call retries.
	 */
	private Map<Integer, byte[]> wolfRecords;
	private Map<Integer, byte[]> golemRecords;
	private Map<Integer, byte[]> veilgraspRecords;

	SkeletalStore(String name)
	{
		this.name = name;
	}

	static String directory()
	{
		return ClientConstants.DATA_DIR + "/skeletal/";
	}

	/**
	 * Runs at most once per store, because the flag is set before any read. Missing idx or dat
	 * files, or an idx shorter than its count says, leave an empty index, so every id then reports
	 * absent.
	 */
	private synchronized void init()
	{
		if (this.initialized)
		{
			return;
		}
		this.initialized = true;
		this.index = new HashMap<>();

		try
		{
			File idxFile = new File(directory(), this.name + ".idx");
			File datFile = new File(directory(), this.name + ".dat");
			if (!idxFile.isFile() || !datFile.isFile())
			{
				return;
			}

			byte[] idx = Files.readAllBytes(idxFile.toPath());
			// After the 4-byte count, entries are 12 bytes each: id, offset, length.
			int count = u32(idx, 0);
			int p = 4;
			for (int i = 0; i < count; i++)
			{
				int id = u32(idx, p);
				int off = u32(idx, p + 4);
				int len = u32(idx, p + 8);
				p += 12;
				this.index.put(id, new long[]
				{
					off, len
				});
			}
			// Opened only after the whole index parses, so a parse failure clears the index before
			// any handle exists.
			this.dat = new RandomAccessFile(datFile, "r");
		}
		catch (IOException | RuntimeException e)
		{
			System.err.println("Failed to read skeletal store " + this.name + ": " + e.getMessage());
			this.index.clear();
			this.dat = null;
		}
	}


	private boolean wolfRecord(final int id)
	{
		// The frame id bounds are half-open: the upper value is excluded.
		return this.name.equals("skeletons") && id == 90001
			|| this.name.equals("skins") && id == 89992
			|| this.name.equals("skeletalframes")
			&& id >= 1090519040 && id < 1090519209;
	}

	private void loadWolfRecords()
	{
		if (this.wolfRecords != null)
		{
			return;
		}
		this.wolfRecords = new HashMap<>();
		String base = "/models/crescent-wolf/skeletal/" + this.name;
		try (InputStream idx = SkeletalStore.class.getResourceAsStream(base + ".idx");
			InputStream data = SkeletalStore.class.getResourceAsStream(base + ".dat"))
		{
			if (idx == null || data == null)
			{
				throw new IOException("Missing custom wolf skeletal resources");
			}
			byte[] ib = idx.readAllBytes(), db = data.readAllBytes();
			int count = u32(ib, 0);
			// The index must be exactly a 4-byte count plus 12 bytes per entry; for a count of 2
			// that is 28 bytes, and any extra or missing byte rejects the whole set.
			if (count < 0 || ib.length != 4L + (long) count * 12)
			{
				throw new IOException("Invalid wolf skeletal index");
			}
			for (int i = 0; i < count; i++)
			{
				int p = 4 + i * 12;
				int id = u32(ib, p), off = u32(ib, p + 4), len = u32(ib, p + 8);
				// Comparing off against db.length - len avoids overflowing off + len; with 100
				// data bytes and len 30, off 80 fails because 80 > 70.
				if (off < 0 || len < 0 || off > db.length - len)
				{
					throw new IOException("Invalid wolf skeletal record");
				}
				// Each record is copied out so the full data array need not be kept.
				this.wolfRecords.put(id, Arrays.copyOfRange(db, off, off + len));
			}
		}
		catch (IOException ex)
		{
			this.wolfRecords = null;
			// Wrapped as an unchecked exception, so it reaches the caller of has or read instead
			// of looking like an absent id.
			throw new IllegalStateException("Cannot load custom wolf animation data", ex);
		}
	}

	private boolean golemRecord(final int id)
	{
		return this.name.equals("skeletons") && id == 90002
			|| this.name.equals("skins") && id == 89993
			|| this.name.equals("skeletalframes")
			&& id >= 1107296256 && id < 1107296456;
	}

	private void loadGolemRecords()
	{
		if (this.golemRecords != null)
		{
			return;
		}
		this.golemRecords = new HashMap<>();
		String base = "/models/obsidian-golem/skeletal/" + this.name;
		try (InputStream idx = SkeletalStore.class.getResourceAsStream(base + ".idx");
			InputStream data = SkeletalStore.class.getResourceAsStream(base + ".dat"))
		{
			if (idx == null || data == null)
			{
				throw new IOException("Missing custom golem skeletal resources");
			}
			byte[] ib = idx.readAllBytes(), db = data.readAllBytes();
			int count = u32(ib, 0);
			if (count < 0 || ib.length != 4L + (long) count * 12)
			{
				throw new IOException("Invalid golem skeletal index");
			}
			for (int i = 0; i < count; i++)
			{
				int p = 4 + i * 12;
				int id = u32(ib, p), off = u32(ib, p + 4), len = u32(ib, p + 8);
				if (off < 0 || len < 0 || off > db.length - len)
				{
					throw new IOException("Invalid golem skeletal record");
				}
				this.golemRecords.put(id, Arrays.copyOfRange(db, off, off + len));
			}
		}
		catch (IOException ex)
		{
			this.golemRecords = null;
			throw new IllegalStateException("Cannot load custom golem animation data", ex);
		}
	}

	private boolean veilgraspRecord(final int id)
	{
		return this.name.equals("skeletons") && id == 90003
			|| this.name.equals("skins") && id == 89994
			|| this.name.equals("skeletalframes")
			&& id >= 1124073472 && id < 1124073704;
	}

	private void loadVeilgraspRecords()
	{
		if (this.veilgraspRecords != null)
		{
			return;
		}
		this.veilgraspRecords = new HashMap<>();
		String base = "/models/veilgrasp/skeletal/" + this.name;
		try (InputStream idx = SkeletalStore.class.getResourceAsStream(base + ".idx");
			InputStream data = SkeletalStore.class.getResourceAsStream(base + ".dat"))
		{
			if (idx == null || data == null)
			{
				throw new IOException("Missing custom veilgrasp skeletal resources");
			}
			byte[] ib = idx.readAllBytes(), db = data.readAllBytes();
			int count = u32(ib, 0);
			if (count < 0 || ib.length != 4L + (long) count * 12)
			{
				throw new IOException("Invalid veilgrasp skeletal index");
			}
			for (int i = 0; i < count; i++)
			{
				int p = 4 + i * 12;
				int id = u32(ib, p), off = u32(ib, p + 4), len = u32(ib, p + 8);
				if (off < 0 || len < 0 || off > db.length - len)
				{
					throw new IOException("Invalid veilgrasp skeletal record");
				}
				this.veilgraspRecords.put(id, Arrays.copyOfRange(db, off, off + len));
			}
		}
		catch (IOException ex)
		{
			this.veilgraspRecords = null;
			throw new IllegalStateException("Cannot load custom veilgrasp animation data", ex);
		}
	}

	synchronized boolean has(int id)
	{
		// Ids claimed by CustomCreatures are answered from there alone and never fall through to
		// the other sources.
		if (CustomCreatures.owns(this.name, id))
		{
			return CustomCreatures.record(this.name, id) != null;
		}
		// The bundled ids and ranges do not overlap one another, so the order of these three
		// checks does not change the answer.
		if (veilgraspRecord(id))
		{
			loadVeilgraspRecords();
			return this.veilgraspRecords.containsKey(id);
		}
		if (golemRecord(id))
		{
			loadGolemRecords();
			return this.golemRecords.containsKey(id);
		}
		if (wolfRecord(id))
		{
			loadWolfRecords();
			return this.wolfRecords.containsKey(id);
		}
		init();
		return this.index.containsKey(id);
	}

	synchronized byte[] read(int id)
	{
		if (CustomCreatures.owns(this.name, id))
		{
			return CustomCreatures.record(this.name, id);
		}
		if (veilgraspRecord(id))
		{
			loadVeilgraspRecords();
			return this.veilgraspRecords.get(id);
		}
		if (golemRecord(id))
		{
			loadGolemRecords();
			return this.golemRecords.get(id);
		}
		if (wolfRecord(id))
		{
			loadWolfRecords();
			return this.wolfRecords.get(id);
		}
		init();
		long[] entry = this.index.get(id);
		if (entry == null || this.dat == null)
		{
			return null;
		}
		try
		{
			// A record that extends past the end of the dat file makes readFully throw, which
			// returns null just as an unknown id does.
			byte[] data = new byte[(int) entry[1]];
			this.dat.seek(entry[0]);
			this.dat.readFully(data);
			return data;
		}
		catch (IOException e)
		{
			return null;
		}
	}

	private static int u32(byte[] b, int p)
	{
		// Big-endian: bytes 00 00 01 02 give 258.
		return (b[p] & 0xFF) << 24 | (b[p + 1] & 0xFF) << 16
			| (b[p + 2] & 0xFF) << 8 | (b[p + 3] & 0xFF);
	}
}
