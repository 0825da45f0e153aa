/*
 * Fills the object from a content list response node by walking the node's direct children and
 * matching their names case-insensitively. errCode, errMsg and count are stored as text, and the
 * ugcContentList element becomes UgcContent items, each filled by UgcContent.parseSelf. pid is not
 * parsed and is set through setPid. Nothing is reset at the start, so a field missing from the
 * node keeps its earlier value.
 */
package com.huawei.ott.manager.dto.basicbusiness.ugc;

import com.huawei.ott.facade.entity.ugc.UgcContent;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UGCContentListRespData implements ResponseEntity {
    private static final long serialVersionUID = 1L;
    private String pid;
    private String errCode;
    private String errMsg;
    private String count;
    private List<UgcContent> ugcContentList;
    
    @Override
    public void parseSelf(Node node) {
        final NodeList nodeList = node.getChildNodes();
        // Guards against a null child list; with no children, the object is left unchanged.
        if (nodeList != null) {
            for (int i = 0; i < nodeList.getLength(); i++) {
                // Children with other names, including whitespace text nodes, match no branch and
                // are ignored.
                final Node childNode = nodeList.item(i);
                if ("errCode".equalsIgnoreCase(childNode.getNodeName())) {
                    this.setErrCode(childNode.getTextContent());
                } else if ("errMsg".equalsIgnoreCase(childNode.getNodeName())) {
                    this.setErrMsg(childNode.getTextContent());
                } else if ("count".equalsIgnoreCase(childNode.getNodeName())) {
                    this.setCount(childNode.getTextContent());
                } else if ("ugcContentList".equalsIgnoreCase(childNode.getNodeName())) {
                    // Each ugcContentList element gets a new list, so only the last such element's
                    // items survive. An element without ugcContent children leaves an empty list,
                    // and a response without the element leaves the field null.
                    final List<UgcContent> ugcContentInfoListTmp = new ArrayList<UgcContent>();
                    final NodeList ugcContentList = childNode.getChildNodes();
                    if (ugcContentList != null) {
                        for (int j = 0; j < ugcContentList.getLength(); j++) {
                            final Node ugcContentNode = ugcContentList.item(j);
                            // Only children named ugcContent, in any letter case, become items;
                            // other nodes inside the list are skipped.
                            if ("ugcContent".equalsIgnoreCase(ugcContentNode.getNodeName())) {
                                final UgcContent ugcContent = new UgcContent();
                                ugcContent.parseSelf(ugcContentNode);
                                ugcContentInfoListTmp.add(ugcContent);
                            }
                        }
                    }
                    this.setUgcContentList(ugcContentInfoListTmp);
                }
            }
        }
    }

    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<UgcContent> getUgcContentList() {
        return ugcContentList;
    }

    public void setUgcContentList(List<UgcContent> ugcContentList) {
        this.ugcContentList = ugcContentList;
    }

    @Override
    public String toString() {
        // Copies the list into an array only to use Arrays.toString, which calls each item's
        // toString; a list that was never set prints as "null".
        return "UGCContentListRespData [pid=" + pid + ", errCode=" + errCode + ", errMsg=" + errMsg + ", count="
                + count + ", ugcContentList=" + (ugcContentList == null ? "null"
                        : Arrays.toString(ugcContentList.toArray(new UgcContent[ugcContentList.size()]))) + "]";
    }
 
}
