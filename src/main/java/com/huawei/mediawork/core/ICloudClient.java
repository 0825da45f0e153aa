package com.huawei.mediawork.core;

import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.data.ActorInfo;
import com.huawei.mediawork.data.CPInfo;
import com.huawei.mediawork.data.CategoryFilter;
import com.huawei.mediawork.data.CategoryInfo;
import com.huawei.mediawork.data.DirectorInfo;
import com.huawei.mediawork.data.ProgramInfo;
import com.huawei.mediawork.data.ProgramListInfo;

import java.util.List;

/**
 * EPG 基础接口
 *
 */
public interface ICloudClient {

    /**
     * 查询分类子分类
     *
     * @param parentCategories
     *            指定父分类节点
     * @param limit
     *            每页记录数
     * @param offset
     *            起始位置
     * @return 分类目录列表
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public List<CategoryInfo> getSubCategoryList(
            List<CategoryInfo> parentCategories, int limit, int offset)
            throws EpgHttpException;

    /**
     * 查询节目（列表）
     *
     * @param filterList
     *            CategoryFilter设置参数
     * @param size
     *            每页记录数
     * @param offset
     *            偏移量
     * @return 节目推荐列表ProgramListInfo
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public ProgramListInfo getProgramList(List<CategoryFilter> filterList,
            int size, int offset) throws EpgHttpException;

    /**
     * 查询节目[精简版]
     *
     * @param programId
     *            节目编号
     * @param categoryId
     *            分类编号
     * @return 节目信息
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public ProgramInfo getProgramInfo(String programId, String categoryId)
            throws EpgHttpException;

    /**
     * 查询节目[完整版]
     *
     * @param programId
     *            节目编号
     * @param categoryId
     *            分类编号
     * @return 节目信息
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public ProgramInfo getProgramInfoFull(String programId, String categoryId)
            throws EpgHttpException;

    /**
     * 查询节目演员
     *
     * @param programInfo
     *            节目信息
     * @param size
     *            每页记录数
     * @param offset
     *            偏移量
     * @return 演员信息列表
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public List<ActorInfo> getActorList(ProgramInfo programInfo, int size,
            int offset) throws EpgHttpException;

    /**
     * 查询节目导演
     *
     * @param programInfo
     *            节目信息
     * @param limit
     *            每页记录数
     * @param offset
     *            偏移量
     * @return 导演信息列表
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public List<DirectorInfo> getDirectorList(ProgramInfo programInfo,
            int limit, int offset) throws EpgHttpException;

    /**
     * 查询播放CP信息
     * <p>
     *     该接口用于根据节目ID获取CP播放信息列表。
     * </p>
     *
     * @param programId
     *            节目ID
     * @param language
     *            语言
     * @param limit
     *            每页记录数
     * @param offset
     *            偏移量
     * @return 节目CP信息列表
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public List<CPInfo> getCpInfos(String programId, String language,
                                          int limit, int offset)
            throws EpgHttpException;

    /**
     * 查询播放CP信息
     * <p>
     *     该接口用于根据节目ID和用户ID等信息获取CP播放信息列表。CP信息和用户ID无关，信息列表除了正常播放CP列表外，但需要订
     *     购，鉴权时会返回节目的订购信息列表。
     * </p>
     * @param program
     *            节目主对象
     * @param country
     *            国家或地区
     * @param userId
     *            用户ID
     * @param limit
     *            每页记录数
     * @param offset
     *            偏移量
     * @param isEpg
     *            是否以EPG方式获取CP信息列表
     * @return 节目CP信息列表
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public List<CPInfo> getCpInfos(ProgramInfo program, String country,
                                          String userId, int limit, int offset, int isEpg)
            throws EpgHttpException;
}
