/*
 * Reads the free-space answer. parseSelf looks for a lowercase space element among the direct
 * children, trims its text and parses it as an int into mIntSpace, which getmIntSpace returns.
 */
package com.huawei.ott.manager.dto.pvrmanage;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Answer of /EPG/XML/QueryPVRSpace: the free recording space in MB; 0 when the element is absent.
 */
public class QueryPVRSpaceResp implements ResponseEntity
{
    private static final long serialVersionUID = 1L;

    private String pid;

    private int mIntSpace;

    public int getmIntSpace()
    {
        return mIntSpace;
    }

    @Override
    public String getPid()
    {
        return pid;
    }

    @Override
    public void setPid(String pid)
    {
        this.pid = pid;
    }

    @Override
    public void parseSelf(Node node)
    {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            if ("space".equals(children.item(i).getNodeName()))
            {
                // Whitespace around the number is tolerated. A non-numeric value throws
                // NumberFormatException, and a repeated space element keeps the last value.
                mIntSpace = Integer.parseInt(children.item(i).getTextContent().trim());
            }
        }
    }
}
