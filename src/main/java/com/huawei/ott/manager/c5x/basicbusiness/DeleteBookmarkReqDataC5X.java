/*
 * Builds the request path for deleting one bookmark: the setters store the user and content ids,
 * and envelopSelf hands both to the shared RequestAddress instance, which forms the path.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;
import com.huawei.ott.utils.RequestAddress;

/**
 * The bookmark delete carries its ids in the path: envelopSelf gives the path
 * (/EPG/interEpg/bookmark/{uid},{cid}/entry?Action=DELETE) that the caller appends to the EPG URL.
 */
public class DeleteBookmarkReqDataC5X implements RequestEntity {

    private static final long serialVersionUID = 1L;

    private String userID;

    private String contentID;

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    @Override
    public String envelopSelf() {
        // Ids are passed on as set, with no check, so an id never set goes in as null.
        return RequestAddress.getInstance().getDeleteBookmark(userID, contentID);
    }
}
