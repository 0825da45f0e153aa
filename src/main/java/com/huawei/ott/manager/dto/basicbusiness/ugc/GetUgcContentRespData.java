/*
 * Fills the object from a response node by walking that node's direct children and matching their
 * names case-insensitively. count, errCode and errMsg are stored as text, and the list element
 * becomes UgcContent items, each filled by UgcContent.parseSelf. pid is not parsed and is set
 * through setPid. Fields are not reset before parsing, so any value absent from the node keeps
 * what it held before.
 */
package com.huawei.ott.manager.dto.basicbusiness.ugc;

import com.huawei.ott.facade.entity.ugc.UgcContent;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GetUgcContentRespData implements ResponseEntity {
    private static final long serialVersionUID = 1L;
    private String pid;
    private String count;
    private List<UgcContent> ugcContentList;
    private String errCode;
    private String errMsg;
    /**
     * {@inheritDoc}
     */
    @Override
    public void parseSelf(Node node) {
        // Only direct children are examined. Unknown names, including whitespace text nodes, match
        // no branch and are ignored.
        final NodeList nodeList = node.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            final Node childNode = nodeList.item(i);
            if ("count".equalsIgnoreCase(childNode.getNodeName())) {
                this.setCount(childNode.getTextContent());
            } else if ("ugcContentList".equalsIgnoreCase(childNode.getNodeName())) {
                // A fresh list is built for each ugcContentList element, so if that element
                // appears twice only the last one's items remain. An element with no ugcContent
                // children yields an empty list, not null.
                final List<UgcContent> ugcContentInfoListTmp = new ArrayList<UgcContent>();
                final NodeList ugcContentList = childNode.getChildNodes();
                if (ugcContentList != null) {
                    for (int j = 0; j < ugcContentList.getLength(); j++) {
                        final Node ugcContentNode = ugcContentList.item(j);
                        // Only children named ugcContent, in any letter case, become items; other
                        // children of the list element are skipped.
                        if ("ugcContent".equalsIgnoreCase(ugcContentNode.getNodeName())) {
                            final UgcContent ugcContent = new UgcContent();
                            ugcContent.parseSelf(ugcContentNode);
                            ugcContentInfoListTmp.add(ugcContent);
                        }
                    }
                }
                this.setUgcContentList(ugcContentInfoListTmp);
            } else if("errCode".equalsIgnoreCase(childNode.getNodeName())){
                setErrCode(childNode.getTextContent());
            } else if("errMsg".equalsIgnoreCase(childNode.getNodeName())){
                setErrMsg(childNode.getTextContent());
            }
        }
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

    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public String toString() {
        // Copies the list into an array only to use Arrays.toString, which calls each item's
        // toString; a list that was never parsed prints as "null".
        return "GetUgcContentRespData [pid=" + pid + ", count=" + count + ", ugcContentList="
                + (ugcContentList == null ? "null"
                        : Arrays.toString(ugcContentList.toArray(new UgcContent[ugcContentList.size()]))) + ", errCode="
                + errCode + ", errMsg=" + errMsg + "]";
    }
    
    
}
