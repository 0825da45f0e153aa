/*
 * Converts the seventeen string fields inherited from XMLRefreshInfo to and from an XMLRefresh XML
 * fragment. envelopSelf writes a child element for each non-null field in a fixed order. parseSelf
 * reads a DOM node's children back into the same fields by exact element name. toString lists the
 * same values, comma-separated, in the same order as envelopSelf.
 */
package com.huawei.ott.manager.dto.config;

import com.huawei.ott.facade.entity.config.XMLRefreshInfo;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLRefresh extends XMLRefreshInfo{

	/**
	 * No value is escaped here, so each one is written exactly as stored; a value containing < or
	 * & is copied into the XML unchanged. Null fields are skipped, and the remaining fields appear
	 * in the order below regardless of the order in which they were parsed.
	 */
	public String envelopSelf() {
		StringBuilder message = new StringBuilder();
		message.append("<XMLRefresh>\r\n");
		
		if (RecmVodList != null) {
			message.append("<RecmVodList>");
			message.append(RecmVodList);
			message.append("</RecmVodList>\r\n");
		}	
		
		if (QueryRecmdRegionContent != null) {
			message.append("<QueryRecmdRegionContent>");
			message.append(QueryRecmdRegionContent);
			message.append("</QueryRecmdRegionContent>\r\n");
		}	
		
		if (RecommendChannelList != null) {
			message.append("<RecommendChannelList>");
			message.append(RecommendChannelList);
			message.append("</RecommendChannelList>\r\n");
		}
		
		if (Play != null) {
			message.append("<Play>");
			message.append(Play);
			message.append("</Play>\r\n");
		}
		
		if (CategoryList != null) {
			message.append("<CategoryList>");
			message.append(CategoryList);
			message.append("</CategoryList>\r\n");
		}
		
		if (VodList != null) {
			message.append("<VodList>");
			message.append(VodList);
			message.append("</VodList>\r\n");
		}
		
		
		if (SitcomList != null) {
			message.append("<SitcomList>");
			message.append(SitcomList);
			message.append("</SitcomList>\r\n");
		}
		
		if (PlayBillList != null) {
			message.append("<PlayBillList>");
			message.append(PlayBillList);
			message.append("</PlayBillList>\r\n");
		}
		
		if (ContentDetail != null) {
			message.append("<ContentDetail>");
			message.append(ContentDetail);
			message.append("</ContentDetail>\r\n");
		}
		
		
		if (PlayBillContext != null) {
			message.append("<PlayBillContext>");
			message.append(PlayBillContext);
			message.append("</PlayBillContext>\r\n");
		}
		
		if (Search != null) {
			message.append("<Search>");
			message.append(Search);
			message.append("</Search>\r\n");
		}
		
		if (SearchHistoryCount != null) {
			message.append("<SearchHistoryCount>");
			message.append(SearchHistoryCount);
			message.append("</SearchHistoryCount>\r\n");
		}
		
		if (QueryPlayBill != null) {
			message.append("<QueryPlayBill>");
			message.append(QueryPlayBill);
			message.append("</QueryPlayBill>\r\n");
		}
		
		
		if (ChannelBoard != null) {
			message.append("<ChannelBoard>");
			message.append(ChannelBoard);
			message.append("</ChannelBoard>\r\n");
		}
		
		if (FullTextSearch != null) {
			message.append("<FullTextSearch>");
			message.append(FullTextSearch);
			message.append("</FullTextSearch>\r\n");
		}
		
		if (AllChannel != null) {
			message.append("<AllChannel>");
			message.append(AllChannel);
			message.append("</AllChannel>\r\n");
		}
		
		if (ChannelList != null) {
			message.append("<ChannelList>");
			message.append(ChannelList);
			message.append("</ChannelList>\r\n");
		}

		message.append("</XMLRefresh>\r\n");
		
		return message.toString();
	}

	/**
	 * Collects every child node's name and text content into the map. Whitespace text nodes are
	 * stored under #text and ignored, and when an element name repeats, its last occurrence
	 * overwrites the earlier ones.
	 */
	public void parseSelf(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
		}
		// All seventeen fields are assigned unconditionally. Any element missing from the node
		// leaves its field null, which also discards a value set before this call.
		RecmVodList = paraValueMap.get("RecmVodList");
		QueryRecmdRegionContent = paraValueMap.get("QueryRecmdRegionContent");
		RecommendChannelList = paraValueMap.get("RecommendChannelList");
		Play = paraValueMap.get("Play");
		CategoryList = paraValueMap.get("CategoryList");
		VodList = paraValueMap.get("VodList");
		SitcomList = paraValueMap.get("SitcomList");
		PlayBillList = paraValueMap.get("PlayBillList");
		ContentDetail = paraValueMap.get("ContentDetail");
		PlayBillContext = paraValueMap.get("PlayBillContext");
		Search = paraValueMap.get("Search");
		SearchHistoryCount = paraValueMap.get("SearchHistoryCount");
		QueryPlayBill = paraValueMap.get("QueryPlayBill");
		ChannelBoard = paraValueMap.get("ChannelBoard");
		FullTextSearch = paraValueMap.get("FullTextSearch");
		AllChannel = paraValueMap.get("AllChannel");
		ChannelList = paraValueMap.get("ChannelList");
		
	}
	
	/**
	 * Separates the values with commas and adds no trailing separator. A null field prints as the
	 * word null, so an object parsed from an empty node yields seventeen nulls joined by sixteen
	 * commas.
	 */
	@Override
	public String toString() {
		StringBuilder messageString = new StringBuilder();
		messageString.append(RecmVodList);
		messageString.append(",");
		messageString.append(QueryRecmdRegionContent);
		messageString.append(",");
		messageString.append(RecommendChannelList);
		messageString.append(",");
		messageString.append(Play);
		messageString.append(",");
		messageString.append(CategoryList);
		messageString.append(",");
		messageString.append(VodList);
		messageString.append(",");
		messageString.append(SitcomList);
		messageString.append(",");
		messageString.append(PlayBillList);
		messageString.append(",");
		messageString.append(ContentDetail);
		messageString.append(",");
		messageString.append(PlayBillContext);
		messageString.append(",");
		messageString.append(Search);
		messageString.append(",");
		messageString.append(SearchHistoryCount);
		messageString.append(",");
		messageString.append(QueryPlayBill);
		messageString.append(",");
		messageString.append(ChannelBoard);
		messageString.append(",");
		messageString.append(FullTextSearch);
		messageString.append(",");
		messageString.append(AllChannel);
		messageString.append(",");
		messageString.append(ChannelList);
		
		
		return messageString.toString();
	
	}	

}
