/*
 * Caches comment info fetched from the cloud client in a map keyed by program content id, and
 * sends new comments through the client. getComment answers only while LoginManager reports a
 * session: it serves from the map first, and on a miss it fetches the comment and stores it.
 * doComment stores a comment locally only after the cloud call reports success. The listener list
 * is created on the first addListener call.
 */
package com.huawei.mediawork.manager;

import com.huawei.mediawork.core.CloudClientFactory;
import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.data.CommentInfo;
import com.huawei.mediawork.data.ProgramInfo;
import com.huawei.mediawork.login.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CommentManager
{
    private static final String TAG = "CommentManager";

    private static CommentManager mRateManager = null;

    private List<OnDataChanagerListener> mListeners;

    private HashMap<String, CommentInfo> mCommentsMap;

    private CommentManager()
    {
        mCommentsMap = new HashMap<String, CommentInfo>();
    }

    public static synchronized CommentManager getInstance()
    {
        if (null == mRateManager)
        {
            mRateManager = new CommentManager();
        }
        return mRateManager;
    }

    public CommentInfo getComment(ProgramInfo programInfo)
    {
        // Not logged in yields null even when a cached entry exists.
        if (LoginManager.getInstance().isLogin() == false)
        {
            return null;
        }
        if (hasComment(programInfo))
        {
            return mCommentsMap.get(programInfo.getContentId());
        }
        try
        {
            CommentInfo commentInfo = CloudClientFactory.getCloudClient().getCommentInfo(programInfo);
            // A null reply is not cached, so the next call for that program asks the server again;
            // a thrown exception also ends in null.
            if (commentInfo != null)
            {
                mCommentsMap.put(programInfo.getContentId(), commentInfo);
            }
            return commentInfo;
        }
        catch (EpgHttpException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    public boolean doComment(CommentInfo commentInfo)
    {
        boolean isSuccess = false;
        if (commentInfo != null)
        {
            try
            {
                isSuccess = CloudClientFactory.getCloudClient().doComment(commentInfo);
            }
            catch (EpgHttpException e)
            {
                e.printStackTrace();
            }
        }
        // A null commentInfo leaves isSuccess false, so the map is never touched with it.
        if (isSuccess)
        {
            mCommentsMap.put(commentInfo.getContentId(), commentInfo);
        }
        return isSuccess;
    }

    private boolean hasComment(ProgramInfo programInfo)
    {
        // A null program or a null content id counts as not cached.
        if (programInfo != null && programInfo.getContentId() != null)
        {
            return mCommentsMap.containsKey(programInfo.getContentId());
        }
        return false;
    }

    public void addListener(OnDataChanagerListener l)
    {
        // The list starts null, so removeListener and clearListener check for null before use.
        if (null == mListeners)
        {
            mListeners = new ArrayList<CommentManager.OnDataChanagerListener>();
        }
        mListeners.add(l);
    }

    public void removeListener(OnDataChanagerListener l)
    {
        if (null != mListeners && mListeners.contains(l))
        {
            mListeners.remove(l);
        }
    }

    public void clearListener()
    {
        if (null != mListeners && !mListeners.isEmpty())
        {
            mListeners.clear();
        }
    }

    interface OnDataChanagerListener
    {
        void onDataChanager();
    }
}
