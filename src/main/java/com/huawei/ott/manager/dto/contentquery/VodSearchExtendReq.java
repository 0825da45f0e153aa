/*
 * Builds the VODSearchReq XML body from the values the caller sets (key, contenttype, type, count
 * and offset). envelopSelf writes them in that order. An int that was never set is written as 0.
 */
package com.huawei.ott.manager.dto.contentquery;

import android.text.TextUtils;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * Body of /EPG/XML/VODSearch.
 */
public class VodSearchExtendReq implements RequestEntity {

	private static final long serialVersionUID = 1L;

	private String key;

	private int type;

	private int count;

	private int offset;

	private String contenttype;

	public void setKey(String key) {
		this.key = key;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setContenttype(String contenttype) {
		this.contenttype = contenttype;
	}

	@Override
	public String envelopSelf() {
		StringBuilder message = new StringBuilder();
		message.append("<VODSearchReq>");
		// The key is the only typed-in value, so only it is encoded. A null key is sent as an
		// empty element rather than being left out.
		message.append("<key>").append(key == null ? "" : TextUtils.htmlEncode(key)).append("</key>");
		message.append("<contenttype>").append(contenttype).append("</contenttype>");
		message.append("<type>").append(type).append("</type>");
		message.append("<count>").append(count).append("</count>");
		message.append("<offset>").append(offset).append("</offset>");
		message.append("</VODSearchReq>");
		return message.toString();
	}
}
