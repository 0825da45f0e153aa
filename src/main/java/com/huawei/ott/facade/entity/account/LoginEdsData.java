/*
 * Carries three string values for a login step (a token, a type value and a platform code) plus a
 * pid. Each is read and written only through its own accessor and is null until set.
 */
package com.huawei.ott.facade.entity.account;

import org.w3c.dom.Node;

public class LoginEdsData {

	private String pid;
	
	private static final long serialVersionUID = 5848404936990706327L;
	
	/**
	 * The field and accessor names are used as written. JavaBean tools therefore see properties
	 * named enctytoken and encryptionyype.
	 */
	private String enctytoken;
	private String encryptionyype;
	private String platformcode;
	
	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getEnctytoken() {
		return enctytoken;
	}

	public void setEnctytoken(String enctytoken) {
		this.enctytoken = enctytoken;
	}

	public String getEncryptionyype() {
		return encryptionyype;
	}

	public void setEncryptionyype(String encryptionyype) {
		this.encryptionyype = encryptionyype;
	}

	public String getPlatformcode() {
		return platformcode;
	}

	public void setPlatformcode(String platformcode) {
		this.platformcode = platformcode;
	}
	
	public void parseSelf( Node BSSNodeTag )
	{
			
	}
}
