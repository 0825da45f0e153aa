/*
 * Request entity with no fields, whose envelopSelf produces no XML body.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class QueryProduceZoneReq implements RequestEntity
{

	private static final long serialVersionUID = -8413692289622363588L;

    public String envelopSelf()
    {
        return null;
    }

}
