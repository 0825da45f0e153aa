/*
 * Serializable record of one favourite: ids of the favourite, customer, content, CP and device,
 * the content name, a creation time, a total time, an episode number, a play URL, an attached
 * ProgramInfo and a program category. Each accessor reads or writes one field directly, with no
 * checks or conversions.
 */
package com.huawei.mediawork.data;

import java.io.Serializable;

public class FavoriateInfo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String favoriatectntid;
	private String customerid;
	private String username;
	private String contentrefid;
	private String contentname;
	private String cpid;
	private String originaldeviceid;
	/**
	 * Kept as the raw string given, with no format check.
	 */
	private String creationtime;

	/**
	 * Defaults to 0 when never set.
	 */
	private int totaltimeinsec;

	/**
	 * Kept as text and never validated as a number, so readers must parse it themselves.
	 */
	private String esipodeNum;
	private String playUrl;

	/**
	 * Default serialization writes every non-transient field, so this nested object is written
	 * along with the favourite.
	 */
	private ProgramInfo programInfo;
	private String programCategory;
	public String getFavoriatectntid() {
		return favoriatectntid;
	}
	public void setFavoriatectntid(String favoriatectntid) {
		this.favoriatectntid = favoriatectntid;
	}
	public int getTotaltimeinsec() {
		return totaltimeinsec;
	}
	public void setTotaltimeinsec(int totaltimeinsec) {
		this.totaltimeinsec = totaltimeinsec;
	}
	public String getEsipodeNum() {
		return esipodeNum;
	}
	public void setEsipodeNum(String esipodeNum) {
		this.esipodeNum = esipodeNum;
	}
	public String getPlayUrl() {
		return playUrl;
	}
	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}
	public ProgramInfo getProgramInfo(){
		return programInfo;
	}
	public void setProgramInfo(ProgramInfo programInfo){
		this.programInfo=programInfo;
	}
	public String getCustomerid() {
		return customerid;
	}
	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getContentrefid() {
		return contentrefid;
	}
	public void setContentrefid(String contentrefid) {
		this.contentrefid = contentrefid;
	}
	public String getContentname() {
		return contentname;
	}
	public void setContentname(String contentname) {
		this.contentname = contentname;
	}
	public String getCpid() {
		return cpid;
	}
	public void setCpid(String cpid) {
		this.cpid = cpid;
	}
	public String getOriginaldeviceid() {
		return originaldeviceid;
	}
	public void setOriginaldeviceid(String originaldeviceid) {
		this.originaldeviceid = originaldeviceid;
	}
	public String getCreationtime() {
		return creationtime;
	}
	public void setCreationtime(String creationtime) {
		this.creationtime = creationtime;
	}
	/**
	 * @return the programCategory
	 */
	public String getProgramCategory( ) {
	    return programCategory;
	}
	/**
	 * @param programCategory the programCategory to set
	 */
	public void setProgramCategory(String programCategory) {
	    this.programCategory = programCategory;
	}
	
}
