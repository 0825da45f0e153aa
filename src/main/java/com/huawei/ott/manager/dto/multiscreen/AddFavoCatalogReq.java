/*
 * Builds the XML request body that asks for a new favourite catalog with the given name; the name
 * is set through the setter before envelopSelf is called.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class AddFavoCatalogReq implements RequestEntity {
	private static final long serialVersionUID = 7875401817893621621L;

	private String mStrFavoName;

	public String getmStrFavoName() {
		return mStrFavoName;
	}

	public void setmStrFavoName(String mStrFavoName) {
		this.mStrFavoName = mStrFavoName;
	}

	@Override
	public String envelopSelf() {
		return "<AddFavoCatalogReq>\r\n"
		+"<favoName>"+this.mStrFavoName+"</favoName>\r\n"
		+"</AddFavoCatalogReq>\r\n";
	}

}
