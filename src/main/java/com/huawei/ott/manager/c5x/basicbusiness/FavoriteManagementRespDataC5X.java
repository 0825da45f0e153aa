/*
 * Holds the result of a favorite management request that is answered as an Atom feed. parseSelf
 * parses the stream into a Feed and wraps it in a Page. Parsing never sets respCode; it only
 * returns what setRespCode stored.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import com.huawei.ott.facade.entity.atom.Feed;
import com.huawei.ott.facade.entity.atom.Page;
import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.manager.dto.multiscreen.FavoriteManagementRespData;

import java.io.InputStream;

public class FavoriteManagementRespDataC5X extends FavoriteManagementRespData
        implements ResponseC5XEntity {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = -2068241651709840238L;

    /**
     * 响应code
     */
    private String respCode;

    /**
     * Both are replaced on each parse of a non-null stream; a null stream leaves them as they
     * were.
     */
    private Page page;
    private Feed feed;

    /**
     * {@inheritDoc}
     * 
     * @see com.huawei.epg.http.domain.ResponseC5XEntity#parseSelf(java.io.InputStream)
     */
    @Override
    public void parseSelf(InputStream xmlStream) {

        if (null != xmlStream) {
            // 创建Feed对象
            feed = new Feed();
            // 解析Feed对象数据
            feed.parseSelf(xmlStream);
            // 创建Page对象
            page = new Page(feed);
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see ResponseC5XEntity#getRespCode()
     */
    @Override
    public String getRespCode() {
        return respCode;
    }

    /**
     * {@inheritDoc}
     * 
     * @see ResponseC5XEntity#setRespCode(java.lang.String)
     */
    @Override
    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

}
