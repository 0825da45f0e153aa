/*
 * Describes a request for VOD bookmarks. It holds a bookmark type, starting at 0, with a getter
 * and setter. envelopSelf yields the request address that the RequestAddress singleton maps to
 * GET_VOD_BOOK_MARK.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;
import com.huawei.ott.utils.RequestAddress;

/**
 * 请求数据实体类
 */
public class GetBookmarkReqDataC5X implements RequestEntity {

    /** 序列化id */
    private static final long serialVersionUID = 8980265815061146448L;

    /** Bookmark类型 */
    private int bookmarkType = 0;


    /**
     * 获得Bookmark类型
     * 
     * @return bookmark类型
     */
    public int getBookmarkType() {
        return bookmarkType;
    }

    /**
     * 设置Bookmark类型
     * 
     * @param bookmarkType
     *            Bookmark类型
     */
    public void setBookmarkType(int bookmarkType) {
        this.bookmarkType = bookmarkType;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.huawei.ott.manager.dto.base.RequestEntity#envelopSelf()
     */
    @Override
    public String envelopSelf() {
        return RequestAddress.getInstance().getAddress(
                RequestAddress.Address.GET_VOD_BOOK_MARK);
    }

}
