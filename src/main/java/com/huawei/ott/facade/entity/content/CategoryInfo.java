/*
 * Holds the id and name of one category, filled by parseSelf from a DOM element and read back
 * through the getters; being Serializable, it can be passed along as a whole object.
 */
package com.huawei.ott.facade.entity.content;

import java.io.Serializable;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Id and name of one category element of a CategoryList response.
 */
public class CategoryInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;

	/**
	 * Reads the id and name children; other children are ignored.
	 */
	public void parseSelf(Node node) {
		NodeList childList = node.getChildNodes();
		for (int i = 0; i < childList.getLength(); i++) {
			Node child = childList.item(i);
			// Only direct children are scanned, so nested elements are reached only through their
			// parent's text; if id appears twice, the later text wins.
			if ("id".equalsIgnoreCase(child.getNodeName())) {
				setId(child.getTextContent());
			} else if ("name".equalsIgnoreCase(child.getNodeName())) {
				setName(child.getTextContent());
			}
		}
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
