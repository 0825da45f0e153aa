/*
 * Reads the result of a periodic PVR management request from a DOM element, keeping the integer
 * return code and the return message found among its direct children.
 */
package com.huawei.ott.manager.dto.pvrmanage;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PeriodPVRManagementResp implements ResponseEntity
{

    private static final long serialVersionUID = -8935671313376714621L;

    private int mIntRetcode;

    private String mStrRetmsg;
    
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

    public int getmIntRetcode()
    {
        return mIntRetcode;
    }

    public String getmStrRetmsg()
    {
        return mStrRetmsg;
    }

    public void setmIntRetcode(int mIntRetcode)
    {
        this.mIntRetcode = mIntRetcode;
    }

    public void setmStrRetmsg(String mStrRetmsg)
    {
        this.mStrRetmsg = mStrRetmsg;
    }

    @Override
    public void parseSelf(Node node)
    {
        // Children are mapped from name to text, so a repeated name keeps its last value. Text
        // nodes are stored under #text and never used.
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++)
        {
            Node childNode = childrenNodeList.item(i);
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }
        // A missing retcode child makes Integer.parseInt receive null and throw
        // NumberFormatException, while a missing retmsg just leaves the message null.
        mIntRetcode = Integer.parseInt(paraValueMap.get("retcode"));
        mStrRetmsg = paraValueMap.get("retmsg");
    }

}
