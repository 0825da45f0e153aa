/*
 * Holds the parameters of a request to start playing a program and serializes them as the inner
 * XML of a PlayReq body element. Callers fill the six string fields through the setters and then
 * call envelopSelf. envelopSelf reads each field once and writes the elements in a fixed order.
 * Nothing is validated or escaped, so each value goes into the XML exactly as it was set.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * 开始观看节目请求消息实体
 */
public class PlayReqData implements RequestEntity {

	private static final long serialVersionUID = 3952125225122648311L;

	private String mStrContentId;

	private String mStrMediaId;

	private String mStrPlaybillId;

	private String mStrBeginTime;
	
	private String mStrEndTime;
	
	private String mStrPlayType;


	/**
	 * 
	 * 获取内容ID
	 * 
	 * @return String 内容ID
	 */
	public String getStrContentId() {
		return mStrContentId;
	}

	/**
	 * 
	 * 获取媒体ID
	 * 
	 * @return String 媒体ID
	 */
	public String getStrMediaId() {
		return mStrMediaId;
	}

	/**
	 * 
	 * 获取重温节目ID
	 * 
	 * @return String 重温节目ID
	 */
	public String getStrPlaybillId() {
		return mStrPlaybillId;
	}

	
	/**
	 * 
	 * 获取开始时间
	 * 
	 * @return String 开始时间
	 */
	public String getStrBeginTime() {
		return mStrBeginTime;
	}
	

	/**
	 * 
	 * 设置内容ID
	 * 
	 * @param mStrContentId
	 *            字符串类型内容ID
	 */
	public void setStrContentId(String mStrContentId) {
		this.mStrContentId = mStrContentId;
	}

	/**
	 * 
	 * 设置媒体ID
	 * 
	 * @param mStrMediaId
	 *            字符串类型媒体ID
	 */
	public void setStrMediaId(String mStrMediaId) {
		this.mStrMediaId = mStrMediaId;
	}

	/**
	 * 
	 * 设置重温节目ID
	 * 
	 * @param mStrPlaybillId
	 *            字符串类型重温节目ID
	 */
	public void setStrPlaybillId(String mStrPlaybillId) {
		this.mStrPlaybillId = mStrPlaybillId;
	}

	/**
	 * 
	 * 设置开始时间
	 * 
	 * @param mStrBeginTime
	 *            开始时间
	 */
	public void setStrBeginTime(String mStrBeginTime) {
		this.mStrBeginTime = mStrBeginTime;
	}

	/**
	 * 
	 * 获取结束时间
	 * 
	 * @return String 结束时间
	 */
	public String getStrEndTime() {
		return mStrEndTime;
	}

	/**
	 * 
	 * 设置结束时间
	 * 
	 * @param mStrEndTime
	 *            结束时间
	 */
	public void setStrEndTime(String mStrEndTime) {
		this.mStrEndTime = mStrEndTime;
	}

	/**
	 * 
	 * 获取播放内容类型
	 * 
	 * @return String 播放内容类型
	 */
	public String getStrPlayType() {
		return mStrPlayType;
	}
	

	/**
	 * 
	 * 设置播放内容类型
	 * 
	 * @param mStrPlayType
	 *            播放内容类型
	 */
	public void setStrPlayType(String mStrPlayType) {
		this.mStrPlayType = mStrPlayType;
	}
	
	/**
	 * 为报文请求消息Body体中的<PlayReq></PlayReq>节点内部信息进行组装。
	 * 
	 * @return String 报文请求消息中的Body体中的<PlayReq></PlayReq>节点内部所包含的XML内容
	 */
	@Override
	public String envelopSelf() {

		// A new builder on every call, so envelopSelf can be called repeatedly and always reflects
		// the fields' current values.
		StringBuilder message = new StringBuilder();

		// Element order is fixed: contentid, then the optional mediaid, playbillid, begintime and
		// endtime, then playtype, each closed with CRLF.
		message.append("<PlayReq>\r\n");
		message.append("<contentid>");
		// contentid is written unconditionally, so an unset id is emitted as the literal text
		// "null".
		message.append(mStrContentId);
		message.append("</contentid>\r\n");
		// Each optional element is skipped when its field is null or empty; for example a media ID
		// of "" produces no mediaid line at all, while " " (a space) is still written.
		if (null != mStrMediaId && !mStrMediaId.equals("")) {
			message.append("<mediaid>");
			message.append(mStrMediaId);
			message.append("</mediaid>\r\n");
		}
		if (null != mStrPlaybillId && !mStrPlaybillId.equals("")) {
			message.append("<playbillid>");
			message.append(mStrPlaybillId);
			message.append("</playbillid>\r\n");
		}
		if (null != mStrBeginTime && !mStrBeginTime.equals("")) {
			message.append("<begintime>");
			message.append(mStrBeginTime);
			message.append("</begintime>\r\n");
		}
		// begintime and endtime are checked independently, so one can be sent without the other.
		if (null != mStrEndTime && !mStrEndTime.equals("")) {
			message.append("<endtime>");
			message.append(mStrEndTime);
			message.append("</endtime>\r\n");
		}
		// Like contentid, playtype is always written, even when it is null.
		message.append("<playtype>");
		message.append(mStrPlayType);
		message.append("</playtype>\r\n");
		message.append("</PlayReq>\r\n");
		return message.toString();
	}
}
