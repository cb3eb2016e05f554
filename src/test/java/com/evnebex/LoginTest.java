/*
 * Runs full client sessions against a StandInServer bound to a free port, checking each result in
 * the client's own state: login flags, chat lines, player position and the toast. The first test
 * covers a command round trip, a chat filter that hides one message, a wrong password and then a
 * connection failure. The second test loads a cache, raises the account's rights and checks the
 * tagged chat line and the timing of the collection log toast. The tests share static state:
 * ClientConstants.SERVER_PORT is set before every login, and ChatFilter is reset after each test.
 */
package com.evnebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnebex.client_content.CollectionLogNotification;
import com.evnebex.client_content.content.chatfilter.ChatFilter;
import java.io.File;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.StandInCache;
import standin.server.StandInServer;

/** Logs in against the stand-in server over a real socket (the client needs a display). */
class LoginTest extends ClientSession {

	/**
	 * ChatFilter is static, so a filter configured by one test would still hide messages in the
	 * next test without this reset.
	 */
	@AfterEach
	void filterOff() {
		ChatFilter.disable();
	}

	@Test
	void loginCommandAndFilteredMessages() throws Exception {
		// Port 0 lets the OS choose a free port, and SERVER_PORT is set from it before login so
		// the client connects to this server.
		StandInServer server = new StandInServer(0).start();
		ClientConstants.SERVER_PORT = server.port();
		client.login("Alice", "secret", false);
		assertTrue(Client.loggedIn, client.loginMessage);
		assertEquals(30, client.getRSGameState());

		client.packetSender.sendCommand("tele 3200 3201 1");
		// The teleport reply arrives asynchronously, so playerY is read only after its chat line
		// appears.
		await(() -> client.chatMessages.contains("You teleport to 3200, 3201, 1."));
		assertEquals(3201, client.playerY);
		// The local player, made at login and first in the list, stands at the tile's centre in local units (128 a tile).
		assertEquals(client.getLocalPlayer(), client.getPlayers().get(0));
		// Worked value: 3201 * 128 = 409728, and adding half a tile (64) gives 409792.
		assertEquals(3201 * 128 + 64, client.getLocalPlayer().getLocalLocation().getY());
		// The server logs the command under the lower-cased name, even though the account logged
		// in with a capitalised one.
		assertEquals(java.util.List.of("tele 3200 3201 1"), server.commandLog.get("alice"));

		ChatFilter.configure(true, true, false, false, false, false, false, false, false, false, true, false, false, false);
		client.packetSender.sendCommand("msg Your Zulrah kill count is: 5.");
		// This message serves as a marker: it is sent after the filtered one, so once it has
		// arrived, the absence of the earlier line means it was filtered rather than still on its
		// way.
		client.packetSender.sendCommand("msg done");
		await(() -> client.chatMessages.contains("done"));
		assertFalse(client.chatMessages.contains("Your Zulrah kill count is: 5."), "hidden by the chat filter");

		client.logout("");
		// The lower-case name with a wrong password has to be refused with the server's own
		// message.
		client.login("alice", "wrong", false);
		assertFalse(Client.loggedIn);
		assertEquals("Invalid username or password.", client.loginMessage);

		server.close();
		// The socket is closed when the try block ends, so the port was free a moment ago and now
		// has no listener, and the next login gets a connection failure.
		try (java.net.ServerSocket unused = new java.net.ServerSocket(0)) {
			ClientConstants.SERVER_PORT = unused.getLocalPort();
		}
		client.login("alice", "secret", false);
		assertFalse(Client.loggedIn);
		assertTrue(client.loginMessage.startsWith("Could not connect"), client.loginMessage);
	}

	@Test
	void chatCrownsAndCollectionLogToast(@TempDir File dir) throws Exception {
		StandInCache.write(dir);
		client.load(dir.getPath());
		StandInServer server = new StandInServer(0).start();
		ClientConstants.SERVER_PORT = server.port();
		client.login("Cleo", "pw", false);
		client.packetSender.sendCommand("rights 2 1");
		client.packetSender.sendChat("hi");
		// The chat line gains two image tags before the name once the rights command has been
		// handled.
		await(() -> client.chatMessages.contains("<img=1701><img=1703>Cleo: hi"));

		client.packetSender.sendCommand("collectionlog 3");
		await(() -> client.toast != null);
		CollectionLogNotification toast = client.toast;
		assertEquals("Wedge", toast.itemName);
		// Sampled just after the toast appears, before it reaches full visibility.
		assertTrue(toast.visibility() < 1f, "fades in");
		boolean fadedOut = false;
		// The loop polls every 10 ms until the toast expires. Between 300 and 4700 ms elapsed it
		// must be fully visible, and after 4700 ms at least one sample strictly between 0 and 1
		// shows it fading out instead of vanishing at once.
		while (!toast.expired()) {
			float v = toast.visibility();
			long elapsed = toast.elapsed();
			if (elapsed > 300 && elapsed < 4700) {
				assertEquals(1f, v);
			}
			fadedOut |= elapsed > 4700 && v > 0f && v < 1f;
			Thread.sleep(10);
		}
		assertTrue(fadedOut);
		assertEquals(0f, toast.visibility());
		server.close();
	}
}
