/*
 * Carries the paging and filter values of a channel-list query and turns them into a single-line
 * ChannelListReq XML string. It is only written out, never parsed, so parseSelf does nothing.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.RequestEntity;

import org.w3c.dom.Node;

/**
 * 获取频道列表请求数据
 */
public class ChannelListReqData implements RequestEntity {
	private static final long serialVersionUID = 2559625945282459212L;

	private String mStrCategoryId;// 分类ID

	/**
	 * Count and offset are ints, so when left unset they are written as 0.
	 */
	private int mIntCount;// 每页返回的频道记录个数

	private int mIntOffset;// 起始的记录索引

	private String mStrContenttype;// 可扩展字段

	public String getStrCategoryId() {
		return mStrCategoryId;
	}

	public void setStrCategoryId(String mStrCategoryId) {
		this.mStrCategoryId = mStrCategoryId;
	}

	public int getIntCount() {
		return mIntCount;
	}

	public void setIntCount(int mIntCount) {
		this.mIntCount = mIntCount;
	}

	public int getIntOffset() {
		return mIntOffset;
	}

	public void setIntOffset(int mIntOffset) {
		this.mIntOffset = mIntOffset;
	}

	public String getStrContenttype() {
		return mStrContenttype;
	}

	public void setStrContenttype(String mStrContenttype) {
		this.mStrContenttype = mStrContenttype;
	}

	public void parseSelf(Node node) {

	}

	/**
	 * <ChannelListReq><categoryid>34</categoryid><count>20</count><offset>0</offset><contenttype>1</contenttype></ChannelListReq>
	 */
	public String envelopSelf() {
		// All four elements are always written, with no line breaks. An unset category ID or
		// content type appears as the text "null", and unset paging gives
		// <count>0</count><offset>0</offset>.
		return "<ChannelListReq><categoryid>" + mStrCategoryId + "</categoryid>"
				+ "<count>" + mIntCount + "</count>"
				+ "<offset>" + mIntOffset + "</offset>"
				+ "<contenttype>" + mStrContenttype + "</contenttype></ChannelListReq>";
	}
}
