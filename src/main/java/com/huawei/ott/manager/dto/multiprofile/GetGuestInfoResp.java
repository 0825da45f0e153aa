/*
 * Reads the guest-account answer. parseSelf scans the node's direct children once and keeps the
 * text of subscriberid and password, which the two getters return. Unlike the UGC answers, names
 * are matched with exact case, so only lowercase elements are taken. A missing element leaves its
 * field null.
 */
package com.huawei.ott.manager.dto.multiprofile;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Answer of /EPG/XML/GetGuestInfo: the guest account (subscriber id and password) to sign in with.
 */
public class GetGuestInfoResp implements ResponseEntity
{
    private static final long serialVersionUID = 1L;

    /**
     * Guest subscriber id from the subscriberid element. It is null until parseSelf finds that
     * element.
     */
    private String mStrSubScriberId;

    private String mPassWord;

    private String pid;

    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getmStrSubScriberId()
    {
        return mStrSubScriberId;
    }

    public String getmPassWord()
    {
        return mPassWord;
    }

    @Override
    public void parseSelf(Node node)
    {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            Node child = children.item(i);
            if ("subscriberid".equals(child.getNodeName()))
            {
                mStrSubScriberId = child.getTextContent();
            }
            else if ("password".equals(child.getNodeName()))
            {
                mPassWord = child.getTextContent();
            }
        }
    }
}
