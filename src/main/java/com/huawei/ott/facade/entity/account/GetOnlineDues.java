/*
 * Holds one set of online dues figures for an account as text. It covers region code, account
 * number, user name, an error pair, a record count, an account id, balances, several charge
 * amounts and four call durations. Each value is a String kept exactly as set, with no parsing or
 * validation. Every field is null until its setter runs, and setters can be called in any order.
 */
package com.huawei.ott.facade.entity.account;

import org.w3c.dom.Node;

public class GetOnlineDues{

	/**
	 * Identifier kept apart from the mStr fields; only its own getter and setter touch it.
	 */
	private String pid;
	
	private static final long serialVersionUID = -4440900725893239791L;
	
	private String mStrRegionCode;
	/**
	 * The accessors are getmStrAccountNumner and setmStrAccountNumner. Code copying values from
	 * GetInvoicedDues, whose getter is getmStrAccountNumber, must map the names by hand.
	 */
	private String mStrAccountNumner;
	private String mStrUserName;
	private String mStrErrorNo;
	private String mStrErrorMessage;
	private String mStrTotalNoOfRecs;
	/**
	 * The account id sits beside the account number as a separate string; setting one never
	 * updates the other.
	 */
	private String mStrAccountId;
	/**
	 * Balances and amounts are Strings, so "10.00" + "5.00" yields "10.005.00". Parse them to a
	 * numeric type before adding opening balance, payments or charges.
	 */
	private String mStrOpeningBalance;
	private String mStrAdjustmentAmount;
	private String mStrPaymentAmount;
	private String mStrRecurringAmount;
	private String mStrUsageAmount;
	private String mStrClosingBalance;
	private String mStrOneTimeChargeAmount;
	private String mStrReductionAmount;
	private String mStrKioskAmount;
	/**
	 * The roaming, shared-web and Pwlan amounts come before the Std and Idd amounts here, which is
	 * a different order from GetInvoicedDues. Copy between the two classes by field name, not by
	 * position.
	 */
	private String mStrRoamingAmount;
	private String mStrSharedWebAmount;
	private String mStrPwlanAmount;
	private String mStrStdAmount;
	private String mStrIddAmount;
	/**
	 * The duration fields are plain Strings; any text passed in is kept as given.
	 */
	private String mStrTotRoamDurHhmmss;
	private String mStrTotChpdurHhmmss;
	private String mStrTotNormDurHhmmss;
	private String mStrTotCallDurHhmmss;
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	/**
	 * Getters return the stored reference as is, or null if it was never set.
	 */
	public String getmStrRegionCode() {
		return mStrRegionCode;
	}
	public String getmStrAccountNumner() {
		return mStrAccountNumner;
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
	public String getmStrTotalNoOfRecs() {
		return mStrTotalNoOfRecs;
	}
	public String getmStrAccountId() {
		return mStrAccountId;
	}
	public String getmStrOpeningBalance() {
		return mStrOpeningBalance;
	}
	public String getmStrAdjustmentAmount() {
		return mStrAdjustmentAmount;
	}
	public String getmStrPaymentAmount() {
		return mStrPaymentAmount;
	}
	public String getmStrRecurringAmount() {
		return mStrRecurringAmount;
	}
	public String getmStrUsageAmount() {
		return mStrUsageAmount;
	}
	public String getmStrClosingBalance() {
		return mStrClosingBalance;
	}
	public String getmStrOneTimeChargeAmount() {
		return mStrOneTimeChargeAmount;
	}
	public String getmStrReductionAmount() {
		return mStrReductionAmount;
	}
	public String getmStrKioskAmount() {
		return mStrKioskAmount;
	}
	public String getmStrRoamingAmount() {
		return mStrRoamingAmount;
	}
	public String getmStrSharedWebAmount() {
		return mStrSharedWebAmount;
	}
	public String getmStrPwlanAmount() {
		return mStrPwlanAmount;
	}
	public String getmStrStdAmount() {
		return mStrStdAmount;
	}
	public String getmStrIddAmount() {
		return mStrIddAmount;
	}
	public String getmStrTotRoamDurHhmmss() {
		return mStrTotRoamDurHhmmss;
	}
	public String getmStrTotChpdurHhmmss() {
		return mStrTotChpdurHhmmss;
	}
	public String getmStrTotNormDurHhmmss() {
		return mStrTotNormDurHhmmss;
	}
	public String getmStrTotCallDurHhmmss() {
		return mStrTotCallDurHhmmss;
	}
	/**
	 * Setters assign with no null check, so null clears a value.
	 */
	public void setmStrRegionCode(String mStrRegionCode) {
		this.mStrRegionCode = mStrRegionCode;
	}
	public void setmStrAccountNumner(String mStrAccountNumner) {
		this.mStrAccountNumner = mStrAccountNumner;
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
	public void setmStrTotalNoOfRecs(String mStrTotalNoOfRecs) {
		this.mStrTotalNoOfRecs = mStrTotalNoOfRecs;
	}
	public void setmStrAccountId(String mStrAccountId) {
		this.mStrAccountId = mStrAccountId;
	}
	public void setmStrOpeningBalance(String mStrOpeningBalance) {
		this.mStrOpeningBalance = mStrOpeningBalance;
	}
	public void setmStrAdjustmentAmount(String mStrAdjustmentAmount) {
		this.mStrAdjustmentAmount = mStrAdjustmentAmount;
	}
	public void setmStrPaymentAmount(String mStrPaymentAmount) {
		this.mStrPaymentAmount = mStrPaymentAmount;
	}
	public void setmStrRecurringAmount(String mStrRecurringAmount) {
		this.mStrRecurringAmount = mStrRecurringAmount;
	}
	public void setmStrUsageAmount(String mStrUsageAmount) {
		this.mStrUsageAmount = mStrUsageAmount;
	}
	public void setmStrClosingBalance(String mStrClosingBalance) {
		this.mStrClosingBalance = mStrClosingBalance;
	}
	public void setmStrOneTimeChargeAmount(String mStrOneTimeChargeAmount) {
		this.mStrOneTimeChargeAmount = mStrOneTimeChargeAmount;
	}
	public void setmStrReductionAmount(String mStrReductionAmount) {
		this.mStrReductionAmount = mStrReductionAmount;
	}
	public void setmStrKioskAmount(String mStrKioskAmount) {
		this.mStrKioskAmount = mStrKioskAmount;
	}
	public void setmStrRoamingAmount(String mStrRoamingAmount) {
		this.mStrRoamingAmount = mStrRoamingAmount;
	}
	public void setmStrSharedWebAmount(String mStrSharedWebAmount) {
		this.mStrSharedWebAmount = mStrSharedWebAmount;
	}
	public void setmStrPwlanAmount(String mStrPwlanAmount) {
		this.mStrPwlanAmount = mStrPwlanAmount;
	}
	public void setmStrStdAmount(String mStrStdAmount) {
		this.mStrStdAmount = mStrStdAmount;
	}
	public void setmStrIddAmount(String mStrIddAmount) {
		this.mStrIddAmount = mStrIddAmount;
	}
	public void setmStrTotRoamDurHhmmss(String mStrTotRoamDurHhmmss) {
		this.mStrTotRoamDurHhmmss = mStrTotRoamDurHhmmss;
	}
	public void setmStrTotChpdurHhmmss(String mStrTotChpdurHhmmss) {
		this.mStrTotChpdurHhmmss = mStrTotChpdurHhmmss;
	}
	public void setmStrTotNormDurHhmmss(String mStrTotNormDurHhmmss) {
		this.mStrTotNormDurHhmmss = mStrTotNormDurHhmmss;
	}
	public void setmStrTotCallDurHhmmss(String mStrTotCallDurHhmmss) {
		this.mStrTotCallDurHhmmss = mStrTotCallDurHhmmss;
	}
	
	public void parseSelf(Node BSSNodeTag) {
	}

}
