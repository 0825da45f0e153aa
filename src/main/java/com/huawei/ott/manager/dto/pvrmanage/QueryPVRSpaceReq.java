/*
 * Builds the XML request for PVR space. It carries a single type element whose value is the int
 * field as set, or 0 if it was never set.
 */
package com.huawei.ott.manager.dto.pvrmanage;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class QueryPVRSpaceReq implements RequestEntity
{
    private static final long serialVersionUID = -7078583452920491995L;
    
    private int mIntType;
    
    public int getmIntType()
    {
        return mIntType;
    }
    
    public void setmIntType(int mIntType)
    {
        this.mIntType = mIntType;
    }
    
    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();
        message.append("<QueryPVRSpaceReq>\r\n");
        message.append("<type>");
        message.append(mIntType);
        message.append("</type>\r\n");
        message.append("</QueryPVRSpaceReq>\r\n");
        return message.toString();
    }
}
