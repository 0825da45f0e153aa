/*
 * Reads a flat response in which each direct child is a simple element and keeps three of them as
 * strings: retcode, idlist and namelist. No nested structure is parsed, so the two lists stay as
 * the text of their elements.
 */
package com.huawei.ott.manager.dto.selfservice;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RatingListRespData implements ResponseEntity
{

    private static final long serialVersionUID = -520136009702234393L;

    private String pid;
    
    private String mStrRetcode;
    private String mStrIdlist;
    private String mStrNamelist;
    
    
    public String getPid()
    {
        return pid;
    }

    
    public void setPid(String pid)
    {
        this.pid = pid;
    }
    
    
    
    public String getmStrRetcode()
    {
        return mStrRetcode;
    }

    public String getmStrIdlist()
    {
        return mStrIdlist;
    }


    public String getmStrNamelist()
    {
        return mStrNamelist;
    }
    

    public void setmStrRetcode(String mStrRetcode)
    {
        this.mStrRetcode = mStrRetcode;
    }


    public void setmStrIdlist(String mStrIdlist)
    {
        this.mStrIdlist = mStrIdlist;
    }


    public void setmStrNamelist(String mStrNamelist)
    {
        this.mStrNamelist = mStrNamelist;
    }


    @Override
    public void parseSelf(Node node)
    {
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        for(int i = 0; i < childrenNodeList.getLength(); i++)
        {
            Node childNode = childrenNodeList.item(i);
            // All children go into the map by name, so a repeated element keeps only its last
            // text, and elements other than the three read below are dropped after the loop.
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }
        // Each field becomes null when its element is missing; a response holding only
        // <retcode>0</retcode> and an idlist element leaves namelist null, while idlist keeps its
        // element text as it is.
        this.mStrRetcode = paraValueMap.get("retcode");
        this.mStrIdlist = paraValueMap.get("idlist");
        this.mStrNamelist = paraValueMap.get("namelist");
    }

}
