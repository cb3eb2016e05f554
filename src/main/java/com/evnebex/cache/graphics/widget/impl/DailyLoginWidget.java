/*
 * Builds the daily login and vote window: a title, subtitles, page controls and eight day cards on
 * a 4 by 2 grid, the last of which is the streak reward. For each day, unpack registers label
 * texts, a vote hitbox, a claim hitbox and three reward item slots with separate amount texts. It
 * then places them all on the root and checks that the number placed matches the declared child
 * count. itemId is the shared formula for reward slot ids, used both when creating and when
 * placing them.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

public class DailyLoginWidget extends Widget {

    public static final int ROOT = 116000;
    public static final int BACKGROUND = 116001;
    public static final int CLOSE_BUTTON = 116002;

    public static final int TITLE = 116003;
    public static final int SUBTITLE = 116004;
    public static final int SUBTITLE_2 = 116005;

    public static final int PREV_BUTTON = 116006;
    public static final int NEXT_BUTTON = 116007;
    public static final int PAGE_TEXT = 116008;

    /**
     * DAY_COUNT counts the streak card too: indices 0 to 6 are regular days and STREAK_DAY 7 is
     * the last.
     */
    public static final int DAY_COUNT = 8;
    public static final int DAYS_PER_PAGE = 7;
    public static final int PAGE_COUNT = 4;
    public static final int REWARDS_PER_DAY = 3;
    public static final int STREAK_DAY = 7;

    /**
     * Blocks with one id per day start on their own multiple of ten, so they hold up to ten days.
     * ITEM_START and AMOUNT_START take three ids per day instead, 116080 to 116103 and 116130 to
     * 116153 for eight days, so item ids must stay below DAY_TEXT_START.
     */
    public static final int DAY_TEXT_START = 116120;
    public static final int LOGIN_TEXT_START = 116030;
    public static final int VOTE_SPRITE_START = 116040;
    public static final int VOTE_TEXT_START = 116050;
    public static final int CLAIM_BUTTON_START = 116060;
    public static final int CLAIM_TEXT_START = 116070;
    public static final int ITEM_START = 116080;
    public static final int AMOUNT_START = 116130;

    public static final int ITEM_ICON_SIZE = 20;
    public static final int WIDTH = 498;
    public static final int HEIGHT = 329;

    private static final int ORANGE = 0xFF981F;
    private static final int WHITE = 0xFFFFFF;
    private static final int YELLOW = 0xFFFF00;

    /**
     * Day d goes to column d % 4 and row d / 4. For example, day 5 lands at (143, 192) and the
     * streak day 7 at (357, 192).
     */
    private static final int[] COL_X = {36, 143, 250, 357};
    private static final int[] ROW_Y = {108, 192};

    private static final String FOLDER = "daily_login";

    public static void unpack(AdvancedFont[] font) {
        Widget widget = addInterface(ROOT);
        widget.width = WIDTH;
        widget.height = HEIGHT;

        addCustomSpriteFromFile(BACKGROUND, FOLDER, "bg");
        closeButton(CLOSE_BUTTON, 142, 143, false);

        addText(TITLE, "Daily Login & Vote", font, 1, ORANGE, true, true);
        addText(SUBTITLE, "Login and vote each day.", font, 0, WHITE, true, true);
        addText(SUBTITLE_2, "Miss a day and your streak resets.", font, 0, WHITE, true, true);

        addCustomButtonFromFile(PREV_BUTTON, FOLDER, "prev", "Previous page");
        cache[PREV_BUTTON].parent = ROOT;
        addCustomButtonFromFile(NEXT_BUTTON, FOLDER, "next", "Next page");
        cache[NEXT_BUTTON].parent = ROOT;
        addText(PAGE_TEXT, "Page 1 / " + PAGE_COUNT, font, 0, WHITE, true, true);

        for (int day = 0; day < DAY_COUNT; day++) {
            String dayName = day == STREAK_DAY ? "Streak Reward" : "Day " + (day + 1);
            addText(DAY_TEXT_START + day, dayName, font, 0, YELLOW, true, true);
            addText(LOGIN_TEXT_START + day, day == STREAK_DAY ? "" : "Login", font, 0, WHITE, true, true);
            // The streak day still gets a vote hitbox, sized 0 by 0 with no tooltip, so its ids
            // and child slots line up with the other days.
            if (day == STREAK_DAY) {
                addHitbox(VOTE_SPRITE_START + day, 0, 0, "");
            } else {
                addHitbox(VOTE_SPRITE_START + day, 42, 12, "Claim votes (::claimvote)");
            }
            addText(VOTE_TEXT_START + day, day == STREAK_DAY ? "" : "Vote", font, 0, WHITE, true, true);
            String claimTip = day == STREAK_DAY ? "Claim streak reward" : "Claim day " + (day + 1);
            if (day == STREAK_DAY) {
                addHitbox(CLAIM_BUTTON_START + day, 80, 20, claimTip);
            } else {
                addHitbox(CLAIM_BUTTON_START + day, 40, 16, claimTip);
            }
            addText(CLAIM_TEXT_START + day, "Locked", font, 0, YELLOW, true, true);

            for (int reward = 0; reward < REWARDS_PER_DAY; reward++) {
                int itemId = itemId(day, reward);
                // Stack sizes and the amount display are turned off on each item. The amount is
                // shown by the matching AMOUNT text instead, which sits 10 pixels right of and 3
                // pixels above its item in the layout.
                addItem(itemId, false);
                Widget item = cache[itemId];
                item.width = 1;
                item.height = 1;
                item.hideInvStackSizes = true;
                item.displayAmount = false;
                item.smallInvSprites = true;
                addText(AMOUNT_START + day * REWARDS_PER_DAY + reward, "", font, 0, YELLOW, true, true);
            }
        }

        // 104 = 8 header children plus 12 per day for 8 days. Each day has 4 label or vote
        // entries, 2 claim entries, 3 items and 3 amounts.
        int childCount = 104;
        widget.totalChildren(childCount);
        int c = 0;
        widget.child(c++, BACKGROUND, 0, 0);
        widget.child(c++, CLOSE_BUTTON, 470, 4);
        widget.child(c++, TITLE, 249, 46);
        widget.child(c++, SUBTITLE, 249, 64);
        widget.child(c++, SUBTITLE_2, 249, 76);
        widget.child(c++, PAGE_TEXT, 249, 274);
        widget.child(c++, PREV_BUTTON, 14, 288);
        widget.child(c++, NEXT_BUTTON, 456, 288);

        for (int day = 0; day < DAY_COUNT; day++) {
            int x = COL_X[day % 4];
            int y = ROW_Y[day / 4];
            widget.child(c++, DAY_TEXT_START + day, x + 50, y + 2);
            widget.child(c++, LOGIN_TEXT_START + day, x + 26, y + 20);
            widget.child(c++, VOTE_SPRITE_START + day, x + 12, y + 32);
            widget.child(c++, VOTE_TEXT_START + day, x + 26, y + 32);
            // The streak claim hitbox is 80 by 20 and sits near the card's top left, while regular
            // days get a 40 by 16 hitbox to the right of the Login and Vote lines.
            if (day == STREAK_DAY) {
                widget.child(c++, CLAIM_BUTTON_START + day, x + 10, y + 16);
                widget.child(c++, CLAIM_TEXT_START + day, x + 50, y + 22);
            } else {
                widget.child(c++, CLAIM_BUTTON_START + day, x + 56, y + 18);
                widget.child(c++, CLAIM_TEXT_START + day, x + 76, y + 24);
            }
            widget.child(c++, itemId(day, 0), x + 8, y + 49);
            widget.child(c++, itemId(day, 1), x + 40, y + 49);
            widget.child(c++, itemId(day, 2), x + 72, y + 49);
            widget.child(c++, AMOUNT_START + day * REWARDS_PER_DAY, x + 18, y + 46);
            widget.child(c++, AMOUNT_START + day * REWARDS_PER_DAY + 1, x + 50, y + 46);
            widget.child(c++, AMOUNT_START + day * REWARDS_PER_DAY + 2, x + 82, y + 46);
        }

        // c counts the children actually placed. Changing the per-day entries without updating
        // childCount throws here during unpack, with both numbers in the message.
        if (c != childCount) {
            throw new IllegalStateException("DailyLoginWidget child count mismatch: " + c + " vs " + childCount);
        }
    }

    /**
     * Reward slots run three per day in order, so day 2, slot 1 gives 116080 + 6 + 1 = 116087.
     */
    public static int itemId(int day, int slot) {
        return ITEM_START + day * REWARDS_PER_DAY + slot;
    }

    /**
     * Writes a new widget straight into the cache at id, replacing any existing entry. It is
     * parented to ROOT as type 5 with option type 1, and the caller's size and tooltip make it an
     * invisible clickable area.
     */
    private static void addHitbox(int id, int width, int height, String tooltip) {
        Widget widget = cache[id] = new Widget();
        widget.id = id;
        widget.parent = ROOT;
        widget.type = 5;
        widget.optionType = 1;
        widget.contentType = 0;
        widget.hoverType = -1;
        widget.width = width;
        widget.height = height;
        widget.tooltip = tooltip;
    }

}
