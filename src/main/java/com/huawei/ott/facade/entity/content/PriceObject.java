/*
 * Represents a pricing target made of a name, a type and an id, and converts it to and from XML.
 * envelopSelf writes the fields as a priceobject element. parseSelf reads them back from the
 * direct children of a DOM node. pid is only held and returned for the ResponseEntity interface.
 */
package com.huawei.ott.facade.entity.content;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PriceObject implements ResponseEntity {
    private static final long serialVersionUID = -2958011498925553576L;
    /**
     * 定价对象的Name
     */
    private String mStrName;
    /**
     * 定价对象类型
     */
    private String mStrType;
    /**
     * 定价对象ID
     */
    private String mStrId;

    private String pid;

    @Override
    public String getPid() {
        return this.pid;
    }

    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getmStrId() {
        return mStrId;
    }

    public String getmStrType() {
        return mStrType;
    }

    public String getmStrName() {
        return mStrName;
    }

    public void setmStrId(String mStrId) {
        this.mStrId = mStrId;
    }

    public void setmStrType(String mStrType) {
        this.mStrType = mStrType;
    }

    public void setmStrName(String mStrName) {
        this.mStrName = mStrName;
    }

    /**
     * The name element is skipped when mStrName is null, but id and type are always written, and
     * StringBuilder.append writes a null String as the text "null". Example: name null, id "7",
     * type "VOD" gives "<priceobject>\r\n<id>7</id>\r\n<type>VOD</type>\r\n</priceobject>\r\n".
     */
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<priceobject>\r\n");
        if (mStrName != null) {
            message.append("<name>");
            message.append(mStrName);
            message.append("</name>\r\n");
        }
        message.append("<id>");
        message.append(mStrId);
        message.append("</id>\r\n");
        message.append("<type>");
        message.append(mStrType);
        message.append("</type>\r\n");
        message.append("</priceobject>\r\n");
        return message.toString();
    }

    @Override
    public void parseSelf(Node node) {
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        Node childNode;
        NodeList childrenNodeList = node.getChildNodes();
        // Only direct children are read, each keyed by tag name with its full text content. A
        // repeated tag keeps the last value, and whitespace text nodes land under "#text" and are
        // ignored. A missing tag sets its field to null, overwriting any earlier value.
        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            childNode = childrenNodeList.item(i);
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }
        this.mStrName = paraValueMap.get("name");
        this.mStrType = paraValueMap.get("type");
        this.mStrId = paraValueMap.get("id");
    }
}
