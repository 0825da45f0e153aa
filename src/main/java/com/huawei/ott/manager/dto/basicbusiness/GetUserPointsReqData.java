/*
 * Wraps a user id set beforehand into a single-element XML body, inserting the id as given with no
 * escaping.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * Body of /ClientTrace/UserPoint/GETPOINTS.
 */
public class GetUserPointsReqData implements RequestEntity {

    private static final long serialVersionUID = 1L;

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String envelopSelf() {
        return "<GetUserPointsReq><userId>" + userId + "</userId></GetUserPointsReq>";
    }
}
