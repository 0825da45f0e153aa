/*
 * Picks the url child out of the answer node and stores it through setStrUrl; pid is held for the
 * caller.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Answer of /EPG/XML/Play: the play URL.
 */
public class PlayRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String pid;

    private String mStrUrl;

    @Override
    public void parseSelf(Node node) {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if ("url".equalsIgnoreCase(children.item(i).getNodeName())) {
                // With several url elements the last one is kept, and with none getStrUrl returns
                // null; the text is stored untrimmed.
                setStrUrl(children.item(i).getTextContent());
            }
        }
    }

    public String getStrUrl() {
        return mStrUrl;
    }

    public void setStrUrl(String mStrUrl) {
        this.mStrUrl = mStrUrl;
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
