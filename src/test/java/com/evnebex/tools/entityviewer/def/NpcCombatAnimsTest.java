/*
 * Points NpcCombatAnims at a server project folder and checks the animations and source file found
 * for NPC 2. A missing block animation gives -1, and NPC 0 gives null.
 */
package com.evnebex.tools.entityviewer.def;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class NpcCombatAnimsTest {

	@Test
	void findsTheServersEntriesFromItsProjectRoot() {
		NpcCombatAnims.configure("stubs/standin/server");
		NpcCombatAnims.Entry dog = NpcCombatAnims.lookup(2);
		assertEquals(6559, dog.attack);
		assertEquals(-1, dog.block);
		assertEquals(6558, dog.death);
		assertEquals("guard_dog.json", dog.source);
		assertNull(NpcCombatAnims.lookup(0));
	}
}
