/*
 * Parses a rich-data comment response into a comment total, a page total and a list of comment
 * elements. parseSelf scans the node's direct children and matches names case-insensitively. Each
 * content child of commentList becomes a RichDataCommentElement that parses its own node, and the
 * getters expose the results.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.facade.entity.content.RichDataCommentElement;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RichDataCommentRespData implements ResponseEntity {
	private ArrayList<RichDataCommentElement> richDataCommentList;
	private int pageTotal;
	private int commentTotal;
	
	
	
	@Override
	public void parseSelf(Node val) {
		// A new list is created on every parse, so comments from an earlier parse are dropped; the
		// two totals keep their old values when their elements are missing.
		richDataCommentList 
			= new ArrayList<RichDataCommentElement>();
		
		NodeList nodeList = val.getChildNodes();
		for(int i = 0;i < nodeList.getLength();i ++){
			Node node = nodeList.item(i);
			if("commentTotal".equalsIgnoreCase(node.getNodeName())){
				// Integer.parseInt throws NumberFormatException for empty or non-numeric text,
				// leaving the list unset for this call.
				setCommentTotal(Integer.parseInt(node.getTextContent()));
			}
			else if("pageTotal".equalsIgnoreCase(node.getNodeName())){
				// pageTotal is stored as received and is not derived from commentTotal or the list
				// size.
				setPageTotal(Integer.parseInt(node.getTextContent()));
			}
			else if("commentList".equalsIgnoreCase(node.getNodeName())){
				NodeList listNodeList = node.getChildNodes();
				if ((null != listNodeList) && (listNodeList.getLength() > 0)) {
					for (int j = 0; j < listNodeList.getLength(); j++) {
						Node node2 = listNodeList.item(j);
						// Only children named content (in any case) are parsed; whitespace text
						// nodes inside commentList are skipped.
						if ("content"
								.equalsIgnoreCase(node2.getNodeName())) {
							RichDataCommentElement temp = new RichDataCommentElement();
							temp.parseSelf(node2);
							richDataCommentList.add(temp);
						}
					}
				}
			}
		}
		// The same list object built above is stored, so the getter returns the live list.
		setRichDataCommentList(richDataCommentList);
	}
	
	public int getCommentTotal() {
		return commentTotal;
	}

	public void setCommentTotal(int commentTotal) {
		this.commentTotal = commentTotal;
	}

	public int getPageTotal() {
		return pageTotal;
	}

	public void setPageTotal(int pageTotal) {
		this.pageTotal = pageTotal;
	}

	public ArrayList<RichDataCommentElement> getRichDataCommentList() {
		return richDataCommentList;
	}

	public void setRichDataCommentList(ArrayList<RichDataCommentElement> richDataCommentList) {
		this.richDataCommentList = richDataCommentList;
	}
	
	private String pid;

	@Override
	public void setPid(String pid) {
	}

	@Override
	public String getPid() {
		return null;
	}

}
