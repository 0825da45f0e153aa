/*
 * Builds the GetConfigDataReq XML body: envelopSelf wraps the key set through setKey in a key
 * element inside the request element.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * Body of /EPG/XML/GetConfigData: the key of the configuration wanted.
 */
public class GetConfigDataReqData implements RequestEntity {

	private static final long serialVersionUID = 1L;

	private String key;

	public void setKey(String key) {
		this.key = key;
	}

	@Override
	public String envelopSelf() {
		return "<GetConfigDataReq><key>" + key + "</key></GetConfigDataReq>";
	}
}
