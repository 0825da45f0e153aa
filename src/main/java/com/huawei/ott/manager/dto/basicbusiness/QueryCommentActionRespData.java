/*
 * Parses a comment-action query response into a total count and a list of Content items. parseSelf
 * scans the node's direct children, takes counttotal as an int and turns each Content child of
 * contentlist into a Content that parses itself. The getters then expose the results.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 评论动作查询应答消息实体
 */
public class QueryCommentActionRespData implements ResponseEntity {

	
	ArrayList<Content> contentArrList;
	int counttotal;
	String pid;

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

	@Override
	public String getPid() {
		return pid;
	}
	
	public int getCounttotal() {
		return counttotal;
	}

	public void setCounttotal(int counttotal) {
		this.counttotal = counttotal;
	}

	public ArrayList<Content> getContentArrList() {
		return contentArrList;
	}

	public void setContentArrList(ArrayList<Content> contentArrList) {
		this.contentArrList = contentArrList;
	}


	/**
	 * 解析应答消息节点中的总数和内容列表。
	 */
	@Override
	public void parseSelf(Node val) {
		// Each parse starts with a new list, so results from an earlier parse are dropped;
		// counttotal keeps its old value if the element is absent.
		contentArrList = new ArrayList<Content>();
		NodeList nodeList = val.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node node = nodeList.item(i);
			// Element names are matched case-insensitively, so "CountTotal" is accepted too.
			if ("counttotal"
					.equalsIgnoreCase(node.getNodeName())) {
				// parseInt throws NumberFormatException on empty or padded text such as " 12",
				// which stops parsing before the list is stored.
				setCounttotal(Integer.parseInt(node.getTextContent()));
			} else if ("contentlist"
					.equalsIgnoreCase(node.getNodeName())) {
				NodeList listNodeList = node.getChildNodes();
				if ((null != listNodeList) && (listNodeList.getLength() > 0)) {
					for (int j = 0; j < listNodeList.getLength(); j++) {
						Node node2 = listNodeList.item(j);
						// Only children named Content (in any case) become entries; text nodes and
						// other elements are skipped.
						if ("Content"
								.equalsIgnoreCase(node2.getNodeName())) {
							Content temp = new Content();
							temp.parseSelf(node2);
							contentArrList.add(temp);
						}
					}
				}
			}
		}
		setContentArrList(contentArrList);
	}

}
