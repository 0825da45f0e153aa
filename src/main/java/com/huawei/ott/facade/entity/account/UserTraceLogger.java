package com.huawei.ott.facade.entity.account;

/**
 * One user trace record. UserTraceReqData writes the fields, in this order, as one
 * comma-separated line: action, userid, profileid, device, timestamp, divFrom, divTo, then the
 * optional cid, positionX, positionY, total, starttime, stoptime and curVersion.
 */
public class UserTraceLogger {
	private String action;
	private String userid;
	private String profileid;
	private String device;
	private String timestamp;
	private String divFrom;
	private String divTo;
	private String cid;
	private String positionX;
	private String positionY;
	private String total;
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
	public void setProfileid(String profileid) {
		this.profileid = profileid;
	}
	public String getDevice() {
		return device;
	}
	public void setDevice(String device) {
		this.device = device;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public String getDivFrom() {
		return divFrom;
	}
	public void setDivFrom(String divFrom) {
		this.divFrom = divFrom;
	}
	public String getDivTo() {
		return divTo;
	}
	public void setDivTo(String divTo) {
		this.divTo = divTo;
	}
	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public String getPositionX() {
		return positionX;
	}
	public void setPositionX(String positionX) {
		this.positionX = positionX;
	}
	public String getPositionY() {
		return positionY;
	}
	public void setPositionY(String positionY) {
		this.positionY = positionY;
	}
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public String getStarttime() {
		return starttime;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public String getStoptime() {
		return stoptime;
	}
	public void setStoptime(String stoptime) {
		this.stoptime = stoptime;
	}
	public String getCurVersion() {
		return curVersion;
	}
	public void setCurVersion(String curVersion) {
		this.curVersion = curVersion;
	}

}
