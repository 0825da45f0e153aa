/*
 * Wraps a logout type set beforehand in a LogoutReq XML body; with no type set, the element is
 * written empty.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * Body of /EPG/XML/Logout.
 */
public class LogoutReq implements RequestEntity {

    private static final long serialVersionUID = 1L;

    private String type;

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String envelopSelf() {
        return "<LogoutReq><type>" + (type == null ? "" : type) + "</type></LogoutReq>";
    }
}
