/*
 * Builds the single-element XML body of a bookmark list request; the bookmark type defaults to 0
 * and is written as is in the bookMarkType element.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class GetBookmarkReqData implements RequestEntity {
    private static final long serialVersionUID = 584685458561L;

    private int bookmarkType=0;

    public int getBookmarkType() {
        return bookmarkType;
    }

    public void setBookmarkType(int bookmarkType) {
        this.bookmarkType = bookmarkType;
    }

    @Override
    public String envelopSelf() {
        return "<GetBMReq><bookMarkType>"+this.bookmarkType+"</bookMarkType></GetBMReq>";
    }
}
