/*
 * Stateless static helpers: reading a stream as UTF-8 text, normalising a play URL, taking the
 * spid parameter from a URL, and escaping text for XML bodies.
 */
package com.huawei.ott.utils;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StringUtil {

	private StringUtil() {
	}

	public static InputStream byteTOInputStream(byte[] in) {
		return new ByteArrayInputStream(in);
	}

	/**
	 * Reads the whole stream as UTF-8 text.
	 */
	public static String InputStreamTOString(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		// Reads until read returns -1. The stream is left open, so the caller still owns and
		// closes it.
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
		return out.toString("UTF-8");
	}

	/**
	 * Cuts anything before "http://" or "rtsp://" (such as "rrsip.rtsp://...") and drops "rrsip".
	 */
	public static String convertPlayURL(String url) {
		if (TextUtils.isEmpty(url)) {
			return "";
		}
		int iStartIndex = url.toLowerCase().indexOf("http://");
		if (-1 == iStartIndex) {
			iStartIndex = url.toLowerCase().indexOf("rtsp://");
		}
		if (-1 != iStartIndex) {
			url = url.substring(iStartIndex);
		}
		return url.replace("rrsip", "");
	}

	/**
	 * The CP (content provider) a play URL belongs to: its "spid" query parameter, as sent by
	 * getPlayUrlForCP, or "" when it has none.
	 */
	public static String getCPNameByUrl(String url) {
		if (url == null || url.indexOf('?') < 0) {
			return "";
		}
		for (String param : url.substring(url.indexOf('?') + 1).split("&")) {
			if (param.startsWith("spid=")) {
				return param.substring("spid=".length());
			}
		}
		return "";
	}

	/**
	 * Escapes a search key for the XML request body.
	 */
	public static String translation(String key) {
		if (key == null) {
			return null;
		}
		// & is replaced first, so entities added afterwards are not escaped again: "a<b" becomes
		// "a&lt;b", not "a&amp;lt;b".
		return key.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
