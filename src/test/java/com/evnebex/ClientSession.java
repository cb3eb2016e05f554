package com.evnebex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.AfterEach;

/** A client for tests that log in against the stand-in server (the client needs a display). */
abstract class ClientSession {

	final Client client = new Client();

	@AfterEach
	void logout() {
		client.logout("");
	}

	/** Reads the server's packets until the condition holds, for up to 5 s. */
	void await(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			client.readPackets();
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}
}
