/*
 * Logs in to a StandInServer, waits for its tick update, and checks the names, rights and
 * equipment of the players and NPCs it sends, along with the role icon heights of the NPCs. It
 * then teleports the account to an empty area, draws the scene once as a baseline, spawns a rat
 * and draws again. Every pixel that changed must fall inside the screen rectangle around the rat's
 * projected bounding box, and the rat's overhead point must sit above that box.
 */
package com.evnebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnebex.client_content.content.npcroleicons.NpcRoleIcons;
import com.evnebex.draw.Rasterizer2D;
import com.evnebex.entity.Npc;
import com.evnebex.entity.Player;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.StandInCache;
import standin.server.StandInServer;

/** The stand-in server's players and NPCs reach the client and are drawn where it puts them. */
class WorldTest extends ClientSession {

	@TempDir
	Path dir;

	@Test
	void tickUpdateFillsTheListsAndASpawnedNpcIsDrawnOnItsTiles() throws Exception {
		StandInCache.write(dir.toFile());
		System.setProperty("evnebex.cache", dir.toString());
		client.load(dir.toString());
		StandInServer server = new StandInServer(0).start();
		ClientConstants.SERVER_PORT = server.port();
		client.login("Wanda", "pw", false);
		// Six NPCs means the first tick update has been applied, so the player list is also filled
		// by now.
		await(() -> client.getNpcs().size() == 6);
		assertEquals(List.of("Wanda", "Mod Ava", "Max"), client.getPlayers().stream().map(p -> ((Player) p).name).toList());
		Player ava = (Player) client.getPlayers().get(1);
		assertEquals(1, ava.rights);
		assertEquals(4151 + 512, ava.equipment[3]);
		assertEquals("Giant rat", ((Npc) client.getNpcs().get(1)).desc.name);
		// Role icons go over the banker (B) and the slayer master (M) alone.
		for (Object n : client.getNpcs()) {
			Npc npc = (Npc) n;
			// The expected height is 22 for the two named roles and 0 for all other NPCs. The
			// NPC's name is the failure message, so a failure shows which NPC was wrong.
			assertEquals(npc.desc.name.matches("Banker|Slayer master") ? 22 : 0, NpcRoleIcons.height(npc), npc.desc.name);
		}

		// Away from the others, a giant rat (2 x 2 tiles) is spawned east of the player.
		client.packetSender.sendCommand("tele 3260 3260");
		// The wait ends only once the teleport has cleared every NPC and every other player, so
		// the baseline frame shows no other actor.
		await(() -> client.getNpcs().isEmpty() && client.getPlayers().size() == 1);
		Rasterizer2D.set_target(new int[765 * 503], 765, 503);
		client.drawScene();
		// The baseline is a copy, because the next drawScene writes into the same pixel array.
		int[] before = Rasterizer2D.pixels.clone();
		client.packetSender.sendCommand("npc 1");
		await(() -> client.getNpcs().size() == 1);
		Npc rat = (Npc) client.getNpcs().get(0);
		// The rat covers tiles 3261 and 3262, that is, 417408 to 417664 in local units, and its
		// centre is 3262 * 128 = 417536.
		assertEquals(3262 * 128, rat.world_x);
		client.drawScene();
		int left = 765, right = 0, top = 503, bottom = 0;
		// Corner bit 0 adds 256 to x and bit 1 adds 256 to y, while corners 4 to 7 are raised by
		// the model height. For example, corner 5 projects (3261 * 128 + 256, 3260 * 128,
		// -modelHeight). The eight projected points give a screen rectangle that encloses the
		// drawn rat.
		for (int corner = 0; corner < 8; corner++) {
			int[] p = client.screen(3261 * 128 + (corner & 1) * 256, 3260 * 128 + (corner >> 1 & 1) * 256, corner < 4 ? 0 : -rat.model.modelHeight);
			left = Math.min(left, p[0]);
			right = Math.max(right, p[0]);
			top = Math.min(top, p[1]);
			bottom = Math.max(bottom, p[1]);
		}
		int changed = 0;
		for (int i = 0; i < before.length; i++) {
			if (before[i] != Rasterizer2D.pixels[i]) {
				changed++;
				int x = i % 765, y = i / 765;
				// The failure message is the offending pixel's x,y position.
				assertTrue(x >= left && x <= right && y >= top && y <= bottom, x + "," + y);
			}
		}
		// More than 500 changed pixels shows the rat was actually drawn and did not merely pass
		// the bounds check with few or no pixels.
		assertTrue(changed > 500, "drawn: " + changed);
		// The overhead point must lie higher on screen than the top of the model at its centre,
		// and between the box's left and right edges.
		assertTrue(rat.overheadY < client.screen(rat.world_x, rat.world_y, -rat.model.modelHeight)[1] && rat.overheadX > left && rat.overheadX < right);
		server.close();
	}
}
