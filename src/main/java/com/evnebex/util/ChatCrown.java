package com.evnebex.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The crowns drawn before a name in chat and over a player's head: one for each staff rank
 * (rights 1-3) and each donator rank (donator rights 1-3), each with its sprite in
 * Client.spriteCache.
 */
public enum ChatCrown {
    MODERATOR(false, 1, 1700), ADMINISTRATOR(false, 2, 1701), OWNER(false, 3, 1702),
    DONATOR(true, 1, 1703), SUPER_DONATOR(true, 2, 1704), EXTREME_DONATOR(true, 3, 1705);

    private final boolean donator;
    private final int rights;
    private final int spriteId;

    ChatCrown(boolean donator, int rights, int spriteId) {
        this.donator = donator;
        this.rights = rights;
        this.spriteId = spriteId;
    }

    public int getSpriteId() {
        return spriteId;
    }

    /** The crowns of a player's rights and donator rights, the staff crown first; empty for none. */
    public static List<ChatCrown> get(int rights, int donatorRights) {
        List<ChatCrown> crowns = new ArrayList<>();
        for (ChatCrown crown : values()) {
            if (crown.rights == (crown.donator ? donatorRights : rights)) {
                crowns.add(crown);
            }
        }
        return crowns;
    }

    /** The crown drawn with that sprite, or null. */
    public static ChatCrown fromSpriteId(int spriteId) {
        for (ChatCrown crown : values()) {
            if (crown.spriteId == spriteId) {
                return crown;
            }
        }
        return null;
    }
}
