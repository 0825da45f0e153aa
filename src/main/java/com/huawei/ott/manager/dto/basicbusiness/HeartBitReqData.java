/*
 * Builds a heartbeat body around a user id fixed at construction; a null id yields an empty userid
 * element.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * Body of /EPG/XML/HeartBit.
 */
public class HeartBitReqData implements RequestEntity {

    private static final long serialVersionUID = 1L;

    private String userId;

    public HeartBitReqData(String userId) {
        this.userId = userId;
    }

    @Override
    public String envelopSelf() {
        return "<HeartBitReq><userid>" + (userId == null ? "" : userId) + "</userid></HeartBitReq>";
    }
}
