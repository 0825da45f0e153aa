/*
 * Copies the retcode and retmsg text of the answer node into string fields without parsing
 * numbers, so a malformed code cannot throw. pid is kept for the caller.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Answer of /UGC/DeleteFailedContent: retcode "0" is success.
 */
public class DeleteFailedContentRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String pid;

    private String mRetCode;

    private String mRetMsg;

    @Override
    public void parseSelf(Node node) {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if ("retcode".equalsIgnoreCase(child.getNodeName())) {
                // Kept as raw text without trimming, so a comparison with "0" needs the exact
                // text; " 0" would not match.
                mRetCode = child.getTextContent();
            } else if ("retmsg".equalsIgnoreCase(child.getNodeName())) {
                mRetMsg = child.getTextContent();
            }
        }
    }

    /**
     * Null when the answer carried no retcode element.
     */
    public String getmRetCode() {
        return mRetCode;
    }

    public String getmRetMsg() {
        return mRetMsg;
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
