/*
 * Carries the query for a channel's programme schedule within a time window and renders it as a
 * PlayBillListReq XML fragment, with CRLF after each element. All six elements are always emitted
 * in a fixed order. pid is stored for the caller but is not written into the XML.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class RecomPlayBillListReq implements RequestEntity {

	private String mStrChannelId; // 频道Id
	private String mStrBeginTime; // 起始时间
	private String mStrEndTime; // 结束时间
	private String pid;
	/**
	 * Sent as is in the type element; as an int it is 0 when never set.
	 */
	private int mIntType;
	private int mIntCount; // 返回播放列表最大的数量
	private int mIntOffset; // 获取的播放列表的起始序号,默认值为0

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getStrChannelId() {
		return mStrChannelId;
	}

	public void setStrChannelId(String mStrChannelId) {
		this.mStrChannelId = mStrChannelId;
	}

	public String getStrBeginTime() {
		return mStrBeginTime;
	}

	public void setStrBeginTime(String mStrBeginTime) {
		this.mStrBeginTime = mStrBeginTime;
	}

	public String getStrEndTime() {
		return mStrEndTime;
	}

	public void setStrEndTime(String mStrEndTime) {
		this.mStrEndTime = mStrEndTime;
	}

	public int getIntType() {
		return mIntType;
	}

	public void setIntType(int mIntType) {
		this.mIntType = mIntType;
	}

	public int getIntCount() {
		return mIntCount;
	}

	public void setIntCount(int mIntCount) {
		this.mIntCount = mIntCount;
	}

	public int getIntOffset() {
		return mIntOffset;
	}

	public void setIntOffset(int mIntOffset) {
		this.mIntOffset = mIntOffset;
	}

	@Override
	public String envelopSelf() {
		// Concatenation writes null string fields as the text null and the int fields in decimal;
		// for example, count 20 and offset 0 give <count>20</count> and <offset>0</offset>.
		return "<PlayBillListReq>\r\n<channelid>" + mStrChannelId
				+ "</channelid>\r\n<begintime>" + mStrBeginTime
				+ "</begintime>\r\n<endtime>" + mStrEndTime + "</endtime>\r\n"
				+ "<type>" + mIntType + "</type>\r\n<count>" + mIntCount
				+ "</count>\r\n<offset>" + mIntOffset
				+ "</offset>\r\n</PlayBillListReq>\r\n";
	}

}
