package com.huawei.mediawork.core;

import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.data.ActorInfo;
import com.huawei.mediawork.data.CategoryInfo;
import com.huawei.mediawork.data.DirectorInfo;
import com.huawei.mediawork.data.ProgramInfo;
import com.huawei.mediawork.data.ProgramListInfo;

/**
 * 获取推荐列表接口类，包含接口：
 * <ul>
 * <li>个性化推荐列表
 * <li>随机推荐列表
 * <li>相关推荐列表
 * <li>相关导演推荐列表
 * <li>相关演员推荐列表
 * </ul>
 * <p>
 *
 */

public interface IRecommend {

    /**
     * 查询个性化推荐（列表），<b>此接口仅对中国OTT云(CC_OTT_ZH)有效</b>
     * <p>
     * 若用户重新登录，用户信息有所变化，该接口返回的推荐列表也随之变化，所以改接口返回的推荐列表是基于用户信息的。
     * </p>
     * @param userId
     *            用户ID
     * @param clientCategory
     *            分类编号，可以为null。如果返回列表来源于该分类将会接近用户的点击。
     * @param size
     *            每页记录数
     * @param offset
     *            偏移量
     * @return 推荐节目列表ProgramListInfo
     * @throws EpgHttpException
     *             若请求不成功抛出异常 <br>
     * @see IRecommend#getRecommendListRandom(String, CategoryInfo, int, int)
     * @see IRecommend#getRecommendListRelative(ProgramInfo, int, int)
     */
    public ProgramListInfo getRecommendList(String userId, CategoryInfo clientCategory, int size, int offset)
            throws EpgHttpException;

    /**
     * 查询随机推荐（列表），<b>此接口仅对中国OTT云(CC_OTT_ZH)有效</b>
     *
     * @param userId         用户ID
     * @param clientCategory 分类信息
     * @param size           返回节目数
     * @param offset         偏移量
     * @return 推荐节目列表ProgramListInfo
     * @throws EpgHttpException 若请求不成功抛出异常
     * @see IRecommend#getRecommendList(String, CategoryInfo, int, int)
     * @see IRecommend#getRecommendListRelative(ProgramInfo, int, int)
     */
    public ProgramListInfo getRecommendListRandom(String userId,
                                                  CategoryInfo clientCategory, int size, int offset)
            throws EpgHttpException;

    /**
     * Relative recommendation by actor. size is the page size and offset the start position,
     * following the same paging convention as the methods above.
     */
    public ProgramListInfo getRelativeRecommendListByActor(ActorInfo actorInfo,
                                                           int size, int offset) throws EpgHttpException;

    /**
     * Recommendations related to the given program. getRecommendList and getRecommendListRandom
     * both refer here as the alternative to the user-based lists.
     */
    public ProgramListInfo getRecommendListRelative(ProgramInfo programInfo, int size,
                                                    int offset) throws EpgHttpException;

    /**
     * Relative recommendation by director, paged with size and offset like the actor variant.
     */
    public ProgramListInfo getRelativeRecommendListByDirector(DirectorInfo directorInfo,
                                                              int size, int offset) throws EpgHttpException;
}
