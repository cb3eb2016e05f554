/*
 * Checks that ChatCrown.get lists the crown for the rights value, then the one for the donator
 * rights. It returns an empty list when both are 0.
 */
package com.evnebex.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.Test;

class ChatCrownTest {

	@Test
	void crownsOfRightsThenDonatorRights() {
		assertEquals(List.of(ChatCrown.ADMINISTRATOR, ChatCrown.DONATOR), ChatCrown.get(2, 1));
		assertEquals(List.of(ChatCrown.EXTREME_DONATOR), ChatCrown.get(0, 3));
		assertEquals(List.of(), ChatCrown.get(0, 0));
	}
}
