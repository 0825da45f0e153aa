/*
 * Parses a paged trailer response. trailerTotal and pageTotal are read as integers, and each
 * content child of trailerList is turned into a RichDataTrailerElement through that element's own
 * parseSelf. Element names match ignoring case. setPid ignores its argument and getPid returns
 * null.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.facade.entity.content.RichDataTrailerElement;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 【描述】 内容预告接口返回实体
 *
 */
public class RichDataTrailerRespData implements ResponseEntity {
	private int trailerTotal;
	private int pageTotal;

	private ArrayList<RichDataTrailerElement> trailerList;

	public int getTrailerTotal() {
		return trailerTotal;
	}

	public void setTrailerTotal(int trailerTotal) {
		this.trailerTotal = trailerTotal;
	}

	public int getPageTotal() {
		return pageTotal;
	}

	public void setPageTotal(int pageTotal) {
		this.pageTotal = pageTotal;
	}

	public ArrayList<RichDataTrailerElement> getTrailerList() {
		return trailerList;
	}

	public void setTrailerList(ArrayList<RichDataTrailerElement> trailerList) {
		this.trailerList = trailerList;
	}

	@Override
	public void parseSelf(Node node) {
		NodeList nodeList = null;
		// This local NodeList shadows the trailerList field, so the result list is always
		// addressed as this.trailerList.
		NodeList trailerList = null;
		Node trailerNode = null;
		Node childNode = null;
		RichDataTrailerElement trailerElement = null;
		// The list is rebuilt on every call. It stays empty, not null, if the response carries no
		// trailerList.
		this.trailerList = new ArrayList<RichDataTrailerElement>();
		// node must be non-null, since its children are read directly.
		nodeList = node.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++) {
			childNode = nodeList.item(i);
			if ("trailerTotal".equalsIgnoreCase(childNode.getNodeName())) {
				// A padded or non-numeric total makes Integer.parseInt throw
				// NumberFormatException, which ends the parse early.
				setTrailerTotal(Integer.parseInt(childNode.getTextContent()));
			} else if ("pageTotal".equalsIgnoreCase(childNode.getNodeName())) {
				setPageTotal(Integer.parseInt(childNode.getTextContent()));
			} else if ("trailerList".equalsIgnoreCase(childNode.getNodeName())) {
				trailerList = childNode.getChildNodes();
				if (null != trailerList && trailerList.getLength() > 0) {
					for (int j = 0; j < trailerList.getLength(); j++) {
						trailerNode = trailerList.item(j);
						// Only content children are parsed as trailers; whitespace text nodes and
						// other names are skipped.
						if ("content".equalsIgnoreCase(trailerNode
								.getNodeName())) {
							trailerElement = new RichDataTrailerElement();
							trailerElement.parseSelf(trailerNode);
							this.trailerList.add(trailerElement);
						}
					}
				}
			}
		} // for
		setTrailerList(this.trailerList);
		return;
	}

	@Override
	public void setPid(String pid) {

	}

	@Override
	public String getPid() {
		return null;
	}

}
