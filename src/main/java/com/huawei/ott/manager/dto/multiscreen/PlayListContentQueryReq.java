/*
 * Builds the XML request that asks for the contents of one play list, identified by
 * mStrPlaylistId.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * 查询播放列表内容，对应 PlayListContentQueryReq.xml
 * 
 */
public class PlayListContentQueryReq implements RequestEntity
{
    private static final long serialVersionUID = 822387394275834257L;
    
    // 参数定义
    private String mStrPlaylistId; // 播放列表ID

    public String getmStrPlaylistId()
    {
        return mStrPlaylistId;
    }

    public void setmStrPlaylistId(String mStrPlaylistId)
    {
        this.mStrPlaylistId = mStrPlaylistId;
    }
    
    
    // 自身封装
    @Override
    public String envelopSelf()
    {
        // The playlistId element is always written, and a null id is appended as the text null, so
        // set the id before calling.
        return (new StringBuilder().append("<PlayListContentQueryReq>\r\n").append("<playlistId >").append(mStrPlaylistId).append("</playlistId >\r\n")
                .append("</PlayListContentQueryReq>\r\n")).toString();
    }
}
