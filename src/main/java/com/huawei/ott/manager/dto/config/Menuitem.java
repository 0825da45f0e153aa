/*
 * Converts one menu entry between its field values and an XML fragment. envelopSelf writes a
 * menuitem element with one child per non-null field, and parseSelf fills the fields back from a
 * DOM node's children. The fields are inherited from MenuitemInfo, and the overrides here only
 * read and write them. Menus calls both methods for each entry it holds.
 */
package com.huawei.ott.manager.dto.config;

import com.huawei.ott.facade.entity.config.MenuitemInfo;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Menuitem extends MenuitemInfo{
	

	public Menuitem() {
	}

	@Override
	public String getMenuid() {
		return menuid;
	}

	@Override
	public void setMenuid(String menuid) {
		this.menuid = menuid;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String getCategoryid() {
		return categoryid;
	}

	@Override
	public void setCategoryid(String categoryid) {
		this.categoryid = categoryid;
	}

	@Override
	public String getIcon() {
		return icon;
	}

	@Override
	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * A null field produces no child element, so after a round trip through parseSelf that field
	 * is null again. Only description goes through escapeXml; menuid, type, categoryid and icon
	 * are appended exactly as stored.
	 */
	public String envelopSelf() {
		StringBuilder message = new StringBuilder();
		message.append("<menuitem>\r\n");
		
		if (menuid != null) {
			message.append("<menuid>");
			message.append(menuid);
			message.append("</menuid>\r\n");
		}	
		
		if (description != null) {
			message.append("<description>");
			message.append(escapeXml(description));
			message.append("</description>\r\n");
		}	
		
		if (type != null) {
			message.append("<type>");
			message.append(type);
			message.append("</type>\r\n");
		}	
		
		if (categoryid != null) {
			message.append("<categoryid>");
			message.append(categoryid);
			message.append("</categoryid>\r\n");
		}	
		
		if (icon != null) {
			message.append("<icon>");
			message.append(icon);
			message.append("</icon>\r\n");
		}
		
		message.append("</menuitem>\r\n");
		
		return message.toString();
	}

	/**
	 * Replaces & first so the entities added by the later steps are not escaped again: a<b becomes
	 * a&lt;b, whereas replacing & last would give a&amp;lt;b. The value must not be null, so
	 * callers check before calling.
	 */
	private static String escapeXml(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Every child node goes into the map, including whitespace text nodes under the key #text. If
	 * an element name repeats, the last one wins.
	 */
	public void parseSelf(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
		}
		 // Each field is assigned even when its element is absent, so a missing element sets that
		 // field to null and discards any earlier value.
		 menuid = paraValueMap.get("menuid");
		 description = paraValueMap.get("description");
		 type = paraValueMap.get("type");
		 categoryid = paraValueMap.get("categoryid");
		 icon = paraValueMap.get("icon");
	}
	
	/**
	 * Joins four fields with colons and leaves out type. A null field prints as the word null, so
	 * an entry with only menuid set gives id:null:null:null.
	 */
	@Override
	public String toString() {
		StringBuilder messageString = new StringBuilder();
		messageString.append(menuid);
		messageString.append(":");
		messageString.append(description);
		messageString.append(":");
		messageString.append(categoryid);
		messageString.append(":");
		messageString.append(icon);
		
		return messageString.toString();
	}
	

}
