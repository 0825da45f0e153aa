/*
 * Stores the DevicesConfig section as a map from child element name to an integer, so any set of
 * device entries fits without fixed fields. parseSelf rebuilds the map from the element children.
 * envelopSelf writes each entry back as an element named by its key. Output follows HashMap
 * iteration order, not the input order.
 */
package com.huawei.ott.manager.dto.config;

import com.huawei.ott.facade.entity.config.DevicesConfigInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DevicesConfig extends DevicesConfigInfo {
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<DevicesConfig>\r\n");
        if (null != devicesNodeMap) {
            Set<Entry<String, Integer>> entrySet = devicesNodeMap.entrySet();
            Iterator<Entry<String, Integer>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Entry<String, Integer> entry = iterator.next();
                // The key is used as the tag name without escaping or validation, so keys must be
                // valid XML names.
                message.append("<").append(entry.getKey()).append(">");
                message.append(entry.getValue());
                message.append("</").append(entry.getKey()).append(">\r\n");
            }
        }
        message.append("</DevicesConfig>\r\n");
        return message.toString();
    }

    public void parseSelf(Node node) {
        // A fresh map on every parse discards all earlier entries, even when the node has no
        // element children.
        devicesNodeMap = new HashMap<String, Integer>();
        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            Node childNode = childrenNodeList.item(i);
            // Only element nodes are kept. Whitespace text between elements would otherwise fail
            // the integer parse below.
            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                // Integer.valueOf accepts only an optional sign and digits. Text such as " 3",
                // "3.0" or an empty element throws NumberFormatException and aborts the parse.
                devicesNodeMap.put(childNode.getNodeName(), Integer.valueOf(childNode.getTextContent()));
            }
        }
    }

    public String toString() {
        if (null != devicesNodeMap) {
            StringBuilder objSb = new StringBuilder();
            Set<Entry<String, Integer>> entrySet = devicesNodeMap.entrySet();
            Iterator<Entry<String, Integer>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Entry<String, Integer> entry = iterator.next();
                objSb.append(" ").append(entry.getKey()).append(": ");
                objSb.append(entry.getValue());
            }
            return objSb.toString();
        }
        else {
            // An unset map prints as an empty string rather than "null".
            return "";
        }
    }
}
