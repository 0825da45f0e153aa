/*
 * Builds the XML body of a lock list request; the profileId element is written only when a profile
 * id has been set, so a request without one carries no child elements.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class GetLockReq implements RequestEntity {

    private static final long serialVersionUID = 1L;

    private String mStrProfileId;

    public String getmStrProfileId() {
        return mStrProfileId;
    }

    public void setmStrProfileId(String mStrProfileId) {
        this.mStrProfileId = mStrProfileId;
    }
    
    @Override
	public String envelopSelf() {

		StringBuilder message = new StringBuilder();
		message.append("<GetLockReq>\r\n");
		if (mStrProfileId!=null) {
			message.append("<profileId>").append(this.mStrProfileId).append("</profileId>\r\n");
		}
		message.append("</GetLockReq>");
		return message.toString();
	}
}
