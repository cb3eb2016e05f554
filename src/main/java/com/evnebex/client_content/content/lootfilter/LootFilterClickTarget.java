package com.evnebex.client_content.content.lootfilter;

/**
 * A tier button drawn beside a ground item's label: its item and its box on screen.
 */
final class LootFilterClickTarget {

    final int itemId;
    private final int x;
    private final int y;
    private final int w;
    private final int h;
    final boolean plusButton;

    LootFilterClickTarget(int itemId, int x, int y, int w, int h, boolean plusButton) {
        this.itemId = itemId;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.plusButton = plusButton;
    }

    boolean contains(int mx, int my) {
        return mx >= x && my >= y && mx < x + w && my < y + h;
    }
}
