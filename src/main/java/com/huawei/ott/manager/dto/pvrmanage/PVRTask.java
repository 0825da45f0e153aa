/*
 * Holds one recorded or scheduled PVR task as plain string fields. The fields are filled either
 * through the setters or by parseSelf, which reads the direct children of a DOM element. parseSelf
 * copies each child's name and text into a map and then picks out fifteen known element names, so
 * any XML element whose children carry those names can be read. QueryPVRResp builds one instance
 * for each pvr element it finds inside a pvrlist element and calls parseSelf on it. Every value is
 * kept as the raw text from the XML; no number or time is parsed or checked here.
 */
package com.huawei.ott.manager.dto.pvrmanage;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PVRTask implements ResponseEntity
{
    private static final long serialVersionUID = 1099978712986507016L;
    
    private String mStrPvrId;
    
    private String mStrChannelId;
    
    private String mStrMediaId;
    
    private String mStrChannelNo;
    
    private String mStrProgramId;
    
    private String mStrBeginTime;
    
    private String mStrEndTime;
    
    private String mStrPvrName;
    
    private String mStrStatus;
    
    private String mStrDeviceId;
    
    private String mStrBookmarkTime;
    
    private String mStrType;
    
    private String mStrStbPvrId;
    
    private String mStrProfileId;
    
    private String mStrPeriodPVRTaskId;
    
    /**
     * Exposed through the interface accessors getPid and setPid. parseSelf never sets it, so it
     * holds only what a caller passes to setPid.
     */
    private String pid;
    
    /**
     * mRecordSize, mStrChannelName and mStrProgramName are also left alone by parseSelf. They stay
     * null until their setters are called, whatever children the parsed element has.
     */
    private String mRecordSize;
    
    private String mStrChannelName;
    
    private String mStrProgramName;
    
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
    
    public String getmStrChannelName()
    {
        return mStrChannelName;
    }
    
    public void setmStrChannelName(String mStrChannelName)
    {
        this.mStrChannelName = mStrChannelName;
    }
    
    public String getmStrProgramName()
    {
        return mStrProgramName;
    }
    
    public void setmStrProgramName(String mStrProgramName)
    {
        this.mStrProgramName = mStrProgramName;
    }
    
    public String getmRecordSize()
    {
        return mRecordSize;
    }
    
    public void setmRecordSize(String mRecordSize)
    {
        this.mRecordSize = mRecordSize;
    }
    
    public String getmStrPvrId()
    {
        return mStrPvrId;
    }
    
    public String getmStrChannelId()
    {
        return mStrChannelId;
    }
    
    public String getmStrMediaId()
    {
        return mStrMediaId;
    }
    
    public String getmStrChannelNo()
    {
        return mStrChannelNo;
    }
    
    public String getmStrProgramId()
    {
        return mStrProgramId;
    }
    
    public String getmStrBeginTime()
    {
        return mStrBeginTime;
    }
    
    public String getmStrEndTime()
    {
        return mStrEndTime;
    }
    
    public String getmStrPvrName()
    {
        return mStrPvrName;
    }
    
    public String getmStrStatus()
    {
        return mStrStatus;
    }
    
    public String getmStrDeviceId()
    {
        return mStrDeviceId;
    }
    
    public String getmStrBookmarkTime()
    {
        return mStrBookmarkTime;
    }
    
    public String getmStrType()
    {
        return mStrType;
    }
    
    public String getmStrStbPvrId()
    {
        return mStrStbPvrId;
    }
    
    public String getmStrProfileId()
    {
        return mStrProfileId;
    }
    
    public String getmStrPeriodPVRTaskId()
    {
        return mStrPeriodPVRTaskId;
    }
    
    public void setmStrPvrId(String mStrPvrId)
    {
        this.mStrPvrId = mStrPvrId;
    }
    
    public void setmStrChannelId(String mStrChannelId)
    {
        this.mStrChannelId = mStrChannelId;
    }
    
    public void setmStrMediaId(String mStrMediaId)
    {
        this.mStrMediaId = mStrMediaId;
    }
    
    public void setmStrChannelNo(String mStrChannelNo)
    {
        this.mStrChannelNo = mStrChannelNo;
    }
    
    public void setmStrProgramId(String mStrProgramId)
    {
        this.mStrProgramId = mStrProgramId;
    }
    
    public void setmStrBeginTime(String mStrBeginTime)
    {
        this.mStrBeginTime = mStrBeginTime;
    }
    
    public void setmStrEndTime(String mStrEndTime)
    {
        this.mStrEndTime = mStrEndTime;
    }
    
    public void setmStrPvrName(String mStrPvrName)
    {
        this.mStrPvrName = mStrPvrName;
    }
    
    public void setmStrStatus(String mStrStatus)
    {
        this.mStrStatus = mStrStatus;
    }
    
    public void setmStrDeviceId(String mStrDeviceId)
    {
        this.mStrDeviceId = mStrDeviceId;
    }
    
    public void setmStrBookmarkTime(String mStrBookmarkTime)
    {
        this.mStrBookmarkTime = mStrBookmarkTime;
    }
    
    public void setmStrType(String mStrType)
    {
        this.mStrType = mStrType;
    }
    
    public void setmStrStbPvrId(String mStrStbPvrId)
    {
        this.mStrStbPvrId = mStrStbPvrId;
    }
    
    public void setmStrProfileId(String mStrProfileId)
    {
        this.mStrProfileId = mStrProfileId;
    }
    
    public void setmStrPeriodPVRTaskId(String mStrPeriodPVRTaskId)
    {
        this.mStrPeriodPVRTaskId = mStrPeriodPVRTaskId;
    }
    
    @Override
    public void parseSelf(Node node)
    {
        // Collects every direct child as a name-to-text pair. Text nodes, such as the whitespace
        // between elements, land under the DOM name #text and are never read back. If two children
        // share a name, the later one wins because put replaces the earlier value.
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        for (int k = 0; k < childrenNodeList.getLength(); k++)
        {
            Node childNode = childrenNodeList.item(k);
            // getTextContent returns the text of the whole subtree, so a child that has nested
            // elements yields their text joined together.
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }
        
        // Each of the fifteen fields below is reassigned, so any absent child leaves its field
        // null and wipes a value set earlier through a setter. For example, an element with only
        // pvrId and status children gives null for channelId, beginTime and all the rest.
        mStrPvrId = paraValueMap.get("pvrId");
        mStrChannelId = paraValueMap.get("channelId");
        mStrMediaId = paraValueMap.get("mediaId");
        mStrChannelNo = paraValueMap.get("channelNo");
        mStrProgramId = paraValueMap.get("programId");
        mStrBeginTime = paraValueMap.get("beginTime");
        mStrEndTime = paraValueMap.get("endTime");
        mStrPvrName = paraValueMap.get("pvrName");
        mStrStatus = paraValueMap.get("status");
        mStrDeviceId = paraValueMap.get("deviceId");
        mStrBookmarkTime = paraValueMap.get("bookmarkTime");
        mStrType = paraValueMap.get("type");
        mStrStbPvrId = paraValueMap.get("stbPvrId");
        mStrProfileId = paraValueMap.get("profileId");
        mStrPeriodPVRTaskId = paraValueMap.get("periodPVRTaskId");
    }
    
}
