/*
 * Wraps one type value in a QueryProfileReq XML fragment with no line breaks; a null type is
 * written as the text null.
 */
package com.huawei.ott.manager.dto.multiprofile;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class QueryProfileReqData implements RequestEntity
{
    private static final long serialVersionUID = 8105996057815010794L;

    /**
     * Has package access, and is set through setStrType before envelopSelf.
     */
    String mStrType;

    public String getmStrType()
    {
        return mStrType;
    }

    public void setStrType(String mStrType)
    {
        this.mStrType = mStrType;
    }

    @Override
    public String envelopSelf()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("<QueryProfileReq>");
        sb.append("<type>").append(mStrType).append("</type>");
        sb.append("</QueryProfileReq>");

        return sb.toString();
    }

}
