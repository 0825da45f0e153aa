/*
 * Holds one call-detail row as text: when the call was made and the number called, its charge
 * class, destination, usage amount, indicator, duration and identity, plus print charges, page
 * count and total charges. The eleven row fields and pid are all Strings, written and read only
 * through plain accessors. Each keeps exactly the value last set, or null if never set.
 */
package com.huawei.ott.facade.entity.account;

import org.w3c.dom.Node;

public class GetOnlineCallsDtls{
	private String pid;
	
	private static final long serialVersionUID = 3282869640158687500L;

	/**
	 * The date-time is held as a String, so comparing two rows by this field with compareTo orders
	 * them by character. That matches time order only when every value uses the same fixed-width
	 * layout.
	 */
	private String mStrCallDateTime;
	private String mStrCalledNumber;
	private String mStrChargeClass;
	private String mStrDestinationCountry;
	private String mStrUsageAmount;
	private String mStrCallIndicator;
	private String mStrCallDuration;
	private String mStrCallIdentity;
	private String mStrPrintCharges;
	/**
	 * The page count and the charge fields are text. Integer.parseInt gives 3 for "3", but null or
	 * "3.0" throws NumberFormatException, so check before converting.
	 */
	private String mStrNoOfPages;
	private String mStrTotalCharges;
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public String getmStrCallDateTime() {
		return mStrCallDateTime;
	}
	public String getmStrCalledNumber() {
		return mStrCalledNumber;
	}
	public String getmStrChargeClass() {
		return mStrChargeClass;
	}
	public String getmStrDestinationCountry() {
		return mStrDestinationCountry;
	}
	public String getmStrUsageAmount() {
		return mStrUsageAmount;
	}
	public String getmStrCallIndicator() {
		return mStrCallIndicator;
	}
	public String getmStrCallDuration() {
		return mStrCallDuration;
	}
	public String getmStrCallIdentity() {
		return mStrCallIdentity;
	}
	public String getmStrPrintCharges() {
		return mStrPrintCharges;
	}
	public String getmStrNoOfPages() {
		return mStrNoOfPages;
	}
	public String getmStrTotalCharges() {
		return mStrTotalCharges;
	}
	public void setmStrCallDateTime(String mStrCallDateTime) {
		this.mStrCallDateTime = mStrCallDateTime;
	}
	public void setmStrCalledNumber(String mStrCalledNumber) {
		this.mStrCalledNumber = mStrCalledNumber;
	}
	public void setmStrChargeClass(String mStrChargeClass) {
		this.mStrChargeClass = mStrChargeClass;
	}
	public void setmStrDestinationCountry(String mStrDestinationCountry) {
		this.mStrDestinationCountry = mStrDestinationCountry;
	}
	public void setmStrUsageAmount(String mStrUsageAmount) {
		this.mStrUsageAmount = mStrUsageAmount;
	}
	public void setmStrCallIndicator(String mStrCallIndicator) {
		this.mStrCallIndicator = mStrCallIndicator;
	}
	public void setmStrCallDuration(String mStrCallDuration) {
		this.mStrCallDuration = mStrCallDuration;
	}
	public void setmStrCallIdentity(String mStrCallIdentity) {
		this.mStrCallIdentity = mStrCallIdentity;
	}
	public void setmStrPrintCharges(String mStrPrintCharges) {
		this.mStrPrintCharges = mStrPrintCharges;
	}
	public void setmStrNoOfPages(String mStrNoOfPages) {
		this.mStrNoOfPages = mStrNoOfPages;
	}
	public void setmStrTotalCharges(String mStrTotalCharges) {
		this.mStrTotalCharges = mStrTotalCharges;
	}
	
	public void parseSelf(Node BSSNodeTag) {
	}

}
