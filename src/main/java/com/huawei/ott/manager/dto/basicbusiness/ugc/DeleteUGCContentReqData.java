/*
 * Wraps a content id and a user name, in that fixed order, in a DeleteUGCContentReq XML element.
 */
package com.huawei.ott.manager.dto.basicbusiness.ugc;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class DeleteUGCContentReqData implements RequestEntity {
    private static final long serialVersionUID = 1L;
    String id;
    String userName;

    /**
     * {@inheritDoc}
     */
    @Override
    public String envelopSelf() {
        final StringBuilder message = new StringBuilder();
        message.append("<DeleteUGCContentReq>");
        // A null field becomes an empty element, so both tags are always present. For example, id
        // "7" with no user name gives
        // "<DeleteUGCContentReq><id>7</id><userName></userName></DeleteUGCContentReq>".
        message.append("<id>").append(id == null ? "" : id).append("</id>");
        message.append("<userName>").append(userName == null ? "" : userName).append("</userName>");
        message.append("</DeleteUGCContentReq>");
        return message.toString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }



    public String getUserName() {
        return userName;
    }



    public void setUserName(String userName) {
        this.userName = userName;
    }



    @Override
    public String toString() {
        return "DeleteUGCContentReq [id=" + id + ", userName=" + userName + "]";
    }
    
}
