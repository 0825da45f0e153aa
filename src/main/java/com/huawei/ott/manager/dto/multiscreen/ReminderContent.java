/*
 * Represents one reminder entry that can be read from XML and written back. parseSelf maps child
 * element names to their text and fills type, contentID, contentType and reminderTime. envelopSelf
 * writes a reminderContent element with the same four names, so a parsed entry is written back
 * with the same values, leaving out reminderTime when it was absent. Neither method sets
 * mPlayBill; it is attached only through its setter.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.facade.entity.content.PlayBill;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *预约实体
 */
public class ReminderContent implements ResponseEntity
{
    // Serial ID
    private static final long serialVersionUID = -3863044392352440443L;
    
    private String mStrType;                      //预约类型
    private String mStrContentID;                 //内容ID
    private String mStrContentType;               //内容类型
    private String mStrReminderTime;              //预约时间，为空时不封装
    
    //补充的字段
    private PlayBill mPlayBill;                   //节目单 

    // id定义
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
    
    public String getmStrType()
    {
        return mStrType;
    }
    
    public String getmStrContentID()
    {
        return mStrContentID;
    }
    
    public String getmStrContentType()
    {
        return mStrContentType;
    }
    
    public String getmStrReminderTime()
    {
        return mStrReminderTime;
    }

    public void setmStrType(String mStrType)
    {
        this.mStrType = mStrType;
    }

    public void setmStrContentID(String mStrContentID)
    {
        this.mStrContentID = mStrContentID;
    }

    public void setmStrContentType(String mStrContentType)
    {
        this.mStrContentType = mStrContentType;
    }

    public void setmStrReminderTime(String mStrReminderTime)
    {
        this.mStrReminderTime = mStrReminderTime;
    }

    public PlayBill getmPlayBill()
    {
        return mPlayBill;
    }
    
    public void setmPlayBill(PlayBill mPlayBill)
    {
        this.mPlayBill = mPlayBill;
    }

    @Override
    public void parseSelf(Node node)
    {
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++) 
        {
            Node childNode = childrenNodeList.item(i);
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }
        // Each of the four elements that is missing from the node sets its field to null,
        // overwriting any earlier value.
        this.mStrType=paraValueMap.get("type");
        this.mStrContentID=paraValueMap.get("contentID");
        this.mStrContentType=paraValueMap.get("contentType");
        this.mStrReminderTime=paraValueMap.get("reminderTime");
    }
    
    /**
     * Produces a reminderContent fragment without an XML declaration. type, contentID and
     * contentType are always written, so a null value in any of them is appended as the text null.
     */
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        
        message.append("<reminderContent>\r\n");
        
        message.append("<type>");
        message.append(mStrType);
        message.append("</type>\r\n");
        
        message.append("<contentID>");
        message.append(mStrContentID);
        message.append("</contentID>\r\n");
        
        message.append("<contentType>");
        message.append(mStrContentType);
        message.append("</contentType>\r\n");
        
        // Only null suppresses the element; an empty string still produces an empty reminderTime
        // element.
        if(mStrReminderTime!=null)
        {
            message.append("<reminderTime>");
            message.append(mStrReminderTime);
            message.append("</reminderTime>\r\n");            
        }
        
        message.append("</reminderContent>\r\n");
        
        return message.toString();
    }
}
