/*
 * Parses a paged scene response into a count total, a page total and a list of
 * RichDataSceneElement objects. Each scene is built by the element's own parseSelf from a content
 * child of sceneList. Names are compared ignoring case, so counttotal and countTotal both match.
 * The pid passed to setPid is kept and returned by getPid.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.facade.entity.content.RichDataSceneElement;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 获取内容相关场景接口返回数据实体
 *
 */
public class RichDataSceneRespData implements ResponseEntity, Serializable {

	/**
	 * Filled only from a counttotal element. It stays 0 when the response has none, because
	 * unmatched elements are never looked at.
	 */
	private int counttotal;
	private int pageTotal;
	private String pid;

	private ArrayList<RichDataSceneElement> sceneList;
	/**
	 * @return 返回 counttotal
	 */
	public int getCounttotal() {
		return counttotal;
	}

	/**
	 * @param counttotal
	 *            设置 counttotal
	 */
	public void setCounttotal(int counttotal) {
		this.counttotal = counttotal;
	}

	/**
	 * @return 返回 pageTotal
	 */
	public int getPageTotal() {
		return pageTotal;
	}

	/**
	 * @param pageTotal
	 *            设置 pageTotal
	 */
	public void setPageTotal(int pageTotal) {
		this.pageTotal = pageTotal;
	}

	/**
	 * @return 返回 sceneList
	 */
	public ArrayList<RichDataSceneElement> getSceneList() {
		return sceneList;
	}

	/**
	 * @param sceneList
	 *            设置 sceneList
	 */
	public void setSceneList(ArrayList<RichDataSceneElement> sceneList) {
		this.sceneList = sceneList;
	}

	@Override
	public void parseSelf(Node node) {
		NodeList nodeList = null;
		// This local NodeList shadows the sceneList field, which is why the field is always
		// reached as this.sceneList. Dropping that prefix inside the loop would refer to the
		// NodeList instead of the result list.
		NodeList sceneList = null;
		Node reviewNode = null;
		Node childNode = null;
		RichDataSceneElement reviewElement = null;
		// Recreated on every call, so an earlier result is discarded. The list is empty, not null,
		// when no sceneList element is present.
		this.sceneList = new ArrayList<RichDataSceneElement>();
		// node must be non-null; getChildNodes is called on it without a check.
		nodeList = node.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++) {
			childNode = nodeList.item(i);
			if ("counttotal".equalsIgnoreCase(childNode.getNodeName())) {
				// parseInt throws NumberFormatException if the text is not a bare integer; for
				// example "7" parses but " 7" does not.
				setCounttotal(Integer.parseInt(childNode.getTextContent()));
			} else if ("pageTotal".equalsIgnoreCase(childNode.getNodeName())) {
				setPageTotal(Integer.parseInt(childNode.getTextContent()));
			} else if ("sceneList".equalsIgnoreCase(childNode.getNodeName())) {
				sceneList = childNode.getChildNodes();
				if (null != sceneList && sceneList.getLength() > 0) {
					for (int j = 0; j < sceneList.getLength(); j++) {
						reviewNode = sceneList.item(j);
						// Only children named content, in any case, become scenes; other names and
						// whitespace text nodes are ignored.
						if ("content".equalsIgnoreCase(reviewNode.getNodeName())) {
							reviewElement = new RichDataSceneElement();
							reviewElement.parseSelf(reviewNode);
							this.sceneList.add(reviewElement);
						}
					}
				}
			}
		} // for
		setSceneList(this.sceneList);
		return;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;

	}

	@Override
	public String getPid() {
		return this.pid;
	}

}
