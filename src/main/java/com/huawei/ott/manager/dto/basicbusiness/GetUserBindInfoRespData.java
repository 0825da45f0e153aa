/*
 * Scans the binding answer's direct children for retcode, retmsg, id and snsId, ignoring name
 * case. Only retcode is converted to a number; the rest stay as text. pid is held for the caller.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Answer of /OTTPlus/Social/GetUserBindInfo: retcode 0 with the bound account id and SNS id.
 */
public class GetUserBindInfoRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String pid;

    /**
     * Stays -1 until a retcode element has been parsed.
     */
    private int retcode = -1;

    private String retmsg;

    private String id;

    private String snsId;

    @Override
    public void parseSelf(Node node) {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if ("retcode".equalsIgnoreCase(child.getNodeName())) {
                // Trimmed and parsed as an int. A non-numeric code throws NumberFormatException
                // and stops the scan, so an id or snsId that appears later stays null.
                retcode = Integer.parseInt(child.getTextContent().trim());
            } else if ("retmsg".equalsIgnoreCase(child.getNodeName())) {
                retmsg = child.getTextContent();
            } else if ("id".equalsIgnoreCase(child.getNodeName())) {
                // id and snsId are stored untrimmed and stay null when their elements are absent.
                id = child.getTextContent();
            } else if ("snsId".equalsIgnoreCase(child.getNodeName())) {
                snsId = child.getTextContent();
            }
        }
    }

    public int getRetcode() {
        return retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public String getId() {
        return id;
    }

    public String getSnsId() {
        return snsId;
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
