/*
 * Reads the average-appraisal answer. parseSelf scans the node's direct children once, matching
 * errCode, errMsg and appraisal without regard to case, and stores their text. A missing element
 * leaves its field null. getPid and setPid carry the id the caller assigns, independent of the
 * XML.
 */
package com.huawei.ott.manager.dto.basicbusiness.ugc;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Answer of /OTTPlus/UGC/UGCGetAppraisal: errCode "0" with the average appraisal of the content.
 */
public class UGCGetAppraisalRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String pid;

    private String errCode;

    private String errMsg;

    private String appraisal;

    @Override
    public void parseSelf(Node node) {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            // Because the match ignores case, ERRCODE or ErrCode are taken as well; when an
            // element repeats, the later one wins.
            if ("errCode".equalsIgnoreCase(child.getNodeName())) {
                errCode = child.getTextContent();
            } else if ("errMsg".equalsIgnoreCase(child.getNodeName())) {
                errMsg = child.getTextContent();
            } else if ("appraisal".equalsIgnoreCase(child.getNodeName())) {
                appraisal = child.getTextContent();
            }
        }
    }

    public String getErrCode() {
        return errCode;
    }

    public String getAppraisal() {
        return appraisal;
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
