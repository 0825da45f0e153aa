package com.huawei.mediawork.core;

import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.data.FavoriateInfo;
import com.huawei.mediawork.data.ProgramInfo;
import com.huawei.mediawork.login.UserInfo;

import java.util.List;

/**
 * 用户收藏接口
 * <p>
 * <b>此接口仅对中国OTT(CC_OTT_ZH)有效</b>
 * 
 *
 */
public interface IUserFavourite {

	/**
	 * 用户收藏查询
	 * 
	 * @param userInfo
	 *            用户信息对象，包含UserID和UserToken字段即可
	 * @param size
	 *            记录数
	 * @param offset
	 *            偏移量
	 * @param IsExpired
	 *            是否已过期
	 * @return 用户收藏列表FavoriateInfo
	 * @throws EpgHttpException
	 *             若请求不成功抛出异常
	 */
	public List<FavoriateInfo> getUserFavoriateList(UserInfo userInfo,
			int size, int offset, boolean IsExpired) throws EpgHttpException;

	/**
	 * 用户收藏创建
	 * 
	 * @param userInfo
	 *            用户信息对象，包含UserID和UserToken字段即可
	 * @param programInfo
	 *            节目对象,主要包含字段说明：
	 *            <ul>
	 *            <li>productCode：产品code
	 *            <li>cpCode：CP Code
	 *            <li>categoryCode：目录Code
	 *            <li>seasonCode：子集Code
	 *            </ul>
	 * @return 用户收藏创建结果
	 * @throws EpgHttpException
	 *             若请求不成功抛出异常
	 */
	public String createUserFavoriate(UserInfo userInfo,
			ProgramInfo programInfo) throws EpgHttpException;

	/**
	 * 用户收藏删除
	 * 
	 * @param userInfo
	 *            用户信息对象，包含UserID和UserToken字段即可
	 * @param favoriateInfo
	 *            收藏信息对象，主要包含字段说明：
	 *            <ul>
	 *            <li>productCode：产品code
	 *            <li>type：类型
	 *            <li>contentName：节目名称
	 *            </ul>
	 * @return 收藏删除结果
	 * @throws EpgHttpException
	 *             若请求不成功抛出异常
	 */

	public String deleteUserFavoriate(UserInfo userInfo,
			FavoriateInfo favoriateInfo) throws EpgHttpException;

	/**
	 * 删除所有用户收藏
	 * 
	 * @param userInfo
	 *            用户信息对象，包含UserID和UserToken字段即可
	 * @return 收藏删除结果
	 * @throws EpgHttpException
	 *             若请求不成功抛出异常
	 */
	public String deleteUserFavoriates(UserInfo userInfo)
			throws EpgHttpException;
}
