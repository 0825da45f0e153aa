/*
 * Request for a list of favourites that envelopSelf renders as a query string from the content
 * type and, for most types, the offset and count.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * 查询收藏夹中点播影片信息时请求消息
 */
public class GetFavoriteListReqDataC5X implements RequestEntity {

    private static final long serialVersionUID = 6306799259316124878L;
    /**
     * 收藏类型
     */
    private String mStrContentType;
    /**
     * 请求数量
     */
    private String mStrCount;
    /**
     * 收藏ID
     */
    private String mStrFavoId;
    /**
     * 偏移量
     */
    private String mStrOffset;

    /**
     * @return mStrCount
     */
    public String getmStrCount() {
        return mStrCount;
    }

    /**
     * @param mStrCount
     *            要设置的 mStrCount
     */
    public void setmStrCount(String mStrCount) {
        this.mStrCount = mStrCount;
    }

    /**
     * @return mStrOffset
     */
    public String getmStrOffset() {
        return mStrOffset;
    }

    /**
     * @param mStrOffset
     *            要设置的 mStrOffset
     */
    public void setmStrOffset(String mStrOffset) {
        this.mStrOffset = mStrOffset;
    }

    /**
     * @return mStrContentType
     */
    public String getmStrContentType() {
        return mStrContentType;
    }

    /**
     * @param mStrContentType
     *            要设置的 mStrContentType
     */
    public void setmStrContentType(String mStrContentType) {
        this.mStrContentType = mStrContentType;
    }

    /**
     * @return mStrFavoId
     */
    public String getmStrFavoId() {
        return mStrFavoId;
    }

    /**
     * @param mStrFavoId
     *            要设置的 mStrFavoId
     */
    public void setmStrFavoId(String mStrFavoId) {
        this.mStrFavoId = mStrFavoId;
    }

    /**
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * The type must parse as an int, so a null or non-numeric type throws NumberFormatException.
	 * Type 2 sends only the type. Any other type sends the paging fields too, so type "0", offset
	 * "0" and count "20" give "?type=0&start-index=0&max-results=20". Values are not URL-encoded,
	 * and an unset offset or count appears as "null".
	 */
	@Override
    public String envelopSelf() {
        if (Integer.parseInt(this.mStrContentType) != 2) {
            return "?type=" + mStrContentType + "&start-index=" + mStrOffset
                    + "&max-results=" + mStrCount;
        }
        return "?type=" + mStrContentType;
    }

}
