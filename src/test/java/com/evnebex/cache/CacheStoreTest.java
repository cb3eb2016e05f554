/*
 * Checks the two cache containers. FileStore writes files into a shared data file and index file
 * and reads them back by id, and one file is large enough to need more than one sector. Archive is
 * read both in the per-entry form that ArchiveWriter builds and in a hand-built form whose whole
 * body is compressed.
 */
package com.evnebex.cache;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.evnebex.cache.bzip.BZip2Compressor;
import java.io.RandomAccessFile;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.Out;

class CacheStoreTest {

	@TempDir
	Path dir;

	@Test
	void fileSpanningSeveralSectorsReadsBackWhole() throws Exception {
		// The size is chosen so that this single file has to span several sectors.
		byte[] big = new byte[1300];
		// A fixed seed keeps the content the same on every run.
		new Random(1).nextBytes(big);
		try (RandomAccessFile dat = new RandomAccessFile(dir.resolve("main_file_cache.dat").toFile(), "rw");
			 RandomAccessFile idx = new RandomAccessFile(dir.resolve("main_file_cache.idx1").toFile(), "rw")) {
			FileStore store = new FileStore(dat, idx, 2);
			store.writeFile(big.length, big, 7);
			store.writeFile(3, new byte[] {1, 2, 3}, 2);
			assertArrayEquals(big, store.readFile(7));
			assertArrayEquals(new byte[] {1, 2, 3}, store.readFile(2));
			// An id with no index entry reads as null, and no exception is thrown.
			assertNull(store.readFile(5), "a file never written");
			// Same files, another store number: file 7's sectors belong to store 2, so store 3
			// cannot read them.
			assertNull(new FileStore(dat, idx, 3).readFile(7), "sectors of another store");
		}
	}

	@Test
	void archiveReadsPerEntryAndWholeCompressedForms() throws Exception {
		Map<String, byte[]> files = new LinkedHashMap<>();
		files.put("npc.dat", "npc data".getBytes());
		files.put("obj.idx", new byte[] {0, 0});
		Archive perEntry = new Archive(ArchiveWriter.build(files));
		// Lookups go by the hashed name, so a name missing from the table returns null.
		assertArrayEquals("npc data".getBytes(), perEntry.get("npc.dat"));
		assertNull(perEntry.get("seq.dat"));

		// The same table with plain entries, the whole body bzip2 with its two sizes differing.
		Out body = new Out().u16(1).i32(ArchiveWriter.hashName("seq.dat")).u24(5).u24(5);
		body.writeBytes("hello".getBytes());
		byte[] packed = BZip2Compressor.compress(body.toByteArray());
		// The header gives the unpacked body length first and the packed length second.
		Out whole = new Out().u24(body.size()).u24(packed.length);
		whole.writeBytes(packed);
		assertArrayEquals("hello".getBytes(), new Archive(whole.toByteArray()).get("seq.dat"));
	}
}
