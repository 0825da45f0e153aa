/*
 * Parses a category-list response node into a total count and a list of CategoryInfo entries, each
 * filled by CategoryInfo.parseSelf; pid is only stored and returned through the ResponseEntity
 * accessors.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.facade.entity.content.CategoryInfo;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GetCategoryListRespData implements ResponseEntity {
	private String pid;
	private int counttotal;
	private ArrayList<CategoryInfo> CategoryInfoList;
	
	/**
	 * Matches children by name, case-insensitively. counttotal is read as an int, and each
	 * category child under categorylist becomes one entry in document order; anything else is
	 * skipped. The list is recreated on every call, so it is empty rather than null when no
	 * categorylist element is present.
	 */
	@Override
	public void parseSelf(Node node) {
		CategoryInfoList = new ArrayList<CategoryInfo>();
		NodeList nodeList = node.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node childNode = nodeList.item(i);
			if ("counttotal".equalsIgnoreCase(childNode.getNodeName())) {
				// Integer.parseInt throws NumberFormatException on non-numeric or padded text such
				// as a leading space, which stops parsing with the list only partly filled.
				// counttotal stays 0 when the element is absent.
				setCounttotal(Integer.parseInt(childNode.getTextContent()));
			} else if ("categorylist".equalsIgnoreCase(childNode.getNodeName())) {
				NodeList categoryList = childNode.getChildNodes();
				if(categoryList==null){
					continue;
				}else if (categoryList.getLength()<=0) {
					continue;
				}else {
					for (int j = 0; j < categoryList.getLength(); j++) {
						Node categoryNode = categoryList.item(j);
						if ("category".equalsIgnoreCase(categoryNode.getNodeName())) {
							CategoryInfo ugccategoryInfo = new CategoryInfo();
							ugccategoryInfo.parseSelf(categoryNode);
							CategoryInfoList.add(ugccategoryInfo);
						}
					}
				}
			}
		}
		
		setCategoryInfoList(CategoryInfoList);

	}

	@Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

	public int getCounttotal() {
		return counttotal;
	}

	public void setCounttotal(int counttotal) {
		this.counttotal = counttotal;
	}

	public ArrayList<CategoryInfo> getCategoryInfoList() {
		return CategoryInfoList;
	}

	public void setCategoryInfoList(ArrayList<CategoryInfo> categoryInfoList) {
		CategoryInfoList = categoryInfoList;
	}
}
