/*
 * Checks CacheSource and CacheRegistry against caches that Js5Cache and StandInCache write into a
 * temporary folder. One test reads names, an object count and definition text from a JS5 cache
 * opened as SERVER. Others check that a StandInCache folder is refused, and that a JS5 cache with
 * an empty idx255 is refused without leaving files open. The last checks which labels become
 * active and compare after autoDetect.
 */
package com.evnebex.tools.entityviewer.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnebex.tools.entityviewer.cache.CacheSource.Type;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.Js5Cache;
import standin.cache.StandInCache;

class CacheSourceTest {

	@TempDir
	Path dir;

	@Test
	void readsTheStandInJs5Cache() throws Exception {
		Js5Cache.write(dir.toFile());
		// The data file ends right after the last part of the reference table, the group written
		// last, inside its sector.
		byte[] table = Files.readAllBytes(dir.resolve("main_file_cache.idx255"));
		// Bytes 12 to 14 of idx255 are the 3-byte big-endian size field of the table's third
		// 6-byte entry.
		int size = (table[12] & 0xFF) << 16 | (table[13] & 0xFF) << 8 | table[14] & 0xFF;
		try (RandomAccessFile dat = new RandomAccessFile(dir.resolve("main_file_cache.dat2").toFile(), "rw")) {
			// This cuts the last 512-byte sector down to the bytes that group uses, since (size -
			// 1) % 512 + 1 lies between 1 and 512. A size of 1000 keeps 488 bytes, and a size of
			// 1024 keeps all 512.
			dat.setLength(dat.length() - 512 + (size - 1) % 512 + 1);
		}
		try (CacheSource cache = CacheSource.open("SERVER", dir.toFile())) {
			assertEquals("Giant rat", cache.nameOf(Type.NPC, 1));
			assertEquals(64225, cache.count(Type.OBJECT));
			String stargate = cache.textOf(Type.OBJECT, 64100);
			assertTrue(stargate.contains("modelIds: [62034]\nmodelGroups: [10]\nactions: [Teleport, Inspect]\n"), stargate);
			String dog = cache.textOf(Type.NPC, 2);
			assertTrue(dog.contains("actions: [null, Attack]\n") && dog.endsWith("param.1: 100\nparam.2: guard\n"), dog);
			assertTrue(cache.textOf(Type.ITEM, 12006).contains("maleModel: 40210\nmaleOffset: 6\n"));
		}
	}

	@Test
	void refusesAFolderThatIsNotAJs5Cache() throws Exception {
		StandInCache.write(dir.toFile());
		CacheRegistry registry = new CacheRegistry();
		assertFalse(registry.tryAdd("CLIENT", dir.toFile()));
		assertTrue(registry.labels().isEmpty());
	}

	@Test
	void aJs5CacheWithoutItsConfigTableIsRefusedAndClosed() throws Exception {
		Js5Cache.write(dir.toFile());
		// Emptying idx255 leaves the cache with no reference table to read.
		Files.write(dir.resolve("main_file_cache.idx255"), new byte[0]);
		// Counting descriptors before and after tryAdd shows whether the refused cache left any
		// file open.
		long open = openFiles();
		assertFalse(new CacheRegistry().tryAdd("SERVER", dir.toFile()));
		assertEquals(open, openFiles());
	}

	private static long openFiles() throws Exception {
		// /proc/self/fd lists this process's open descriptors, so this check only works on Linux.
		// Files.list opens one itself, but it does so in both counts.
		try (Stream<Path> fds = Files.list(Path.of("/proc/self/fd"))) {
			return fds.count();
		}
	}

	@Test
	void preferredServerCacheTakesTheClientAsItsCompare() throws Exception {
		Js5Cache.write(dir.toFile());
		CacheRegistry registry = new CacheRegistry();
		// Only the SERVER path is configured, yet autoDetect still makes CLIENT the compare label.
		registry.configure(CacheRegistry.SERVER, dir.toString(), "");
		registry.autoDetect();
		assertEquals(CacheRegistry.SERVER, registry.activeLabel());
		assertEquals(CacheRegistry.CLIENT, registry.compareLabel());
		// This releases the files the registry opened.
		registry.closeAll();
	}
}
