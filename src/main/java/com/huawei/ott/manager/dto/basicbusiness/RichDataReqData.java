/*
 * Builds the XML body of a rich-data request for a single content item. The request asks for up to
 * a given number of scenes, trailers, comments and reviews. Callers fill the fields through the
 * setters and then call envelopSelf. envelopSelf writes all five fields in a fixed order inside
 * one RichDataRequest element, with nothing left out.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * 内容富媒体数据请求消息体
 *
 */
public class RichDataReqData implements RequestEntity {
	private String contentID;
	/**
	 * The four counts are plain ints, so any count that was never set stays 0 and is still
	 * written, for example <sceneCount>0</sceneCount>.
	 */
	private int sceneCount;
	private int trailerCount;
	private int commentCount;
	private int reviewCount;

	public String getContentID() {
		return contentID;
	}

	public void setContentID(String contentID) {
		this.contentID = contentID;
	}

	public int getSceneCount() {
		return sceneCount;
	}

	public void setSceneCount(int sceneCount) {
		this.sceneCount = sceneCount;
	}

	public int getTrailerCount() {
		return trailerCount;
	}

	public void setTrailerCount(int trailerCount) {
		this.trailerCount = trailerCount;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public int getReviewCount() {
		return reviewCount;
	}

	public void setReviewCount(int reviewCount) {
		this.reviewCount = reviewCount;
	}

	@Override
	public String envelopSelf() {
		// All five elements are written unconditionally and values are appended as they are.
		// contentID must therefore be set first, because StringBuilder.append writes a null
		// reference as the text null.
		StringBuilder builder = new StringBuilder();
		builder.append("<RichDataRequest>");

		builder.append("<contentID>");
		builder.append(contentID);
		builder.append("</contentID>");

		builder.append("<sceneCount>");
		builder.append(sceneCount);
		builder.append("</sceneCount>");

		builder.append("<trailerCount>");
		builder.append(trailerCount);
		builder.append("</trailerCount>");

		builder.append("<commentCount>");
		builder.append(commentCount);
		builder.append("</commentCount>");

		builder.append("<reviewCount>");
		builder.append(reviewCount);
		builder.append("</reviewCount>");

		builder.append("</RichDataRequest>");
		return builder.toString();
	}

}
