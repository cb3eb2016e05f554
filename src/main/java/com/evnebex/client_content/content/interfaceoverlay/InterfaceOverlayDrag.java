/*
 * Lets the player move interface widgets and custom panels by dragging. A per-key x/y offset is
 * stored separately for fixed and resizable screen modes. Drawn rectangles are registered each
 * frame with trackWidget or trackSpecial, and positions are shifted through applyDraw or
 * applySpecialDraw. Hit tests see only overlays tracked since the last beginFrame. The mouse
 * handlers snapshot the offset on press, rewrite it on drag, and call the save listener when the
 * drag ends. The health overlay key drags without Ctrl even while disabled; every other key needs
 * the plugin enabled and Ctrl held.
 */
package com.evnebex.client_content.content.interfaceoverlay;

import com.evnebex.Client;
import com.evnebex.cache.graphics.widget.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Interface Overlay Drag's active logic: live-overlay registry plus Ctrl-drag
 * offsets for interface widgets and custom panels.
 *
 * <p>While {@link #configure(boolean)} hasn't enabled the plugin, only the
 * free-drag keys are tracked and offset.
 */
public final class InterfaceOverlayDrag {
	public static final String KEY_EFFECT_TIMERS = "effect_timers";

	/**
	 * When false, only free-drag keys are offset, tracked or draggable, and interface offsets read
	 * as zero.
	 */
	private static volatile boolean enabled;

	/**
	 * Free-drag keys are offset and draggable even while disabled and without Ctrl.
	 */
	private static boolean isFreeDragKey(String key) {
		// Only the health overlay key qualifies, so it stays movable by plain drag in any plugin
		// state.
		return KEY_HEALTH_OVERLAY.equals(key);
	}
	/** Standalone drag keys that bypass enabled and Ctrl. */
	public static final String KEY_HEALTH_OVERLAY = "health_overlay";
	/**
	 * Holds {dx, dy} per key, with one map per screen mode, so a panel moved in fixed mode keeps
	 * its separate resizable position.
	 */
	private static final Map<String, int[]> fixedOffsets = new HashMap<>();
	private static final Map<String, int[]> resizableOffsets = new HashMap<>();
	/**
	 * Rectangles tracked this frame, in draw order; later entries count as on top for hit tests.
	 */
	private static final List<TrackedOverlay> frameOverlays = new ArrayList<>();
	/**
	 * Null when idle. The start values below are captured on press, so each drag step computes
	 * from the start rather than adding up increments.
	 */
	private static String draggingKey;
	private static int dragStartMouseX;
	private static int dragStartMouseY;
	private static int dragStartOffsetX;
	private static int dragStartOffsetY;

	private static Consumer<Void> saveListener;

	private InterfaceOverlayDrag() {
	}

	public static void configure(boolean pluginEnabled) {
		enabled = pluginEnabled;
		if (!pluginEnabled) {
			// Drops a drag in progress without calling the save listener.
			draggingKey = null;
		}
	}

	public static void setSaveListener(Consumer<Void> listener) {
		saveListener = listener;
	}

	public static void loadOffsets(Map<String, int[]> fixed, Map<String, int[]> resizable) {
		// Replaces all stored offsets; a null map leaves that mode empty.
		fixedOffsets.clear();
		resizableOffsets.clear();
		if (fixed != null) {
			fixedOffsets.putAll(fixed);
		}
		if (resizable != null) {
			resizableOffsets.putAll(resizable);
		}
	}

	public static Map<String, int[]> exportFixedOffsets() {
		// A new map, but its int[] values are the same arrays held here.
		return new HashMap<>(fixedOffsets);
	}

	public static Map<String, int[]> exportResizableOffsets() {
		return new HashMap<>(resizableOffsets);
	}

	public static void resetAllOffsets() {
		fixedOffsets.clear();
		resizableOffsets.clear();
		draggingKey = null;
		notifySave();
	}

	public static void beginFrame() {
		// Without this each frame, rectangles from earlier frames would stay hit-testable.
		frameOverlays.clear();
	}

	public static String keyForInterface(int interfaceId) {
		return "iface_" + interfaceId;
	}

	/** Applies drag offset; pass-through when inactive. */
	public static int[] applyDraw(int interfaceId, int baseX, int baseY, boolean fixed) {
		return applyOffset(keyForInterface(interfaceId), baseX, baseY, fixed);
	}

	public static int[] applySpecialDraw(String key, int baseX, int baseY, boolean fixed) {
		return applyOffset(key, baseX, baseY, fixed);
	}

	public static int[] getDrawOffset(int interfaceId, boolean fixed) {
		if (!enabled) {
			return new int[]{0, 0};
		}
		return getOffset(keyForInterface(interfaceId), fixed);
	}

	public static void trackWidget(Widget widget, int drawX, int drawY) {
		if (!enabled || widget == null) {
			return;
		}
		// Tracks the union box of the widget and its children under key iface_<id>.
		int[] bounds = computeWidgetBounds(widget, drawX, drawY);
		frameOverlays.add(new TrackedOverlay(keyForInterface(widget.id), bounds[0], bounds[1], bounds[2], bounds[3]));
	}

	public static void trackSpecial(String key, int x, int y, int width, int height) {
		if (!enabled && !isFreeDragKey(key)) {
			return;
		}
		frameOverlays.add(new TrackedOverlay(key, x, y, width, height));
	}

	public static void setSpecialOffset(String key, int offsetX, int offsetY, boolean fixed) {
		Map<String, int[]> offsets = fixed ? fixedOffsets : resizableOffsets;
		// Replaces any previous offset and does not call the save listener.
		offsets.put(key, new int[]{offsetX, offsetY});
	}

	public static boolean handleMousePressed(Client client, int mouseX, int mouseY) {
		if (client == null || !Client.isLoggedIn()) {
			return false;
		}
		// The topmost tracked overlay under the cursor is chosen. A true return means a drag
		// started.
		TrackedOverlay hit = findOverlayAt(mouseX, mouseY);
		if (hit == null) {
			return false;
		}
		boolean freeDrag = isFreeDragKey(hit.key);
		if (!freeDrag && !(enabled && Client.isCtrlPressed)) {
			return false;
		}
		// Snapshot of the current offset, taken from the map for the active screen mode.
		int[] offset = getOffset(hit.key, Client.currentScreenMode == Client.ScreenMode.FIXED);
		draggingKey = hit.key;
		dragStartMouseX = mouseX;
		dragStartMouseY = mouseY;
		dragStartOffsetX = offset[0];
		dragStartOffsetY = offset[1];
		return true;
	}

	public static boolean handleMouseDragged(Client client, int mouseX, int mouseY) {
		if (draggingKey == null) {
			return false;
		}
		boolean freeDrag = isFreeDragKey(draggingKey);
		if (!freeDrag && !enabled) {
			return false;
		}
		// Releasing Ctrl mid-drag ends the drag and saves the offset reached so far.
		if (!freeDrag && !Client.isCtrlPressed) {
			finishDrag(true);
			return true;
		}
		// The new offset is the start offset plus mouse travel. Pressing at (100,50) with offset
		// (10,0) and dragging to (130,40) stores (40,-10).
		Map<String, int[]> offsets = Client.currentScreenMode == Client.ScreenMode.FIXED ? fixedOffsets : resizableOffsets;
		offsets.put(draggingKey, new int[]{
				dragStartOffsetX + (mouseX - dragStartMouseX),
				dragStartOffsetY + (mouseY - dragStartMouseY)
		});
		return true;
	}

	public static boolean handleMouseReleased() {
		if (draggingKey == null) {
			return false;
		}
		finishDrag(true);
		return true;
	}

	public static boolean isDragging() {
		return draggingKey != null;
	}

	/** True when an interface draw offset is active; always false while inactive. */
	public static boolean hasDrawOffset(int interfaceId, boolean fixed) {
		if (!enabled) {
			return false;
		}
		int[] offset = getDrawOffset(interfaceId, fixed);
		return offset[0] != 0 || offset[1] != 0;
	}

	/** Walk-through for offset panels; pass-through when inactive. */
	public static boolean shouldAllowWalkThroughOverlay(int interfaceId, int baseX, int baseY, int mouseX, int mouseY, boolean fixed) {
		// True only when the interface has a nonzero offset and the cursor lies outside its
		// shifted bounds.
		return hasDrawOffset(interfaceId, fixed)
				&& !isMouseOverInterface(interfaceId, baseX, baseY, mouseX, mouseY, fixed);
	}

	/** True when cursor is over a tracked overlay or widget bounds. */
	public static boolean isMouseOverInterface(int interfaceId, int mouseX, int mouseY) {
		// Uses a zero base position and fixed-mode offsets.
		return isMouseOverInterface(interfaceId, 0, 0, mouseX, mouseY, true);
	}

	public static boolean isMouseOverInterface(int interfaceId, int baseX, int baseY, int mouseX, int mouseY, boolean fixed) {
		// A rectangle tracked this frame wins. Otherwise bounds are recomputed from the cached
		// widget at its offset position.
		if (isMouseOverTrackedKey(keyForInterface(interfaceId), mouseX, mouseY)) {
			return true;
		}
		Widget widget = Widget.cache[interfaceId];
		if (widget == null) {
			return false;
		}

		int[] drawPos = applyDraw(interfaceId, baseX, baseY, fixed);
		int[] bounds = computeWidgetBounds(widget, drawPos[0], drawPos[1]);
		// Edges are inclusive, so a box at x=10 with width 20 accepts x from 10 through 30.
		return mouseX >= bounds[0]
				&& mouseX <= bounds[0] + bounds[2]
				&& mouseY >= bounds[1]
				&& mouseY <= bounds[1] + bounds[3];
	}

	private static boolean isMouseOverTrackedKey(String key, int mouseX, int mouseY) {
		TrackedOverlay tracked = findTrackedOverlay(key);
		if (tracked == null) {
			return false;
		}
		return mouseX >= tracked.x
				&& mouseX <= tracked.x + tracked.width
				&& mouseY >= tracked.y
				&& mouseY <= tracked.y + tracked.height;
	}

	private static TrackedOverlay findTrackedOverlay(String key) {
		// Searches from the end so the most recently tracked entry for a key wins.
		for (int i = frameOverlays.size() - 1; i >= 0; i--) {
			TrackedOverlay overlay = frameOverlays.get(i);
			if (overlay.key.equals(key)) {
				return overlay;
			}
		}
		return null;
	}

	private static void finishDrag(boolean save) {
		if (save) {
			notifySave();
		}
		draggingKey = null;
	}

	private static void notifySave() {
		if (saveListener != null) {
			saveListener.accept(null);
		}
	}

	private static int[] applyOffset(String key, int baseX, int baseY, boolean fixed) {
		if (!enabled && !isFreeDragKey(key)) {
			return new int[]{baseX, baseY};
		}
		int[] offset = getOffset(key, fixed);
		return new int[]{baseX + offset[0], baseY + offset[1]};
	}

	static int[] getOffset(String key, boolean fixed) {
		// Returns the map's own array when a value is stored. Otherwise iface_<id> falls back to
		// walkable_<id>, then parallel_<id>, then {0,0}; e.g. iface_42 with only walkable_42
		// stored gets that offset.
		Map<String, int[]> map = fixed ? fixedOffsets : resizableOffsets;
		int[] offset = map.get(key);
		if (offset != null) {
			return offset;
		}
		if (key.startsWith("iface_")) {
			try {
				// 6 is the length of "iface_"; a non-numeric remainder skips both fallbacks.
				int id = Integer.parseInt(key.substring(6));
				offset = map.get("walkable_" + id);
				if (offset == null) {
					offset = map.get("parallel_" + id);
				}
			} catch (NumberFormatException ignored) {
			}
		}
		return offset != null ? offset : new int[]{0, 0};
	}

	private static TrackedOverlay findOverlayAt(int mouseX, int mouseY) {
		for (int i = frameOverlays.size() - 1; i >= 0; i--) {
			TrackedOverlay overlay = frameOverlays.get(i);
			if (mouseX >= overlay.x
					&& mouseX <= overlay.x + overlay.width
					&& mouseY >= overlay.y
					&& mouseY <= overlay.y + overlay.height) {
				return overlay;
			}
		}
		return null;
	}

	static int[] computeWidgetBounds(Widget widget, int drawX, int drawY) {
		if (widget.children == null || widget.children.length == 0) {
			// A leaf widget uses its own size, at least 1x1.
			return new int[]{drawX, drawY, Math.max(widget.width, 1), Math.max(widget.height, 1)};
		}
		int minX = Integer.MAX_VALUE;
		int minY = Integer.MAX_VALUE;
		int maxX = Integer.MIN_VALUE;
		int maxY = Integer.MIN_VALUE;
		for (int i = 0; i < widget.children.length; i++) {
			Widget child = Widget.cache[widget.children[i]];
			if (child == null) {
				continue;
			}
			// Child position is the parent draw point plus the slot offset plus the child's own
			// x/y, and a child without a positive size counts as 32 pixels.
			int childX = drawX + widget.child_x[i] + child.x;
			int childY = drawY + widget.child_y[i] + child.y;
			int childW = child.width > 0 ? child.width : 32;
			int childH = child.height > 0 ? child.height : 32;
			minX = Math.min(minX, childX);
			minY = Math.min(minY, childY);
			maxX = Math.max(maxX, childX + childW);
			maxY = Math.max(maxY, childY + childH);
		}
		// Every child id was missing from the cache.
		if (minX == Integer.MAX_VALUE) {
			return new int[]{drawX, drawY, Math.max(widget.width, 1), Math.max(widget.height, 1)};
		}
		// The result also covers the widget's own rectangle. A 50x50 widget at (0,0) with a child
		// spanning (40,40) to (72,72) gives {0,0,72,72}.
		int maxRight = Math.max(maxX, drawX + Math.max(widget.width, 1));
		int maxBottom = Math.max(maxY, drawY + Math.max(widget.height, 1));
		int minLeft = Math.min(minX, drawX);
		int minTop = Math.min(minY, drawY);
		return new int[]{minLeft, minTop, maxRight - minLeft, maxBottom - minTop};
	}

	private static final class TrackedOverlay {
		private final String key;
		private int x;
		private int y;
		private final int width;
		private final int height;

		private TrackedOverlay(String key, int x, int y, int width, int height) {
			this.key = key;
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}
	}
}
