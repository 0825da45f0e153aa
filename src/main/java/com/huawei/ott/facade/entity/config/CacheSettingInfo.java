/*
 * Groups cache-related string settings with an XMLRefresh object from the manager DTO package,
 * each reached only through its own getter and setter.
 */
package com.huawei.ott.facade.entity.config;

import com.huawei.ott.manager.dto.config.XMLRefresh;

public class CacheSettingInfo {

	/**
	 * The setter keeps the reference it is given, so later changes made through that object show
	 * up here too.
	 */
	protected XMLRefresh xMLRefresh;
	protected String PicNum;
	protected String PicAddress;
	protected String limitSize;
	protected String PicRefresh;

	public String getPicNum() {
		return PicNum;
	}

	public void setPicNum(String picNum) {
		PicNum = picNum;
	}

	public String getPicAddress() {
		return PicAddress;
	}

	public void setPicAddress(String picAddress) {
		PicAddress = picAddress;
	}

	public String getLimitSize() {
		return limitSize;
	}

	public void setLimitSize(String limitSize) {
		this.limitSize = limitSize;
	}
	public String getPicRefresh() {
		return PicRefresh;
	}

	public void setPicRefresh(String picRefresh) {
		PicRefresh = picRefresh;
	}

	public XMLRefresh getxMLRefresh() {
		return xMLRefresh;
	}

	public void setxMLRefresh(XMLRefresh xMLRefresh) {
		this.xMLRefresh = xMLRefresh;
	}

}
