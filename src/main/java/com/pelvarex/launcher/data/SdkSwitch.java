/*
 * Bean with one string field, isswitch, read and written through accessors.
 */
package com.pelvarex.launcher.data;

public class SdkSwitch {

	private String isswitch;

	public String getIsswitch() {
		return isswitch;
	}

	public void setIsswitch(String isswitch) {
		this.isswitch = isswitch;
	}

}
