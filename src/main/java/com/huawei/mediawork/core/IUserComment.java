package com.huawei.mediawork.core;

import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.data.CommentInfo;
import com.huawei.mediawork.data.ProgramInfo;

/**
 * 用户评论接口
 * <p>
 * <b>此接口仅对中国OTT(CC_OTT_ZH)有效</b>
 * 
 *
 */
public interface IUserComment {

	/**
	 * 创建评论，[发表评论]，
	 * 1.需要先登录获取loginToken（userId，userToken）
	 * 2.根据节目信息和评论信息调用doComment方法
	 * <p>
	 * <b>此接口仅对中国OTT(CC_OTT_ZH)有效</b>
	 * </p>
	 * @param commentInfo
	 *            评论信息，包含字段说明
	 *            <ul>
	 *            <li>authId：用户鉴权ID
	 *            <li>tvod：节目Code，从普通节目调用doComment,直接获取该值
	 *            <li>directory：目录Code
	 *            <li>season：子集Code
	 *            <li>porgramId：节目Id
	 *            <li>userId：用户账号
	 *            <li>comment：评论内容
	 *            <li>service_code：CP Code
	 *            <li>showGrade：积分
	 *            </ul>
	 * @return 是否创建评论成功
	 * @throws EpgHttpException
	 *             若请求不成功抛出异常
	 */
	public boolean doComment(CommentInfo commentInfo)
			throws EpgHttpException;

	/**
	 * 点播播放后去节目评分[打开评分页面]
	 * 1.根据节目信息获取该节目评论信息
	 * 2.根据节目评论信息和用户打分结果调用doComment方法
	 *
	 * <p><b>此接口仅对中国OTT(CC_OTT_ZH)有效</b></p>
	 * @param program
	 *            节目信息
	 * @return 创建评论信息CommentInfo对象
	 * @throws EpgHttpException
	 *             若请求不成功抛出异常
	 */
	public CommentInfo getCommentInfo(ProgramInfo program)
			throws EpgHttpException;

}
