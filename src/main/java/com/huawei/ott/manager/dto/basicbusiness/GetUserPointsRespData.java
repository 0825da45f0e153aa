/*
 * Takes the points value from the answer node's children as text, matching the element name
 * without regard to case. pid is held for the caller.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Answer of /ClientTrace/UserPoint/GETPOINTS: the user's points; the manager hands the whole object
 * to its Handler.
 */
public class GetUserPointsRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String pid;

    private String points;

    @Override
    public void parseSelf(Node node) {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if ("points".equalsIgnoreCase(children.item(i).getNodeName())) {
                // Points stay a string, untrimmed and unconverted. The getter returns null when
                // the element was absent, and if it repeats, the last one wins.
                points = children.item(i).getTextContent();
            }
        }
    }

    public String getPoints() {
        return points;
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
