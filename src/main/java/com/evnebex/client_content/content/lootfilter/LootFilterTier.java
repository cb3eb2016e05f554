package com.evnebex.client_content.content.lootfilter;

/**
 * An item's loot filter tier, lowest first: the minus button steps down towards HIDDEN, the plus
 * button up towards HIGHLIGHT, and both stop at their end.
 */
public enum LootFilterTier {
    HIDDEN(0x808080),
    DEFAULT(0xFF9040),
    RARE(0x2080FF),
    HIGHLIGHT(0xFF00FF);

    private final int labelColor;

    LootFilterTier(int labelColor) {
        this.labelColor = labelColor;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public LootFilterTier cycleUp() {
        return values()[Math.min(ordinal() + 1, HIGHLIGHT.ordinal())];
    }

    public LootFilterTier cycleDown() {
        return values()[Math.max(ordinal() - 1, HIDDEN.ordinal())];
    }
}
