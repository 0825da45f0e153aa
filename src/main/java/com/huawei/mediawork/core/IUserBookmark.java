package com.huawei.mediawork.core;

import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.data.HistoryInfo;
import com.huawei.mediawork.login.UserInfo;

import java.util.List;

/**
 * 用户书签接口
 * <p>
 * 
 *
 */
public interface IUserBookmark {

    /**
     * 用户书签查询，对于不同云获取收藏需要参数不一致
     * @param userInfo
     *            不同云参数见{@linkplain UserInfo}字段说明
     *            <ul>
     *            <li>中国OTT(CC_OTT_ZH)：userId,userToken
     *            <li>Iptv.C20及一下(CC_IPTV_C58|CC_IPTV_C67)：userId,userToken,stbId(Mac)
     *            <li>Iptv.C20以上: userId,userToken
     *            <ul>
     * @param size
     *            记录数
     * @param offset
     *            偏移量
     *            <p>
     * @return 用户收藏列表List<HistoryInfo>
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public List<HistoryInfo> getUserBookmarkList(UserInfo userInfo, int size, int offset)
            throws EpgHttpException;

    /**
     * 创建收藏，对于不同云获取收藏需要参数不一致。
     * 
     * @param userInfo
     *            不同云参数，见{@linkplain UserInfo}字段说明
     *            <ul>
     *            <li>中国OTT(CC_OTT_ZH)：userId,userToken
     *            <li>Iptv.C20及一下(CC_IPTV_C58|CC_IPTV_C67)：userId,userToken,stbId(Mac)
     *            <li>Iptv.C20以上(CC_IPTV_C60): userId,userToken,stbId(Mac)
     *            <ul>
     * @param bookmark
     *            用户历史内容对象，包含字段说明:
     *            <ul>
     *            <li>contentCode：节目代码
     *            <li>contentType：节目类型
     *            <li>serviceCode：CP代码
     *            <li>contentName：节目名称
     *            <li>watchPoint：放到点
     *            </ul>
     * @return 收藏结果码
     *         <ul>
     *         <li>中国OTT(CC_OTT_ZH)： 0 表示收藏成功，非0表示失败
     *         <li>Iptv.C20及一下(CC_IPTV_C58|CC_IPTV_C67)：[50112006]:成功，其它：失败
     *         <li>Iptv.C20以上(CC_IPTV_C60): [50112006]:成功，其它：失败
     *         <ul>
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public String createUserBookmark(UserInfo userInfo, HistoryInfo bookmark)
            throws EpgHttpException;

    /**
     * 删除收藏，对于不同云获取收藏需要参数不一致。
     * 
     * @param userInfo
     *            不同云参数，见{@linkplain UserInfo}字段说明
     *            <ul>
     *            <li>中国OTT(CC_OTT_ZH)：userId,userToken
     *            <li>Iptv.C20及一下(CC_IPTV_C58|CC_IPTV_C67)：userId,userToken,stbId(Mac)
     *            <li>Iptv.C20以上(CC_IPTV_C60): userId,userToken,stbId(Mac),bookmarkCode
     *            <ul>
     * @param bookmark
     *            用户历史内容对象，包含字段说明:
     *            <ul>
     *            <li>bookmarkCode：收藏标识
     *            <li>highlightIndex：关键字索引
     *            <li>watchPoint：播放倍率
     *            </ul>
     * @return 删除收藏结果,不同云返回结果不一致
     *         <ul>
     *         <li>中国OTT(CC_OTT_ZH)：删除的收藏个数
     *         <li>Iptv.C20及一下(CC_IPTV_C58|CC_IPTV_C67)：用户收藏列表信息（字符串形式，无详细文档）
     *         <li>Iptv.C20以上(CC_IPTV_C60): 删除收藏操作结果的code和描述信息 <bookResult>
     *         <bookRst>成功</bookRst>
     *         <bookCode>50112023</bookCode> </bookResult>
     *         <ul>
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public String deleteUserBookmark(UserInfo userInfo, HistoryInfo bookmark)
            throws EpgHttpException;

    /**
     * 清空收藏，对于不同云获取收藏需要参数不一致。
     * 
     * @param userInfo
     *            不同云参数，见{@linkplain UserInfo}字段说明
     *            <ul>
     *            <li>中国OTT(CC_OTT_ZH)：userId,userToken
     *            <li>Iptv.C20及一下(CC_IPTV_C58|CC_IPTV_C67)：userId,userToken,stbId(Mac)
     *            <li>Iptv.C20以上(CC_IPTV_C60): userId,userToken,stbId(Mac)
     *            <ul>
     * @return 清空收藏结果
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public String deleteUserBookmarks(UserInfo userInfo) throws EpgHttpException;
}
