package standin.cache;

import com.evnebex.cache.Archive;
import com.evnebex.cache.FileStore;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** Reads a written cache back as the client opens it. */
public final class CacheFiles {

	private CacheFiles() {
	}

	/** Archive {@code id} of index 0 (2 config, 3 interfaces, 6 texture sprites, 8 sprites). */
	public static Archive archive(File dir, int id) throws IOException {
		try (RandomAccessFile dat = new RandomAccessFile(new File(dir, "main_file_cache.dat"), "r");
			 RandomAccessFile idx = new RandomAccessFile(new File(dir, "main_file_cache.idx0"), "r")) {
			return new Archive(new FileStore(dat, idx, 1).readFile(id));
		}
	}
}
