/*
 * Keeps one in-memory play-history list that merges records from a local store and, when the user
 * is logged in, from a cloud store, with the newest entry at the head. init() builds the list once
 * per login user. Add, delete and clear write through to the cloud store (if logged in) and the
 * local store. The cached list is updated when either store reports success, and registered
 * listeners are then notified. The cloud manager calls back through onDataRefresh, which rebuilds
 * the merged list from both stores.
 */
package com.huawei.mediawork.manager;

import android.content.Context;

import com.huawei.mediawork.data.HistoryInfo;
import com.huawei.mediawork.login.LoginManager;
import com.huawei.mediawork.login.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

/**
 *
 * <p>播放历史管理器，通过本类可对播放历史进行增删改查，本类包括云平台和本地两个操作入口，对用户统一提供一套操作接口，屏蔽数据的来源.</p>
 *      队列头部的数据最新
 *      处理逻辑如下：
 *          1.查询：获取播放历史，判断是否登录，1.1如果已登录，去云通道查询记录，对比本地有
 *          的记录，云端缺少的以本地为准，如果本地未登录，以本地的为准;
 *          2.添加：判断是否登录
 *              2.1如果已登录，进入云通道和本地通道，成功任何一方，则认为添加成功；如果都失败，
 *              则认为添加失败；
 *              2.2如果未登录，进入本地通道，成功认为添加成功，失败认为添加失败；
 *          3.删除：与2相同
 */
public final class HistoryManager implements OnCloudDataRefreshListener {

    /** 历史记录最大条数 */
    public static final int MAX_HISTORYINFO_COUNT = 50;

    /**
     * Merged cache that every read uses. Index 0 is the most recent record. getAllHistoryInfo
     * hands out this same object, so callers see later changes to it.
     */
    private List<HistoryInfo> mAllHistoryInfos = new ArrayList<>();

    private HistoryCloudManager cloudHistoryInfoManager;// 用户云端历史记录操作实例

    private HistoryLocalManager localHistoryInfoManager;// 用户本地历史记录操作实例

    private UserInfo mUserInfo;

    private Context mContext;

    // 数据变化监听
    private List<OnDataChangeListener> onDataChangeListeners;

    private static HistoryManager singleInstance = null;// 单例，有且只有一个对外操作入口，主要用于缓存数据

    private HistoryManager() {
    }

    private HistoryManager(Context context) {
        // The application context is kept instead of the caller's, because the singleton outlives
        // any single screen.
        mContext = context.getApplicationContext();
        onDataChangeListeners = new ArrayList<>();
        // 初始化本地和云端历史记录操作实例
        localHistoryInfoManager = new HistoryLocalManager(mContext);
        cloudHistoryInfoManager = new HistoryCloudManager(mContext);
        // Registers this manager so that a cloud refresh re-runs the merge in refreshData.
        cloudHistoryInfoManager.setListener(this);
    }

    /**
     * 单例调用方法
     *
     * @return 返回实例
     */
    public static synchronized HistoryManager getSingleInstance(Context context) {
        // Only the first call's context is used. Later contexts are ignored once the instance
        // exists.
        if (singleInstance == null) {
            singleInstance = new HistoryManager(context);
        }
        return singleInstance;
    }

    /**
     * 清空数据
     */
    public void clearHistoryInfoManager() {
        // Only detaches listeners and stops the cloud thread. The cached list and the recorded
        // user stay as they are.
        if (singleInstance != null) {
            removeAllListener();
            if (cloudHistoryInfoManager != null) {
                cloudHistoryInfoManager.cancelCloudThread();
            }
        }
    }

    /**
     * 初始化数据，进行历史记录合并
     */
    public synchronized void init() {
        // Re-merges only when no user is recorded yet or the login changed. The null check runs
        // first, so isTheSameUser never sees a null mUserInfo.
        if (mUserInfo == null || !isTheSameUser()) {// 初始化所用用户操作数据
            List<HistoryInfo> cloudHistoryInfos = null;
            List<HistoryInfo> localHistoryInfos = null;
            if (localHistoryInfoManager != null) {
                localHistoryInfoManager.init();
                // 获取本地数据
                localHistoryInfos = localHistoryInfoManager.getAllHistoryInfo();
            }
            // Cloud data is read only for a logged-in user. Otherwise cloudHistoryInfos stays null
            // and the local branch below is taken.
            if (cloudHistoryInfoManager != null && LoginManager.getInstance().isLogin()) {
                cloudHistoryInfoManager.init();
                // 获取云端数据
                cloudHistoryInfos = cloudHistoryInfoManager.getAllHistoryInfo();
            }
            // Three outcomes: cloud and local both non-empty are merged; cloud only is copied as
            // is; an empty or absent cloud list falls back to local.
            if (cloudHistoryInfos != null && !cloudHistoryInfos.isEmpty()) {
                // 数据合并
                if (localHistoryInfos != null && !localHistoryInfos.isEmpty()) {
                    mAllHistoryInfos.clear();
                    mAllHistoryInfos.addAll(synHistoryInfos(cloudHistoryInfos, localHistoryInfos));
                } else {// 本地数据为空，直接加载云端数据
                    mAllHistoryInfos.clear();
                    mAllHistoryInfos.addAll(cloudHistoryInfos);
                }
            } else {
                // 未登录或云端数据为空，直接加载本地数据
                mAllHistoryInfos.clear();
                mAllHistoryInfos.addAll(localHistoryInfos);
            }
            // Records the user the cache was built for. If this is null, every later init
            // re-merges.
            mUserInfo = LoginManager.getInstance().getUserInfo();
        }
    }

    /**
     * 比较当前已经登录的用户与上次初始化时的用户信息是否相同
     *
     * @return 判断结果
     */
    private boolean isTheSameUser() {
        boolean isSame = false;
        UserInfo login = LoginManager.getInstance().getUserInfo();
        // Treated as the same user only when both name and password match the recorded ones. A
        // null current login counts as different.
        if (login != null && login.getUserName().equals(mUserInfo.getUserName()) && login.getUserPwd()
                .equals(mUserInfo.getUserPwd())) {
            isSame = true;
        }
        return isSame;
    }

    /**
     * 根据请求条件获取历史记录详细信息
     *
     * @param contentId 查询条件
     * @return 得到历史记录详细信息
     */
    public HistoryInfo getHistoryInfoByContentID(String contentId) {
        // Linear scan that returns the first match by contentId, or null. contentId must be
        // non-null because equals is called on it.
        for (HistoryInfo info : mAllHistoryInfos) {
            if (contentId.equals(info.getContentId())) {
                return info;
            }
        }
        return null;
    }

    /**
     * 添加历史记录
     *
     * @param historyInfo 要添加的历史记录详细信息
     * @return 添加的操作结果
     */
    public int addHistoryInfo(HistoryInfo historyInfo) {
        boolean isSync = false;// 判断本地是否已经添加成功
        // Stays 1401 when logged out, so the cloud side counts as failed. Only a cloud result of
        // exactly 1200 counts as success.
        int statusCode = 1401;
        boolean boolResult = false;// 判断云端是否添加成功
        if (LoginManager.getInstance().isLogin()) {
            statusCode = cloudHistoryInfoManager.addHistoryInfo(historyInfo);
        }
        // The local add runs whatever the cloud outcome was, so a logged-out add still persists
        // locally.
        isSync = localHistoryInfoManager.addHistoryInfo(historyInfo);
        int status = statusCode;
        switch (statusCode) {
            case 1200:
                boolResult = true;
                break;
            default:
                break;
        }
        // When either store succeeded, the record is moved to the head. Example: cache [B, A], add
        // A → A removed → [B] → rebuilt as [A, B].
        if (boolResult || isSync) {
            for (int i = 0; i < mAllHistoryInfos.size(); i++) {
                // Existing entries are matched by contentrefid, not by contentId.
                if (historyInfo.getContentrefid().equals(mAllHistoryInfos.get(i).getContentrefid())) {
                    mAllHistoryInfos.remove(i);
                }
            }
            List<HistoryInfo> tempHistoryInfos = new ArrayList<>();
            tempHistoryInfos.addAll(mAllHistoryInfos);
            mAllHistoryInfos.clear();
            mAllHistoryInfos.add(historyInfo);
            mAllHistoryInfos.addAll(tempHistoryInfos);
            isTrrigerChangeListener(true);
            // Reported as 1200 when either side succeeded. Otherwise the caller gets the cloud
            // code, or 1401 when logged out.
            status = 1200;
        }
        return status;
    }

    /**
     * 删除历史记录
     *
     * @param historyInfo 历史记录详细信息
     * @return 删除的操作结果
     */
    public int delHistoryInfo(HistoryInfo historyInfo) {
        boolean isSync = false;// 判断本地是否已经删除成功
        int statusCode = 1401;
        boolean boolResult = false;// 判断云端是否删除成功
        int status = statusCode;
        if (historyInfo != null) {
            if (LoginManager.getInstance().isLogin()) {
                // 检测云端是否含有该条记录
                if (cloudHistoryInfoManager.getAllHistoryInfo().contains(historyInfo)) {
                    statusCode = cloudHistoryInfoManager.delHistoryInfo(historyInfo);
                    status = statusCode;
                    switch (statusCode) {
                        case 1200:
                            boolResult = true;
                            // The local delete runs only after a cloud success. On a cloud failure
                            // both flags stay false, the cache is untouched and the cloud code is
                            // returned.
                            isSync = localHistoryInfoManager.delHistoryInfo(historyInfo);// 本地同步删除
                            break;
                        default:
                            break;
                    }
                } else {
                    // 云端记录不存在，也认为云端删除成功
                    boolResult = true;
                    // A record absent from the cloud counts as deleted there, and only the local
                    // copy is removed.
                    isSync = localHistoryInfoManager.delHistoryInfo(historyInfo);
                }
            } else {
                isSync = localHistoryInfoManager.delHistoryInfo(historyInfo);
            }
            if (boolResult || isSync) {
                // Removes the first cached entry equal to the argument. It is not matched by
                // contentrefid.
                mAllHistoryInfos.remove(historyInfo);
                isTrrigerChangeListener(true);
                status = 1200;
            }
        }
        return status;
    }

    /**
     * 获取所有历史记录
     *
     * @return 历史记录的集合
     */
    public List<HistoryInfo> getAllHistoryInfo() {
        // Returns the live cache, not a copy.
        return mAllHistoryInfos;
    }

    /**
     * 云端、本地数据同步
     *
     * @param cloudInfos 云端数据
     * @param localInfos 本地数据
     * @return 同步的结果
     */
    private List<HistoryInfo> synHistoryInfos(List<HistoryInfo> cloudInfos, List<HistoryInfo> localInfos) {
        // Output order is each local record (or the cloud record that wins for it) in local order,
        // then the unmatched cloud records. Example: local [A1, C], cloud [B, A2] with the same A
        // → [winner of A, C, B].
        List<HistoryInfo> allHistoryInfos = new ArrayList<>();
        List<HistoryInfo> tempHistoryInfos = new ArrayList<>();
        tempHistoryInfos.addAll(cloudInfos);

        for (HistoryInfo locahistoryInfo : localInfos) {
            boolean isSyn = false;
            // The size snapshot is safe because the loop breaks right after removing a match.
            int size = tempHistoryInfos.size();
            for (int i = 0; i < size; i++) {
                HistoryInfo cloudHistoryInfo = tempHistoryInfos.get(i);
                // 云端与本地相同数据，仅保留一条，其余排除
                if (locahistoryInfo.getContentrefid().equals(cloudHistoryInfo.getContentrefid())) {
                    isSyn = true;
                    // 剧集号一致则判断position，两者一致，以云端为准
                    String localEsopodeId = locahistoryInfo.getEsipodeId();
                    String cloudEsopodeId = cloudHistoryInfo.getEsipodeId();
                    // If either episode id is missing or not numeric, the cloud record is kept.
                    if (localEsopodeId != null && StringUtil.isNumeric(localEsopodeId) && cloudEsopodeId
                            != null && StringUtil.isNumeric(cloudEsopodeId)) {
                        try {
                            // A higher local episode wins, and a lower one loses to the cloud.
                            // Example: local "3" vs cloud "2" → local kept. Equal episodes fall
                            // through to the position comparison.
                            if (Integer.parseInt(localEsopodeId) > Integer.parseInt(cloudEsopodeId)) {
                                allHistoryInfos.add(locahistoryInfo);
                            } else {
                                if (Long.parseLong(localEsopodeId) < Long.parseLong(cloudEsopodeId)) {
                                    allHistoryInfos.add(cloudHistoryInfo);
                                } else {
                                    // 点播数据比较position
                                    long localPositon = locahistoryInfo.getPosition();
                                    long cloudPositon = cloudHistoryInfo.getPosition();
                                    // The local record wins only with a strictly larger position.
                                    // On a tie the cloud record is kept, with the local cpid
                                    // copied onto it.
                                    if (localPositon > cloudPositon) {
                                        allHistoryInfos.add(locahistoryInfo);
                                    } else {
                                        // cpid以本地为准
                                        cloudHistoryInfo.setCpid(locahistoryInfo.getCpid());
                                        allHistoryInfos.add(cloudHistoryInfo);
                                    }
                                }
                            }

                        } catch (NumberFormatException e) {
                            // 接口返回脏数据的异常处理
                            e.printStackTrace();
                            // Numeric strings beyond int range make parseInt throw. They land
                            // here, and the cloud record is kept.
                            allHistoryInfos.add(cloudHistoryInfo);
                        }
                    } else {
                        allHistoryInfos.add(cloudHistoryInfo);
                    }
                    // Removing the matched cloud record leaves only unmatched ones for the final
                    // append. Each local record consumes at most one cloud record.
                    tempHistoryInfos.remove(cloudHistoryInfo);
                    break;
                }
            }
            // 本地比云端多的先加进来
            if (!isSyn) {
                allHistoryInfos.add(locahistoryInfo);
            }
        }
        // 云端剩余的记录追加到后部
        allHistoryInfos.addAll(tempHistoryInfos);
        return allHistoryInfos;
    }

    /**
     * 清空所有历史记录
     *
     * @return 清空的操作结果
     */
    public int delAllHistoryInfo() {
        boolean isSync = false;// 判断本地是否已经清空成功
        // Unlike add and delete, this starts at 1200. That is the code returned when logged out,
        // whatever the local result.
        int statusCode = 1200;
        boolean boolResult = false;// 判断云端是否清空成功
        int status = statusCode;
        // 如果用户已经登录则，用户相关操作仅包括云端和本地同步操作
        if (LoginManager.getInstance().isLogin()) {
            // An already empty cloud list counts as cleared, and only the local store is wiped.
            if (!cloudHistoryInfoManager.getAllHistoryInfo().isEmpty()) {
                // 同步清除云端播放记录
                statusCode = cloudHistoryInfoManager.delAllHistoryInfo();
                status = statusCode;
                switch (statusCode) {
                    case 1200:
                        boolResult = true;
                        isSync = localHistoryInfoManager.delAllHistoryInfo();
                        break;
                    default:
                        break;
                }
            } else {
                // 云端记录为空，也认为云端清空成功
                boolResult = true;
                isSync = localHistoryInfoManager.delAllHistoryInfo();
            }

        } else {
            isSync = localHistoryInfoManager.delAllHistoryInfo();
        }
        // Either side succeeding empties the whole cache and notifies listeners.
        if (boolResult || isSync) {
            mAllHistoryInfos.clear();
            isTrrigerChangeListener(true);
            status = 1200;
        }
        return status;
    }

    public void addDataChangeListener(OnDataChangeListener dataListener) {
        // Null listeners are ignored, so the notify loop never receives one through this path.
        if (null != dataListener) {
            onDataChangeListeners.add(dataListener);
        }
    }

    public void removeAllListener() {
        onDataChangeListeners.clear();
    }

    public void removeListener(OnDataChangeListener dataListener) {
        onDataChangeListeners.remove(dataListener);
    }

    /**
     * Listeners are notified only when the flag is true. Every call inside this class passes true.
     */
    public void isTrrigerChangeListener(boolean isChangedLocal) {
        if (isChangedLocal) {
            for (OnDataChangeListener changeListener : onDataChangeListeners) {
                if (null != changeListener) {
                    changeListener.onDataChange();
                }
            }
        }
    }

    @Override
    public void onDataRefresh() {
        refreshData();
    }

    /**
     * Re-merges both stores on every cloud refresh, without the user check that init uses. It
     * shares the instance lock with init.
     */
    private synchronized void refreshData() {
        // 数据合并
        mAllHistoryInfos.clear();
        mAllHistoryInfos.addAll(synHistoryInfos(cloudHistoryInfoManager.getAllHistoryInfo(),
                localHistoryInfoManager.getAllHistoryInfo()));
        isTrrigerChangeListener(true);
    }

}
