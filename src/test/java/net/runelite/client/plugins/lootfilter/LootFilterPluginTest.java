/*
 * Starts LootFilterPlugin through Guice and draws the tier buttons for item 3 onto a small raster.
 * It clicks plus three times and minus once, then restarts the plugin with the in-memory tiers
 * emptied. It checks that the tier survives the restart.
 */
package net.runelite.client.plugins.lootfilter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evnebex.Client;
import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.client_content.content.lootfilter.LootFilter;
import com.evnebex.client_content.content.lootfilter.LootFilterTier;
import com.evnebex.draw.Rasterizer2D;
import com.google.inject.Guice;
import java.awt.Font;
import java.io.File;
import java.util.Map;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LootFilterPluginTest {

	@TempDir
	File dir;

	/** The plugin started as the host starts it, on the settings kept in the cache folder. */
	private static LootFilterPlugin start() {
		// Only ConfigManager is bound, and Guice builds the plugin and anything else it needs.
		LootFilterPlugin plugin = Guice.createInjector(b -> b.bind(ConfigManager.class).toInstance(new ConfigManager(new EventBus())))
			.getInstance(LootFilterPlugin.class);
		plugin.startUp();
		return plugin;
	}

	@Test
	void tierButtonsStepTheTierWhichAClientRestartKeeps() {
		// This points the cache folder, where the settings are kept, at the temporary folder.
		System.setProperty("evnebex.cache", dir.getPath());
		LootFilterPlugin plugin = start();
		Client.instance = new Client();
		// Alt is held only while the buttons are drawn between beginClickTargets and
		// finishClickTargets, and is released before the clicks.
		Client.isAltPressed = true;
		Rasterizer2D.set_target(new int[200 * 40], 200, 40);
		AdvancedFont font = new AdvancedFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
		LootFilter.beginClickTargets();
		LootFilter.drawTierButtons(font, "Wedge", 60, 30, 3);
		LootFilter.finishClickTargets();
		Client.isAltPressed = false;
		// The minus button sits 2px right of the label, the plus button 11px further; both 9px high above y 30.
		int minusX = 60 - font.get_width("Wedge") / 2 + font.get_width("Wedge") + 2;
		for (int i = 0; i < 3; i++) {
			// At y 25 the click lands inside the 9px-high buttons above y 30.
			LootFilter.handleClick(minusX + 11, 25);
		}
		assertEquals(LootFilterTier.HIGHLIGHT, LootFilter.getTier(3), "+ stops at the top tier");
		LootFilter.handleClick(minusX, 25);
		assertEquals(LootFilterTier.RARE, LootFilter.getTier(3));

		plugin.shutDown();
		// The tiers are emptied here, so RARE after the restart must come from the saved settings.
		LootFilter.loadItemTiers(Map.of());
		start().shutDown();
		assertEquals(LootFilterTier.RARE, LootFilter.getTier(3));
	}
}
