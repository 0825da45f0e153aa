/*
 * Builds the XML body of a device-replacement request from a user id, the device being replaced
 * and its replacement. Each element sits on its own line ending in CRLF.
 */
package com.huawei.ott.manager.dto.devicemanage;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class ReplaceDeviceReqData implements RequestEntity {

    private static final long serialVersionUID = -1259345809531535412L;
    private String mStrUserid;
    private String mStrOrgDeviceId;         //被替换的机顶盒
    private String mStrDestDeviceId;        //替换机顶盒
    
    public String getmStrUserid() {
        return mStrUserid;
    }
    public String getmStrOrgDeviceId() {
        return mStrOrgDeviceId;
    }
    public String getmStrDestDeviceId() {
        return mStrDestDeviceId;
    }
    public void setmStrUserid(String mStrUserid) {
        this.mStrUserid = mStrUserid;
    }
    public void setmStrOrgDeviceId(String mStrOrgDeviceId) {
        this.mStrOrgDeviceId = mStrOrgDeviceId;
    }
    public void setmStrDestDeviceId(String mStrDestDeviceId) {
        this.mStrDestDeviceId = mStrDestDeviceId;
    }
    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<ReplaceDeviceReq>\r\n");
        message.append("<userid>");
        message.append(this.mStrUserid);
        message.append("</userid>\r\n");
        message.append("<orgDeviceId>");
        message.append(this.mStrOrgDeviceId);
        message.append("</orgDeviceId>\r\n");
        // Null and empty destDeviceId both drop the element. userid and orgDeviceId are always
        // written, as "null" text if unset. Example: userid "u1", orgDeviceId "d1", no destination
        // gives four lines: the opening tag, <userid>u1</userid>, <orgDeviceId>d1</orgDeviceId>,
        // and the closing tag.
        if(mStrDestDeviceId != null && mStrDestDeviceId.length() >  0)
        {
            message.append("<destDeviceId>");
            message.append(this.mStrDestDeviceId);
            message.append("</destDeviceId>\r\n");
        }
        message.append("</ReplaceDeviceReq>\r\n");
        return message.toString();
    }

}
