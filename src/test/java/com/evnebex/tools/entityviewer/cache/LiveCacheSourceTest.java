/*
 * Writes one cache for the whole class and initialises NPC, item and object definitions from its
 * config archive 2. It then checks the text and names LiveCacheSource produces, including for the
 * object ids CosmicHome and ParallaxSanctum give and for item 16852.
 */
package com.evnebex.tools.entityviewer.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnebex.cache.Archive;
import com.evnebex.cache.def.ItemDefinition;
import com.evnebex.cache.def.NpcDefinition;
import com.evnebex.cache.def.ObjectDefinition;
import com.evnebex.cache.def.impl.CosmicHome;
import com.evnebex.cache.def.impl.ParallaxSanctum;
import com.evnebex.tools.entityviewer.cache.CacheSource.Type;
import java.io.File;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.CacheFiles;
import standin.cache.StandInCache;

class LiveCacheSourceTest {

	@TempDir
	static File dir;

	private final LiveCacheSource live = new LiveCacheSource("CLIENT (test)");

	@BeforeAll
	static void load() throws Exception {
		StandInCache.write(dir);
		Archive config = CacheFiles.archive(dir, 2);
		NpcDefinition.init(config);
		ItemDefinition.init(config);
		ObjectDefinition.init(config);
	}

	@Test
	void customObjectsOverCachedOnesAndPastTheCache() {
		String stargate = live.textOf(Type.OBJECT, CosmicHome.STARGATE);
		assertTrue(stargate.contains("name: Stargate Orrery\n"), stargate);
		assertTrue(stargate.contains("actions: [Teleport]\n"), stargate);
		// Because the model list is followed directly by actions, no other line sits between them.
		assertTrue(stargate.contains("modelIds: [62034]\nactions"), "the cache's model and type are replaced");
		assertEquals("Astral Spire", live.nameOf(Type.OBJECT, ParallaxSanctum.GATE));
		// The id count includes objects past the end of the cache.
		assertEquals(64327, live.ids(Type.OBJECT).size());
		String door = live.textOf(Type.OBJECT, 1);
		// The null keeps the unused action's slot, so Knock stays third.
		assertTrue(door.contains("actions: [Open, null, Knock]\n"), door);
		assertTrue(door.contains("animationId: 4050\n"), door);
	}

	@Test
	void customItemText() {
		String scroll = live.textOf(Type.ITEM, 16852);
		assertTrue(scroll.startsWith("id: 16852\nname: <col=CC0000>Blood Boss Scroll\n"), scroll);
		assertTrue(scroll.contains("inventoryActions: [Claim, null, null, null, Drop]\n"), scroll);
		assertTrue(scroll.contains("stackable: true\n"), scroll);
	}
}
