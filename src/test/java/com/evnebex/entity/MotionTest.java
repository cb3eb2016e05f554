package com.evnebex.entity;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnebex.Client;
import com.evnebex.entity.model.Model;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.StandInCache;

/** NPCs and players of the stand-in cache posed by their stand sequences as the client steps them. */
class MotionTest {

	@TempDir
	static Path dir;

	@BeforeAll
	static void load() throws Exception {
		StandInCache.write(dir.toFile());
		System.setProperty("evnebex.cache", dir.toString());
		new Client().load(dir.toString());
	}

	private static int[] posed(Entity e, int cycles, boolean smoothing) {
		for (int i = 0; i < cycles; i++) {
			e.step();
		}
		Model.animationSmoothing = smoothing;
		Model m = e.posedModel();
		Model.animationSmoothing = false;
		return m.vertex_x;
	}

	@Test
	void framesPoseTheModelAndSmoothingBlendsBetweenThem() {
		// Hans stands by 808: frames of 4 cycles, each turning the box's top a little further.
		Npc hans = new Npc(0);
		int[] first = posed(hans, 4, false);
		int[] halfway = posed(hans, 2, false);
		int[] blended = posed(hans, 0, true);
		int[] second = posed(hans, 2, false);
		assertFalse(Arrays.equals(first, second));
		assertArrayEquals(first, halfway, "frames step without smoothing");
		assertFalse(Arrays.equals(blended, first) || Arrays.equals(blended, second));

		// A sequence played once ends and the stand goes on.
		hans.animate(820);
		posed(hans, 120, false);
		assertEquals(-1, hans.animation);
		assertEquals(808, hans.queued_animation_id);
	}

	@Test
	void turnsPlayTheTurnAnimationsUntilItFacesTheWayItGoes() {
		// The guard dog turns by 6563 (behind), 6565 (right) and 6564 (left); it faces south.
		Npc dog = new Npc(2);
		dog.place(1024, 1024);
		dog.destX = 896;
		dog.step();
		assertEquals(6565, dog.queued_animation_id, "west is to its right");
		for (int i = 0; i < 20; i++) {
			dog.step();
		}
		assertEquals(512, dog.orientation);
		assertEquals(6562, dog.queued_animation_id);
		dog.destX = 1152;
		dog.step();
		assertEquals(6563, dog.queued_animation_id);
		dog.destX = dog.world_x;
		dog.destY = dog.world_y - 128;
		dog.step();
		assertEquals(6564, dog.queued_animation_id, "south is to its left while it faces west");
	}

	@Test
	void glowModelIsTheGlowingItemPosedAsThePlayer() {
		Player p = new Player("Glow");
		p.equipment[1] = 1001 + 512;
		p.equipment[4] = EquippedItemGlow.TEST_ITEM_ID + 512;
		p.buildModel();
		posed(p, 6, false);
		Model glow = p.getEquippedGlowModel(), posed = p.posedModel();
		// Of the hat's and the body's 24 faces, the body's 12; its vertices (8-15 of the player's) as posed.
		assertEquals(12, glow.getFaceCount());
		assertEquals(24, posed.getFaceCount());
		assertArrayEquals(Arrays.copyOfRange(posed.vertex_x, 8, 16), glow.vertex_x);
		assertArrayEquals(Arrays.copyOfRange(posed.vertex_z, 8, 16), glow.vertex_z);
		assertFalse(Arrays.equals(Arrays.copyOfRange(p.model.vertex_x, 8, 16), glow.vertex_x), "posed");
		p.equipment[4] = 1002 + 512;
		assertNull(p.getEquippedGlowModel());
	}

	@Test
	void creatureIsPosedByItsBundle() {
		Npc creature = new Npc(5);
		assertTrue(creature.model.isSkeletal());
		// Frame 1 of its bundle turns the top bone a quarter: the top corner at -24, -24 goes to 24, -24.
		assertEquals(-24, posed(creature, 1, false)[4]);
		assertEquals(24, posed(creature, 30, false)[4]);
	}
}
