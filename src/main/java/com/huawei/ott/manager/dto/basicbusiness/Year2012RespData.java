/*
 * Pulls the msg text from the answer node's children, matching the name case-insensitively. pid is
 * held for the caller.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Answer of /EhomeActivity/Activity/year2012: the year summary text.
 */
public class Year2012RespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String pid;

    private String msg;

    @Override
    public void parseSelf(Node node) {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if ("msg".equalsIgnoreCase(children.item(i).getNodeName())) {
                // Kept as received, untrimmed; getMsg returns null when the answer had no msg
                // element.
                msg = children.item(i).getTextContent();
            }
        }
    }

    public String getMsg() {
        return msg;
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
