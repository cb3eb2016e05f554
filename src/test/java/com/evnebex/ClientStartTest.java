/*
 * End-to-end start-up test. It writes StandInCache files to a temp directory, points evnebex.cache
 * at them and starts the client through Client.main. It then checks, in order: the plugin list and
 * which plugins are on by default, that the game loop advances, that definitions and animations
 * loaded, that a config change reaches ChatFilter, and that enabling a plugin sets
 * Model.animationSmoothing. The finally block stops the client and disposes its frame so the
 * window does not outlive the test.
 */
package com.evnebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnebex.client_content.content.chatfilter.ChatFilter;
import com.evnebex.entity.model.Model;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.StandInCache;

/** Starts the client as README does (it needs a display: CI runs the tests under Xvfb). */
class ClientStartTest {

	@TempDir
	Path dir;

	@Test
	void startsLoadsPluginsAndPassesConfigChanges() throws Exception {
		StandInCache.write(dir.toFile());
		// This is set before Client.main so that start-up reads the directory written above.
		System.setProperty("evnebex.cache", dir.toString());
		Client.main(new String[0]);
		Client client = Client.instance;
		try {
			PluginManager plugins = client.getHost().getPluginManager();
			Map<String, Plugin> byName = new TreeMap<>();
			// Plugins are keyed by descriptor name; the TreeMap sorts the names printed if the
			// containsAll check fails.
			plugins.getPlugins().forEach(p -> byName.put(PluginManager.descriptor(p).name(), p));
			assertTrue(byName.keySet().containsAll(java.util.List.of("Animation Smoothing", "Chat Filter", "Ground items")), byName.keySet().toString());
			assertTrue(plugins.isActive(byName.get("Chat Filter")), "enabled by default");
			assertFalse(plugins.isActive(byName.get("Ground items")));

			int start = client.cycle;
			long deadline = System.currentTimeMillis() + 5000;
			// The loop advances client.cycle on its own, so the test only sleeps and polls, giving
			// up after 5 s.
			while (client.cycle < start + 3 && System.currentTimeMillis() < deadline) {
				Thread.sleep(10);
			}
			assertTrue(client.cycle >= start + 3, "the game loop runs");
			assertEquals(10, client.getRSGameState(), "the login screen shows");
			// Start-up loaded the definitions with their passes, and the frame groups.
			assertEquals("Giant rat", com.evnebex.cache.def.NpcDefinition.get(1).name);
			assertTrue(com.evnebex.cache.def.ItemDefinition.get(16852).name.contains("Blood Boss Scroll"));
			assertEquals("Stargate Orrery", com.evnebex.cache.def.ObjectDefinition.get(64100).name);
			assertTrue(com.evnebex.cache.anim.Sequence.cache[20050].frames > 0);
			assertTrue(com.evnebex.cache.anim.SpotAnimation.cache[5043] != null);
			assertTrue(com.evnebex.cache.anim.Animation.get(1 << 16 | 11) != null);


			String killCount = "Your Zulrah kill count is: 5.";
			assertFalse(ChatFilter.shouldHide(killCount, 0));
			// The value is written straight through the config manager, without toggling the
			// plugin, and the same message must be hidden at once.
			client.getHost().getConfigManager().setConfiguration("chatfilter", "hideKillCount", "true");
			assertTrue(ChatFilter.shouldHide(killCount, 0));

			// Enabling and then disabling the plugin must set the static flag and then clear it.
			plugins.setEnabled(byName.get("Animation Smoothing"), true);
			assertTrue(Model.animationSmoothing);
			plugins.setEnabled(byName.get("Animation Smoothing"), false);
			assertEquals(false, Model.animationSmoothing);
		} finally {
			client.stop();
			client.getHost().getUi().getFrame().dispose();
		}
	}
}
