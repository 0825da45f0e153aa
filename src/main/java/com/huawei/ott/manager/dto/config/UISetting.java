/*
 * Converts the UI settings between the fields inherited from UISettingInfo and an UISetting XML
 * fragment. envelopSelf writes one child element per non-null field in a fixed order, and
 * parseSelf reads a DOM node's children back into the same fields by element name. Every value is
 * kept as a string, counts included, so nothing here checks that a count is numeric. toString
 * joins the values into one comma-separated line.
 */
package com.huawei.ott.manager.dto.config;

import com.huawei.ott.facade.entity.config.UISettingInfo;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UISetting extends UISettingInfo{

	/**
	 * Null fields are omitted, so a field whose element was absent when parsing is also absent
	 * from the output. The element order is fixed here and does not follow the order in the node
	 * that parseSelf read.
	 */
	public String envelopSelf() {
		StringBuilder message = new StringBuilder();
		message.append("<UISetting>\r\n");
		
		if (Language != null) {
			message.append("<Language>");
			message.append(Language);
			message.append("</Language>\r\n");
		}	
		
		if (StaticRecommendCount != null) {
			message.append("<StaticRecommendCount>");
			message.append(StaticRecommendCount);
			message.append("</StaticRecommendCount>\r\n");
		}	
		
		if (DynamicRecommendCount != null) {
			message.append("<DynamicRecommendCount>");
			message.append(DynamicRecommendCount);
			message.append("</DynamicRecommendCount>\r\n");
		}
		
		if (UIComponentCount != null) {
			message.append("<UIComponentCount>");
			message.append(UIComponentCount);
			message.append("</UIComponentCount>\r\n");
		}
		
		if (regionID != null) {
			message.append("<regionID>");
			message.append(regionID);
			message.append("</regionID>\r\n");
		}
		
		if (UIReqlistCount != null) {
			message.append("<UIReqlistCount>");
			message.append(UIReqlistCount);
			message.append("</UIReqlistCount>\r\n");
		}
		
		// SlefRegisterAddress and ModifyPasswordAddress are the only values passed through
		// escapeXml, so an & or < in them becomes an entity. Every other value is appended exactly
		// as stored.
		if (SlefRegisterAddress != null) {
			message.append("<SlefRegisterAddress>");
			message.append(escapeXml(SlefRegisterAddress));
			message.append("</SlefRegisterAddress>\r\n");
		}
		
		if (ModifyPasswordAddress != null) {
			message.append("<ModifyPasswordAddress>");
			message.append(escapeXml(ModifyPasswordAddress));
			message.append("</ModifyPasswordAddress>\r\n");
		}
		
		if (MainTab1 != null) {
			message.append("<MainTab1>");
			message.append(MainTab1);
			message.append("</MainTab1>\r\n");
		}
		
		
		if (MainTab2 != null) {
			message.append("<MainTab2>");
			message.append(MainTab2);
			message.append("</MainTab2>\r\n");
		}
		
		if (MainTab3 != null) {
			message.append("<MainTab3>");
			message.append(MainTab3);
			message.append("</MainTab3>\r\n");
		}
		
		if (MainTab4 != null) {
			message.append("<MainTab4>");
			message.append(MainTab4);
			message.append("</MainTab4>\r\n");
		}
		
		if (MainTab5 != null) {
			message.append("<MainTab5>");
			message.append(MainTab5);
			message.append("</MainTab5>\r\n");
		}
		
		if (MainTab6 != null) {
			message.append("<MainTab6>");
			message.append(MainTab6);
			message.append("</MainTab6>\r\n");
		}
		
		if (MainTab7 != null) {
			message.append("<MainTab7>");
			message.append(MainTab7);
			message.append("</MainTab7>\r\n");
		}
		
		if (MainTab8 != null) {
			message.append("<MainTab8>");
			message.append(MainTab8);
			message.append("</MainTab8>\r\n");
		}
		
		if (MainTab9 != null) {
			message.append("<MainTab9>");
			message.append(MainTab9);
			message.append("</MainTab9>\r\n");
		}
		
		if (MainTab10 != null) {
			message.append("<MainTab10>");
			message.append(MainTab10);
			message.append("</MainTab10>\r\n");
		}
		
		if (MainTab11 != null) {
			message.append("<MainTab11>");
			message.append(MainTab11);
			message.append("</MainTab11>\r\n");
		}
		
		if (MainTab12 != null) {
			message.append("<MainTab12>");
			message.append(MainTab12);
			message.append("</MainTab12>\r\n");
		}

		message.append("</UISetting>\r\n");
		
		return message.toString();
	}

	/**
	 * Maps each child node's name to its text content. Whitespace text nodes land under #text and
	 * are never read, and a repeated element name keeps only its last value. Names are matched
	 * case-sensitively, so regionID and SlefRegisterAddress must be spelled exactly as written
	 * here.
	 */
	public void parseSelf(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
		}
		// Every field is assigned whether or not its element exists. A missing element therefore
		// resets the field to null rather than keeping an earlier value.
		Language = paraValueMap.get("Language");
		StaticRecommendCount = paraValueMap.get("StaticRecommendCount");
		DynamicRecommendCount = paraValueMap.get("DynamicRecommendCount");
		UIComponentCount = paraValueMap.get("UIComponentCount");
		regionID = paraValueMap.get("regionID");
		UIReqlistCount = paraValueMap.get("UIReqlistCount");
		SlefRegisterAddress = paraValueMap.get("SlefRegisterAddress");
		ModifyPasswordAddress = paraValueMap.get("ModifyPasswordAddress");
		MainTab1 = paraValueMap.get("MainTab1");
		MainTab2 = paraValueMap.get("MainTab2");
		MainTab3 = paraValueMap.get("MainTab3");
		MainTab4 = paraValueMap.get("MainTab4");
		MainTab5 = paraValueMap.get("MainTab5");
		MainTab6 = paraValueMap.get("MainTab6");
		MainTab7 = paraValueMap.get("MainTab7");
		MainTab8 = paraValueMap.get("MainTab8");
		MainTab9 = paraValueMap.get("MainTab9");
		MainTab10 = paraValueMap.get("MainTab10");
		MainTab11 = paraValueMap.get("MainTab11");
		MainTab12 = paraValueMap.get("MainTab12");	
	}
	
	/**
	 * Each appended value is followed by a comma, and the line ends with a newline. A null field
	 * prints as the word null, so an object parsed from an empty node gives a run of null,
	 * entries.
	 */
	@Override
	public String toString() {
		StringBuilder messageString = new StringBuilder();
		messageString.append(Language);
		messageString.append(",");
		messageString.append(StaticRecommendCount);
		messageString.append(",");
		messageString.append(DynamicRecommendCount);
		messageString.append(",");
		messageString.append(UIComponentCount);
		messageString.append(",");
		messageString.append(regionID);
		messageString.append(",");
		messageString.append(UIReqlistCount);
		messageString.append(",");
		messageString.append(SlefRegisterAddress);
		messageString.append(",");
		messageString.append(ModifyPasswordAddress);
		messageString.append(",");
		messageString.append(MainTab1);
		messageString.append(",");
		messageString.append(MainTab2);
		messageString.append(",");
		messageString.append(MainTab3);
		messageString.append(",");
		messageString.append(MainTab4);
		messageString.append(",");
		messageString.append(MainTab5);
		messageString.append(",");
		messageString.append(MainTab6);
		messageString.append(",");
		messageString.append(MainTab7);
		messageString.append(",");
		messageString.append(MainTab8);
		messageString.append(",");
		messageString.append(MainTab9);
		messageString.append(",");
		messageString.append(MainTab10);
		messageString.append(",");
		messageString.append(MainTab11);
		messageString.append(",");
		messageString.append("\n");
		
		return messageString.toString();
	}

	/**
	 * Replaces & before < and > so the generated &lt; and &gt; are not turned into &amp;lt; and
	 * &amp;gt;. Quotes are left unchanged, which is enough inside element text. The value must not
	 * be null; envelopSelf checks first.
	 */
	private static String escapeXml(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
