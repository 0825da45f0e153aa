/*
 * Holds the list of menu entries and converts it to and from a menus XML element. Each entry is
 * handled by Menuitem's own envelopSelf and parseSelf.
 */
package com.huawei.ott.manager.dto.config;

import com.huawei.ott.facade.entity.config.MenusInfo;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Menus extends MenusInfo{

	
	public String envelopSelf() {
		
		StringBuilder message = new StringBuilder();
		message.append("<menus>\r\n");
		for (int i = 0; i < menuitem.size(); i++) {
			message.append(menuitem.get(i).envelopSelf());
		}
		message.append("</menus>\r\n");
		return message.toString();
	}

	/**
	 * Starts a new list, so any earlier entries are dropped. Only children named exactly menuitem
	 * are read, in document order, and whitespace text nodes are skipped.
	 */
	public void parseSelf(Node node) {
		menuitem = new ArrayList<>();
		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			if(childNode.getNodeName().equals("menuitem")) {
				Menuitem oneMenuitem = new Menuitem();
				oneMenuitem.parseSelf(childNode);
				menuitem.add(oneMenuitem);
			}
		}
	}
	
	/**
	 * Relies on the list's formatting, which wraps each entry's colon form in brackets, as in
	 * [a:b:c:d, e:f:g:h].
	 */
	@Override
	public String toString() {
		return menuitem.toString();
	}
	
}
