package com.huawei.mediawork.manager;

import android.content.Context;

import com.huawei.mediawork.data.SearchHistoryInfo;
import com.huawei.mediawork.lib.tools.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton facade over a cloud store and a local store of search history, and the single point
 * that notifies data-change listeners when either store changes.
 */
public final class SearchHistoryManager implements OnCloudDataRefreshListener{

    private SearchHistoryCloudManager searchCloudHistoryInfoManager = null;

    private SearchHistoryLocalManager searchLocalHistoryInfoManager = null;

    private static SearchHistoryManager singleInstance = null;

    private Context mContext;

    private List<OnDataChangedListener> mOnDataChangeListeners;

    /** Maximum number of history entries */
    public static final int MAX_HISTORY_COUNT = 6;

    /**
     * Unused no-argument constructor; every instance comes from getSingleInstance, which needs a
     * Context.
     */
    private SearchHistoryManager() {

    }

    /**
     * Get the single instance object
     * @param context Context
     * @return SearchHistoryManager the single instance
     */
    public static synchronized SearchHistoryManager getSingleInstance(Context context) {
        // Synchronized, so concurrent first calls still build only one instance; the context of
        // any later call is ignored.
        if (singleInstance == null) {
            singleInstance = new SearchHistoryManager(context);
        }
        return singleInstance;
    }

    private SearchHistoryManager(Context context) {
        // Keeps the application context, so holding the singleton does not keep an Activity alive.
        this.mContext = context.getApplicationContext();
        mOnDataChangeListeners = new ArrayList<OnDataChangedListener>();
        searchCloudHistoryInfoManager = new SearchHistoryCloudManager(mContext);
        searchLocalHistoryInfoManager = new SearchHistoryLocalManager(mContext);
        // Registers before init so that a refresh fired by the cloud manager during init reaches
        // listeners through onDataRefresh.
        searchCloudHistoryInfoManager.setListener(this);
        init();
    }

    /** Initializes the cloud and local history data */
    public void init() {
        searchCloudHistoryInfoManager.init();
        searchLocalHistoryInfoManager.init();
    }

    /**
     * Increase the search history information
     * @param history Search history information
     */
    public void addHistoryInfo(SearchHistoryInfo history) {
        // Both stores are always written, even when the first one fails; listeners fire if at
        // least one write reports success.
        boolean isSuccessed1 = searchCloudHistoryInfoManager.addHistoryInfo(history);
        boolean isSuccessed2 = searchLocalHistoryInfoManager.addHistoryInfo(history);
        isTrrigerChangeListener(isSuccessed1 || isSuccessed2);
    }

    /**
     * Delete the search history information
     * @param history History information
     */
    public void delHistoryInfo(SearchHistoryInfo history) {
        // Deletes from both stores independently; listeners are notified once if either deletion
        // succeeds.
        boolean isSuccessed1 = searchCloudHistoryInfoManager.delHistoryInfo(history);
        boolean isSuccessed2 = searchLocalHistoryInfoManager.delHistoryInfo(history);
        isTrrigerChangeListener(isSuccessed1 || isSuccessed2);
    }

    /**
     * Get the search history, from the cloud or, if that is empty, from local storage
     * @return List
     */
    public List<SearchHistoryInfo> getAllHistoryInfo() {
        List<SearchHistoryInfo> list = searchCloudHistoryInfoManager.getAllHistoryInfo();
        // The cloud list wins whenever it is non-empty, so local-only entries are hidden until the
        // cloud list is empty or null.
        if (null == list || list.size() == 0) {
            list = searchLocalHistoryInfoManager.getAllHistoryInfo();
        }
        return list;
    }

    /** Clear all search records */
    public void delAllHistoryInfo() {
        // Clears both stores; one notification is sent if either clear succeeds.
        boolean isSuccessed1 = searchCloudHistoryInfoManager.delAllHistoryInfo();
        boolean isSuccessed2 = searchLocalHistoryInfoManager.delAllHistoryInfo();
        isTrrigerChangeListener(isSuccessed1 || isSuccessed2);
    }

    /**
     * Gets the cloud of all search history records
     * @return List
     */
    public List<SearchHistoryInfo> getAllCloundHistoryInfo() {
        return searchCloudHistoryInfoManager.getAllHistoryInfo();
    }

    /**
     * Gets the local history search records
     * @return List
     */
    public List<SearchHistoryInfo> getAllLocalHistoryInfo() {
        return searchLocalHistoryInfoManager.getAllHistoryInfo();
    }

    /**
     * Refreshes the history from the cloud and notifies listeners if it changed
     * @param token token
     */
    public void refreshHistoryInfo(String token) {
        // Listeners are notified only when the cloud refresh reports a change.
        if (searchCloudHistoryInfoManager.refreshHistoryInfo(token)) {
            isTrrigerChangeListener(true);
        }
    }

    /**
     * Accurate search through the search keywords
     * @param searchKeyword Search keywords
     * @return SearchHistoryInfo
     */
    public SearchHistoryInfo getHistoryInfoBySearchKeyword(String searchKeyword) {
        // Looks up both stores and keeps the entry with the later creation date; equal dates
        // return the local entry.
        SearchHistoryInfo mLocalinfo = searchLocalHistoryInfoManager.getHistoryInfoBySearchKeyword(searchKeyword);
        SearchHistoryInfo mCloudinfo = searchCloudHistoryInfoManager.getHistoryInfoBySearchKeyword(searchKeyword);
        if (mCloudinfo == null) {
            if (mLocalinfo == null) {
                return null;
            } else {
                return mLocalinfo;
            }
        } else {
            if (mLocalinfo == null) {
                return mCloudinfo;
            } else {
                // If either creation date cannot be parsed, the local entry is returned.
                try {
                    String creationLocalDate = mLocalinfo.getCreationDate();
                    String creationCloudDate = mCloudinfo.getCreationDate();
                    long lLocalDate = DateUtil.getLongTime(creationLocalDate);
                    long lCloudDate = DateUtil.getLongTime(creationCloudDate);
                    if (lLocalDate < lCloudDate) {
                        // This assignment has no effect outside the method; only the returned
                        // value matters.
                        mLocalinfo = mCloudinfo;
                        return mCloudinfo;
                    } else {
                        return mLocalinfo;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return mLocalinfo;
            }
        }
    }

    /**
     * Search history record data change listener interface
     *
     */
    public interface OnDataChangedListener {

    	/** Data change */
        void onDataChange();
    }

    /**
     * Null listeners are dropped, so the loop in isTrrigerChangeListener never calls onDataChange
     * on null.
     */
    public void addOnDataChangedListener(OnDataChangedListener listener) {
        if (listener != null) {
            mOnDataChangeListeners.add(listener);
        }
    }

    public void removeOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangeListeners.remove(listener);
    }

    /**
     * The listener list is a plain ArrayList without synchronization; a listener that adds or
     * removes listeners inside onDataChange makes the loop throw ConcurrentModificationException.
     */
    public void removeAllListeners() {
        mOnDataChangeListeners.clear();
    }

    /** change trigger listener */
    public void isTrrigerChangeListener(boolean isTrriger) {
        // Listeners are called synchronously, in registration order, on the caller's thread.
        if (isTrriger) {
            for (OnDataChangedListener listener : mOnDataChangeListeners) {
                listener.onDataChange();
            }
        } else {
            return;
        }
    }

    /**
     * Called back by the cloud manager once it has refreshed its data; always notifies listeners.
     */
    @Override
    public void onDataRefresh() {
        isTrrigerChangeListener(true);
    }
}
