/*
 * Request entity for the all-channel query, with no fields of its own; envelopSelf returns null
 * rather than an XML body.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class AllChanelReqData implements RequestEntity
{

    private static final long serialVersionUID = 390599319565885412L;

    public AllChanelReqData()
    {
    }

    @Override
    public String envelopSelf()
    {
        return null;
    }
}
