/*
 * Builds the UpdateFavoCatalogReq XML body from a favorites catalog id and name. Both are always
 * written, as favoId then favoName, with values inserted as given.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class UpdateFavoCatalogReq implements RequestEntity {
	private static final long serialVersionUID = 285486832891110107L;
	private String mStrFavoId;
	private String mStrFavoName;
	public String getmStrFavoId() {
		return mStrFavoId;
	}
	public String getmStrFavoName() {
		return mStrFavoName;
	}
	public void setmStrFavoId(String mStrFavoId) {
		this.mStrFavoId = mStrFavoId;
	}
	public void setmStrFavoName(String mStrFavoName) {
		this.mStrFavoName = mStrFavoName;
	}

	
	@Override
	public String envelopSelf() {
		return "<UpdateFavoCatalogReq>\r\n" + "<favoId>" + mStrFavoId
				+ "</favoId>\r\n" + "<favoName>" + mStrFavoName
				+ "</favoName>\r\n" + "</UpdateFavoCatalogReq>\r\n";
	}
}
