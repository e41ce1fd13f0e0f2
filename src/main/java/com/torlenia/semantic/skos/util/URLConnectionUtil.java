/*
 * Sends a JSON body by HTTP POST and returns the response body as UTF-8 text, whatever the status.
 */
package com.torlenia.semantic.skos.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;

/**
 * HTTP连接工具
 */
public class URLConnectionUtil {

	/**
	 * POST一段JSON，返回响应
	 */
	public static Response doPost(String url, String json) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(json.getBytes("UTF-8"));
			}
			// Statuses below 400 read the normal stream, and 400 or above read the error stream.
			// So the body of a 404 or 500 comes back as data, not as an exception.
			InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
			// The error stream can be null; then data is an empty string, so getData never returns
			// null.
			return new Response(in == null ? "" : IOUtils.toString(in, "UTF-8"));
		} catch (IOException e) {
			// Network failures become unchecked, with the method and URL in the message.
			throw new UncheckedIOException("POST " + url, e);
		} finally {
			// Runs on success and on failure alike, releasing the connection once the body has
			// been read.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * 响应
	 */
	public static class Response {
		private final String data;

		public Response(String data) {
			this.data = data;
		}

		public String getData() {
			return data;
		}
	}
}
