/*
 * Logs in against StandInServer, drops a stack of item 2 with amount 5 at 3260,3260 and moves to
 * 3257,3257. It waits until the client lists exactly that ground item. It then draws the scene
 * twice, with names hidden by the plugin and then shown, and checks that every differing pixel
 * lies within the label's area over the tile.
 */
package com.evnebex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnebex.client_content.content.grounditems.GroundItemNames;
import com.evnebex.draw.Rasterizer2D;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.StandInCache;
import standin.server.StandInServer;

/** An item the stand-in server drops reaches the client's ground items, its label drawn over its tile. */
class GroundItemsTest extends ClientSession {

	@TempDir
	Path dir;

	@Test
	void aDroppedItemIsListedAndLabelledOverItsTileUnlessTheGroundItemsPluginHidesNames() throws Exception {
		StandInCache.write(dir.toFile());
		System.setProperty("evnebex.cache", dir.toString());
		client.load(dir.toString());
		StandInServer server = new StandInServer(0).start();
		ClientConstants.SERVER_PORT = server.port();
		client.login("Gus", "pw", false);
		client.packetSender.sendCommand("tele 3260 3260");
		client.packetSender.sendCommand("drop 2 5");
		client.packetSender.sendCommand("tele 3257 3257");
		// Also waiting on position and entity counts means the scene matches the expected state
		// before drawing.
		await(() -> client.groundItems.size() == 1 && client.playerX == 3257 && client.getNpcs().isEmpty() && client.getPlayers().size() == 1);
		// The expected entry reads {id, amount, x, y}.
		assertArrayEquals(new int[] {2, 5, 3260, 3260}, client.groundItems.get(0));

		// Both draws go into this one 765×503 buffer; the first is cloned so the second can be
		// compared against it.
		Rasterizer2D.set_target(new int[765 * 503], 765, 503);
		GroundItemNames.setHiddenByPlugin(true);
		client.drawScene();
		int[] hidden = Rasterizer2D.pixels.clone();
		GroundItemNames.setHiddenByPlugin(false);
		client.drawScene();
		// The label sits on its baseline 16 over the top of the 128 high box, centred on the tile.
		int[] p = client.screen(3260 * 128 + 64, 3260 * 128 + 64, -128 - 16);
		int half = Client.fonts[0].get_width("Red \"box\" (5)") / 2 + 2;
		int changed = 0;
		for (int i = 0; i < hidden.length; i++) {
			if (hidden[i] != Rasterizer2D.pixels[i]) {
				changed++;
				int x = i % 765, y = i / 765;
				// A changed pixel must lie within half a label width plus 2 of the centre
				// horizontally, and between one font cell above the baseline and 4 below it.
				assertTrue(Math.abs(x - p[0]) <= half && y > p[1] - Client.fonts[0].cellHeight && y <= p[1] + 4, x + "," + y);
			}
		}
		// More than 50 changed pixels are required, so a run that draws nothing cannot pass.
		assertTrue(changed > 50, "drawn: " + changed);
		server.close();
	}
}
