package com.dorrivan.android;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

class Request {

	private String requestString;

	private String userAgent;

	private String localeID;

	private boolean ssl;

	/**
	 * Creates a request that will timeout after 5 seconds to the given URL with the given user-agent string.
	 */
	public Request(String url, String userAgent, String localeID, boolean ssl) {
		this.requestString = url;
		this.userAgent = userAgent;
		this.localeID = localeID;
		this.ssl = ssl;
	}

	/**
	 * Performs the configured request.
	 */
	public void send() {
		try {

			HttpURLConnection conn = openConnection(requestString);

			// Both values are milliseconds and apply separately, so connecting and reading may
			// each take up to 5000 ms.
			conn.setConnectTimeout(5 * 1000);
			conn.setReadTimeout(5 * 1000);
			// Headers must be set before getResponseCode() opens the connection.
			conn.setRequestProperty("User-Agent", userAgent);
			conn.setRequestProperty("Accept-Language", localeID);

			/*
			 * Make sure the URL was loaded, but don't read data from it.
			 */
			conn.getResponseCode();
			conn.disconnect();

		} catch (Exception e) {
			/*
			 * Just eat the exception (most likely a malformed URL or timeout).
			 */
		}
	}

	private HttpURLConnection openConnection(String urlString) throws MalformedURLException, IOException {
		HttpURLConnection retVal = null;

		URL url = new URL(urlString);
		if (ssl) {
			// When ssl is set the URL must be https; otherwise this cast throws
			// ClassCastException, which send() swallows like any other failure.
			retVal = (HttpsURLConnection) url.openConnection();
		} else
			retVal = (HttpURLConnection) url.openConnection();

		return retVal;
	}
}
