package com.dorrivan.android;

/**
 * Sends one request: URL USER_AGENT LOCALE [ssl].
 */
public class Example {

	public static void main(String[] args) {
		new Request(args[0], args[1], args[2], args.length > 3 && Boolean.parseBoolean(args[3])).send();
	}
}
