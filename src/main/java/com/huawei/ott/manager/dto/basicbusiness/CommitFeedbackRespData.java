/*
 * Extracts the status text from the answer node's children, matching the element name
 * case-insensitively. pid is set and read by the caller.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Answer of /FeedBack/Action/add: status "1" means the feedback was stored.
 */
public class CommitFeedbackRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String pid;

    private String status;

    @Override
    public void parseSelf(Node node) {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if ("status".equalsIgnoreCase(children.item(i).getNodeName())) {
                // The status is stored untrimmed as text. With no status element the getter
                // returns null, and if the element repeats, the last value is kept.
                status = children.item(i).getTextContent();
            }
        }
    }

    public String getStatus() {
        return status;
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
