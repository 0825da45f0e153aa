/*
 * Reads and writes the guest section, which holds a name and a password. parseSelf collects the
 * text of element children by name and assigns both fields, leaving null for a missing element.
 * envelopSelf writes only the non-null fields, with &, < and > escaped.
 */
package com.huawei.ott.manager.dto.config;

import com.huawei.ott.facade.entity.config.GuestConfigInfo;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GuestConfig extends GuestConfigInfo {
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<guest>\r\n");
        if (null != name) {
            message.append("<name>");
            message.append(escapeXml(name));
            message.append("</name>\r\n");
        }
        if (null != password) {
            message.append("<password>");
            message.append(escapeXml(password));
            message.append("</password>\r\n");
        }
        message.append("</guest>\r\n");
        return message.toString();
    }

    public void parseSelf(Node node) {
        Map<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            Node childNode = childrenNodeList.item(i);
            // Restricting to element nodes keeps whitespace text out of the map.
            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
            }
        }
        name = paraValueMap.get("name");
        password = paraValueMap.get("password");
    }

    public String toString() {
        return "name :" + name + ",password :" + password;
    }

    /**
     * & is replaced first so entities added later are not double-escaped. For example, p&<q
     * becomes p&amp;&lt;q. A null value throws, so envelopSelf checks for null first.
     */
    private static String escapeXml(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
