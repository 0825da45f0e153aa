/*
 * Keeps an in-memory copy of the signed-in user's cloud favorites and forwards add and delete
 * requests to the cloud client, adjusting the copy when a call returns 1200. Loading runs on a
 * dedicated HandlerThread: refreshCloudFavoriate clears the list and posts MSG_INIT with the
 * token, and the thread's handleMessage calls procLoadData to fetch the list and notify the
 * refresh listener. The constructor registers the instance with LoginManager, so each login
 * triggers a reload and each logout empties the cache. mFavoriateListClock guards the list while
 * loading, adding and copying it.
 */
package com.huawei.mediawork.manager;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.mediawork.core.CloudClientFactory;
import com.huawei.mediawork.core.data.OperationResult;
import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.core.tools.OperationResultUtils;
import com.huawei.mediawork.data.FavoriateInfo;
import com.huawei.mediawork.data.ProgramInfo;
import com.huawei.mediawork.lib.tools.Log;
import com.huawei.mediawork.login.LoginManager;
import com.huawei.mediawork.login.OnLoginChangedListener;
import com.huawei.mediawork.login.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 云端收藏业务管理类<br>。
 */
public class FavoriteCloudManager implements OnLoginChangedListener
{
    private static final String TAG = "FavoriteCloudManager";

    /**
     * The only message the cloud thread handles; obj carries the token to load with.
     */
    private static final int MSG_INIT = 0x1001;

    // 刷新间隔10min
    private static final int REFRESH_TIME = 600000;

    private static FavoriteCloudManager instance = null;

    /**
     * 临界区的锁
     */
    private final Object mFavoriateListClock = new Object();

    /**
     * Bound to the cloud thread's looper, so posted messages run in CloudThread.handleMessage off
     * the caller's thread.
     */
    private Handler mHandler;

    /**
     * 云端收藏的更新事件
     */
    private OnCloudDataRefreshListener listener;

    /**
     * 云端收藏时间更新线程
     */
    private CloudThread mFavoriateCloudThread;

    /**
     * 缓存的收藏
     */
    private List<FavoriateInfo> mFavoriateInfos;

    /**
     * 为true时，加载完成后不再通知刷新。
     */
    private boolean isCancelLoadFavoriteInfo = false;

    /**
     * Refreshes only when getToken returns a non-empty token; getToken may log in again, and that
     * login itself notifies this class through onLogin.
     */
    private TimerTask mTask = new TimerTask()
    {

        @Override
        public void run()
        {
            if (!TextUtils.isEmpty(LoginManager.getInstance().getToken()))
            {
                refreshCloudFavoriate(LoginManager.getInstance().getToken());
            }

        }

    };

    /**
     * Daemon timer (argument true), so its thread does not keep the process alive; exposed through
     * getTimer.
     */
    private Timer mTimer = new Timer(true);

    public FavoriteCloudManager(Context context)
    {
        // The thread must be started before getLooper, because HandlerThread returns no looper for
        // a thread that is not running.
        mFavoriateCloudThread = new CloudThread(FavoriteCloudManager.class.getName());
        mFavoriateCloudThread.start();
        mHandler = new Handler(mFavoriateCloudThread.getLooper(), mFavoriateCloudThread);
        mFavoriateInfos = new ArrayList<FavoriateInfo>();
        // 注册登录callback，登录后拉取云端收藏。
        LoginManager.getInstance().registerOnLoginCallback(this);

    }

    /**
     * 初始化云端收藏信息到缓存中<br>。
     * 
     * @param context 上下文
     * @return true--成功：false--失败
     */
    public boolean init(Context context)
    {
        boolean loadResult = false;

        LoginManager loginManager = LoginManager.getInstance();
        // Loads synchronously on the calling thread rather than through the handler. The result is
        // true when a load was attempted, not when it succeeded.
        if (loginManager.isLogin() && !TextUtils.isEmpty(loginManager.getToken()))
        {
            procLoadData(LoginManager.getInstance().getToken());
            loadResult = true;
        }

        return loadResult;
    }

    /**
     * 增加一条云端收藏。<br>
     * 1. 如果未鉴权，不允许添加收藏,返回错误码<br>
     * 2. 把传递过来的收藏在contentid,contentname调用云端添加<br>
     * 3. 成功之后，添加到收藏内存中。
     * 
     * @param infoParam 收藏的节目对象
     * @return 错误码
     */
    public int addFavoriate(ProgramInfo infoParam)
    {
        // Stays 1401 when the reply parses to null or the call throws.
        int opCode = 1401;

        try
        {
            String result = CloudClientFactory.getCloudClient().createUserFavoriate(LoginManager.getInstance().getUserInfo(),
                    infoParam);
            OperationResult opResult = OperationResultUtils.getOperationResult(result);
            if (opResult != null)
            {
                opCode = opResult.getOpCode();

                switch (opCode)
                {
                // 鉴权成功
                    case 1200: {
                        // The new entry goes first, followed by the earlier ones: a cache of [A,
                        // B] becomes [new, A, B].
                        List<FavoriateInfo> newFavoriateInfos = new ArrayList<FavoriateInfo>();// 新的收藏

                        synchronized (mFavoriateListClock)
                        {
                            // 取出原值
                            List<FavoriateInfo> tmpFavoriateInfos = new ArrayList<FavoriateInfo>();
                            tmpFavoriateInfos.addAll(mFavoriateInfos);

                            // 置空
                            mFavoriateInfos.clear();

                            FavoriateInfo infoTmp = new FavoriateInfo();
                            infoTmp.setContentname(infoParam.getTitle());
                            infoTmp.setContentrefid(infoParam.getContentId());
                            // The id returned in the result attribute is what later identifies
                            // this favorite in the cache.
                            infoTmp.setFavoriatectntid(opResult.getAttribute()); // 云端返回的ID。
                            infoTmp.setTotaltimeinsec(0);
                            infoTmp.setProgramCategory(infoParam.getProgramCategory());
                            infoTmp.setCpid("");// CP不需要

                            // 更新当前实例的收藏内存
                            newFavoriateInfos.add(infoTmp);
                            newFavoriateInfos.addAll(tmpFavoriateInfos);
                            mFavoriateInfos.addAll(newFavoriateInfos);

                        }

                        break;
                    }
                    case 1402: {
                        Log.W(TAG, "Unauthorized...");
                        break;
                    }
                    default: {
                        break;

                    }
                }
            }

        }
        catch (EpgHttpException e)
        {
            // 内部异常,继续使用默认上述默认值
        }

        return opCode;
    }

    /**
     * 删除收藏，分别是云端收藏<br>。
     * 如果未鉴权，不允许删除收藏。
     * 
     * @param favoriateInfo 收藏对象
     * @return 错误码 int <br>
     */
    public int deleteFavoriate(FavoriateInfo favoriateInfo)
    {
        // Same defaults as addFavoriate: 1401 unless a parsed reply supplies a code.
        int opCode = 1401;

        try
        {
            String result = CloudClientFactory.getCloudClient().deleteUserFavoriate(LoginManager.getInstance().getUserInfo(),
                    favoriateInfo);
            OperationResult opResult = OperationResultUtils.getOperationResult(result);

            if (opResult != null)
            {
                opCode = opResult.getOpCode();
                switch (opCode)
                {
                // 鉴权成功
                    case 1200: {
                        // 不保证本地内存收藏和云端收藏的一致性
                        mFavoriateInfos.remove(favoriateInfo);
                        break;
                    }
                    case 1402: {
                        Log.W(TAG, "Unauthorized...");
                        break;
                    }
                    default: {
                        break;

                    }
                }
            }

        }
        catch (EpgHttpException e)
        {
            // 内部异常,继续使用默认上述默认值
            e.printStackTrace();
        }

        return opCode;

    }

    /**
     * 云端删除全部收藏<br>。
     * 1. 如果未鉴权，不允许删除收藏,直接返回<br>
     * 2. 调用云端删除接口，删除所有收藏,返回错误码<br>
     * 3. 清空缓存收藏
     * 
     * @return 错误码
     */
    public int deleteAllFavorite()
    {
        // On 1200 the whole cache is emptied; other codes leave it as it was.
        int opCode = 1401;
        try
        {
            String result = CloudClientFactory.getCloudClient().deleteUserFavoriates(LoginManager.getInstance().getUserInfo());
            OperationResult opResult = OperationResultUtils.getOperationResult(result);

            if (opResult != null)
            {
                opCode = opResult.getOpCode();
                switch (opCode)
                {
                // 鉴权成功
                    case 1200: {
                        // 不保证本地内存收藏和云端收藏的一致性
                        mFavoriateInfos.clear();
                        break;
                    }
                    case 1402: {
                        Log.W(TAG, "Unauthorized...");
                        break;
                    }
                    default:
                        break;
                }
            }

        }
        catch (EpgHttpException e)
        {
            // 内部异常,继续使用默认上述默认值
            e.printStackTrace();
        }
        return opCode;
    }

    @Override
    public void onLogin(OperationResult result, UserInfo info)
    {
        // Ignores the passed result and asks LoginManager for the current token. This runs inside
        // LoginManager's listener loop, so only a message is posted here and the fetch happens on
        // the cloud thread.
        refreshCloudFavoriate(LoginManager.getInstance().getToken());

    }

    /**
     * 清空收藏的缓存。<br>
     * token不为空时，再异步重新拉取数据。
     * 
     * @param token 令牌凭证
     * @return true--成功：false--失败
     */
    private boolean refreshCloudFavoriate(String token)
    {
        // The list is cleared even for a null token, which is how a logout empties the cache
        // without loading.
        boolean refreshResult = false;

        // 清空收藏数据
        synchronized (mFavoriateListClock)
        {
            mFavoriateInfos.clear();
        }
        if (token == null)
        {

            return refreshResult;

        }
        else
        {
            // A new load resets the cancel flag so its completion notifies the listener again.
            isCancelLoadFavoriteInfo = false;
        }

        // Drops any load still waiting in the queue, so back-to-back logins run only the latest
        // token.
        mHandler.removeMessages(MSG_INIT);
        mHandler.sendMessage(Message.obtain(mHandler, MSG_INIT, token));
        refreshResult = true;

        return refreshResult;

    }

    @Override
    public void onLoginOut()
    {
        // 退出的时候，本地把用户的收藏数据清空。
        refreshCloudFavoriate(null);

    }

    /**
     * The context only matters on the first call, when the instance is created.
     */
    public static synchronized FavoriteCloudManager getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new FavoriteCloudManager(context);
        }
        return instance;
    }

    /**
     * 获取数据更新事件
     * 
     * @return 数据更新事件
     */
    public OnCloudDataRefreshListener getListener()
    {
        return listener;
    }

    /**
     * 设置数据更新事件
     * 
     * @param listener 数据更新事件
     */
    public void setListener(OnCloudDataRefreshListener listener)
    {
        this.listener = listener;
    }

    /**
     * 线程操作类
     * 
     **/
    private class CloudThread extends HandlerThread implements Handler.Callback
    {

        CloudThread(String name)
        {
            super(name);

        }

        @Override
        public boolean handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MSG_INIT:
                    String usertokenStr = (String)msg.obj;
                    procLoadData(usertokenStr);
                    break;
                default:
                    break;

            }

            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // for a plain Handler.
            return false;
        }

    }

    /**
     * 刷新线程执行的刷新方法
     * 
     * @param token 令牌凭证
     */
    private void procLoadData(String token)
    {
        try
        {
            UserInfo useTokenInfo = LoginManager.getInstance().getUserInfo();
            // Returns with no listener call when either the token or the current user is missing.
            if (token == null || useTokenInfo == null)
            {
                return;
            }
            synchronized (mFavoriateListClock)
            {
                // Cleared before fetching, so a fetch that throws leaves the cache empty.
                mFavoriateInfos.clear();// 初始化之前，先重新置空
            }
            // 从网络端加载收藏列表
            Log.D(TAG, "get the cloud favorite info begin!");
            List<FavoriateInfo> list = CloudClientFactory.getCloudClient().getUserFavoriateList(useTokenInfo, 0, 1000000,
                    true);

            Log.D(TAG, "get the cloud favorite info end!");
            list = CloudClientFactory.getCloudClient().getUserFavoriateList(useTokenInfo, 0, 1000000, true);

            Log.D(TAG, "get the cloud favorite info for 1 times!");

            if (null != list)
            {
                FavoriateInfo item = null;
                int nSize = list.size();
                for (int i = 0; i < nSize; i++)
                {
                    item = list.get(i);

                    if (null != item)
                    {
                        synchronized (mFavoriateListClock)
                        {
                            // Duplicates, judged by equals, are skipped, so the same favorite
                            // appearing twice in the reply is cached once.
                            if (false == mFavoriateInfos.contains(item))
                            {
                                mFavoriateInfos.add(item);
                            }
                        }
                    }
                }
            }

            Log.D(TAG, "get the cloud favorite info size->" + mFavoriateInfos.size());

            // Called on whichever thread ran the load, even when the reply was null, unless
            // cancelCloudThread has set the flag.
            if (null != listener && !isCancelLoadFavoriteInfo)
            {
                listener.onDataRefresh();
            }
            if (null != list)
            {
                // The items are already referenced from the cache, so clearing the returned list
                // does not affect it.
                list.clear();
            }
        }
        catch (EpgHttpException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * 获取所有的收藏
     * 
     * @return 未登录时返回null
     */
    public List<FavoriateInfo> getALLFavoriateInfos()
    {
        // Returns a copy of the cache taken under the lock, so callers may iterate it while the
        // cache changes.
        if (TextUtils.isEmpty(LoginManager.getInstance().getToken()))
        {
            // getToken may trigger a re-login before returning; an empty token means no list at
            // all rather than an empty one.
            return null;
        }
        else
        {
            synchronized (mFavoriateListClock)
            {
                return new ArrayList<FavoriateInfo>(mFavoriateInfos);
            }
        }
    }

    /**
     * 
     * @return TIMER
     */
    public Timer getTimer()
    {
        return mTimer;
    }

    public void cancelCloudThread()
    {
        if (mFavoriateCloudThread != null)
        {
            isCancelLoadFavoriteInfo = true;
            // After quit the looper stops taking messages, so later logins no longer trigger
            // reloads through the handler.
            mFavoriateCloudThread.quit();
        }

    }

}
