/*
 * Builds the XML request for play list management. The action is written first, then one playlist
 * entry per item, with fields chosen by the action. ADD sends only names, UPDATE sends id and
 * name, and DELETE sends only ids.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.facade.entity.account.PlayList;
import com.huawei.ott.manager.dto.base.RequestEntity;

import java.util.ArrayList;

/**
 * 对应 PlayListManagementReq.xml
 */
public class PlayListManagementReq implements RequestEntity
{
    private static final long serialVersionUID = -1284222416857718045L;
    // 参数定义
    private String mStrAction; // 执行动作
    /**
     * Must be non-null for ADD, UPDATE and DELETE, since each branch iterates it directly.
     */
    private ArrayList<PlayList> mArrPlaylists; // 需要操作的播放列表

    public String getmStrAction()
    {
        return mStrAction;
    }

    public ArrayList<PlayList> getmArrPlaylists()
    {
        return mArrPlaylists;
    }

    public void setmStrAction(String mStrAction)
    {
        this.mStrAction = mStrAction;
    }

    public void setmArrPlaylists(ArrayList<PlayList> mArrPlaylists)
    {
        this.mArrPlaylists = mArrPlaylists;
    }

    // 自身封装
    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();
        message.append("<PlayListManagementReq>\r\n");
        message.append("<action>");
        message.append(mStrAction);
        message.append("</action>\r\n");

        message.append("<playlists>\r\n");

        // mStrAction must be non-null, as equals is called on it. Matching is case-sensitive, so
        // an action such as add matches no branch and yields an empty playlists element.
        if (mStrAction.equals("ADD"))
        {
            for (PlayList pl : mArrPlaylists)
            {
                message.append("<playlist>\r\n");
                message.append("<playlistName>");
                message.append(pl.getmStrPlaylistName());
                message.append("</playlistName>\r\n");
                message.append("</playlist>\r\n");
            }
        }
        else if (mStrAction.equals("UPDATE"))
        {
            // Example: UPDATE with one list whose id is p1 and name is Kids writes a playlist
            // element holding playlistId p1, then playlistName Kids.
            for (PlayList pl : mArrPlaylists)
            {
                message.append("<playlist>\r\n");
                message.append("<playlistId>");
                message.append(pl.getmStrPlaylistId());
                message.append("</playlistId>\r\n");
                message.append("<playlistName>");
                message.append(pl.getmStrPlaylistName());
                message.append("</playlistName>\r\n");
                message.append("</playlist>\r\n");
            }
        }
        else if (mStrAction.equals("DELETE"))
        {
            for (PlayList pl : mArrPlaylists)
            {
                message.append("<playlist>\r\n");
                message.append("<playlistId>");
                message.append(pl.getmStrPlaylistId());
                message.append("</playlistId>\r\n");
                message.append("</playlist>\r\n");
            }
        }

        // The playlists element is closed on every path, including when no branch matched.
        message.append("</playlists>\r\n");

        message.append("</PlayListManagementReq>\r\n");

        return message.toString();
    }

}
