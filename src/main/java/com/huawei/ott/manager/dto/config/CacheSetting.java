/*
 * Reads and writes the cacheSetting section: four string fields plus an optional nested XMLRefresh
 * section. envelopSelf writes each non-null field unescaped, one per CRLF-terminated line, and
 * then appends the nested section by calling its own envelopSelf. parseSelf turns a child named
 * XMLRefresh into a new XMLRefresh object and puts every other child's text into a map that feeds
 * the four fields.
 */
package com.huawei.ott.manager.dto.config;

import com.huawei.ott.facade.entity.config.CacheSettingInfo;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CacheSetting extends CacheSettingInfo {
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<cacheSetting>\r\n");
        if (null != PicNum) {
            message.append("<PicNum>");
            message.append(PicNum);
            message.append("</PicNum>\r\n");
        }
        if (null != PicAddress) {
            message.append("<PicAddress>");
            message.append(PicAddress);
            message.append("</PicAddress>\r\n");
        }
        if (null != limitSize) {
            message.append("<limitSize>");
            message.append(limitSize);
            message.append("</limitSize>\r\n");
        }
        if (null != PicRefresh) {
            message.append("<PicRefresh>");
            message.append(PicRefresh);
            message.append("</PicRefresh>\r\n");
        }
        if (null != xMLRefresh) {
            // The nested section always comes after the four plain fields and supplies its own
            // element tags.
            message.append(xMLRefresh.envelopSelf());
        }
        message.append("</cacheSetting>\r\n");
        return message.toString();
    }

    public void parseSelf(Node node) {
        Map<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            Node childNode = childrenNodeList.item(i);
            // The name match is exact and case-sensitive. The element must be XMLRefresh even
            // though the field is named xMLRefresh.
            if (childNode.getNodeName().equals("XMLRefresh")) {
                XMLRefresh oneMenuitem = new XMLRefresh();
                oneMenuitem.parseSelf(childNode);
                xMLRefresh = oneMenuitem;
            }
            else {
                paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
            }
            // These assignments run on every pass, so after the last pass they hold values from
            // the complete map, and absent elements give null. A node with no children never
            // enters the loop, so the four fields keep whatever values they had.
            PicNum = paraValueMap.get("PicNum");
            PicAddress = paraValueMap.get("PicAddress");
            limitSize = paraValueMap.get("limitSize");
            PicRefresh = paraValueMap.get("PicRefresh");
        }
    }

    public String toString() {
        // An xMLRefresh that is not set is shown as null.
        return "PicNum:" + PicNum + ",PicAddress:" + PicAddress + ",limitSize:" + limitSize + ",PicRefresh:"
                + PicRefresh + ",xMLRefresh:" + xMLRefresh;
    }
}
