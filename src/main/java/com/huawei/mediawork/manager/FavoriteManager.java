/*
 * Routes favorite operations to the cloud store when LoginManager reports a logged-in user, and to
 * FavoriteLocalManager otherwise, turning both into one integer result. 1200 marks success: a
 * local true is mapped to it, and adds and single deletes that end with it notify the registered
 * listeners. 1401 is returned when neither path set another value. init reloads both stores under
 * a lock only when the logged-in user differs from the one seen last.
 */
package com.huawei.mediawork.manager;

import android.content.Context;

import com.huawei.mediawork.data.FavoriateInfo;
import com.huawei.mediawork.data.ProgramInfo;
import com.huawei.mediawork.lib.tools.Log;
import com.huawei.mediawork.login.LoginManager;
import com.huawei.mediawork.login.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class FavoriteManager implements OnCloudDataRefreshListener {
    private static final String TAG = "FavoriateManager";
    private static FavoriteManager singleInstance = null;
    private FavoriteLocalManager localFavoriateInfoManager;
    private FavoriteCloudManager cloudFavoriateManager;
    private Context mContext;
    /**
     * Lock shared by init and refreshCloudData, so the cloud store is never initialized by both at
     * the same time.
     */
    private final Object mFavoriateManagerClock = new Object();

    private List<OnDataChangeListener> onDataChangeListeners;
    /**
     * User seen at the last reload; isTheSameUser compares the current login against it.
     */
    private UserInfo mUserInfo;

    private FavoriteManager(Context context) {
        mContext = context.getApplicationContext();
        onDataChangeListeners = new ArrayList<OnDataChangeListener>();
        localFavoriateInfoManager = FavoriteLocalManager.getInstance(context);
        cloudFavoriateManager = FavoriteCloudManager.getInstance(context);
        // Registers this object for cloud refresh callbacks; onDataRefresh ignores them.
        cloudFavoriateManager.setListener(this);
    }

    public synchronized static FavoriteManager getSingleInstance(Context context) {
        if (singleInstance == null) {
            singleInstance = new FavoriteManager(context);
        }
        return singleInstance;
    }

    /**
     * Drops the listeners and stops the cloud thread but keeps singleInstance, so later
     * getSingleInstance calls return this same object with no listeners.
     */
    public synchronized void clearFavoriteInfoManager() {
        if (singleInstance != null) {
            removeAllListener();
            if (cloudFavoriateManager != null) {
                cloudFavoriateManager.cancelCloudThread();
            }
        }
    }

    /**
     * Matches on both name and password. Requires mUserInfo to be non-null, which init ensures by
     * testing it first; a null current user counts as a different user.
     */
    private boolean isTheSameUser() {
        UserInfo userInfo = LoginManager.getInstance().getUserInfo();
        if (userInfo != null && userInfo.getUserName().equals(mUserInfo.getUserName())
                && userInfo.getUserPwd().equals(mUserInfo.getUserPwd())) {
            return true;
        } else {
            return false;
        }
    }

    public void init() {
        // If the stored user is still null after this block, every later call reloads both stores
        // again.
        if (mUserInfo == null || !isTheSameUser()) {
            synchronized (mFavoriateManagerClock) {
                localFavoriateInfoManager.init(mContext);
                cloudFavoriateManager.init(mContext);
            }
            mUserInfo = LoginManager.getInstance().getUserInfo();
        }
    }

    public void refreshCloudData() {
        synchronized (mFavoriateManagerClock) {
            if (LoginManager.getInstance().isLogin()) {
                cloudFavoriateManager.init(mContext);
            }
        }
    }

    public int addFavoriteInfo(ProgramInfo programInfo) {
        // Keeps 1401 when the local write fails; the cloud path replaces it with whatever code it
        // returns.
        int ret = 1401;
        if (LoginManager.getInstance().isLogin()) {
            ret = cloudFavoriateManager.addFavoriate(programInfo);
        } else {
            if (localFavoriateInfoManager.addFavoriateInfo(programInfo)) {
                ret = 1200;
            }
        }
        // Only 1200 notifies listeners; any other code returns without notification.
        switch (ret) {
            case 1200:
                isTrrigerChangeListener(true);
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * When logged out, this is the local manager's live cached list, not a copy.
     */
    public List<FavoriateInfo> getALLFavoriateInfos() {
        Log.D(TAG, "getALLFavoriateInfos");
        List<FavoriateInfo> favoriateInfos = null;
        if (LoginManager.getInstance().isLogin()) {
            favoriateInfos = cloudFavoriateManager.getALLFavoriateInfos();
        } else {
            favoriateInfos = localFavoriateInfoManager.getAllFavoriateInfos();
        }
        return favoriateInfos;
    }

    public int deleteFavoriteInfo(FavoriateInfo favoriateInfo) {
        int ret = 1401;
        if (favoriateInfo != null) {
            if (LoginManager.getInstance().isLogin()) {
                ret = cloudFavoriateManager.deleteFavoriate(favoriateInfo);
            } else {
                if (localFavoriateInfoManager.deleteFavoriateInfo(favoriateInfo.getContentrefid())) {
                    ret = 1200;
                }
            }
            switch (ret) {
                case 1200:
                    isTrrigerChangeListener(true);
                    break;
                default:
                    break;
            }
        }
        return ret;
    }

    /**
     * Unlike add and delete, this notifies no listeners, whatever the result.
     */
    public int deleteAllFavoriteInfo() {
        int ret = 1401;
        if (LoginManager.getInstance().isLogin()) {
            ret = cloudFavoriateManager.deleteAllFavorite();
        } else {
            if (localFavoriateInfoManager.deleteAllFavoriate()) {
                ret = 1200;
            }
        }
        return ret;
    }

    @Override
    public void onDataRefresh() {
    }

    /**
     * Null is ignored, and the same listener added twice is called twice per change.
     */
    public void addDataChangeListener(OnDataChangeListener listener) {
        if (null != listener) {
            onDataChangeListeners.add(listener);
        }
    }

    public void removeAllListener() {
        onDataChangeListeners.clear();
    }

    public void removeListener(OnDataChangeListener listener) {
        onDataChangeListeners.remove(listener);
    }

    /**
     * When the flag is true, calls each non-null listener in registration order on the caller's
     * thread; when false, does nothing.
     */
    public void isTrrigerChangeListener(boolean isTrriger) {
        if (isTrriger) {
            for (OnDataChangeListener listener : onDataChangeListeners) {
                if (null != listener) {
                    listener.onDataChange();
                }
            }
        }
    }

    public FavoriteLocalManager getLocalFavoriateInfoManager() {
        return localFavoriateInfoManager;
    }

}
