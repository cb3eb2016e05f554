/*
 * Draws a player's chat crowns above their head while both configure flags are set, as shouldShow
 * checks. drawCrowns gets the crown list from the player's rights and donator rights. A single
 * crown is centered on its own sprite; several are laid out in a row with 2-pixel gaps, centered
 * as a group. Every crown goes through StaffCrownRenderer, which may swap in an animated frame.
 */
package com.evnebex.client_content.content.overheadcrowns;

import com.evnebex.Client;
import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.entity.Player;
import com.evnebex.util.ChatCrown;

import java.util.List;

public final class OverheadCrowns {

    private static volatile boolean enabled;
    private static volatile boolean showCrowns;

    private OverheadCrowns() {}

    public static void configure(boolean pluginEnabled, boolean showOverheadCrowns) {
        enabled = pluginEnabled;
        showCrowns = showOverheadCrowns;
    }

    public static boolean shouldShow() {
        return enabled && showCrowns;
    }

    public static void drawCrowns(Player player, int centerX, int screenY, int offset) {
        List<ChatCrown> crowns = ChatCrown.get(player.rights, player.donatorRights);
        if (crowns.isEmpty()) {
            return;
        }

        // A single crown is centered on its own sprite width, with no gap arithmetic.
        if (crowns.size() == 1) {
            ChatCrown crown = crowns.get(0);
            SimpleImage sprite = Client.spriteCache.get(crown.getSpriteId());
            if (sprite == null) {
                return;
            }

            int x = centerX - (sprite.width / 2);
            StaffCrownRenderer.draw(sprite, x, screenY - offset, crown);
            return;
        }

        // Each available sprite adds its width plus a 2-pixel gap, and the trailing gap is then
        // removed. For example, widths 10 and 12 give 24 - 2 = 22, so the row starts at centerX -
        // 11.
        int totalWidth = 0;
        for (ChatCrown crown : crowns) {
            SimpleImage sprite = Client.spriteCache.get(crown.getSpriteId());
            if (sprite == null) {
                continue;
            }
            totalWidth += sprite.width + 2;
        }
        // If no crown has a cached sprite, nothing is drawn.
        if (totalWidth == 0) {
            return;
        }
        totalWidth -= 2;

        // Missing sprites are skipped in both loops, so the drawn row matches the measured width.
        int crownX = centerX - (totalWidth / 2);
        for (ChatCrown crown : crowns) {
            SimpleImage sprite = Client.spriteCache.get(crown.getSpriteId());
            if (sprite == null) {
                continue;
            }
            StaffCrownRenderer.draw(sprite, crownX, screenY - offset, crown);
            crownX += sprite.width + 2;
        }
    }
}
