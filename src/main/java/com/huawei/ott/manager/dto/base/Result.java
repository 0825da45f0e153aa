/*
 * Holds a return code and message plus a pid for a response. The code and message are set only
 * through their setters, because parseSelf leaves every field as it was.
 */
package com.huawei.ott.manager.dto.base;

import org.w3c.dom.Node;

public class Result implements ResponseEntity {

	private static final long serialVersionUID = -3119191136372433836L;
	
	private String pid;
	private String mStrRetcode;
	private String mStrRetmsg;
	
	@Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}
	
	public String getmStrRetcode() {
		return mStrRetcode;
	}
	
	public String getmStrRetmsg() {
		return mStrRetmsg;
	}

	@Override
	public void parseSelf(Node node) {
	}

	public void setmStrRetcode(String mStrRetcode) {
		this.mStrRetcode = mStrRetcode;
	}

	public void setmStrRetmsg(String mStrRetmsg) {
		this.mStrRetmsg = mStrRetmsg;
	}
	
}
