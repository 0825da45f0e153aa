/*
 * Reads and writes the BaseConfig section of the configuration XML, which holds eds, social,
 * update and CA addresses and ports as strings inherited from BaseConfigInfo. parseSelf gathers
 * every child node's text by node name into a map and then assigns each known field from it.
 * envelopSelf writes back only the fields that are non-null, with &, < and > escaped. Because
 * parseSelf leaves a field null when its element is missing, a parse followed by envelopSelf
 * reproduces the same set of elements.
 */
package com.huawei.ott.manager.dto.config;

import com.huawei.ott.facade.entity.config.BaseConfigInfo;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BaseConfig extends BaseConfigInfo {
    /**
     * Values are appended with XML markup characters escaped, and a null
     * field omits its element entirely. parseSelf therefore sees it as absent, not as empty text.
     */
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        // The root name BaseConfig matches the name Config.parseSelf looks for, so this output can
        // be read back through the parent config.
        message.append("<BaseConfig>");
        // 添加eds的信息
        if (null != edsIP) {
            message.append("<edsIP>");
            message.append(escapeXml(edsIP));
            message.append("</edsIP>");
        }
        if (null != edsIPcn) {
            message.append("<edsIPcn>");
            message.append(escapeXml(edsIPcn));
            message.append("</edsIPcn>");
        }
        if (null != edsPort) {
            message.append("<edsPort>");
            message.append(escapeXml(edsPort));
            message.append("</edsPort>");
        }
        if (null != edsPortcn) {
            message.append("<edsPortcn>");
            message.append(escapeXml(edsPortcn));
            message.append("</edsPortcn>");
        }

        if (null != edsSecPort) {
            message.append("<edsSecPort>");
            message.append(escapeXml(edsSecPort));
            message.append("</edsSecPort>");
        }

        if (null != edsSecPortcn) {
            message.append("<edsSecPortcn>");
            message.append(escapeXml(edsSecPortcn));
            message.append("</edsSecPortcn>");
        }

        if (null != edsSecIP) {
            message.append("<edsSecIP>");
            message.append(escapeXml(edsSecIP));
            message.append("</edsSecIP>");
        }

        if (null != edsSecIPcn) {
            message.append("<edsSecIPcn>");
            message.append(escapeXml(edsSecIPcn));
            message.append("</edsSecIPcn>");
        }
        if (null != socialIP) {
            message.append("<socialIP>");
            message.append(escapeXml(socialIP));
            message.append("</socialIP>");
        }
        if (null != socialPort) {
            message.append("<socialPort>");
            message.append(escapeXml(socialPort));
            message.append("</socialPort>");
        }
        if (null != updateAddress) {
            message.append("<updateAddress>");
            message.append(escapeXml(updateAddress));
            message.append("</updateAddress>");
        }
        // 添加ca信息
        if (null != CA) {
            message.append("<CA>");
            message.append(escapeXml(CA));
            message.append("</CA>");
        }
        // 添加ca的端口号信息
        if (null != CAPort) {
            message.append("<CAPort>");
            message.append(escapeXml(CAPort));
            message.append("</CAPort>");
        }
        // 添加ca的公司
        // 可以为空
        if (null != ComName) {
            message.append("<ComName>");
            message.append(escapeXml(ComName));
            message.append("</ComName>");
        }

        message.append("</BaseConfig>");
        return message.toString();
    }

    public void parseSelf(Node node) {
        // Every child node goes into the map, including whitespace text nodes under the name
        // "#text". They are never looked up, so they have no effect. When a name repeats, the
        // later node overwrites the earlier one.
        Map<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            Node childNode = childrenNodeList.item(i);
            // getTextContent concatenates all descendant text. An element with nested markup
            // therefore yields its flattened text, not the markup.
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }

        // Every field is reassigned. A field whose element is absent becomes null even if it held
        // a value before this call.
        edsIP = paraValueMap.get("edsIP");
        edsIPcn = paraValueMap.get("edsIPcn");

        edsPort = paraValueMap.get("edsPort");
        edsPortcn = paraValueMap.get("edsPortcn");
        edsSecPort = paraValueMap.get("edsSecPort");
        edsSecPortcn = paraValueMap.get("edsSecPortcn");

        edsSecIP = paraValueMap.get("edsSecIP");
        edsSecIPcn = paraValueMap.get("edsSecIPcn");
        socialIP = paraValueMap.get("socialIP");
        socialPort = paraValueMap.get("socialPort");
        updateAddress = paraValueMap.get("updateAddress");
        CA = paraValueMap.get("CA");
        CAPort = paraValueMap.get("CAPort");
        ComName = paraValueMap.get("ComName");
    }

    public String toString() {
        // Only a subset of the fields is printed: the cn variants, edsSecPort and edsPortcn are
        // not included.
        return "edsIP:" + edsIP + ",edsPort:" + edsPort + ",edsSecIP:" + edsSecIP + ",CA:" + CA + ",CAPort:" + CAPort
                + ",ComName:" + ComName + "socialIP:" + socialIP + ",socialPort:" + socialPort + ",updateAddress:" 
                + updateAddress;
    }

    /**
     * & is replaced first, so the & in entities added by the later replacements is not escaped
     * again. For example, a<b&c becomes a&lt;b&amp;c. A null value throws NullPointerException,
     * which is why envelopSelf checks every field for null before calling this.
     */
    private static String escapeXml(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
