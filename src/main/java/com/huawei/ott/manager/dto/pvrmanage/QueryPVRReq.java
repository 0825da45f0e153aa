/*
 * Builds the XML query for a page of PVR tasks. type, count, offset and pvrType are always
 * written, and status only when it is non-null.
 */
package com.huawei.ott.manager.dto.pvrmanage;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class QueryPVRReq implements RequestEntity
{
    private static final long serialVersionUID = -7703805888349384142L;
    
    /**
     * The int fields default to 0 and are written as they are, so an unset count or offset goes
     * out as 0 rather than being left out.
     */
    private int mIntType;
    
    private String mStrStatus;
    
    private int mIntCount;
    
    private int mIntOffset;
    
    // PVR类型
    private int mIntPvrType;
    
    public int getmIntType()
    {
        return mIntType;
    }
    
    public void setmIntType(int mIntType)
    {
        this.mIntType = mIntType;
    }
    
    public String getmStrStatus()
    {
        return mStrStatus;
    }
    
    public int getmIntCount()
    {
        return mIntCount;
    }
    
    public int getmIntOffset()
    {
        return mIntOffset;
    }
    
    public int getmIntPvrType()
    {
        return mIntPvrType;
    }
    
    public void setmStrStatus(String mStrStatus)
    {
        this.mStrStatus = mStrStatus;
    }
    
    public void setmIntCount(int mIntCount)
    {
        this.mIntCount = mIntCount;
    }
    
    public void setmIntOffset(int mIntOffset)
    {
        this.mIntOffset = mIntOffset;
    }
    
    public void setmIntPvrType(int mIntPvrType)
    {
        this.mIntPvrType = mIntPvrType;
    }
    
    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();
        // Each element ends with CRLF, the same line ending the other request builders here use.
        message.append("<QueryPVRReq>\r\n");
        message.append("<type>");
        message.append(mIntType);
        message.append("</type>\r\n");
        message.append("<count>");
        message.append(mIntCount);
        message.append("</count>\r\n");
        message.append("<offset>");
        message.append(mIntOffset);
        message.append("</offset>\r\n");
        message.append("<pvrType>");
        message.append(mIntPvrType);
        message.append("</pvrType>\r\n");
        // status is the only optional element. It goes last, after pvrType, and is dropped
        // entirely when null rather than sent empty.
        if (mStrStatus != null)
        {
            message.append("<status>");
            message.append(mStrStatus);
            message.append("</status>\r\n");
        }
        message.append("</QueryPVRReq>\r\n");
        return message.toString();
    }
}
