/*
 * Reads a single result code. parseSelf scans the node's direct children once and stores the text
 * of a lowercase retcode element through setStrRetcode. getStrRetcode then returns that text
 * unchanged, as a string. Without a retcode element the code stays null; a repeated element leaves
 * the last value.
 */
package com.huawei.ott.manager.dto.multiprofile;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Answer of /EPG/XML/AddProfile, ModifyProfile, DelProfile and LimitProfile: retcode "0" is
 * success.
 */
public class ModifyProfileRespData implements ResponseEntity
{
    private static final long serialVersionUID = 1L;

    private String mStrRetcode;

    private String pid;

    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getStrRetcode()
    {
        return mStrRetcode;
    }

    public void setStrRetcode(String mStrRetcode)
    {
        this.mStrRetcode = mStrRetcode;
    }

    @Override
    public void parseSelf(Node node)
    {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            // The match is exact, so RetCode or RETCODE would not be taken.
            if ("retcode".equals(children.item(i).getNodeName()))
            {
                setStrRetcode(children.item(i).getTextContent());
            }
        }
    }
}
