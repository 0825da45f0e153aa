/*
 * Trace record of fourteen text fields. Only action and userid have setters here; every other
 * getter returns its field, which nothing in this class assigns.
 */
package com.huawei.ott.facade.entity.account;

/**
 * One user trace record. UserTraceReqData writes the fields, in this order, as one
 * comma-separated line: action, userid, profileid, device, timestamp, divFrom, divTo, then the
 * optional cid, positionX, positionY, total, starttime, stoptime and curVersion.
 */
public class UserTraceLogger {
	/**
	 * The first seven fields are the ones always written, in declaration order.
	 */
	private String action;
	private String userid;
	private String profileid;
	private String device;
	private String timestamp;
	private String divFrom;
	private String divTo;
	/**
	 * From here on the fields are optional in the written line, so their getters may return null.
	 */
	private String cid;
	private String positionX;
	private String positionY;
	private String total;
	/**
	 * starttime and stoptime are text; no format or ordering between them is checked.
	 */
	private String starttime;
	private String stoptime;
	private String curVersion;

	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getProfileid() {
		return profileid;
	}
	public String getDevice() {
		return device;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public String getDivFrom() {
		return divFrom;
	}
	public String getDivTo() {
		return divTo;
	}
	public String getCid() {
		return cid;
	}
	public String getPositionX() {
		return positionX;
	}
	public String getPositionY() {
		return positionY;
	}
	public String getTotal() {
		return total;
	}
	public String getStarttime() {
		return starttime;
	}
	public String getStoptime() {
		return stoptime;
	}
	public String getCurVersion() {
		return curVersion;
	}
}
