/*
 * Posts one local file to a URL as a multipart/form-data request and prints the first line of the
 * reply. An instance holds a user agent, a connect timeout in seconds, and a counter that gives
 * each call a different boundary. uploadFile sets the headers and connects, then writes the whole
 * file as a single part named upload. It then reads the response and disconnects.
 */
package com.torlenia.semantic.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class HttpUploadUtil {

	private String userAgent = "";

	private int connectionTimeout = 10;

	/**
	 * Boundary counter, advanced once per upload and shared by every call on this instance.
	 */
	private int bIndex = 0;

	public HttpUploadUtil() {
		// The default user agent names the thread that built the object, not the thread that later
		// uploads.
		setUserAgent("HttpClient@"+Thread.currentThread().getName());
	}

	/**
	 * set the connection timeout.
	 * 
	 * @param i
	 *            in seconds.
	 */
	public void setConnectionTimeout(int i) {
		connectionTimeout = i;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setUserAgent(String newValue) {
		userAgent = newValue;
	}

	private void putUserAgent(URLConnection conn) {
		if (userAgent != null)
			conn.setRequestProperty("User-Agent", userAgent);
	}

	/**
	 * upload file
	 * 
	 * @param urlexpr
	 *            Url address
	 * @param fileName
	 *            file URI
	 * @throws ClassNotFoundException
	 */
	public void uploadFile(String urlexpr, String fileName) throws IOException,
			ClassNotFoundException {
		String lineEnd = "\r\n";
		String twoHyphens = "--";
		// Increments up to Integer.MAX_VALUE, then resets to 0; the first upload on a new instance
		// uses 1, giving boundary "7d1".
		if(bIndex<Integer.MAX_VALUE){
			bIndex++;
		}else{
			bIndex = 0;
		}
		String boundary = "7d"+bIndex;

		URL url = new URL(urlexpr);
		URLConnection conn = url.openConnection();
		HttpURLConnection httpConn = (HttpURLConnection) conn;
		// Seconds become milliseconds, so the default of 10 allows ten seconds to connect.
		conn.setConnectTimeout(connectionTimeout * 1000);
		conn.setDoInput(true);
		conn.setDoOutput(true);
		conn.setUseCaches(false);
		conn.setRequestProperty("Connection", "Keep-Alive");
		conn.setRequestProperty("Content-Type", "multipart/form-data;"
				+ "boundary=" + boundary);

		putUserAgent(conn);
		httpConn.setInstanceFollowRedirects(false);
		conn.connect();

		FileInputStream finput = new FileInputStream(fileName);
		byte[] content = new byte[finput.available()];
		finput.read(content);
		finput.close();

		String fileNameName = FileUtils.getFileName(fileName);
		// Only the last path element is sent, URL-encoded as UTF-8 so that non-ASCII names fit in
		// the header.
		String fileNameEncode = URLEncoder.encode(fileNameName, "UTF-8");

		DataOutputStream out = new DataOutputStream(httpConn.getOutputStream());
		out.writeBytes(twoHyphens + boundary + lineEnd);
		out.writeBytes("Content-Disposition: form-data; name=\"upload"
				+ "\"; filename=\"" + fileNameEncode + "\"" + lineEnd);
		out.writeBytes("Content-Type: text/xml; " + "charset=UTF-8" + lineEnd);
		out.writeBytes(lineEnd);
		out.write(content);
		out.writeBytes(lineEnd);
		// The closing delimiter is the boundary with two extra hyphens after it, and it ends the
		// body.
		out.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);

		out.flush();
		out.close();

		// Get Response
		BufferedReader input = new BufferedReader(new InputStreamReader(
				httpConn.getInputStream()));
		String returnvalue = input.readLine();
		System.out.println("receive message="+returnvalue);
		input.close();
		if (httpConn != null) {
			httpConn.disconnect();
		}
	}

	public static void main(String[] args) {
		HttpUploadUtil hsession = new HttpUploadUtil();
		String urlexpr = "http://localhost:8080/semantic_index_server/tdbLoadServlet";
		String fname = "D:\\workspace\\xsm-source-multimedia-java-maven\\semantic_knowledge_server_hs\\schema"
				+ "\\foaf.rdf#0";
		try {
			hsession.uploadFile(urlexpr, fname);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

}
