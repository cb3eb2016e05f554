/*
 * Starts the full client against StandInServer and opens interface 79650. With isCtrlPressed set,
 * it sends press, drag and release events that move the interface by (60, 30). It checks that the
 * offset reaches the "interfaceoverlaydrag" group, then that a plain click at the moved spot hits
 * the button there. The finally block disables the drag plugin, stops the client, logs out,
 * disposes the frame and closes the server.
 */
package com.evnebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.StandInCache;
import standin.server.StandInServer;

/** The Interface Overlay Drag plugin in the running client (needs a display). */
class InterfaceDragTest {

	@TempDir
	Path dir;

	/**
	 * This only polls: it reads no packets itself and leaves that to the running client's loop,
	 * unlike ClientSession.await.
	 */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}

	private static void mouse(Client client, int id, int x, int y) {
		// Events go through dispatchEvent with button 1 and a click count of 1, the path real
		// mouse input takes to the client component.
		client.dispatchEvent(new MouseEvent(client, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	void ctrlDragMovesTheOpenScreenAndIsSaved() throws Exception {
		StandInCache.write(dir.toFile());
		System.setProperty("evnebex.cache", dir.toString());
		StandInServer server = new StandInServer(0).start();
		ClientConstants.SERVER_PORT = server.port();
		Client.main(new String[0]);
		Client client = Client.instance;
		PluginManager plugins = client.getHost().getPluginManager();
		try {
			client.login("Dee", "pw", false);
			client.packetSender.sendCommand("interface 79650");
			await(() -> client.openInterfaceId == 79650);
			int cycle = client.cycle;
			// The game loop runs a few cycles after the screen opens before any mouse input is
			// sent.
			await(() -> client.cycle > cycle + 2);

			// Ctrl-press on "Roll the Dice" and drag by (60, 30): a drag, not a click.
			Client.isCtrlPressed = true;
			mouse(client, MouseEvent.MOUSE_PRESSED, 260, 215);
			mouse(client, MouseEvent.MOUSE_DRAGGED, 320, 245);
			// The press moves from 260,215 to 320,245, so the saved offset is 320-260 = 60 and
			// 245-215 = 30.
			mouse(client, MouseEvent.MOUSE_RELEASED, 320, 245);
			// Saved in the plugin's config group, which the next run reads from the settings file.
			await(() -> "iface_79650:60,30".equals(new ConfigManager(new EventBus()).getConfiguration("interfaceoverlaydrag", "fixedOffsets")));
			Client.isCtrlPressed = false;

			// A plain click on the moved "Dice (over 55)" button (child at 28, 92) clicks it.
			mouse(client, MouseEvent.MOUSE_PRESSED, 4 + 60 + 28 + 5, 4 + 30 + 92 + 5);
			await(() -> client.chatMessages.contains("Clicked button 79656"));
			// Exactly one "Clicked" message is expected: the Ctrl-drag press and release did not
			// click the button.
			assertEquals(List.of("Clicked button 79656"), client.chatMessages.stream().filter(m -> m.startsWith("Clicked")).toList());
		} finally {
			// Disabling the plugin runs its shutDown, which turns dragging off and clears the save
			// listener before the client stops.
			plugins.getPlugins().stream().filter(p -> PluginManager.descriptor(p).name().equals("Interface Overlay Drag"))
					.forEach(p -> plugins.setEnabled(p, false));
			client.stop();
			client.logout("");
			client.getHost().getUi().getFrame().dispose();
			server.close();
		}
	}
}
