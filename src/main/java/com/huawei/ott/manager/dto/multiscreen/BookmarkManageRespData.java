/*
 * Parses the bookmark answer into an int result. parseSelf finds a retcode child regardless of
 * case, trims its text and converts it with Integer.parseInt into the public mRetCode field.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Answer of /EPG/XML/BookmarkManagement: retcode 0 is success.
 */
public class BookmarkManageRespData implements ResponseEntity
{
    private static final long serialVersionUID = 1L;

    /**
     * Stays -1 until a retcode element has been parsed; the managers read it directly.
     */
    public int mRetCode = -1;

    private String pid;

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
            if ("retcode".equalsIgnoreCase(children.item(i).getNodeName()))
            {
                // Whitespace is trimmed first, so " 0 " gives 0. Text that is not a decimal int
                // makes parseInt throw NumberFormatException out of parseSelf, and mRetCode keeps
                // its previous value.
                mRetCode = Integer.parseInt(children.item(i).getTextContent().trim());
            }
        }
    }
}
