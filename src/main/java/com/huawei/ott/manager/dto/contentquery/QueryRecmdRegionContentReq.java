/*
 * Wraps one recommended-region id in a QueryRecmdRegionContentReq XML fragment.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class QueryRecmdRegionContentReq implements RequestEntity
{
    private static final long serialVersionUID = 8948890991488594707L;
    private String recmdRegionID;
    
    public String getRecmdRegionID()
    {
        return recmdRegionID;
    }

    public void setRecmdRegionID(String recmdRegionID)
    {
        this.recmdRegionID = recmdRegionID;
    }

    @Override
    public String envelopSelf()
    {
        // Unlike the other requests in this package, the closing tag has no trailing CRLF. A null
        // id is written as the text null.
        return "<QueryRecmdRegionContentReq>\r\n<recmdRegionID>" + recmdRegionID + "</recmdRegionID>\r\n</QueryRecmdRegionContentReq>";
    }

}
