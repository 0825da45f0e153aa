/*
 * Describes a value-added service item, filled either from a string parameter map or through
 * setters. The map constructor copies text fields as they are and turns numeric fields into ints.
 * Absent type, rating id and subscription flag become -1. The type may be given either as a
 * symbolic name, mapped through a fixed table, or as a number.
 */
package com.huawei.ott.facade.entity.content;

import java.io.Serializable;
import java.util.HashMap;

public class VAS implements Serializable {
	private static final long serialVersionUID = 4268133908700974518L;
	/**
	 * Not set by the map constructor, only through setPid.
	 */
	private String pid;

	private String mStrID;
	private String mStrName;
	private int mIntType;
	private String mStrIntroduce;
	private String mStrUrl;
	private int mIntRatingId;
	private int mIntIsSubscribed;
	private String mStrStartTime;
	private String mStrEndTime;
	/**
	 * Not set by the map constructor, so it stays null until setPicture is called.
	 */
	private Picture mPicture;

	public VAS() {
		

	}

	public VAS(HashMap<String, String> paraValueMap) {
		mStrID = paraValueMap.get("id");
		mStrName = paraValueMap.get("name");
		mIntType = parseType(paraValueMap.get("type"));
		mStrIntroduce = paraValueMap.get("introduce");
		mStrUrl = paraValueMap.get("url");

		// -1 marks an absent key. Text that is present but not numeric makes Integer.parseInt
		// throw, which aborts the constructor.
		mIntRatingId = paraValueMap.get("ratingid") == null ? -1 : Integer
				.parseInt(paraValueMap.get("ratingid"));
		mIntIsSubscribed = paraValueMap.get("issubscribed") != null ? Integer
				.parseInt(paraValueMap.get("issubscribed")) : -1;
		mStrStartTime = paraValueMap.get("starttime");
		mStrEndTime = paraValueMap.get("endtime");

	}

	/**
	 * Example: null gives -1, "VOD" maps to "10" and gives 10, and "5" is not in the table, so it
	 * is parsed directly as 5. An unknown non-numeric name such as "vod" throws
	 * NumberFormatException, because lookup is case-sensitive.
	 */
	private int parseType(String type) {
		if (null == type) {
			return -1;
		} else {
			String tempString = getTypeValue(type);
			if (null != tempString) {
				return Integer.parseInt(tempString);
			} else {
				return Integer.parseInt(type);
			}
		}
	}

	/*
	 * map argument keys into type value
	 */
	private String getTypeValue(String key) {
		// The table is rebuilt on every call. A key that is not listed returns null, which tells
		// parseType to treat the input as a plain number.
		HashMap<String, String> contentTypeMap = new HashMap<String, String>();
		contentTypeMap.put("VIDEO_VOD", "0");
		contentTypeMap.put("VIDEO_CHANNEL", "1");
		contentTypeMap.put("AUDIO_CHANNEL", "2");
		contentTypeMap.put("AUDIO_VOD", "4");
		contentTypeMap.put("WEB_CHANNEL", "5");
		contentTypeMap.put("VOD", "10");
		contentTypeMap.put("VAS", "100");
		contentTypeMap.put("PROGRAM", "300");

		contentTypeMap.put("TELEPLAY_VOD", "441");
		contentTypeMap.put("CREDIT_VOD", "484");
		contentTypeMap.put("CHANNEL", "529");
		contentTypeMap.put("TVOD", "676");
		contentTypeMap.put("MIX", "9999");
		return contentTypeMap.get(key);
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getStrID() {
		return mStrID;
	}

	public void setStrID(String mStrID) {
		this.mStrID = mStrID;
	}

	public String getStrName() {
		return mStrName;
	}

	public void setStrName(String mStrName) {
		this.mStrName = mStrName;
	}

	public int getIntType() {
		return mIntType;
	}

	public void setIntType(int mIntType) {
		this.mIntType = mIntType;
	}

	public String getStrIntroduce() {
		return mStrIntroduce;
	}

	public void setStrIntroduce(String mStrIntroduce) {
		this.mStrIntroduce = mStrIntroduce;
	}

	public String getStrUrl() {
		return mStrUrl;
	}

	public void setStrUrl(String mStrUrl) {
		this.mStrUrl = mStrUrl;
	}

	public int getIntRatingId() {
		return mIntRatingId;
	}

	public void setIntRatingId(int mIntRatingId) {
		this.mIntRatingId = mIntRatingId;
	}

	public int getIntIsSubscribed() {
		return mIntIsSubscribed;
	}

	public void setIntIsSubscribed(int mIntIsSubscribed) {
		this.mIntIsSubscribed = mIntIsSubscribed;
	}

	public Picture getPicture() {
		return mPicture;
	}

	public void setPicture(Picture mPicture) {
		this.mPicture = mPicture;
	}

	public String getStrStartTime() {
		return mStrStartTime;
	}

	public void setStrStartTime(String mStrStartTime) {
		this.mStrStartTime = mStrStartTime;
	}

	public String getStrEndTime() {
		return mStrEndTime;
	}

	public void setStrEndTime(String mStrEndTime) {
		this.mStrEndTime = mStrEndTime;
	}
}
