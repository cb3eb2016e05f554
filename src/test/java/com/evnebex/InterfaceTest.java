package com.evnebex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnebex.cache.graphics.widget.Widget;
import com.evnebex.cache.graphics.widget.impl.ItemExamineWidget;
import com.evnebex.client_content.content.hoverMenu.HoverMenuManager;
import java.io.File;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.StandInCache;
import standin.server.StandInServer;

/** Screens opened, filled, clicked and closed against the stand-in server (needs a display). */
class InterfaceTest extends ClientSession {

	@TempDir
	File dir;

	@Test
	void screensOpenedFilledClickedAndClosed() throws Exception {
		StandInCache.write(dir);
		System.setProperty("evnebex.cache", dir.getPath());
		client.load(dir.getPath());
		StandInServer server = new StandInServer(0).start();
		ClientConstants.SERVER_PORT = server.port();
		client.login("Bob", "pw", false);
		assertTrue(Client.loggedIn, client.loginMessage);

		// The server fills the party screen: a member in slot 0 swaps its invite row for the kick row.
		client.packetSender.sendCommand("interface 79500");
		await(() -> "Friend".equals(Widget.cache[79528].defaultText));
		assertEquals(79500, client.openInterfaceId);
		assertTrue(Widget.cache[79520].invisible);
		assertFalse(Widget.cache[79524].invisible);

		// An invite row's click makes the server show the invite popup.
		client.packetSender.sendButtonClick(79521);
		await(() -> !Widget.cache[79600].invisible);

		// The gambler's "Dice (over 55)" text button, child at 28, 92 of the screen drawn at 4, 4.
		client.packetSender.sendCommand("interface 79650");
		await(() -> client.openInterfaceId == 79650);
		client.click(4 + 28 + 5, 4 + 92 + 5);
		await(() -> client.chatMessages.contains("Clicked button 79656"));

		// The spawn list in its scroll pane at 13 + 10, 50: slot 2 holds stand-in item 2.
		client.packetSender.sendCommand("interface 130000");
		await(() -> client.openInterfaceId == 130000 && Widget.cache[130005].inventoryItemId[2] == 3);
		client.click(4 + 23 + 2 * 36 + 5, 4 + 50 + 5);
		await(() -> client.chatMessages.contains("Item action 0 on slot 2 of 130005: item 2"));
		client.scroll(100, 100, 3);
		assertEquals(90, Widget.cache[130010].scrollPosition);
		client.click(4 + 23 + 2 * 36 + 5, 4 + 50 + 5);

		client.typed((char) 27);
		assertEquals(-1, client.openInterfaceId);
		await(() -> client.chatMessages.contains("Closed interface 130000"));
		assertEquals(1, client.chatMessages.stream().filter(m -> m.startsWith("Item action")).count(),
				"scrolled down, the list has no item under the second click");
		server.close();
	}

	@Test
	void examineBoxShowsAnItemsHoverMenuUntilDismissed() throws Exception {
		StandInCache.write(dir);
		System.setProperty("evnebex.cache", dir.getPath());
		client.load(dir.getPath());
		StandInServer server = new StandInServer(0).start();
		ClientConstants.SERVER_PORT = server.port();
		client.login("Ann", "pw", false);
		client.packetSender.sendCommand("hovermenu 2 3,2,0,1 A plain stand-in box whose red top is painted yellow.");
		client.packetSender.sendCommand("interface 130000");
		await(() -> client.openInterfaceId == 130000 && HoverMenuManager.menus.containsKey(2)
				&& Widget.cache[130005].inventoryItemId[2] == 3);

		// A right click on the spawn list's slot 2: stand-in item 2, "<col=ff9040>Red "box"</col>".
		client.examine(4 + 23 + 2 * 36 + 5, 4 + 50 + 5);
		assertTrue(ItemExamineWidget.isOpen());
		assertEquals("Red \"box\"", Widget.cache[ItemExamineWidget.NAME_TEXT].defaultText);
		assertEquals("A plain stand-in box whose<br>red top is painted yellow.", Widget.cache[ItemExamineWidget.BODY_TEXT].defaultText);
		assertArrayEquals(new int[] {4, 3, 1, 0}, Widget.cache[ItemExamineWidget.RELATED_ITEMS].inventoryItemId);

		// The Dismiss button covers the box, drawn over the chat box.
		client.click(ItemExamineWidget.getDrawX() + 100, ItemExamineWidget.getDrawY() + 60);
		assertFalse(ItemExamineWidget.isOpen());

		// Item 3 has no hover menu: the last item's related items are gone.
		client.examine(4 + 23 + 3 * 36 + 5, 4 + 50 + 5);
		assertEquals("No additional info", Widget.cache[ItemExamineWidget.BODY_TEXT].defaultText);
		assertArrayEquals(new int[4], Widget.cache[ItemExamineWidget.RELATED_ITEMS].inventoryItemId);
		server.close();
	}
}
