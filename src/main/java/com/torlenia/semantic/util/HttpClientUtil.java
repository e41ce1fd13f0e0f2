/*
 * Fetches a URL with GET and returns the body decoded as UTF-8, or null after logging any I/O
 * failure.
 */
package com.torlenia.semantic.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

/**
 * HTTP请求工具
 */
public class HttpClientUtil {
	private static Logger logger = Logger.getLogger(HttpClientUtil.class.getName());

	/**
	 * GET请求，返回响应内容（UTF-8），失败时返回null
	 */
	public String executeGet(String url) {
		try {
			// HttpURLConnection.getInputStream throws for statuses 400 and above, so error
			// responses also end in the null return.
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try (InputStream in = connection.getInputStream()) {
				return IOUtils.toString(in, "UTF-8");
			} finally {
				// Disconnects whether reading succeeds or fails.
				connection.disconnect();
			}
		} catch (IOException e) {
			logger.error("GET请求失败，url【" + url + "】，原因【" + e.getMessage() + "】");
			return null;
		}
	}
}
