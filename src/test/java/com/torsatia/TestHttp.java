/*
 * Builds one request, with an optional body and any headers, and sends it with a shared blocking
 * client, returning the response.
 */
package com.torsatia;

import java.io.IOException;

import org.xlightweb.HttpRequest;
import org.xlightweb.IHttpRequest;
import org.xlightweb.IHttpResponse;
import org.xlightweb.client.HttpClient;

/**
 * Sends requests to the app's server on 127.0.0.1:8080.
 */
public final class TestHttp {

	/**
	 * One client is shared by every call from every test class.
	 */
	private static final HttpClient CLIENT = new HttpClient();

	/**
	 * @param headers names and values, in turn
	 */
	public static IHttpResponse call(String method, String path, String body, String... headers) throws IOException {
		String url = "http://127.0.0.1:8080" + path;
		// A null body gives a request with no body; any other body is sent as text/plain.
		IHttpRequest request = body == null ? new HttpRequest(method, url) : new HttpRequest(method, url, "text/plain", body);
		// Headers come in name–value pairs, so an odd count throws ArrayIndexOutOfBoundsException
		// on the last name.
		for (int i = 0; i < headers.length; i += 2) {
			request.setHeader(headers[i], headers[i + 1]);
		}
		return CLIENT.call(request);
	}
}
