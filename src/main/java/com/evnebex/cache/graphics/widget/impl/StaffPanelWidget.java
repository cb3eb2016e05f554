/*
 * Builds a staff panel interface by registering a background sprite, a close button, four captions
 * and seven clickable boss-spawn texts, then placing all thirteen as children of the root widget
 * at fixed coordinates.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

/**
 * Staff panel with a spawns-remaining caption and a list of boss spawn
 * buttons.
 */
public class StaffPanelWidget extends Widget {

    /**
     * Every component id below is this root id plus a fixed offset, so moving the panel to another
     * id range only needs this value changed.
     */
    public static final int INTERFACE_ID = 136000;

    public static final int BACKGROUND = INTERFACE_ID + 1;
    public static final int CLOSE = INTERFACE_ID + 2;
    public static final int TITLE = INTERFACE_ID + 3;
    /** "Spawns remaining today" caption. */
    public static final int REMAINING = INTERFACE_ID + 4;
    public static final int INFO = INTERFACE_ID + 5;
    public static final int SECTION = INTERFACE_ID + 6;

    public static final int WORLD_BOSS = INTERFACE_ID + 10;
    public static final int ETHEREAL_BOSS = INTERFACE_ID + 11;
    public static final int METALLIC_BOSS = INTERFACE_ID + 12;
    public static final int VOTE_BOSS = INTERFACE_ID + 13;
    public static final int LOOT_GOBLIN = INTERFACE_ID + 14;
    public static final int PHAROS_TITAN = INTERFACE_ID + 16;
    public static final int DONATION_BOSS = INTERFACE_ID + 17;

    private static final int ORANGE = 0xFF981F;
    private static final int GOLD = 0xF7AA25;
    private static final int WHITE = 0xFFFFFF;

    public static void unpack(AdvancedFont[] font) {
        Widget panel = addInterface(INTERFACE_ID);

        addSprite(BACKGROUND, 1386);

        closeButton(CLOSE, 24, 25, false);

        addText(TITLE, "Staff Panel", font, 2, GOLD, true, true);
        addText(REMAINING, "Spawns remaining today: 0/0", font, 1, WHITE, true, true);
        addText(INFO, "Support: 3 per day  |  Moderator: 5 per day  |  Admin: unlimited", font, 0, ORANGE, true, true);
        addText(SECTION, "Boss Spawns", font, 2, GOLD, true, true);

        // All seven buttons share font index 1, orange, the same flags and the trailing 280, 16
        // arguments, so a new button should copy them to match.
        addClickableText(WORLD_BOSS, "Spawn World Boss", "Spawn World Boss", font, 1, ORANGE, true, true, 280, 16);
        addClickableText(ETHEREAL_BOSS, "Spawn Ethereal Beast", "Spawn Ethereal Beast", font, 1, ORANGE, true, true, 280, 16);
        addClickableText(METALLIC_BOSS, "Spawn Metallic Boss", "Spawn Metallic Boss", font, 1, ORANGE, true, true, 280, 16);
        addClickableText(VOTE_BOSS, "Spawn Vote Boss", "Spawn Vote Boss", font, 1, ORANGE, true, true, 280, 16);
        addClickableText(LOOT_GOBLIN, "Spawn Loot Goblin", "Spawn Loot Goblin", font, 1, ORANGE, true, true, 280, 16);
        addClickableText(PHAROS_TITAN, "Spawn Pharos Titan", "Spawn Pharos Titan", font, 1, ORANGE, true, true, 280, 16);
        addClickableText(DONATION_BOSS, "Spawn Donation Boss", "Spawn Donation Boss", font, 1, ORANGE, true, true, 280, 16);

        // This count must equal the number of child calls below: indices 0 through 12, each used
        // exactly once.
        panel.totalChildren(13);
        panel.child(0, BACKGROUND, 5, 7);
        panel.child(1, CLOSE, 480, 17);
        panel.child(2, TITLE, 256, 20);
        panel.child(3, REMAINING, 256, 48);
        panel.child(4, INFO, 256, 66);
        panel.child(5, SECTION, 256, 88);
        // The buttons share x 116 and step 24 pixels down from y 112, so the seventh lands at 112
        // + 6 × 24 = 256.
        panel.child(6, WORLD_BOSS, 116, 112);
        panel.child(7, ETHEREAL_BOSS, 116, 136);
        panel.child(8, METALLIC_BOSS, 116, 160);
        panel.child(9, VOTE_BOSS, 116, 184);
        panel.child(10, LOOT_GOBLIN, 116, 208);
        panel.child(11, PHAROS_TITAN, 116, 232);
        panel.child(12, DONATION_BOSS, 116, 256);
    }

}
