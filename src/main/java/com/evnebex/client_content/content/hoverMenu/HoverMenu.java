package com.evnebex.client_content.content.hoverMenu;

import java.util.List;

/**
 * What the server tells about an item beyond its name: a line of text and related item ids.
 */
public class HoverMenu {

	public final String text;
	public final List<Integer> items;

	public HoverMenu(String text, List<Integer> items) {
		this.text = text;
		this.items = items;
	}
}
