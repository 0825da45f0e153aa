package com.huawei.ott.manager.dto.base;

import java.io.Serializable;

import org.w3c.dom.Node;

/**
 * Response body
 */
public interface ResponseEntity extends Serializable {
	
	/**
	 * Parsing the xml node
	 */
	public void parseSelf(Node node);

	/**
	 * pid is never set by parseSelf here, so the caller must assign it separately.
	 */
	public String getPid();

	public void setPid(String pid);
}
