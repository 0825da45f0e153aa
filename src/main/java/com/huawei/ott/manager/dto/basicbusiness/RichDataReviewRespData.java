/*
 * Parses a paged review response. reviewTotal and pageTotal are read as integers. Each content
 * child under reviewList is handed to RichDataReviewElement.parseSelf and appended to a new list.
 * Element names are compared ignoring case. setPid discards its argument and getPid returns null.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.facade.entity.content.RichDataReviewElement;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 【描述】 内容评论接口返回实体
 *
 */
public class RichDataReviewRespData implements ResponseEntity {
	private int reviewTotal;
	private int pageTotal;
	private String pid;
	private ArrayList<RichDataReviewElement> richDataReviewList;

	@Override
	public void parseSelf(Node node) {
		NodeList nodeList = null;
		NodeList sceneList = null;
		Node reviewNode = null;
		Node childNode = null;
		RichDataReviewElement reviewElement = null;
		// The list is recreated on every call, so entries from an earlier parse are dropped. It
		// ends up empty rather than null when the response has no reviewList.
		richDataReviewList = new ArrayList<RichDataReviewElement>();
		// node must be non-null, because getChildNodes is called on it directly.
		nodeList = node.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++) {
			childNode = nodeList.item(i);
			if ("reviewTotal".equalsIgnoreCase(childNode.getNodeName())) {
				// Integer.parseInt throws NumberFormatException on padded or non-numeric text.
				// That stops the parse with the list only partly built.
				setReviewTotal(Integer.parseInt(childNode.getTextContent()));
			} else if ("pageTotal".equalsIgnoreCase(childNode.getNodeName())) {
				setPageTotal(Integer.parseInt(childNode.getTextContent()));
			} else if ("reviewList".equalsIgnoreCase(childNode.getNodeName())) {
				// Despite its name, this local holds the children of reviewList.
				sceneList = childNode.getChildNodes();
				if (null != sceneList && sceneList.getLength() > 0) {
					for (int j = 0; j < sceneList.getLength(); j++) {
						reviewNode = sceneList.item(j);
						// Only children named content, in any case, become review elements;
						// whitespace text nodes are skipped.
						if ("content".equalsIgnoreCase(reviewNode.getNodeName())) {
							reviewElement = new RichDataReviewElement();
							reviewElement.parseSelf(reviewNode);
							richDataReviewList.add(reviewElement);
						}
					}
				}
			}
		} // for
		setRichDataReviewList(richDataReviewList);
		return;
	}

	@Override
	public void setPid(String pid) {

	}

	@Override
	public String getPid() {
		return null;
	}

	public int getReviewTotal() {
		return reviewTotal;
	}

	public void setReviewTotal(int reviewTotal) {
		this.reviewTotal = reviewTotal;
	}

	public int getPageTotal() {
		return pageTotal;
	}

	public void setPageTotal(int pageTotal) {
		this.pageTotal = pageTotal;
	}

	public ArrayList<RichDataReviewElement> getRichDataReviewList() {
		return richDataReviewList;
	}

	public void setRichDataReviewList(
			ArrayList<RichDataReviewElement> richDataReviewList) {
		this.richDataReviewList = richDataReviewList;
	}

}
