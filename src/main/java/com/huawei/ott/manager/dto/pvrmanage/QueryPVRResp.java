/*
 * Reads the answer to a PVR query. Scalar children such as retcode and counttotal go into a
 * name-to-text map. A pvrlist child is walked for pvr elements, and each one is parsed by its own
 * PVRTask.parseSelf and added to mArrPvrlist in document order.
 */
package com.huawei.ott.manager.dto.pvrmanage;

import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QueryPVRResp implements ResponseEntity
{
    private static final long serialVersionUID = 3422907612776414085L;
    
    private int mIntRetcode;
    
    private int mIntCounttotal;
    
    /**
     * Stays null when the parsed element has no pvrlist child, so a caller can get null rather
     * than an empty list.
     */
    private ArrayList<PVRTask> mArrPvrlist;
    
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
    
    public int getmIntCounttotal()
    {
        return mIntCounttotal;
    }
    
    public ArrayList<PVRTask> getmArrPvrlist()
    {
        return mArrPvrlist;
    }
    
    public void setmIntRetcode(int mIntRetcode)
    {
        this.mIntRetcode = mIntRetcode;
    }
    
    public void setmIntCounttotal(int mIntCounttotal)
    {
        this.mIntCounttotal = mIntCounttotal;
    }
    
    public void setmArrPvrlist(ArrayList<PVRTask> mArrPvrlist)
    {
        this.mArrPvrlist = mArrPvrlist;
    }
    
    @Override
    public void parseSelf(Node node)
    {
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        
        LogUtil.log(LogUtil.DEBUG, "-----------------解析节点大小：" + node.getChildNodes().getLength());
        
        Node childNode = null;
        for (int i = 0; i < childrenNodeList.getLength(); i++)
        {
            childNode = childrenNodeList.item(i);
            // Each pvrlist child starts a fresh list; if there are several, each replaces the one
            // before, so only the tasks of the final pvrlist remain.
            if (childNode.getNodeName().equals("pvrlist"))
            {
                mArrPvrlist = new ArrayList<PVRTask>();
            }
            else
            {
                paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
                // Non-list children skip the inner loop entirely, and the pvrlist element itself
                // never enters the map.
                continue;
            }
            
            LogUtil.log(LogUtil.DEBUG, "-----------------解析节点：" + node.getChildNodes());
            
            NodeList listNodeList = childNode.getChildNodes();
            for (int j = 0; j < listNodeList.getLength(); j++)
            {
                // Only children named pvr are parsed; text nodes and other elements inside pvrlist
                // are passed over.
                if (listNodeList.item(j).getNodeName().equals("pvr"))
                {
                    LogUtil.log(LogUtil.DEBUG, "-----------------解析节点：" + node.getChildNodes());
                    PVRTask tempPVRTask = new PVRTask();
                    tempPVRTask.parseSelf(listNodeList.item(j));
                    mArrPvrlist.add(tempPVRTask);
                }
            }
        }
        // Both counts are parsed after the loop, so a missing counttotal or retcode child throws
        // NumberFormatException after the list has already been built.
        mIntCounttotal = Integer.parseInt(paraValueMap.get("counttotal"));
        mIntRetcode = Integer.parseInt(paraValueMap.get("retcode"));
        
    }
}
