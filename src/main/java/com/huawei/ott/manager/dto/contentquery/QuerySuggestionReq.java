/*
 * Builds the QuerySuggestionReq XML body from the key, content type and count set beforehand.
 * envelopSelf appends the elements in a fixed order (key, contenttype, count), and only the key is
 * HTML-encoded.
 */
package com.huawei.ott.manager.dto.contentquery;

import android.text.TextUtils;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * Body of /EPG/XML/QueryHotKey: up to count suggestions for the typed key.
 */
public class QuerySuggestionReq implements RequestEntity {

	private static final long serialVersionUID = 1L;

	private long count;

	private String key;

	private String contenttype;

	public void setCount(long count) {
		this.count = count;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setContenttype(String contenttype) {
		this.contenttype = contenttype;
	}

	@Override
	public String envelopSelf() {
		StringBuilder message = new StringBuilder();
		message.append("<QuerySuggestionReq>");
		// A null key becomes an empty key element. Any other key has characters such as < and &
		// encoded, so typed text keeps the XML well formed.
		message.append("<key>").append(key == null ? "" : TextUtils.htmlEncode(key)).append("</key>");
		message.append("<contenttype>").append(contenttype).append("</contenttype>");
		message.append("<count>").append(count).append("</count>");
		message.append("</QuerySuggestionReq>");
		return message.toString();
	}
}
