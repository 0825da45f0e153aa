/*
 * Serializable holder for a program's images: one thumbnail plus four levelled thumbnail URLs.
 * Each is a plain string set and read on its own, so any of them may be null while others are set.
 */
package com.huawei.mediawork.core.openapi.entity;

import java.io.Serializable;

public class Picture implements Serializable {

	public String getThumbnail() {
		return mThumbnail;
	}

	public void setThumbnail(String mThumbnail) {
		this.mThumbnail = mThumbnail;
	}

	public String getThumbnailUrl_Level1() {
		return mThumbnailUrl_Level1;
	}

	public void setThumbnailUrl_Level1(String mThumbnailUrl_Level1) {
		this.mThumbnailUrl_Level1 = mThumbnailUrl_Level1;
	}

	public String getThumbnailUrl_Level2() {
		return mThumbnailUrl_Level2;
	}

	public void setThumbnailUrl_Level2(String mThumbnailUrl_Level2) {
		this.mThumbnailUrl_Level2 = mThumbnailUrl_Level2;
	}

	public String getThumbnailUrl_Level3() {
		return mThumbnailUrl_Level3;
	}

	public void setThumbnailUrl_Level3(String mThumbnailUrl_Level3) {
		this.mThumbnailUrl_Level3 = mThumbnailUrl_Level3;
	}

	public String getThumbnailUrl_Level4() {
		return mThumbnailUrl_Level4;
	}

	public void setThumbnailUrl_Level4(String mThumbnailUrl_Level4) {
		this.mThumbnailUrl_Level4 = mThumbnailUrl_Level4;
	}

	/**
	 * A fixed serial version keeps serialized instances readable while the field set stays
	 * compatible; 1l is the long literal 1.
	 */
	private static final long serialVersionUID = 1l;
	
	private String mThumbnail;
	private String mThumbnailUrl_Level1;
	private String mThumbnailUrl_Level2;
	private String mThumbnailUrl_Level3;
	private String mThumbnailUrl_Level4;
}
