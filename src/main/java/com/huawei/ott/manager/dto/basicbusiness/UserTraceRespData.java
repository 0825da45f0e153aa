/*
 * Extracts the integer retstate from the trace answer's direct children, matching the name without
 * regard to case. pid is carried for the caller.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Answer of /ClientTrace/Action/ADD: retstate 0 means the trace logs were stored.
 */
public class UserTraceRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String pid;

    /**
     * Stays -1 until a retstate element has been parsed.
     */
    private int mRetState = -1;

    @Override
    public void parseSelf(Node node) {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if ("retstate".equalsIgnoreCase(children.item(i).getNodeName())) {
                // Trimmed before parsing. Text that is not an integer throws NumberFormatException
                // out of parseSelf, and a repeated element keeps the last value.
                mRetState = Integer.parseInt(children.item(i).getTextContent().trim());
            }
        }
    }

    public int getmRetState() {
        return mRetState;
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
