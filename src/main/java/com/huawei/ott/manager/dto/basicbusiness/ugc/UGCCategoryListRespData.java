/*
 * Fills the object from a category list response node by walking the node's direct children and
 * matching their names case-insensitively. errCode, errMsg and count are stored as text, and the
 * ugcCategorylist element becomes UgcCategory items, each filled by UgcCategory.parseSelf. pid is
 * not parsed and is set through setPid. Fields are not cleared first, so values missing from the
 * node keep their earlier contents.
 */
package com.huawei.ott.manager.dto.basicbusiness.ugc;

import com.huawei.ott.facade.entity.ugc.UgcCategory;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UGCCategoryListRespData implements ResponseEntity {
    private static final long serialVersionUID = 1L;
    private String pid;
    private String errCode;
    private String errMsg;
    private String count;
    private List<UgcCategory> ugcCategorylist;
    
    @Override
    public void parseSelf(Node node) {
        final NodeList nodeList = node.getChildNodes();
        // Guards against a null child list; with no children, nothing is changed.
        if (nodeList != null) {
            for (int i = 0; i < nodeList.getLength(); i++) {
                // Unknown children, such as whitespace text nodes, match no branch and are
                // skipped.
                final Node childNode = nodeList.item(i);
                if ("errCode".equalsIgnoreCase(childNode.getNodeName())) {
                    this.setErrCode(childNode.getTextContent());
                } else if ("errMsg".equalsIgnoreCase(childNode.getNodeName())) {
                    this.setErrMsg(childNode.getTextContent());
                } else if ("count".equalsIgnoreCase(childNode.getNodeName())) {
                    this.setCount(childNode.getTextContent());
                } else if ("ugcCategorylist".equalsIgnoreCase(childNode.getNodeName())) {
                    // A new list is created for each ugcCategorylist element, so a second such
                    // element replaces the first one's items. A list element with no ugcCategory
                    // children leaves an empty list, while a response without the element leaves
                    // the field null.
                    final List<UgcCategory> ugcCategorylistTmp = new ArrayList<UgcCategory>();
                    final NodeList ugcCategorylistNodes = childNode.getChildNodes();
                    if (ugcCategorylistNodes != null) {
                        for (int j = 0 ; j < ugcCategorylistNodes.getLength(); j++) {
                            Node ugcCategoryNode = ugcCategorylistNodes.item(j);
                            // Only children named ugcCategory, in any letter case, become items;
                            // anything else inside the list is ignored.
                            if ("ugcCategory".equalsIgnoreCase(ugcCategoryNode.getNodeName())) {
                                UgcCategory ugcCategory = new UgcCategory();
                                ugcCategory.parseSelf(ugcCategoryNode);
                                ugcCategorylistTmp.add(ugcCategory);
                            }
                         
                        }
                    }
                    this.setUgcCategorylist(ugcCategorylistTmp);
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

    public List<UgcCategory> getUgcCategorylist() {
        return ugcCategorylist;
    }

    public void setUgcCategorylist(List<UgcCategory> ugcCategorylist) {
        this.ugcCategorylist = ugcCategorylist;
    }

    @Override
    public String toString() {
        // Converts the list to an array only to use Arrays.toString, which calls each category's
        // toString; an unset list prints as "null".
        return "UGCCategoryListRespData [pid=" + pid + ", errCode=" + errCode + ", errMsg=" + errMsg + ", count="
                + count + ", ugcCategorylist=" + (ugcCategorylist == null ? "null"
                        : Arrays.toString(ugcCategorylist.toArray(new UgcCategory[ugcCategorylist.size()]))) + "]";
    }
    
    
}
