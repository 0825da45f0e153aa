/*
 * Parses a VOD search response into a list of Content objects plus counts. parseSelf scans the
 * direct children once. Each "contentlist" is turned into items by the inherited getContentsList
 * and added to resultList, while other children's text is stored by tag name. After the scan,
 * "counttotal" is parsed into totalCount and "allvodnum" is copied as text; resultCount changes
 * only through its setter.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VodSearchResp extends BaseRespDataList implements ResponseEntity {

	private static final long serialVersionUID = -5653289502943219264L;

	private int resultCount;

	private int totalCount;

	private String allvodnumstr;

	private ArrayList<Content> resultList;

	public String getAllvodnumstr() {
		return allvodnumstr;
	}

	public void setAllvodnumstr(String allvodnumstr) {
		this.allvodnumstr = allvodnumstr;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public ArrayList<Content> getResultList() {
		return resultList;
	}

	public void setResultList(ArrayList<Content> resultList) {
		this.resultList = resultList;
	}

	public int getResultCount() {
		return resultCount;
	}

	public void setResultCount(int resultCount) {
		this.resultCount = resultCount;
	}

	@Override
	public void setPid(String pid) {

	}

	@Override
	public String getPid() {
		return null;
	}

	@Override
	public void parseSelf(Node node) {

		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();
		Node childNode;

		for (int i = 0; i < childrenNodeList.getLength(); i++) {
			childNode = childrenNodeList.item(i);
			if (childNode.getNodeName().equals("contentlist")) {
				// The first list becomes resultList itself; later lists, including one already set
				// by the setter or an earlier parse, are appended in document order. Null or empty
				// later lists are ignored.
				if (resultList == null) {
					resultList = getContentsList(childNode.getChildNodes());
				} else {
					ArrayList<Content> contentList = getContentsList(childNode
							.getChildNodes());
					if (contentList != null && !contentList.isEmpty()) {
						resultList.addAll(contentList);
					}
				}
			} else {
				paraValueMap.put(childNode.getNodeName(),
						childNode.getTextContent());
			}
		}

		String strTotalCount = paraValueMap.get("counttotal");
		// If "counttotal" is missing, totalCount keeps its prior value (0 on a new object); a
		// non-numeric value such as "12a" is logged and likewise leaves it unchanged.
		if (strTotalCount != null) {
			try {
				this.totalCount = Integer.parseInt(strTotalCount);
			} catch (Exception e) {
				LogUtil.log(LogUtil.ERROR,
						"resolve the total count error, strTotalCount: "
								+ strTotalCount);
			}
		}

		// Raw text, null when the response has no "allvodnum" child.
		allvodnumstr = paraValueMap.get("allvodnum");

	}
}
