/*
 * Holds a fixed set of on/off switches as primitive booleans, each with an isX getter and a setX
 * setter. Because the fields are primitives, every switch reads false until it is set, and null
 * cannot be stored.
 */
package com.huawei.ott.facade.entity.config;

public class HideConfigInfo {

	/**
	 * Bean introspection names each property from the accessors, not the field, so isSubVerify and
	 * setSubVerify form the property "subVerify", while the field itself is called isSubVerify.
	 */
	protected boolean isSubVerify;
	protected boolean isUserVerify;
	protected boolean isBuyVerify;
	protected boolean isPlay;
	protected boolean isRemoteControl;
	protected boolean isNPVR;
	protected boolean isLock;
	protected boolean isTSTV;
	protected boolean isPlaylist;
	protected boolean isEncrypt;
	protected boolean isReminder;

	public boolean isSubVerify() {
		return isSubVerify;
	}

	public void setSubVerify(boolean isSubVerify) {
		this.isSubVerify = isSubVerify;
	}

	public boolean isUserVerify() {
		return isUserVerify;
	}

	public void setUserVerify(boolean isUserVerify) {
		this.isUserVerify = isUserVerify;
	}

	public boolean isBuyVerify() {
		return isBuyVerify;
	}

	public void setBuyVerify(boolean isBuyVerify) {
		this.isBuyVerify = isBuyVerify;
	}

	public boolean isPlay() {
		return isPlay;
	}

	public void setPlay(boolean isPlay) {
		this.isPlay = isPlay;
	}

	public boolean isRemoteControl() {
		return isRemoteControl;
	}

	public void setRemoteControl(boolean isRemoteControl) {
		this.isRemoteControl = isRemoteControl;
	}

	public boolean isNPVR() {
		return isNPVR;
	}

	public void setNPVR(boolean isNPVR) {
		this.isNPVR = isNPVR;
	}

	public boolean isLock() {
		return isLock;
	}

	public void setLock(boolean isLock) {
		this.isLock = isLock;
	}

	public boolean isTSTV() {
		return isTSTV;
	}

	public void setTSTV(boolean isTSTV) {
		this.isTSTV = isTSTV;
	}

	public boolean isPlaylist() {
		return isPlaylist;
	}

	public void setPlaylist(boolean isPlaylist) {
		this.isPlaylist = isPlaylist;
	}

	public boolean isEncrypt() {
		return isEncrypt;
	}

	public void setEncrypt(boolean isEncrypt) {
		this.isEncrypt = isEncrypt;
	}

	/**
	 * Like the others, setReminder overwrites without checks; the switches are independent and no
	 * combination is rejected.
	 */
	public boolean isReminder() {
		return isReminder;
	}

	public void setReminder(boolean isReminder) {
		this.isReminder = isReminder;
	}


}
