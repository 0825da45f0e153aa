/*
 * Holds one set of invoiced dues figures for an account as text: identifying values (region code,
 * account number, user name), an error number and message, a record count, and a run of balances,
 * amounts and call durations. Every value is stored and returned as a String exactly as set,
 * including the ones that look numeric. Nothing parses, trims or checks them, so callers must
 * convert and validate amounts themselves. Each field starts as null and stays null until its
 * setter runs. No setter depends on another, so they can be called in any order.
 */
package com.huawei.ott.facade.entity.account;

import org.w3c.dom.Node;

public class GetInvoicedDues {
	/**
	 * Identifier kept apart from the mStr fields; only its own getter and setter read or write it.
	 */
	private String pid;
	
	private static final long serialVersionUID = -501996017016058836L;
	/**
	 * The accessors for this field are getmStrReginCode and setmStrReginCode. Code written against
	 * GetOnlineDues, whose region field is mStrRegionCode, will not compile against this class
	 * without changing the names.
	 */
	private String mStrReginCode;
	private String mStrAccountNumber;
	private String mStrUserName;
	/**
	 * Error number and message are two independent strings; nothing here ties one to the other, so
	 * one can be set while the other stays null.
	 */
	private String mStrErrorNo;
	private String mStrErrorMessage;
	/**
	 * Record count is held as text. Integer.parseInt turns "12" into 12, but throws
	 * NumberFormatException for null or for text such as "12a", so check before converting.
	 */
	private String mStrTotalNoOfRecs;
	private String mStrAccounted;
	/**
	 * The balances and amounts from here on are Strings. Adding them with + joins the text:
	 * opening "10.00" plus payment "5.00" gives "10.005.00", not 15.00. Parse them to a numeric
	 * type before doing any arithmetic.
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
	private String mStrStdAmount;
	private String mStrIddAmount;
	/**
	 * The four duration fields are also plain Strings. The setters keep any text given, so no
	 * layout is enforced on them here.
	 */
	private String mStrTotRoamDurHhmmss;
	private String mStrTotChpdurHhmmss;
	private String mStrTotNormDurHhmmss;
	private String mStrTotCallDurHhmmss;
	private String mStrRoamingAmount;
	private String mStrSharedWebAmount;
	private String mStrPwlanAmount;
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	/**
	 * Each getter returns the stored reference unchanged, or null if its setter was never called.
	 */
	public String getmStrReginCode() {
		return mStrReginCode;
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
	public String getmStrTotalNoOfRecs() {
		return mStrTotalNoOfRecs;
	}
	public String getmStrAccounted() {
		return mStrAccounted;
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
	public String getmStrRoamingAmount() {
		return mStrRoamingAmount;
	}
	public String getmStrSharedWebAmount() {
		return mStrSharedWebAmount;
	}
	public String getmStrPwlanAmount() {
		return mStrPwlanAmount;
	}
	/**
	 * Setters assign directly with no null check, so passing null clears a previously set value.
	 */
	public void setmStrReginCode(String mStrReginCode) {
		this.mStrReginCode = mStrReginCode;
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
	public void setmStrTotalNoOfRecs(String mStrTotalNoOfRecs) {
		this.mStrTotalNoOfRecs = mStrTotalNoOfRecs;
	}
	public void setmStrAccounted(String mStrAccounted) {
		this.mStrAccounted = mStrAccounted;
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
	public void setmStrRoamingAmount(String mStrRoamingAmount) {
		this.mStrRoamingAmount = mStrRoamingAmount;
	}
	public void setmStrSharedWebAmount(String mStrSharedWebAmount) {
		this.mStrSharedWebAmount = mStrSharedWebAmount;
	}
	public void setmStrPwlanAmount(String mStrPwlanAmount) {
		this.mStrPwlanAmount = mStrPwlanAmount;
	}
	public void parseSelf(Node BSSNodeTag) {
	}

}
