/*
 * Mutable menu entry of five text fields with plain getters and setters. Nothing is checked: the
 * type and category id are stored exactly as given, and the icon is kept as a plain string.
 */
package com.huawei.ott.facade.entity.config;

/**
 * One menu entry of the configuration: its id, description, type, the category it opens and its
 * icon.
 */
public class MenuitemInfo {

	protected String menuid;
	protected String description;
	protected String type;
	protected String categoryid;
	protected String icon;

	public String getMenuid() {
		return menuid;
	}

	public void setMenuid(String menuid) {
		this.menuid = menuid;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCategoryid() {
		return categoryid;
	}

	public void setCategoryid(String categoryid) {
		this.categoryid = categoryid;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

}
