/*
 * Builds the XML body of a GetUserBindInfoReq request from a user id and an sns id, and writes
 * both elements every time.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;
import com.huawei.ott.utils.LogUtil;

public class GetUserBindInfoReqData implements RequestEntity{

    String userId;
    String snsId;
    /**
     * @return the userId
     */
    public String getUserId() {
        return userId;
    }
    /**
     * @param userId the userId to set
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
    /**
     * @return the snsId
     */
    public String getSnsId() {
        return snsId;
    }
    /**
     * @param snsId the snsId to set
     */
    public void setSnsId(String snsId) {
        this.snsId = snsId;
    }
    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();

        message.append("<GetUserBindInfoReq>");
        // Both fields are appended unconditionally, so a null field becomes the text null inside
        // its element.
        message.append("<userId>").append(userId).append("</userId>");
        message.append("<snsId>").append(snsId).append("</snsId>");
        message.append("</GetUserBindInfoReq>");
        // The finished XML is written to the debug log before it is returned; toString is called
        // again to produce the return value.
        LogUtil.log(LogUtil.DEBUG, "======bindInfo message==" +message.toString());

        return message.toString();
    }
}
