/*
 * Reads the upload answer by scanning the node's direct children once for errCode and errMsg and
 * keeping their text. errCode is the only value exposed. Without an errCode element, getErrCode
 * returns null. pid comes only from setPid.
 */
package com.huawei.ott.manager.dto.basicbusiness.ugc;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Answer of /OTTPlus/UGC/UGCUpload: errCode "0" is success.
 */
public class UGCUploadRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String pid;

    private String errCode;

    private String errMsg;

    @Override
    public void parseSelf(Node node) {
        NodeList children = node.getChildNodes();
        // Whitespace text nodes between elements are visited too, but their node names match
        // nothing, so formatting in the answer is harmless.
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if ("errCode".equalsIgnoreCase(child.getNodeName())) {
                errCode = child.getTextContent();
            } else if ("errMsg".equalsIgnoreCase(child.getNodeName())) {
                errMsg = child.getTextContent();
            }
        }
    }

    public String getErrCode() {
        return errCode;
    }

    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }
}
