/*
 * Reads the PVR strategy from the direct children of a DOM element. Record mode and record length
 * mode are required integers; absolutLength is optional and becomes -1 when missing.
 */
package com.huawei.ott.manager.dto.pvrmanage;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QueryPVRStrategyResp implements ResponseEntity
{
    private static final long serialVersionUID = -4696761882344366707L;
    
    /**
     * Only set through setPid; parseSelf leaves it unchanged.
     */
    private String pid;
    
    // 录制模式
    private int mIntRecordMode;

    // 录制时长模式
    private int mIntRecordLengthMode;

    // 指定时长录制长度，缺省为-1
    private int mIntAbsolutLength;

    public int getmIntRecordMode()
    {
        return mIntRecordMode;
    }

    public int getmIntRecordLengthMode()
    {
        return mIntRecordLengthMode;
    }

    public int getmIntAbsolutLength()
    {
        return mIntAbsolutLength;
    }

    
    public void setmIntRecordMode(int mIntRecordMode)
    {
        this.mIntRecordMode = mIntRecordMode;
    }
    
    public void setmIntRecordLengthMode(int mIntRecordLengthMode)
    {
        this.mIntRecordLengthMode = mIntRecordLengthMode;
    }
    
    public void setmIntAbsolutLength(int mIntAbsolutLength)
    {
        this.mIntAbsolutLength = mIntAbsolutLength;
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
        // Children are stored from name to text, with later duplicates replacing earlier ones.
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        Node childNode = null;
        for (int i = 0; i < childrenNodeList.getLength(); i++)
        {
            childNode = childrenNodeList.item(i);
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }
        // recordMode and recordLengthMode have no fallback. If either child is missing,
        // Integer.parseInt gets null and throws NumberFormatException.
        mIntRecordMode = Integer.parseInt(paraValueMap.get("recordMode"));
        mIntRecordLengthMode = Integer.parseInt(paraValueMap.get("recordLengthMode"));
        // For example, children recordMode 1 and recordLengthMode 2 with no absolutLength give 1,
        // 2 and -1. An absolutLength child holding non-numeric text still throws.
        mIntAbsolutLength =
            paraValueMap.get("absolutLength") == null ? -1 : Integer.parseInt(paraValueMap.get("absolutLength"));
    }
    
}
