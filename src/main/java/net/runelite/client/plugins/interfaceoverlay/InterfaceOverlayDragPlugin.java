/*
 * Links InterfaceOverlayDrag's dragged offsets to the "interfaceoverlaydrag" config group. startUp
 * loads the saved fixed and resizable maps, registers a save listener that writes both maps back,
 * and then turns dragging on. shutDown turns dragging off and drops the listener. Each map is
 * stored as "key:x,y" entries joined by ";".
 */
package net.runelite.client.plugins.interfaceoverlay;

import com.evnebex.client_content.content.interfaceoverlay.InterfaceOverlayDrag;

import java.util.HashMap;
import java.util.Map;
import javax.inject.Inject;

import net.runelite.client.config.ConfigManager;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;

/**
 * Turns on Ctrl-drag of open interfaces and overlays ({@link InterfaceOverlayDrag}) and keeps
 * the dragged offsets in this plugin's config group, one key per screen mode, as
 * "key:x,y;key:x,y".
 */
@PluginDescriptor(
	name = "Interface Overlay Drag",
	description = "Hold Ctrl and drag an open interface or overlay to move it",
	tags = {"interface", "overlay", "drag", "move"},
	enabledByDefault = true
)
public class InterfaceOverlayDragPlugin extends Plugin
{
	static final String GROUP = "interfaceoverlaydrag";

	@Inject
	private ConfigManager configManager;

	@Override
	protected void startUp()
	{
		InterfaceOverlayDrag.loadOffsets(read("fixedOffsets"), read("resizableOffsets"));
		// Any save writes both screen modes together, so the two keys always hold the exported
		// state from the same moment.
		InterfaceOverlayDrag.setSaveListener(v ->
		{
			configManager.setConfiguration(GROUP, "fixedOffsets", write(InterfaceOverlayDrag.exportFixedOffsets()));
			configManager.setConfiguration(GROUP, "resizableOffsets", write(InterfaceOverlayDrag.exportResizableOffsets()));
		});
		InterfaceOverlayDrag.configure(true);
	}

	@Override
	protected void shutDown()
	{
		InterfaceOverlayDrag.configure(false);
		InterfaceOverlayDrag.setSaveListener(null);
	}

	private Map<String, int[]> read(String key)
	{
		Map<String, int[]> offsets = new HashMap<>();
		String text = configManager.getConfiguration(GROUP, key);
		// A missing or empty setting gives an empty map. Otherwise each ";" entry is split on ':'
		// or ',', so "iface_79650:60,30" becomes key "iface_79650" with offset {60, 30}. An entry
		// without three parts, or with non-integer numbers, throws.
		for (String entry : text == null || text.isEmpty() ? new String[0] : text.split(";"))
		{
			String[] parts = entry.split("[:,]");
			offsets.put(parts[0], new int[]{Integer.parseInt(parts[1]), Integer.parseInt(parts[2])});
		}
		return offsets;
	}

	private static String write(Map<String, int[]> offsets)
	{
		StringBuilder text = new StringBuilder();
		// A separator goes before every entry except the first, so {a:{1,2}, b:{3,4}} writes
		// "a:1,2;b:3,4", in the map's iteration order.
		offsets.forEach((key, offset) -> text.append(text.length() == 0 ? "" : ";").append(key).append(':').append(offset[0]).append(',').append(offset[1]));
		return text.toString();
	}
}
