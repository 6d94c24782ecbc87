/*
 * Checks Request against a local JDK HttpServer that records each request's method, URI,
 * User-Agent and Accept-Language as one string. start runs before each test and builds the URL for
 * the server; stop shuts it down afterwards. Each test compares the recorded list with what should
 * have arrived.
 */
package com.dorrivan.android;

import static org.junit.Assert.assertEquals;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class RequestTest {

	private HttpServer server;

	/**
	 * The server's handler adds to this list while the test thread reads it.
	 */
	private List<String> seen = new CopyOnWriteArrayList<>();

	private String url;

	@Before
	public void start() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", e -> {
			seen.add(e.getRequestMethod() + " " + e.getRequestURI() + " " + e.getRequestHeaders().getFirst("User-Agent")
					+ " " + e.getRequestHeaders().getFirst("Accept-Language"));
			// A length of -1 sends a 204 with no body.
			e.sendResponseHeaders(204, -1);
			e.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/hit?a=1";
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void sendsGetWithHeaders() {
		new Request(url, "MyApp/1.0", "en-US", false).send();
		assertEquals("[GET /hit?a=1 MyApp/1.0 en-US]", seen.toString());
	}

	@Test
	public void swallowsFailures() {
		new Request("not a url", "A", "en", false).send();
		// Neither call may throw or reach the handler, so the list must stay empty.
		new Request(url, "A", "en", true).send();
		assertEquals("[]", seen.toString());
	}
}
