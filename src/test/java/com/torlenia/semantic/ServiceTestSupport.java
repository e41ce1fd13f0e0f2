package com.torlenia.semantic;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Starts the service once per test run, from its own web.xml, on a copy of the web root
 * (so that the TDB store, exports and rules it writes stay out of the tracked files),
 * and calls it over HTTP.
 */
public class ServiceTestSupport {
	/**
	 * The port and context path here must agree with the Server and WebAppContext built in start.
	 */
	public static final String BASE = "http://127.0.0.1:8080/semantic_index_server";
	/** the service's web root: a copy of src/main/webapp */
	public static final File WEB_ROOT = new File("target/test-webapp");
	private static Server server;
	private static WebAppContext context;

	/**
	 * One server per JVM, shared by every test class. Later calls return at once, and the server
	 * is never stopped, so what it stores lasts for the whole run.
	 */
	public static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		// Deleting first drops the store and exports of an earlier run, so each run starts from
		// the plain web root.
		FileUtils.deleteDirectory(WEB_ROOT);
		FileUtils.copyDirectory(new File("src/main/webapp"), WEB_ROOT);
		context = new WebAppContext(WEB_ROOT.getAbsolutePath(), "/semantic_index_server");
		// Classes on the test class path are loaded once, by the parent, so tests and service
		// share their statics and singletons.
		context.setParentLoaderPriority(true);
		server = new Server(8080);
		server.setHandler(context);
		server.start();
		// Jetty starts even when the web application fails to deploy. This turns that failure into
		// an error here rather than failing calls later.
		if (context.getUnavailableException() != null) {
			throw new IllegalStateException(context.getUnavailableException());
		}
	}

	/** a word no other test uses, so that a search finds only the calling test's objects */
	public static String token() {
		// The 32 hex digits left after removing dashes are cut to 12 behind a 't', e.g.
		// t3f9a0c1b2d4e. It holds letters and digits only, so callers put it into URLs unencoded.
		return "t" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
	}

	/** the objectId in a create answer */
	public static String objectId(String created) {
		// Takes the first objectId. An answer without one, or one broken over lines, comes back
		// unchanged, since '.' matches no line break.
		return created.replaceAll(".*?\"objectId\":\"([^\"]+)\".*", "$1");
	}

	/** runs the service's own code from a test, with the web application's class loader, as its threads do */
	public static <T> T inService(Callable<T> call) throws Exception {
		Thread thread = Thread.currentThread();
		ClassLoader loader = thread.getContextClassLoader();
		thread.setContextClassLoader(context.getClassLoader());
		try {
			return call.call();
		} finally {
			// The old loader is put back even when the call throws, so later code on this thread
			// does not keep the web application's loader.
			thread.setContextClassLoader(loader);
		}
	}

	/** GET as JSON, parsed */
	public static Map<?, ?> getJson(String path) throws IOException {
		return json(get(path));
	}

	/** an answer parsed as strict JSON */
	public static Map<?, ?> json(String answer) throws IOException {
		// An answer wrapped as JSONP does not parse here.
		return new ObjectMapper().readValue(answer, Map.class);
	}

	public static String get(String path) throws IOException {
		return call("GET", path, null, "*/*");
	}

	/** asks for JSONP, as a browser's script loader does */
	public static String getJsonp(String path) throws IOException {
		return call("GET", path, null, "application/javascript");
	}

	public static String post(String path, String json) throws IOException {
		return call("POST", path, json, "*/*");
	}

	private static String call(String method, String path, String json, String accept) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(BASE + path).openConnection();
		connection.setRequestMethod(method);
		connection.setRequestProperty("Accept", accept);
		if (json != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(json.getBytes("UTF-8"));
			}
		}
		int status = connection.getResponseCode();
		// HttpURLConnection throws from getInputStream on 400 and above, so the error stream is
		// read instead. It can be null, which gives an empty body.
		InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
		String body = in == null ? "" : IOUtils.toString(in, "UTF-8");
		if (status >= 400) {
			// Any 4xx or 5xx answer fails the caller, carrying its status and body.
			throw new IOException(method + " " + path + " answered " + status + ": " + body);
		}
		return body;
	}
}
