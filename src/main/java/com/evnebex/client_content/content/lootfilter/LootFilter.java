/*
 * Holds a per-item loot tier map and answers display questions from it: whether a ground item name
 * shows, whether it glows, and which label color and col-tagged name to use. Every answer falls
 * back to default behaviour while the filter is disabled. Tier buttons are registered during
 * drawing: call beginClickTargets, then drawTierButtons for each label, then finishClickTargets.
 * handleClick tests a mouse click against the targets from the last finished pass, cycles that
 * item's tier and reports the change to the tier listener.
 */
package com.evnebex.client_content.content.lootfilter;

import com.evnebex.Client;
import com.evnebex.cache.def.ItemDefinition;
import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.client_content.content.grounditems.GroundItemNames;
import com.evnebex.draw.Rasterizer2D;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Cycleable ground item filtering.
 */
public final class LootFilter {

    public static final String  RARE_ITEM_COLOR_TAG    = "2080FF";
    public static final int     HIGHLIGHT_GROUND_GFX   = 1542;

    private static final int BUTTON_SIZE   = 9;
    private static final int BUTTON_GAP    = 2;

    private static volatile boolean enabled;
    /**
     * setTier never stores DEFAULT, and getTier maps any missing id to DEFAULT, so a missing key
     * and a DEFAULT entry read the same.
     */
    private static final Map<Integer, LootFilterTier> itemTiers = new HashMap<>();

    /**
     * Filled during the current draw pass; handleClick reads lastClickTargets instead, so a click
     * that lands while a pass is half drawn still sees the complete button set from the previous
     * frame.
     */
    private static final List<LootFilterClickTarget> clickTargets = new ArrayList<>();
    private static final List<LootFilterClickTarget> lastClickTargets = new ArrayList<>();

    private static Consumer<Integer> tierChangeListener;

    private LootFilter() {}

    public static void configure(boolean pluginEnabled) {
        enabled = pluginEnabled;
    }

    public static void setTierChangeListener(Consumer<Integer> listener) {
        tierChangeListener = listener;
    }

    /**
     * Replaces the whole map rather than merging; a null argument leaves it empty.
     */
    public static void loadItemTiers(Map<Integer, LootFilterTier> tiers) {
        itemTiers.clear();
        if (tiers != null) {
            itemTiers.putAll(tiers);
        }
    }

    /**
     * Returns a new map, so changes the caller makes do not reach the filter's own state.
     */
    public static Map<Integer, LootFilterTier> exportItemTiers() {
        return new HashMap<>(itemTiers);
    }

    public static LootFilterTier getTier(int itemId) {
        return itemTiers.getOrDefault(itemId, LootFilterTier.DEFAULT);
    }

    /**
     * A null or DEFAULT tier removes the entry. The listener gets the item id on every call, even
     * when the tier did not change.
     */
    public static void setTier(int itemId, LootFilterTier tier) {
        if (tier == null || tier == LootFilterTier.DEFAULT) {
            itemTiers.remove(itemId);
        } else {
            itemTiers.put(itemId, tier);
        }
        if (tierChangeListener != null) {
            tierChangeListener.accept(itemId);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * When the filter is disabled every name shows; when enabled, only HIDDEN items are
     * suppressed.
     */
    public static boolean shouldShowName(int itemId) {
        if (!enabled) {
            return true;
        }
        return getTier(itemId) != LootFilterTier.HIDDEN;
    }

    public static boolean shouldShowGroundGlow(int itemId) {
        return enabled && getTier(itemId) == LootFilterTier.HIGHLIGHT;
    }

    /** Label color for the item; the default color when the loot filter is disabled. */
    public static int getLabelColor(int itemId) {
        if (!enabled) {
            return LootFilterTier.DEFAULT.getLabelColor();
        }
        LootFilterTier tier = getTier(itemId);
        if (tier != LootFilterTier.DEFAULT) {
            return tier.getLabelColor();
        }
        // Reached only for enabled, DEFAULT-tier items: a definition name that carries the rare
        // col tag gets the RARE color. For example, a name beginning with "<col=2080FF>" gets the
        // RARE color and a plain name gets the DEFAULT color.
        ItemDefinition def = ItemDefinition.get(itemId);
        if (def != null && def.name != null && def.name.contains("<col=" + RARE_ITEM_COLOR_TAG + ">")) {
            return LootFilterTier.RARE.getLabelColor();
        }
        return LootFilterTier.DEFAULT.getLabelColor();
    }

    /** Item name without embedded col tags. */
    public static String getPlainItemName(String itemName) {
        return stripColorTags(itemName);
    }

    /** Item name with the tier color when the loot filter is enabled and the item has a non-default tier. */
    public static String getColoredItemName(int itemId, String itemName) {
        // A null name yields an empty string and no color tag.
        if (itemName == null) {
            return "";
        }
        String plainName = stripColorTags(itemName);
        // When disabled, any markup already in the name is kept unchanged; otherwise the plain
        // name gets the fixed col prefix.
        if (!enabled) {
            if (itemName.contains("<col=")) {
                return itemName;
            }
            return "<col=FF9040>" + plainName;
        }
        LootFilterTier tier = getTier(itemId);
        if (tier != LootFilterTier.DEFAULT) {
            // A non-default tier discards the name's own col tags. For example, a tier color of
            // 0x00FF00 gives "<col=00FF00>" followed by the plain name.
            return "<col=" + colorToTag(tier.getLabelColor()) + ">" + plainName;
        }
        if (itemName.contains("<col=")) {
            return itemName;
        }
        return "<col=FF9040>" + plainName;
    }

    /** Strips col and close-col tags. */
    private static String stripColorTags(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        // Closing tags are removed first, then opening tags, both case-insensitively; an opening
        // tag is removed only when its value is all hex digits.
        return text.replaceAll("(?i)</col>", "")
                .replaceAll("(?i)<col=[0-9a-fA-F]+>", "");
    }

    private static String colorToTag(int color) {
        // Drops the top byte and pads to six uppercase hex digits: 0xFF00FF00 becomes "00FF00" and
        // 0x10 becomes "000010".
        return String.format("%06X", color & 0xFFFFFF);
    }

    public static void beginClickTargets() {
        clickTargets.clear();
    }

    public static void finishClickTargets() {
        lastClickTargets.clear();
        lastClickTargets.addAll(clickTargets);
    }

    public static void drawTierButtons(AdvancedFont font, String label, int centerX, int centerY, int itemId) {
        // While these checks fail, no targets are added, so once finishClickTargets runs,
        // handleClick has nothing to hit for that pass.
        if (!enabled || !Client.isAltPressed || Client.instance == null
                || !Client.instance.setting.toggle_item_pile_names
                || GroundItemNames.hiddenByPlugin()) {
            return;
        }

        int textWidth = font.get_width(label);
        int textLeft = centerX - textWidth / 2;
        // Both buttons sit to the right of the label, with their bottom edge one pixel above
        // centerY. For example, a 40-pixel label at centerX 100 gives textLeft 80, a minus button
        // at 122, a plus button at 133, and top y at centerY - 10.
        int buttonY = centerY - BUTTON_SIZE - 1;

        int minusX = textLeft + textWidth + BUTTON_GAP;
        // The minus button is drawn filled when the item is HIDDEN, and the plus button when it is
        // HIGHLIGHT, so the marked button shows the current tier.
        drawTierButton(minusX, buttonY, getTier(itemId) == LootFilterTier.HIDDEN, false);
        clickTargets.add(new LootFilterClickTarget(itemId, minusX, buttonY, BUTTON_SIZE, BUTTON_SIZE, false));

        int plusX = minusX + BUTTON_SIZE + BUTTON_GAP;
        drawTierButton(plusX, buttonY, getTier(itemId) == LootFilterTier.HIGHLIGHT, true);
        clickTargets.add(new LootFilterClickTarget(itemId, plusX, buttonY, BUTTON_SIZE, BUTTON_SIZE, true));
    }

    private static void drawTierButton(int x, int y, boolean filled, boolean plusButton) {
        int border = 0x000000;
        int fill = filled ? 0x404040 : 0x2A2A2A;
        Rasterizer2D.draw_filled_rect(x, y, BUTTON_SIZE, BUTTON_SIZE, fill);
        Rasterizer2D.draw_rect_outline(x, y, BUTTON_SIZE, BUTTON_SIZE, border);
        int midX = x + BUTTON_SIZE / 2;
        int midY = y + BUTTON_SIZE / 2;
        // The horizontal stroke runs from x+2 to x+7 for a size of 9; only the plus button adds
        // the matching vertical stroke through midX.
        Rasterizer2D.draw_line(x + 2, midY, x + BUTTON_SIZE - 2, midY, 0xFFFFFF);
        if (plusButton) {
            Rasterizer2D.draw_line(midX, y + 2, midX, y + BUTTON_SIZE - 2, 0xFFFFFF);
        }
    }

    public static boolean handleClick(int mouseX, int mouseY) {
        if (!enabled || lastClickTargets.isEmpty()) {
            return false;
        }
        // Scans from the newest target back to the oldest, so where buttons overlap, the one drawn
        // last (on top) takes the click. Only the first hit is acted on, and true tells the caller
        // the click was consumed.
        for (int i = lastClickTargets.size() - 1; i >= 0; i--) {
            LootFilterClickTarget target = lastClickTargets.get(i);
            if (target.contains(mouseX, mouseY)) {
                LootFilterTier tier = getTier(target.itemId);
                LootFilterTier next = target.plusButton ? tier.cycleUp() : tier.cycleDown();
                setTier(target.itemId, next);
                return true;
            }
        }
        return false;
    }
}
