/*
 * Builds the XML body of a bookmark management request for one action, ADD, DELETE or CLEAR, set
 * in the constructor or the setters. envelopSelf writes the action, then adds optional elements:
 * the parent VOD id when it is non-null, the content id for every action but CLEAR, the time only
 * for ADD, and the bookmark type depending on the application version.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.MyApplication;
import com.huawei.ott.manager.dto.base.RequestEntity;

public class BookmarkManageReqData implements RequestEntity {
	private static final long serialVersionUID = -2926031902326625409L;
	private String mAction;
	private String mContentID;
	private String mFatherVodID;
	private int mTime;
    private int mBookmarkType;

	/**
	 * Action values that envelopSelf compares with case-sensitive equals; for example "add" gets a
	 * contentid element but no time element.
	 */
	private static final String ADD = "ADD";
	private static final String DELETE = "DELETE";
	private static final String CLEAR = "CLEAR";

	public BookmarkManageReqData(String action, String contentID,
			String fatherVodID, int time,int bookMarkType) {
		mAction = action;
		mContentID = contentID;
		mFatherVodID = fatherVodID;
		mTime = time;
        mBookmarkType=bookMarkType;
	}

	public String getmAction() {
		return mAction;
	}

	public void setmAction(String mAction) {
		this.mAction = mAction;
	}

	public String getmContentID() {
		return mContentID;
	}

	public void setmContentID(String mContentID) {
		this.mContentID = mContentID;
	}

	public String getmFatherVodID() {
		return mFatherVodID;
	}

	public void setmFatherVodID(String mFatherVodID) {
		this.mFatherVodID = mFatherVodID;
	}

	public int getmTime() {
		return mTime;
	}

	public void setmTime(int mTime) {
		this.mTime = mTime;
	}

    public int getmBookmarkType() {
        return mBookmarkType;
    }

    public void setmBookmarkType(int mBookmarkType) {
        this.mBookmarkType = mBookmarkType;
    }

        @Override
	public String envelopSelf() {

        StringBuilder msg = new StringBuilder();
        msg.append("<BMMgmtReq>");
        msg.append("<action>");
        msg.append(mAction);
        msg.append("</action>");

        if (mFatherVodID != null) {
            msg.append("<fathervodid>");
            msg.append(mFatherVodID);
            msg.append("</fathervodid>");
		}

		// mAction must be non-null here because equals is called on it; for CLEAR no contentid or
		// time element is written.
		if (!mAction.equals(CLEAR)) {
            msg.append("<contentid>");
            msg.append(mContentID);
            msg.append("</contentid>");
        }

		if (mAction.equals(ADD)) {
            msg.append("<time>");
            msg.append(mTime);
            msg.append("</time>");
        }
        // the bookmark type is only sent to v1r5 platforms
        String version = MyApplication.getVersion();
        // The constant is the receiver of equals, so a null version simply skips the element.
        if ("v1r5".equals(version)) {
            msg.append("<bookMarkType>");
            msg.append(mBookmarkType);
            msg.append("</bookMarkType>");
        }
        msg.append("</BMMgmtReq>");
        return msg.toString();
	}
}
