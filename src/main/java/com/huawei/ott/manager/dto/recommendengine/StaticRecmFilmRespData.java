/*
 * Parses a static recommendation response node into a content list and a total count, following
 * the same steps as DynamicRecmFilmRespData but on top of BaseRespDataList. parseSelf walks the
 * node's direct children once: contentlist entries named content or vod become Content objects
 * through the inherited getContentInfo, and the text of every other child is kept by element name
 * so that counttotal can be picked out at the end. pid is only set and read through its accessors
 * and is not touched by parsing.
 */
package com.huawei.ott.manager.dto.recommendengine;

import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.MediaInterface;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class StaticRecmFilmRespData extends BaseRespDataList implements
        ResponseEntity
{
    
    private static final long serialVersionUID = 4170510228652671459L;
    private String pid;
    private String mStrCounttotal;
    private ArrayList<MediaInterface> mArrContentlist;

    
    public String getPid()
    {
        return pid;
    }

    
    public void setPid(String pid)
    {
        this.pid = pid;
    }
    
    public String getStrCounttotal()
    {
        return mStrCounttotal;
    }
    public ArrayList<MediaInterface> getArrContentlist()
    {
        return mArrContentlist;
    }
    public void setStrCounttotal(String mStrCounttotal)
    {
        this.mStrCounttotal = mStrCounttotal;
    }
    public void setArrContentlist(ArrayList<MediaInterface> mArrContentlist)
    {
        this.mArrContentlist = mArrContentlist;
    }
    
    @Override
    public void parseSelf(Node node)
    {
        // Name-to-text map for the scalar children; a later duplicate overwrites an earlier one.
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        for(int i = 0; i < childrenNodeList.getLength(); i++)
        {
            Node childNode = childrenNodeList.item(i);
            if(childNode.getNodeName().equals("contentlist"))
            {
                // Reset on each contentlist element, so an empty contentlist yields an empty list,
                // while a missing one leaves the field unchanged.
                mArrContentlist = new ArrayList<MediaInterface>();
                NodeList listNodeList = childNode.getChildNodes();
                for(int j = 0; j < listNodeList.getLength(); j++)
                {
                    if(listNodeList.item(j).getNodeName().equals("content")||listNodeList.item(j).getNodeName().equals("vod"))
                    {
                        Content tempVod = getContentInfo(listNodeList.item(j));
                        mArrContentlist.add(tempVod);   
                    }
                }
            }
            else
            {
                paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
            }
        }
        // For <counttotal>42</counttotal> this is the string 42; it is null if the element is
        // absent.
        this.mStrCounttotal = paraValueMap.get("counttotal");
    }
    
}
