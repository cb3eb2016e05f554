package com.evnebex.client_content.content.hoverMenu;

import java.util.HashMap;
import java.util.Map;

/**
 * The hover menus by item id, as the server sends them (server packet 10, see PacketSender).
 */
public final class HoverMenuManager {

	public static final Map<Integer, HoverMenu> menus = new HashMap<>();

	private HoverMenuManager() {
	}
}
