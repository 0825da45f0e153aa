/*
 * Reads an integer retcode and a text retmsg from the publish answer's direct children, matching
 * names regardless of case. pid is only carried.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Answer of /EPG/XML/PublishContent: retcode 0 is success.
 */
public class PublishContentRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String pid;

    /**
     * Stays -1 until a retcode element has been parsed.
     */
    private int retcode = -1;

    private String retmsg;

    @Override
    public void parseSelf(Node node) {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if ("retcode".equalsIgnoreCase(child.getNodeName())) {
                // The text is trimmed before Integer.parseInt, so " 0" reads as 0. A non-integer
                // value throws NumberFormatException out of parseSelf.
                retcode = Integer.parseInt(child.getTextContent().trim());
            } else if ("retmsg".equalsIgnoreCase(child.getNodeName())) {
                retmsg = child.getTextContent();
            }
        }
    }

    /**
     * Returns -1 if parseSelf saw no retcode, which differs from the success value 0.
     */
    public int getRetcode() {
        return retcode;
    }

    public String getRetmsg() {
        return retmsg;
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
