/*
 * Holds a flat set of address and port settings as plain strings, with one getter and one setter
 * per field and no logic tying them together. Nothing here validates or parses a value, so a port
 * such as "8080" and a malformed one such as "80a" are stored alike, and every field stays null
 * until its setter runs.
 */
package com.huawei.ott.facade.entity.config;

public class BaseConfigInfo {

	/**
	 * Host and port live in separate fields, so a caller moving to a new endpoint has to set both;
	 * setting one leaves the other at its old value.
	 */
	protected String newVodIP;
	protected String newVodPort;
	protected String edsIP;
	protected String edsPort;
	protected String edsSecIP;
	protected String edsSecPort;
	/**
	 * Bean introspection keeps the property names of getCA and getCAPort as "CA" and "CAPort"
	 * because their first two letters are capitals, while getComName maps to "comName".
	 */
	protected String CA;
	protected String CAPort;
	protected String ComName;
	protected String edsIPcn;
	protected String edsPortcn;
	protected String edsSecIPcn;
	protected String edsSecPortcn;
	protected String socialIP;
	protected String socialPort;
	protected String updateAddress;
	
	public String getNewVodIP() {
		return newVodIP;
	}
	public void setNewVodIP(String newVodIP) {
		this.newVodIP = newVodIP;
	}
	public String getNewVodPort() {
		return newVodPort;
	}
	public void setNewVodPort(String newVodPort) {
		this.newVodPort = newVodPort;
	}
	public String getEdsIP() {
		return edsIP;
	}
	public void setEdsIP(String edsIP) {
		this.edsIP = edsIP;
	}
	public String getEdsPort() {
		return edsPort;
	}
	public void setEdsPort(String edsPort) {
		this.edsPort = edsPort;
	}
	public String getEdsSecIP() {
		return edsSecIP;
	}
	public void setEdsSecIP(String edsSecIP) {
		this.edsSecIP = edsSecIP;
	}
	public String getEdsSecPort() {
		return edsSecPort;
	}
	public void setEdsSecPort(String edsSecPort) {
		this.edsSecPort = edsSecPort;
	}
	public String getCA() {
		return CA;
	}
	public void setCA(String cA) {
		CA = cA;
	}
	public String getCAPort() {
		return CAPort;
	}
	public void setCAPort(String cAPort) {
		CAPort = cAPort;
	}
	public String getComName() {
		return ComName;
	}
	public void setComName(String comName) {
		ComName = comName;
	}
	public String getEdsIPcn() {
		return edsIPcn;
	}
	public void setEdsIPcn(String edsIPcn) {
		this.edsIPcn = edsIPcn;
	}
	public String getEdsPortcn() {
		return edsPortcn;
	}
	public void setEdsPortcn(String edsPortcn) {
		this.edsPortcn = edsPortcn;
	}
	public String getEdsSecIPcn() {
		return edsSecIPcn;
	}
	public void setEdsSecIPcn(String edsSecIPcn) {
		this.edsSecIPcn = edsSecIPcn;
	}
	public String getEdsSecPortcn() {
		return edsSecPortcn;
	}
	public void setEdsSecPortcn(String edsSecPortcn) {
		this.edsSecPortcn = edsSecPortcn;
	}
	public String getSocialIP() {
		return socialIP;
	}
	public void setSocialIP(String socialIP) {
		this.socialIP = socialIP;
	}
	public String getUpdateAddress() {
		return updateAddress;
	}
	/**
	 * The value is stored as given, so an empty string and null stay distinct.
	 */
	public void setUpdateAddress(String updateAddress) {
		this.updateAddress = updateAddress;
	}
	public String getSocialPort() {
		return socialPort;
	}
	public void setSocialPort(String socialPort) {
		this.socialPort = socialPort;
	}
	
	

}
