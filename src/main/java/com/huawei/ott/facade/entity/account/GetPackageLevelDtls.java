/*
 * Holds one package-level charge line as text: a package description and four amounts (total
 * current, outstanding, charged and adjustment), plus a pid. Values are kept as set with no
 * parsing. The outstanding amount is not worked out from the others here, so each must be set on
 * its own.
 */
package com.huawei.ott.facade.entity.account;

import org.w3c.dom.Node;

public class GetPackageLevelDtls {
	
	private String pid;
	
	private static final long serialVersionUID = -5765037876076513129L;
	private String mStrPackageDesc;
	private String mStrTotalCurAmount;
	private String mStrOutstandingAmount;
	private String mStrChargedAmount;
	/**
	 * The accessors are getmStrAdjustementAmount and setmStrAdjustementAmount, matching the field
	 * name as written.
	 */
	private String mStrAdjustementAmount;
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public String getmStrPackageDesc() {
		return mStrPackageDesc;
	}
	public String getmStrTotalCurAmount() {
		return mStrTotalCurAmount;
	}
	public String getmStrOutstandingAmount() {
		return mStrOutstandingAmount;
	}
	public String getmStrChargedAmount() {
		return mStrChargedAmount;
	}
	public String getmStrAdjustementAmount() {
		return mStrAdjustementAmount;
	}
	public void setmStrPackageDesc(String mStrPackageDesc) {
		this.mStrPackageDesc = mStrPackageDesc;
	}
	public void setmStrTotalCurAmount(String mStrTotalCurAmount) {
		this.mStrTotalCurAmount = mStrTotalCurAmount;
	}
	public void setmStrOutstandingAmount(String mStrOutstandingAmount) {
		this.mStrOutstandingAmount = mStrOutstandingAmount;
	}
	public void setmStrChargedAmount(String mStrChargedAmount) {
		this.mStrChargedAmount = mStrChargedAmount;
	}
	public void setmStrAdjustementAmount(String mStrAdjustementAmount) {
		this.mStrAdjustementAmount = mStrAdjustementAmount;
	}
	
	public void parseSelf(Node BSSNodeTag) {
	}
}
