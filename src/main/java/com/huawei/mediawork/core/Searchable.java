package com.huawei.mediawork.core;

import com.huawei.mediawork.core.data.SearchFilter;
import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.data.CategoryInfo;
import com.huawei.mediawork.data.ProgramInfo;
import com.huawei.mediawork.data.ProgramListInfo;
import com.huawei.mediawork.data.SearchInfo;

import java.util.List;
import java.util.Map;

/**
 * 搜索类
 * 
 * 
 */
public interface Searchable {

	/**
	 * 关键词搜索，支持产品code（三级搜索） 该接口用于根据节目关键词查找相关产品列表，搜索范围包括四言、歌手、综合类别等。返回全文搜索产品列表，包括PPV内容产品、包月产品、分类、活动等
	 * 
	 * @param keyword
	 *            搜索关键字
	 * @param size
	 *            每页记录数
	 * @param offset
	 *            偏移量
	 * @return SearchInfo全文搜索对象
	 * @throws EpgHttpException
	 *             若请求不成功抛出异常
	 */
	public SearchInfo searchByInitial(String keyword, int size,
			int offset) throws EpgHttpException;

	/**
	 * 关键词搜索（三级搜索）
	 * 
	 * <p>
	 * <b>此接口仅对中国OTT(CC_OTT_ZH)有效</b>
	 * </p>
	 * 
	 * @param keyword
	 *            搜索字段名称
	 * @param size
	 *            每页记录数
	 * @param offset
	 *            偏移量
	 * @param areaCode
	 *            产品区域
	 * @param type
	 *            节目类型
	 * @return SearchInfo全文搜索对象
	 * @throws EpgHttpException
	 *             若请求不成功抛出异常
	 */
	public SearchInfo searchByInitial(String keyword, int size,
			int offset, String areaCode, String type) throws EpgHttpException;

	/**
	 * 全文搜索，该接口用于根据节目关键词查找相关产品列表，搜索范围包括点播内容名称、描述、演员和导演等关键字。返回全文搜索产品列表，
	 * 包括PPV内容产品、包月产品、分类、活动等
	 * 
	 * @param keyword
	 *            搜索关键字
	 * @param size
	 *            记录数
	 * @param offset
	 *            偏移量
	 * @return SearchInfo全文搜索对象
	 * @throws EpgHttpException
	 *             若请求不成功抛出异常
	 */
	public SearchInfo searchGlobal(String keyword, int size,
			int offset) throws EpgHttpException;

	/**
	 * 全文搜索，（三级搜索）
	 * 
	 * <p>
	 * <b>此接口仅对中国OTT(CC_OTT_ZH)有效</b>
	 * </p>
	 * 
	 * @param keyword
	 *            搜索字段内容
	 * @param size
	 *            记录数
	 * @param offset
	 *            偏移量
	 * @param type
	 *            节目类型
	 * @param area
	 *            地区
	 * @return SearchInfo全文搜索对象
	 * @throws EpgHttpException
	 *             若请求不成功抛出异常
	 */
	public SearchInfo searchGlobal(String keyword, int size,
			int offset, String type, String area) throws EpgHttpException;
	

    /**
     *  查询或搜索时的联想词全文搜索。
     *
     * <p><b>此接口仅对中国OTT(CC_OTT_ZH)有效</b></p>
     * @param keyword 关键词
     * @param size    每页记录数
     * @param offset  偏移量
     * @return 联想字符串列表List<String>
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public List<String> searchAssociation(String keyword,
            int size, int offset) throws EpgHttpException;

    /**
     * 关键词热搜
     * 该接口用于获取热门的搜索关键字，该热门关键字是一段时间内搜索频率比较高的关键字。
     * <p><b>此接口仅对中国OTT(CC_OTT_ZH)有效</b></p>
     * @param size          返回关键词数量
     * @param offset        偏移量
     * @return 关键词热搜列表List<String>
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public List<String> searchHotKeyList(int size, int offset)
            throws EpgHttpException;

    /**
     * 获取用户搜索历史
     * <p><b>此接口仅对中国OTT(CC_OTT_ZH)有效</b></p>
     * @param userId    用户标识
     * @param size      每页记录数
     * @param offset    偏移量
     * @return 搜索关键字列表List<String>
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public List<String> getSearchHistoryList(final String userId,
            final int size, final int offset) throws EpgHttpException;

    /**
     * 设置用户搜索历史
     * <p><b>此接口仅对中国OTT(CC_OTT_ZH)有效。</b></p>
     * @param serviceCode   Service Code
     * @param searchContent 搜索内容
     * @param userToken     用户令牌
     * @param userID        用户ID
     * @param loginType     登录类型
     * @param extraParam    附加参数
     * @return 是否设置成功
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public boolean createSearchHistory(final String serviceCode,
            final String searchContent, final String userToken,
            final String userID, final String loginType, final String extraParam) throws EpgHttpException;

    /**
     * 根据关键词删除用户搜索历史
     * <p><b>此接口仅对中国OTT(CC_OTT_ZH)有效。</b></p>
     * @param userToken 用户令牌
     * @param userID    用户ID
     * @param keywords  关键词，多个关键词用逗号分割
     * @return 是否删除成功
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public boolean deleteSearchHistory(final String userToken,
            final String userID, final String keywords) throws EpgHttpException;

    /**
     * 清空用户搜索历史
     * <p><b>此接口仅对中国OTT(CC_OTT_ZH)有效。</b></p>
     * @param userToken 用户令牌
     * @param userID    用户ID
     * @return 是否清空成功
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public boolean deleteSearchHistorys(final String userToken,
            final String userID) throws EpgHttpException;

    /**
     * 获取业务搜索过滤项
     *
     * <p><b>此接口仅对中国OTT(CC_OTT_ZH)有效</b></p>
     * @param category 节目分类（传null时，默认搜索所有的,）
     * @param searchKeyWord 搜索关键字
     * @return Map<String,List<String>>搜索过滤项对象
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public Map<String, List<String>> getProgramFilter(CategoryInfo category,
            String searchKeyWord) throws EpgHttpException;

    /**
     * @deprecated
     * 根据关键字查询搜索历史
     * 
     * @param userToken
     *            用户令牌
     * @param keyword
     *            关键字
     * @param keywordUrl
     *            关键字链接
     * @return 搜索历史列表List<String>
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    @Deprecated
    public List<String> getSearchKeywordsHistory(String userToken,
            String keyword, String keywordUrl) throws EpgHttpException;

    /**
     * 关键字筛选
     * 
     * @param keyword
     *            筛选关键字对象 各字段说明：
     *            <ul>
     *            <li>type：节目类型
     *            <li>area：产地
     *            <li>releaseyear：上映年份
     *            <li>genre：流派
     *            <li>keyword：搜索关键字
     *            <li>sortBy：排序
     *            </ul>
     * 
     * @param size
     *            记录数
     * @param offset
     *            偏移量
     * @param isTeleplay
     *            是否电视剧
     * @return 列表信息对象ProgramListInfo
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public ProgramListInfo filtrate(SearchFilter keyword, int size,
            int offset, int isTeleplay) throws EpgHttpException;

    /**
     * 获取搜索推荐节目
     * <p>
     * <b>此接口仅对中国OTT(CC_OTT_ZH)有效。</b>
     * </p>
     * @param count     数量
     * @param offset    偏移量
     * @return 推荐节目列表
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public List<ProgramInfo> searchProgramRecommend(int count,
            int offset) throws EpgHttpException;

    /**
     * 获取地区
     *
     * <p><b>此接口仅对中国OTT(CC_OTT_ZH)有效。</b></p>
     * @return 地区列表List<String>
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public List<String> getArea() throws EpgHttpException;

    /**
     * 获取节目类型信息
     * <p><b>此接口仅对中国OTT(CC_OTT_ZH)有效。</b></p>
     * @return 节目类型列表List<String>
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public List<String> getType() throws EpgHttpException;
}
