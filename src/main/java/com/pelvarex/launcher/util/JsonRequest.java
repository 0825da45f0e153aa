/*
 * Sends blocking HTTP requests through one private request method. A null params means GET, and a
 * map means a UTF-8 form POST. read returns the body only for a 200 answer. Any IOException or
 * other status yields null, and the connection is always disconnected.
 */
package com.pelvarex.launcher.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Plain HTTP requests of the upload screen. Blocking: call off the main thread.
 */
public class JsonRequest {

	/**
	 * 15 seconds, used for both connecting and reading.
	 */
	private static final int TIMEOUT = 15000;

	/**
	 * Posts params as a UTF-8 form to url and returns the body of the answer (JSON with "status"
	 * and "msg"), or null when the request fails.
	 */
	public String httpPost(String url, Map<String, String> params) {
		return request(url, params);
	}

	/** GETs url and returns the body of the answer, or null when the request fails. */
	public String httpGet(String url) {
		return request(url, null);
	}

	/** POSTs params as a form, or GETs when params is null. */
	private static String request(String url, Map<String, String> params) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (params != null) {
				StringBuilder form = new StringBuilder();
				for (Map.Entry<String, String> e : params.entrySet()) {
					if (form.length() > 0) {
						form.append('&');
					}
					// Keys and values are URL-encoded, so {a: "x y", b: null} becomes "a=x+y&b=".
					form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
				}
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(form.toString().getBytes("UTF-8"));
				out.close();
			}
			// The body is read inside the try, so the finally disconnect runs only after it has
			// been fully consumed.
			return read(conn);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static String read(HttpURLConnection conn) throws IOException {
		// Any non-200 status, such as a redirect or a server error, gives null, just as a network
		// failure does.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			return null;
		}
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n;
		while ((n = in.read(b)) > 0) {
			buf.write(b, 0, n);
		}
		in.close();
		// The body is always decoded as UTF-8, whatever charset the answer declares.
		return buf.toString("UTF-8");
	}
}
