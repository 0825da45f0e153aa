package com.huawei.mediawork.core;

import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.data.ProgramListInfo;
import com.huawei.mediawork.data.ProgramRewardListInfo;
import com.huawei.mediawork.data.StarCatelog;
import com.huawei.mediawork.data.StarListInfo;
import com.huawei.mediawork.data.StarProfile;

import java.util.List;

/**
 * 扩展接口类，解决更多云待开放EPG接口，按不同的客户项目需求，可灵活对接各云差异接口
 *
 */
public interface Extensible {
	
    /**
     * 获取百科明星推荐列表
     *
     * @param type
     *            推荐明星类型（HOT表示热门明星，MALE表示当前热门男明星，
     *            FEMALE表示当前热门女明星，NEWCOMER表示新人踢爆榜）
     * @param limit
     *            返回节目数
     * @param offset
     *            偏移量
     * @return 明星列表对象StarListInfo
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public StarListInfo getStarList(String type, int limit, int offset)
            throws EpgHttpException;
    
    /**
     * 百科明星目录分类查询
     *
     * @param groupcode
     *            明星类别
     * @return 明星类别列表List<StarCatelog>
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public List<StarCatelog> getStarEncycCatalog(String groupcode)
            throws EpgHttpException;
    
    /**
     * 明星百科查询
     *
     * @param people
     *            明星代码
     * @param lang
     *            语言
     * @return 明星百科简档信息StarProfile对象
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public StarProfile getStarProfile(String people, String lang)
            throws EpgHttpException;
    
    /**
     * 特色点播查询
     *
     * @param categoryCode
     *            分类代码
     * @param offset
     *            偏移量
     * @param limit
     *            返回节目数
     * @return 新闻或者专题节目集列表ProgramListInfo对象
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public ProgramListInfo getNewsListInfo(String categoryCode, String name,
            int offset, int limit) throws EpgHttpException;
    
    /**
     * 节目打赏信息查询
     * 
     * @param productCode
     *            节目code
     * @param sourceList
     *            打赏方式
     * @param limit
     *            返回节目数
     * @param offset
     *            偏移量
     * @return ProgramRewardListInfo 打赏信息
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public ProgramRewardListInfo getProgramRewardListInfo(
            final String productCode, final String sourceList, final int limit,
            final int offset) throws EpgHttpException;


    /**
     * 查询专题节目集
     * 根据专题节目集编号，获取专题节目集信息
     *
     * @param programId  节目编号
     * @return 节目信息列表ProgramListInfo对象
     * @throws EpgHttpException
     *             若请求不成功抛出异常
     */
    public ProgramListInfo getProgram(String programId,String name,int offset,int limit)
            throws EpgHttpException;
}
