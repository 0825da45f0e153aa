/*
 * Carries the header of an online calls query as text: region code, account number, user name, an
 * error number and message, and a record total. Each field is a String, starts as null, and is set
 * and read only through its own accessor. There is no parsing and no check between fields.
 */
package com.huawei.ott.facade.entity.account;

import org.w3c.dom.Node;

public class GetOnlineCalls{
	private String pid;
	
	private static final long serialVersionUID = 1650454627667604412L;
	
	private String mStrRegionCode;
	private String mStrAccountNumber;
	private String mStrUserName;
	private String mStrErrorNo;
	private String mStrErrorMessage;
	/**
	 * The accessors for this count are getmStrRotalNoOfRecs and setmStrRotalNoOfRecs. The value is
	 * text, so a caller that needs a number must parse it.
	 */
	private String mStrRotalNoOfRecs;
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public String getmStrRegionCode() {
		return mStrRegionCode;
	}
	public String getmStrAccountNumber() {
		return mStrAccountNumber;
	}
	public String getmStrUserName() {
		return mStrUserName;
	}
	public String getmStrErrorNo() {
		return mStrErrorNo;
	}
	public String getmStrErrorMessage() {
		return mStrErrorMessage;
	}
	public String getmStrRotalNoOfRecs() {
		return mStrRotalNoOfRecs;
	}
	public void setmStrRegionCode(String mStrRegionCode) {
		this.mStrRegionCode = mStrRegionCode;
	}
	public void setmStrAccountNumber(String mStrAccountNumber) {
		this.mStrAccountNumber = mStrAccountNumber;
	}
	public void setmStrUserName(String mStrUserName) {
		this.mStrUserName = mStrUserName;
	}
	public void setmStrErrorNo(String mStrErrorNo) {
		this.mStrErrorNo = mStrErrorNo;
	}
	public void setmStrErrorMessage(String mStrErrorMessage) {
		this.mStrErrorMessage = mStrErrorMessage;
	}
	public void setmStrRotalNoOfRecs(String mStrRotalNoOfRecs) {
		this.mStrRotalNoOfRecs = mStrRotalNoOfRecs;
	}
	
	public void parseSelf(Node BSSNodeTag) {
	}

}
