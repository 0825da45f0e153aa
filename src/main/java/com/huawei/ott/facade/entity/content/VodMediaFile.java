/*
 * Holds one playable media file of a VOD item as text values, copied from a key-to-value map or
 * set one by one. It is Serializable, so it can be written along with the Vod lists that hold it.
 */
package com.huawei.ott.facade.entity.content;

import java.io.Serializable;
import java.util.HashMap;

public class VodMediaFile implements Serializable{
	private static final long serialVersionUID = -8486710338515215539L;
	private String mStrId;
    private String mStrElapsetime;
    private String mStrBitrate;
    private String mStrIsdownload;
    private String mStrDefinition;
    private String mStrHDCPEnable;
    private String mStrmacrovision;
    private String mStrfileSize;
    private String mStrplayUrl;
    private String mProvider;
    
    public String getmProvider() {
		return mProvider;
	}
	public void setmProvider(String mProvider) {
		this.mProvider = mProvider;
	}
	/**
	 * Leaves all fields null for the setters to fill.
	 */
	public VodMediaFile()
	{
	
	}
	/**
	 * Each field takes its key's value, or null when the key is absent; the map must not be null.
	 * Keys are matched exactly, and fileSize and playUrl are camelCase while the others are lower
	 * case, so a lower-case filesize key is not picked up.
	 */
	public VodMediaFile(HashMap<String,String> paraValueMap)
	{
		mStrId = paraValueMap.get("id");
		mStrElapsetime = paraValueMap.get("elapsetime");
		mStrBitrate = paraValueMap.get("bitrate");
		mStrIsdownload = paraValueMap.get("isdownload");
		mStrDefinition = paraValueMap.get("definition");
		mStrHDCPEnable = paraValueMap.get("hdcpenable");
		mStrmacrovision = paraValueMap.get("macrovision");
		mStrfileSize= paraValueMap.get("fileSize");
		mStrplayUrl=paraValueMap.get("playUrl");
		mProvider = paraValueMap.get("provider");
	}
	
	public String getmStrId() {
		return mStrId;
	}
	public String getmStrElapsetime() {
		return mStrElapsetime;
	}
	public String getmStrBitrate() {
		return mStrBitrate;
	}
	public String getmStrIsdownload() {
		return mStrIsdownload;
	}
	public String getmStrDefinition() {
		return mStrDefinition;
	}
	public String getmStrHDCPEnable() {
		return mStrHDCPEnable;
	}
	public String getmStrmacrovision() {
		return mStrmacrovision;
	}
	public void setmStrId(String mStrId) {
		this.mStrId = mStrId;
	}
	public void setmStrElapsetime(String mStrElapsetime) {
		this.mStrElapsetime = mStrElapsetime;
	}
	public void setmStrBitrate(String mStrBitrate) {
		this.mStrBitrate = mStrBitrate;
	}
	public void setmStrIsdownload(String mStrIsdownload) {
		this.mStrIsdownload = mStrIsdownload;
	}
	public void setmStrDefinition(String mStrDefinition) {
		this.mStrDefinition = mStrDefinition;
	}
	public void setmStrHDCPEnable(String mStrHDCPEnable) {
		this.mStrHDCPEnable = mStrHDCPEnable;
	}
	public void setmStrmacrovision(String mStrmacrovision) {
		this.mStrmacrovision = mStrmacrovision;
	}

	/**
	 * fileSize and playUrl stay as the raw text from the map; nothing here parses them.
	 */
	public String getmStrfileSize() {
		return mStrfileSize;
	}
	public void setmStrfileSize(String mStrfileSize) {
		this.mStrfileSize = mStrfileSize;
	}
	public String getmStrplayUrl() {
		return mStrplayUrl;
	}
	public void setmStrplayUrl(String mStrplayUrl) {
		this.mStrplayUrl = mStrplayUrl;
	}
}
