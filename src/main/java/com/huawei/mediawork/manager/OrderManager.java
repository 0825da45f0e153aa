/*
 * Holds two caches fetched from the cloud client: programs that can be subscribed to, and the
 * user's current subscriptions. It answers ordered checks by matching a program's contentId
 * against each subscription's contentrefid. init() loads both caches and records whether both
 * loads succeeded. Subscribing reloads the subscription list from the server afterwards.
 * Cancelling removes entries from the local cache only for cancellations the server accepted.
 * clear() drops both caches so a later init starts fresh.
 */
package com.huawei.mediawork.manager;

import android.text.TextUtils;

import com.huawei.mediawork.core.CloudClientFactory;
import com.huawei.mediawork.core.context.OTTLibrary;
import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.data.CategoryFilter;
import com.huawei.mediawork.data.CategoryInfo;
import com.huawei.mediawork.data.OrderInfo;
import com.huawei.mediawork.data.ProgramInfo;
import com.huawei.mediawork.data.ProgramListInfo;
import com.huawei.mediawork.lib.R;
import com.huawei.mediawork.lib.tools.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅信息管理类
 */
public final class OrderManager {
    private static final String TAG = "OrderManager";

    /**
     * Lazily created shared instance returned by getManager.
     */
    private static OrderManager manager = null;

    /**
     * 可预约的点播节目缓存
     */
    private List<ProgramInfo> orderableInfoBuffer;

    /**
     * 用户订阅的点播节目缓存
     */
    private List<OrderInfo> orderInfoBuffer;

    /**
     * True only after an init in which both loads succeeded.
     */
    private boolean isInited = false;

    private OrderManager() {

    }

    public void init(String userId, String token) {
        // && short-circuits, so when the orderable-program load fails, the user's order list is
        // not fetched at all.
        if (loadOrderableProgramList() && loadOrderInfoList(userId, token)) {
            isInited = true;
        } else {
            isInited = false;
        }
    }

    public boolean isInited() {
        return isInited;
    }

    public void clear() {
        orderableInfoBuffer = null;
        orderInfoBuffer = null;
        isInited = false;
    }

    /**
     * 加载可预定的节目列表
     */
    public boolean loadOrderableProgramList() {
        boolean result = false;
        List<CategoryInfo> categoryList = new ArrayList<>();
        // The filter uses two category names read from string resources, so the query follows the
        // app's localized category names.
        categoryList.add(new CategoryInfo(OTTLibrary.getInstance().getContext().getString(R.string.lib_home_category_recommend)));
        categoryList.add(new CategoryInfo(OTTLibrary.getInstance().getContext().getString(R.string.lib_premiumChannels)));

        CategoryFilter filter = new CategoryFilter();
        filter.setFilter(categoryList);

        List<CategoryFilter> filterList = new ArrayList<>();
        filterList.add(filter);

        try {
            // Only the current page of the returned list is kept.
            ProgramListInfo listInfo = CloudClientFactory.getCloudClient().getProgramList(filterList, 0, 24);
            if (listInfo != null) {
                orderableInfoBuffer = listInfo.getCurrentPageProgramList();
            }
        } catch (EpgHttpException e) {
            Log.E(TAG, "error occur loading orderable info", e);
            // On a request error the previous buffer is left as is and false is returned.
            return result;
        }
        // A null response is turned into an empty list, so later loops over it need no null check.
        if (orderableInfoBuffer == null) {
            orderableInfoBuffer = new ArrayList<>();
        }

        Log.D(TAG, "loadOrderableProgramList(), orderableInfoBuffer: " + orderableInfoBuffer);
        result = true;
        return result;
    }

    /**
     * 加载用户已经预约的节目列表
     */
    public boolean loadOrderInfoList(String userId, String token) {
        boolean result;
        try {
            // On an exception this assignment never happens, so the previous buffer survives and
            // false is returned.
            orderInfoBuffer = CloudClientFactory.getCloudClient().getUserOrderInfoList(userId, token);
            if (orderInfoBuffer == null) {
                orderInfoBuffer = new ArrayList<>();
            }
            Log.D(TAG, "loadOrderInfoList(), orderInfoBuffer: " + orderInfoBuffer);

            result = true;
        } catch (EpgHttpException e) {
            Log.E(TAG, "error occur loading order info", e);
            result = false;
        }
        return result;
    }

    /**
     * Created on first call. Later calls return the same object.
     */
    public static OrderManager getManager() {
        if (manager == null) {
            manager = new OrderManager();
        }
        return manager;
    }

    public List<OrderInfo> getOrderInfoList() {
        return orderInfoBuffer;
    }

    /**
     * 判断某个节目是否已经预约
     *
     * @param programInfo 节目信息
     * @return 是否已预定
     */
    public boolean isOrdered(ProgramInfo programInfo) {
        // Ordered means a subscription id was found for the program's contentId.
        String subscriptionId = getSubscriptionId(programInfo);

        return subscriptionId != null;
    }

    /**
     * 订阅节目
     *
     * @param programInfoList 多个节目
     * @return 预定结果
     */
    public boolean makeOrder(String userId, String token, String deviceId, List<ProgramInfo> programInfoList) {
        Log.D(TAG, "enter makeOrder, programInfoList: " + programInfoList);
        Log.D(TAG, "buffer state start, orderInfoBuffer" + orderInfoBuffer);
        // All three identifiers must be non-empty. Otherwise nothing is sent and false is
        // returned.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token) || TextUtils.isEmpty(deviceId)) {
            return false;
        }
        boolean success = false;

        try {
            success = CloudClientFactory.getCloudClient().makeSubscription(userId, token, deviceId, programInfoList);
        } catch (EpgHttpException e) {
            Log.E(TAG, "epg error", e);
            return false;
        }

        if (success) {
            // After a successful subscribe the whole list is reloaded, so the buffer holds the
            // server's subscription ids that cancelOrder needs. The reload result does not change
            // the returned value.
            loadOrderInfoList(userId, token);
        }

        Log.D(TAG, "buffer state after, orderInfoBuffer" + orderInfoBuffer);
        Log.D(TAG, "exit makeOrder, success: " + success);

        return success;
    }

    /**
     * 订阅节目
     *
     * @param programInfo 需要预定的节目
     * @return 节目是否预定成功
     */
    public boolean makeOrder(String userId, String token, String deviceId, ProgramInfo programInfo) {
        List<ProgramInfo> programInfoList = new ArrayList<>();
        programInfoList.add(programInfo);
        // Wraps the single program in a one-item list and delegates to the list overload.
        return makeOrder(userId, token, deviceId, programInfoList);
    }

    /**
     * 订阅所有节目
     *
     * @return 订阅是否成功
     */
    public boolean orderAll(String userId, String token, String deviceId) {
        if (orderableInfoBuffer == null) {
            return false;
        }
        // Sends the entire cached orderable list in one request. Returns false if the list was
        // never loaded.
        return makeOrder(userId, token, deviceId, orderableInfoBuffer);
    }

    /**
     * 取消预定
     *
     * @return 预定是否取消成功
     */
    public boolean cancelOrder(String userId, String token, ProgramInfo programInfo) {
        Log.D(TAG, "enter cancelOrder, programInfo: " + programInfo);
        Log.D(TAG, "buffer state start, orderInfoBuffer" + orderInfoBuffer);
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            return false;
        }
        boolean success = false;
        OrderInfo orderInfo = getOrderInfo(programInfo);
        if (orderInfo == null) {
            // A program with no matching subscription counts as already cancelled, and true is
            // returned without a server call.
            return true;
        }

        try {
            success = CloudClientFactory.getCloudClient().cancelSubscription(userId, token, orderInfo.getSubscriptionId());
        } catch (EpgHttpException e) {
            // A request error leaves success false, so the buffer keeps the entry.
            Log.E(TAG, "cancelSubscription(" + orderInfo.getSubscriptionId() + ") failed, epg error", e);
        }
        if (success) {
            // Only a server-confirmed cancel removes the entry from the buffer.
            orderInfoBuffer.remove(orderInfo);
        }

        Log.D(TAG, "buffer state after, orderInfoBuffer" + orderInfoBuffer);
        Log.D(TAG, "exit cancelOrder, success: " + success);

        return success;
    }

    /**
     * 取消所有预定
     *
     * @return 取消是否成功
     */
    public boolean cancelAllOrder(String userId, String token) {
        boolean result = false;
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            return result;
        }
        int currentCount = orderInfoBuffer.size();
        int cancelCount = 0;

        // Accepted cancellations are collected and removed after the loop, because removing from a
        // list while iterating it with for-each throws ConcurrentModificationException.
        List<OrderInfo> deleteList = new ArrayList<>();

        for (OrderInfo orderInfo : orderInfoBuffer) {
            String subscriptionId = orderInfo.getSubscriptionId();
            try {
                if (CloudClientFactory.getCloudClient().cancelSubscription(userId, token, subscriptionId)) {
                    deleteList.add(orderInfo);
                    cancelCount++;
                }
            } catch (EpgHttpException e) {
                Log.E(TAG, "cancelSubscription(" + subscriptionId + ") failed, epg error", e);
            }
        }
        orderInfoBuffer.removeAll(deleteList);

        // True only when every buffered subscription was cancelled. An empty buffer gives 0 == 0,
        // so it returns true.
        result = (currentCount == cancelCount);
        return result;
    }

    /**
     * 判断当前所有点播节目是否已经全部预约
     *
     * @return 所有的节目是否都已经预定
     */
    public boolean isAllOrdered() {
        boolean result = false;
        // Both caches must be loaded. An empty orderable list with both loaded yields true.
        if (orderInfoBuffer != null && orderableInfoBuffer != null) {
            for (ProgramInfo programInfo : orderableInfoBuffer) {
                if (getSubscriptionId(programInfo) == null) {
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * 获取预定的id
     *
     * @param programInfo 需要查询预定id的节目
     * @return 返回节目的预定id
     */
    private String getSubscriptionId(ProgramInfo programInfo) {
        OrderInfo info = getOrderInfo(programInfo);
        if (info != null) {
            return info.getSubscriptionId();
        }
        return null;
    }

    private OrderInfo getOrderInfo(ProgramInfo programInfo) {
        if (orderInfoBuffer != null) {
            String cid = programInfo.getContentId();

            for (OrderInfo orderInfo : orderInfoBuffer) {
                // Matches the program's contentId against the order's contentrefid. The first
                // match wins.
                if (cid.equals(orderInfo.getContentrefid())) {
                    return orderInfo;
                }
            }
        }
        return null;
    }

    /**
     * 测试用的可预定节目桩数据
     */
    public static List<ProgramInfo> getOrderableProgramList() {
        // Returns three fixed programs with ids 10001 to 10003, all marked orderable. No request
        // is made.
        Log.D(TAG, "stup getOrderableProgramList()");

        ProgramInfo programInfo_1 = new ProgramInfo();
        programInfo_1.setContentId("10001");
        programInfo_1.setTitle("付费影片" + 1);
        programInfo_1.setOrderable(true);

        ProgramInfo programInfo_2 = new ProgramInfo();
        programInfo_2.setContentId("10002");
        programInfo_2.setTitle("付费影片" + 2);
        programInfo_2.setOrderable(true);

        ProgramInfo programInfo_3 = new ProgramInfo();
        programInfo_3.setContentId("10003");
        programInfo_3.setTitle("付费影片" + 3);
        programInfo_3.setOrderable(true);

        List<ProgramInfo> programInfoList = new ArrayList<>();
        programInfoList.add(programInfo_1);
        programInfoList.add(programInfo_2);
        programInfoList.add(programInfo_3);

        return programInfoList;
    }

}
