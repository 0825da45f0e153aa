/*
 * Pairs a VOD id with a sitcom number, filled either from a parameter map or through the setters.
 */
package com.huawei.ott.facade.entity.content;

import java.io.Serializable;
import java.util.HashMap;

public class Sitcom implements Serializable {

	private static final long serialVersionUID = 3572297387839537130L;

	private String mStrVodid;
	private String mStrSitcomnum;
	
	public Sitcom() {
		
	}
	
	/**
	 * Reads the keys "vodid" and "sitcomnum"; a missing key leaves that field null.
	 */
	public Sitcom(HashMap<String, String> paraValueMap) {
		mStrVodid = paraValueMap.get("vodid");
		mStrSitcomnum = paraValueMap.get("sitcomnum");
	}

	
	public String getmStrVodid() {
		return mStrVodid;
	}
	public String getmStrSitcomnum() {
		return mStrSitcomnum;
	}
	
	
	public void setmStrVodid(String mStrVodid) {
		this.mStrVodid = mStrVodid;
	}
	
	public void setmStrSitcomnum(String mStrSitcomnum) {
		this.mStrSitcomnum = mStrSitcomnum;
	}
}
