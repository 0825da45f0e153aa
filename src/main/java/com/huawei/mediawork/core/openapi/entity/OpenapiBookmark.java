/*
 * Serializable holder of three strings, cid, breakpoint and supercid, stored and returned exactly
 * as given; nothing here parses or validates them.
 */
package com.huawei.mediawork.core.openapi.entity;

import java.io.Serializable;

public class OpenapiBookmark implements Serializable{

	private static final long serialVersionUID = 1L;
	private String cid;
	private String breakpoint;
	private String supercid;
	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public String getBreakpoint() {
		return breakpoint;
	}
	public void setBreakpoint(String breakpoint) {
		this.breakpoint = breakpoint;
	}
	public String getSupercid() {
		return supercid;
	}
	public void setSupercid(String supercid) {
		this.supercid = supercid;
	}
	
}
