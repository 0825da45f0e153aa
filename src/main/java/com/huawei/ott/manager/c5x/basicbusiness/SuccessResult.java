/*
 * Holds the string values of a successful result through plain getters and setters, with no checks
 * or conversion: access and refresh tokens with expiry, certificate, EncryToken, producezone,
 * tags, JID and xmppUrl.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

public class SuccessResult {

	private String access_token;
	/**
	 * Kept as the raw string; nothing here parses it as a number.
	 */
	private String expires_in;
	private String refresh_token;

	private String certificate;

	/**
	 * The setter's parameter is named encryToken, but it assigns this capitalized field directly.
	 */
	private String EncryToken;

	private String producezone;

	private String tags;

	private String JID;
	private String xmppUrl;

	public String getXmppUrl() {
		return xmppUrl;
	}

	public void setXmppUrl(String xmppUrl) {
		this.xmppUrl = xmppUrl;
	}

	public String getJID() {
		return JID;
	}

	public void setJID(String jID) {
		// The parameter jID is assigned to the field JID, since the names differ only in case.
		JID = jID;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getProducezone() {
		return producezone;
	}

	public void setProducezone(String producezone) {
		this.producezone = producezone;
	}

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getExpires_in() {
		return expires_in;
	}

	public void setExpires_in(String expires_in) {
		this.expires_in = expires_in;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}

	public String getCertificate() {
		return certificate;
	}

	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}

	public String getEncryToken() {
		return EncryToken;
	}

	public void setEncryToken(String encryToken) {
		EncryToken = encryToken;
	}

}
