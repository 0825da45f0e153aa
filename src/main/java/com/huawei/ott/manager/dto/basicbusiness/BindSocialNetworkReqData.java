/*
 * Request entity that binds a social network account to a profile; envelopSelf writes it as a
 * BindingProfileReq XML string. The user id comes from the field when it is set and otherwise from
 * the application's current profile id. The other four values are written as they stand.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.MyApplication;
import com.huawei.ott.manager.dto.base.RequestEntity;
import com.huawei.ott.utils.LogUtil;

public class BindSocialNetworkReqData implements RequestEntity {

    /**
     * 用户ID
     */
    String userId;

    String snsId;

    String codeInfo;

    /**
     * Written as a decimal number; it stays 0 when setIsSync is never called, and the same holds
     * for type.
     */
    int isSync;

    int type;

    public String getSnsId() {
        return snsId;
    }

    public void setSnsId(String snsId) {
        this.snsId = snsId;
    }

    /**
     * codeInfo
     */
    public String getCodeInfo() {
        return codeInfo;
    }

    /**
     * codeInfo
     */
    public void setCodeInfo(String codeInfo) {
        this.codeInfo = codeInfo;
    }

    /**
     * 是否同步
     */
    public int getIsSync() {
        return isSync;
    }

    /**
     * 是否同步
     */
    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Falls back to the current profile id when no user id was set.
     */
    public String getUserId() {
        if (null == userId) {
            return MyApplication.getContext().getCurrentProfileId();
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        // Elements are joined with no line breaks between them.
        message.append("<BindingProfileReq>");
        message.append("<userId>");
        // Goes through getUserId rather than the field, so the profile-id fallback applies here.
        message.append(getUserId());
        message.append("</userId>");
        message.append("<snsId>");
        // A null snsId or codeInfo is written as the text "null", and values are not escaped.
        message.append(snsId);
        message.append("</snsId>");
        message.append("<codeInfo>");
        message.append(codeInfo);
        message.append("</codeInfo>");
        message.append("<isSync>");
        message.append(isSync);
        message.append("</isSync>");
        message.append("<type>");
        message.append(type);
        message.append("</type>");
        message.append("</BindingProfileReq>");
        // Only snsId goes to the debug log, not the user id or codeInfo.
        LogUtil.log(LogUtil.DEBUG, "======bind message built, snsId==" + snsId);
        return message.toString();
    }

}
