/*
 * Parses a recommended-region content reply by passing the children of its contentlist element to
 * the inherited getContentList, which returns MediaInterface items. The pid accessors override the
 * base versions and use this class's own field.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.MediaInterface;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QueryRecmdRegionContentResp extends BaseRespDataList
        implements ResponseEntity
{
    private static final long serialVersionUID = 8603370773867733103L;
    private String pid;
    private ArrayList<MediaInterface> contentList;
    
    public ArrayList<MediaInterface> getContentList()
    {
        return contentList;
    }

    public void setContentList(ArrayList<MediaInterface> contentList)
    {
        this.contentList = contentList;
    }

    @Override
    public void parseSelf(Node node)
    {
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();

        for (int i = 0; i < childrenNodeList.getLength(); i++)
        {
            Node childNode = childrenNodeList.item(i);
            if (childNode.getNodeName().equals("contentlist"))
            {
                // contentList stays null when no contentlist element exists, and a later
                // contentlist replaces an earlier one.
                contentList = this.getContentList(childNode.getChildNodes());
            }
            else
            {
                paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
            }
            
        }
    }
    
    /**
     * Parsing never sets this pid field, so it changes only through this setter.
     */
    @Override
    public void setPid(String pid)
    {
        this.pid = pid;
    }

    @Override
    public String getPid()
    {
        return pid;
    }

}
