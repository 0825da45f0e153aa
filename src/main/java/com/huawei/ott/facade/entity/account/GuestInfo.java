/*
 * Holds a guest's numeric id, name and password through plain getters and setters. The id is an
 * int that defaults to 0; the two strings default to null until set.
 */
package com.huawei.ott.facade.entity.account;

public class GuestInfo {
	private int mIntGuestId;
	private String mStrGuestName;
	private String mStrGuestPsw;
	
	public int getmIntGuestId() {
		return mIntGuestId;
	}
	public void setmIntGuestId(int mIntGuestId) {
		this.mIntGuestId = mIntGuestId;
	}
	public String getmStrGuestName() {
		return mStrGuestName;
	}
	public void setmStrGuestName(String mStrGuestName) {
		this.mStrGuestName = mStrGuestName;
	}
	public String getmStrGuestPsw() {
		return mStrGuestPsw;
	}
	public void setmStrGuestPsw(String mStrGuestPsw) {
		this.mStrGuestPsw = mStrGuestPsw;
	}
	
	

}
