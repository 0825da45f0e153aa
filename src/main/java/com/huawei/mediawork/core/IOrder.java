package com.huawei.mediawork.core;

import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.data.OrderInfo;
import com.huawei.mediawork.data.ProgramInfo;

import java.util.List;

/**
 * 订单管理
 */
public interface IOrder {
    /**
     * 订购信息查询，根据用户账号获取用户订购信息，包含产品包信息。
     * 
     * @param userToken
     *            用户令牌
     * @param userId
     *            用户账号
     * @return List<OrderInfo> 订单列表
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public List<OrderInfo> getUserOrderInfoList(String userToken, String userId)
            throws EpgHttpException;

    /**
     * 创建用户订购（订购单点、包月、包年产品）
     * 
     * @param userId
     *            用户账号
     * @param userToken
     *            用户令牌
     * @param orderContent
     *            订购内容
     * @param programInfos
     *            单点节目
     * @return 是否订购成功
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public boolean makeSubscription(String userToken, String userId, String orderContent,
            List<ProgramInfo> programInfos) throws EpgHttpException;

    /**
     * 删除用户订购（订购单点、包月、包年产品）
     * 
     * @param userToken
     *            用户令牌
     * @param userId
     *            用户账号
     * @param orderCode
     *            订购关系代码
     * @return 是否删除订购成功
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public boolean cancelSubscription(String userToken, String userId, String orderCode)
            throws EpgHttpException;
}
