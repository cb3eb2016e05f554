package com.evnebex.tools.entityviewer.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnebex.tools.entityviewer.cache.CacheSource.Type;
import java.io.File;
import java.nio.file.Path;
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
}
