/*
 * Serializable holder for a category's name, id and parent id, with no checks between them.
 * toString returns only the name, so an instance shows as its name wherever it is printed.
 */
package com.huawei.mediawork.core.openapi.entity;

import java.io.Serializable;

public class CategoryInfoVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mName;
	/** 分类id**/
	private String cid;
	/** 父id**/
	private String parentId;
	public String getParentId() {
		return parentId;
	}
	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	
	public CategoryInfoVO() {}
	
	public CategoryInfoVO(String name) {
		mName = name;
	}
	/**
	 * Sets name and id; parentId stays null until setParentId is called.
	 */
	public CategoryInfoVO(String name,String hid) {
		mName = name;
		this.cid=hid;
	}
	public void setName(String hName) {
		this.mName = hName;
	}

	public String getName() {
		return this.mName;
	}

	@Override
	public String toString() {
		return mName;
	}
}
