package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * Request for a VAS list by category with integer paging; count and offset default to 0 when
 * unset.
 */
public class VASListReqData implements RequestEntity {

	private static final long serialVersionUID = 255213655697341254L;
	private String mStrCategoryId;

	private int mIntCount;

	private int mIntOffset;

	/**
	 * getter method
	 * 
	 * @return the mStrCategoryId
	 */
	public String getStrCategoryId() {
		return mStrCategoryId;
	}

	/**
	 * setter method
	 * 
	 * @param mStrCategoryId the mStrCategoryId to set
	 */
	public void setStrCategoryId(String mStrCategoryId) {
		this.mStrCategoryId = mStrCategoryId;
	}

	/**
	 * getter method
	 * 
	 * @return the mIntCount
	 */
	public int getIntCount() {
		return mIntCount;
	}

	/**
	 * setter method
	 * 
	 * @param mIntCount the mIntCount to set
	 */
	public void setIntCount(int mIntCount) {
		this.mIntCount = mIntCount;
	}

	/**
	 * getter method
	 * 
	 * @return the mIntOffset
	 */
	public int getIntOffset() {
		return mIntOffset;
	}

	/**
	 * setter method
	 * 
	 * @param mIntOffset the mIntOffset to set
	 */
	public void setIntOffset(int mIntOffset) {
		this.mIntOffset = mIntOffset;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.huawei.ott.manager.dto.base.RequestEntity#envelopSelf()
	 */
	@Override
	public String envelopSelf() {
		// Returns null rather than an XML body, so this request produces no message content.
		return null;
	}
}
