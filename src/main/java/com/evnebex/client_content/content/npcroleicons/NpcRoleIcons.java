/*
 * Picks a badge role for an NPC from its definition name and actions, and draws it as a colored
 * circle with a letter above the NPC. height reports 22 pixels for an NPC that has a role and 0
 * otherwise, so callers can stack overhead elements. draw takes the offset those callers built up.
 * Both methods resolve the role again on each call.
 */
package com.evnebex.client_content.content.npcroleicons;

import com.evnebex.Client;
import com.evnebex.cache.def.NpcDefinition;
import com.evnebex.draw.Rasterizer2D;
import com.evnebex.entity.Npc;

public final class NpcRoleIcons {

    private static final int SIZE   = 22;
    private static final int RADIUS = 9;

    private NpcRoleIcons() {}

    private enum Role {
        BANK   (0x2E86C1, "B"),
        SLAYER (0x8E44AD, "M");

        private final int    color;
        private final String letter;

        Role(int color, String letter) { this.color = color; this.letter = letter; }
    }

    public static int height(Npc npc) {
        return resolve(npc) == null ? 0 : SIZE;
    }

    public static void draw(Npc npc, int centerX, int screenY, int offset) {
        Role role = resolve(npc);
        if (role == null) return;

        // Centers the circle RADIUS above the offset line so its bottom edge rests there; for
        // example, screenY 200 with offset 10 gives cy 181.
        int cy = screenY - offset - RADIUS;

        // The black circle is one pixel larger and drawn first, so it shows as a rim around the
        // colored circle drawn on top.
        Rasterizer2D.drawFilledCircle(centerX, cy, RADIUS + 1, 0x000000, 180);
        Rasterizer2D.drawFilledCircle(centerX, cy, RADIUS, role.color, 230);

        // Without the small font the circle still draws, just without its letter.
        if (Client.instance != null && Client.adv_font_small != null) {
            Client.adv_font_small.draw_centered(role.letter, centerX, cy + 4, 0xFFFFFF, 0);
        }
    }

    private static Role resolve(Npc npc) {
        if (npc == null || npc.desc == null) {
            return null;
        }
        NpcDefinition def = npc.desc;
        // The name is lowercased for the substring checks below. A null name becomes empty and,
        // like the literal "null", gets no badge.
        String name = def.name == null ? "" : def.name.toLowerCase();
        if (name.isEmpty() || "null".equals(name)) {
            return null;
        }

        // Any NPC with an Attack action gets no badge, even if it also matches a banker or slayer
        // master.
        if (hasAction(def, "Attack")) {
            return null;
        }

        // The bank check comes first, so an NPC matching both rules gets the BANK badge.
        if (name.contains("banker") || hasAction(def, "Bank")) {
            return Role.BANK;
        } else if (name.contains("slayer master") || name.contains("slayer-master")) {
            return Role.SLAYER;
        } else {
            return null;
        }
    }

    /**
     * Null action arrays and null entries count as no match; the comparison ignores case.
     */
    private static boolean hasAction(NpcDefinition def, String action) {
        if (def.actions == null) {
            return false;
        }
        for (String a : def.actions) {
            if (a == null) {
                continue;
            }
            if (a.equalsIgnoreCase(action)) {
                return true;
            }
        }
        return false;
    }
}
