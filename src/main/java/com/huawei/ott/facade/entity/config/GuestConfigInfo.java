/*
 * Holds the guest name and password in protected text fields, readable through getters and
 * writable only from subclasses or the package.
 */
package com.huawei.ott.facade.entity.config;

/**
 * Guest account of the configuration (config.xml element guest): name and password used for the
 * guest login.
 */
public class GuestConfigInfo {

	protected String name;
	protected String password;

	public String getName() {
		return name;
	}

	public String getPassword() {
		return password;
	}

}
