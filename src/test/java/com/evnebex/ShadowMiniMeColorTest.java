/*
 * Checks the colour path for one account: the server's "minime" command sets the client's
 * openShadowMiniMeColorPicker flag, and one client tick lets a ShadowMiniMeColorPlugin, built by
 * Guice with this client bound as the API client, open the picker window. The test then sets white
 * in that window and closes it, and waits for the server to echo the clamped hue, saturation and
 * luminance in chat.
 */
package com.evnebex;

import com.google.inject.Guice;
import java.awt.Color;
import java.awt.Window;
import java.util.Arrays;
import javax.swing.JColorChooser;
import javax.swing.SwingUtilities;
import net.runelite.api.events.ClientTick;
import net.runelite.client.plugins.shadowminime.ShadowMiniMeColorPlugin;
import net.runelite.client.ui.components.colorpicker.RuneliteColorPicker;
import org.junit.jupiter.api.Test;
import standin.server.StandInServer;

/** The Shadow Mini-Me picker the server opens, and the colour chosen in it (needs a display). */
class ShadowMiniMeColorTest extends ClientSession {

	@Test
	void chosenColourReachesTheServerClamped() throws Exception {
		StandInServer server = new StandInServer(0).start();
		ClientConstants.SERVER_PORT = server.port();
		client.login("Mimi", "pw", false);
		// The static instance is set before the plugin is made and ticked, so code reaching
		// Client.instance finds this session.
		Client.instance = client;
		ShadowMiniMeColorPlugin plugin = Guice.createInjector(b -> b.bind(net.runelite.api.Client.class).toInstance(client))
				.getInstance(ShadowMiniMeColorPlugin.class);
		client.packetSender.sendCommand("minime");
		await(() -> client.openShadowMiniMeColorPicker);
		// The tick is passed in by hand, because no game loop drives the plugin in this test.
		plugin.onClientTick(new ClientTick());
		await(() -> picker() != null);
		// White: saturation 0 and luminance 127 go out as 2 and 40.
		SwingUtilities.invokeAndWait(() -> {
			((JColorChooser) picker().getContentPane().getComponent(0)).setColor(Color.WHITE);
			// Both the colour change and the dispose run on the Swing event thread inside
			// invokeAndWait, so they have finished before the chat wait starts.
			picker().dispose();
		});
		await(() -> client.chatMessages.contains("Shadow Mini-Me colour: hue 0, saturation 2, luminance 40"));
		server.close();
	}

	private static RuneliteColorPicker picker() {
		// Returns the first showing picker window, or null while none is open, which lets await
		// poll until the window appears.
		return (RuneliteColorPicker) Arrays.stream(Window.getWindows()).filter(w -> w instanceof RuneliteColorPicker && w.isShowing()).findFirst().orElse(null);
	}
}
