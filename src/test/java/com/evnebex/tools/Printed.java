package com.evnebex.tools;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** What a tool prints to standard output and error while it runs, for the tool tests. */
final class Printed {

	interface Run {
		void run() throws Exception;
	}

	private Printed() {
	}

	static String by(Run tool) throws Exception {
		PrintStream oldOut = System.out;
		PrintStream oldErr = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(buf, true);
		System.setOut(ps);
		System.setErr(ps);
		try {
			tool.run();
		} finally {
			System.setOut(oldOut);
			System.setErr(oldErr);
		}
		return buf.toString();
	}
}
