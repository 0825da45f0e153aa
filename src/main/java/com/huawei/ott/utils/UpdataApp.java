/*
 * A plain holder for update information. Code that reads the update description fills the fields
 * through setters, and getVersion and getDescription expose two of them. pid follows the same
 * setPid/getPid pattern as the answer objects, and parsing an XML node leaves every field
 * unchanged.
 */
package com.huawei.ott.utils;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;

/**
 * Update information ([UPDATEAPP] Version/FileName/Description/ForceUpdate). The task units read
 * the INI text themselves, so parseSelf reads nothing.
 */
public class UpdataApp implements ResponseEntity {

	private static final long serialVersionUID = 1L;

	private String pid;
	private String version;
	private String fileName;
	private String description;
	/**
	 * An Integer rather than an int, so it stays null when no value was set.
	 */
	private Integer forceUpdate;

	@Override
	public void parseSelf(Node node) {
	}

	@Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setForceUpdate(Integer forceUpdate) {
		this.forceUpdate = forceUpdate;
	}
}
