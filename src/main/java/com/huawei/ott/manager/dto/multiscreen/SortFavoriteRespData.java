/*
 * Parses a retcode/retmsg answer into the inherited Result fields. parseSelf walks the direct
 * children once, matches names regardless of case, and passes each text to setmStrRetcode or
 * setmStrRetmsg. All other elements are skipped.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.Result;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Answer of /EPG/XML/ScoreContent and the favourite sort: retcode "0" is success.
 */
public class SortFavoriteRespData extends Result
{
    private static final long serialVersionUID = 1L;

    @Override
    public void parseSelf(Node node)
    {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            Node child = children.item(i);
            if ("retcode".equalsIgnoreCase(child.getNodeName()))
            {
                setmStrRetcode(child.getTextContent());
            }
            else if ("retmsg".equalsIgnoreCase(child.getNodeName()))
            {
                setmStrRetmsg(child.getTextContent());
            }
        }
    }
}
