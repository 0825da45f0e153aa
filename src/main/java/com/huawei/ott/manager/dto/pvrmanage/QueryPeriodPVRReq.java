/*
 * Builds the XML query for periodic PVR tasks, writing each filter only when it differs from the
 * value that means not sent.
 */
package com.huawei.ott.manager.dto.pvrmanage;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class QueryPeriodPVRReq implements RequestEntity
{

    private static final long serialVersionUID = 9120965283484552128L;

    // 周期PVR类型，为0时不发送
    private int mIntType;
    
    // 系列类型，为-1时不发送
    private int mIntSeriesType = -1;
    
    public int getmIntType()
    {
        return mIntType;
    }

    public int getmIntSeriesType()
    {
        return mIntSeriesType;
    }

    public void setmIntType(int mIntType)
    {
        this.mIntType = mIntType;
    }
    
    public void setmIntSeriesType(int mIntSeriesType)
    {
        this.mIntSeriesType = mIntSeriesType;
    }
    
    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();
        message.append("<QueryPeriodPVRReq>\r\n");
        // With the defaults, type 0 and seriesType -1, the request is just the opening and closing
        // QueryPeriodPVRReq tags. Setting type 3 alone adds a single type element, and a type of 0
        // can never be sent.
        if (mIntType != 0)
        {
            message.append("<type>");
            message.append(mIntType);
            message.append("</type>\r\n");
        }
        if (mIntSeriesType != -1)
        {
            message.append("<seriesType>");
            message.append(mIntSeriesType);
            message.append("</seriesType>\r\n");
        }
        message.append("</QueryPeriodPVRReq>\r\n");
        return message.toString();
    }
    
}
