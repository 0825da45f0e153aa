/*
 * Describes a periodic PVR task and converts it in both directions: parseSelf fills the fields
 * from the direct children of a DOM element, and envelopSelf writes them out as a task element
 * that PeriodPVRManagementReq embeds in its request. Integer fields use -1 to mean no value. The
 * initializers start seriesType, channelno and periodPVRTaskId at -1, parseSelf sets them to -1
 * when the child is missing, and envelopSelf leaves them out when they are -1. String fields use
 * null the same way, except days, which is always written, while type is always parsed and always
 * written.
 */
package com.huawei.ott.manager.dto.pvrmanage;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PeriodPVRTask implements ResponseEntity
{
    private static final long serialVersionUID = -1678590408605466761L;
    
    // 系列类型
    private int mIntSeriesType = -1;
    
    // 频道号
    private int mIntChannelno = -1;
    
    // 关键字
    private String mStrKeyword;
    
    // 录制开始时间
    private String mStrStarttime;
    
    // 录制结束时间
    private String mStrEndtime;
    
    // 录制持续天数
    private String mStrDays;
    
    // 连续录制超时时间
    private String mStrOvertime;
    
    // 周期PVR类型
    private int mIntType;
    
    // 周期PVR ID
    private int mIntPeriodPVRTaskId = -1;
    
    /**
     * Set only through setPid; neither parseSelf nor envelopSelf touches it.
     */
    private String pid;
    
    // 设备ID
    private String mStrDeviceId;
    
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
    
    public int getmIntSeriesType()
    {
        return mIntSeriesType;
    }
    
    public int getmIntChannelno()
    {
        return mIntChannelno;
    }
    
    public String getmStrKeyword()
    {
        return mStrKeyword;
    }
    
    public String getmStrStarttime()
    {
        return mStrStarttime;
    }
    
    public String getmStrEndtime()
    {
        return mStrEndtime;
    }
    
    public String getmStrDays()
    {
        return mStrDays;
    }
    
    public String getmStrOvertime()
    {
        return mStrOvertime;
    }
    
    public int getmIntType()
    {
        return mIntType;
    }
    
    public int getmIntPeriodPVRTaskId()
    {
        return mIntPeriodPVRTaskId;
    }
    
    public String getmStrDeviceId()
    {
        return mStrDeviceId;
    }
    
    public void setmIntSeriesType(int mIntSeriesType)
    {
        this.mIntSeriesType = mIntSeriesType;
    }
    
    public void setmIntChannelno(int mIntChannelno)
    {
        this.mIntChannelno = mIntChannelno;
    }
    
    public void setmStrKeyword(String mStrKeyword)
    {
        this.mStrKeyword = mStrKeyword;
    }
    
    public void setmStrStarttime(String mStrStarttime)
    {
        this.mStrStarttime = mStrStarttime;
    }
    
    public void setmStrEndtime(String mStrEndtime)
    {
        this.mStrEndtime = mStrEndtime;
    }
    
    public void setmStrDays(String mStrDays)
    {
        this.mStrDays = mStrDays;
    }
    
    public void setmStrOvertime(String mStrOvertime)
    {
        this.mStrOvertime = mStrOvertime;
    }
    
    public void setmIntType(int mIntType)
    {
        this.mIntType = mIntType;
    }
    
    public void setmIntPeriodPVRTaskId(int mIntPeriodPVRTaskId)
    {
        this.mIntPeriodPVRTaskId = mIntPeriodPVRTaskId;
    }
    
    public void setmStrDeviceId(String mStrDeviceId)
    {
        this.mStrDeviceId = mStrDeviceId;
    }
    
    @Override
    public void parseSelf(Node node)
    {
        // Direct children are mapped by name, with the last one winning on duplicates. Text nodes
        // end up under #text and are ignored.
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        for (int k = 0; k < childrenNodeList.getLength(); k++)
        {
            Node childNode = childrenNodeList.item(k);
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }
        // seriesType, channelno and periodPVRTaskId fall back to -1 when the child is absent. A
        // child that is present but holds non-numeric text still throws NumberFormatException.
        mIntSeriesType =
            paraValueMap.get("seriesType") == null ? -1 : Integer.parseInt(paraValueMap.get("seriesType"));
        mIntChannelno = paraValueMap.get("channelno") == null ? -1 : Integer.parseInt(paraValueMap.get("channelno"));
        mStrKeyword = paraValueMap.get("keyword");
        mStrStarttime = paraValueMap.get("starttime");
        mStrEndtime = paraValueMap.get("endtime");
        mStrDays = paraValueMap.get("days");
        mStrOvertime = paraValueMap.get("overtime");
        // type has no fallback: a missing type child passes null to Integer.parseInt, which throws
        // NumberFormatException. The fields before this line have already been overwritten, and
        // the ones after it are left unassigned by this call.
        mIntType = Integer.parseInt(paraValueMap.get("type"));
        mIntPeriodPVRTaskId =
            paraValueMap.get("periodPVRTaskId") == null ? -1 : Integer.parseInt(paraValueMap.get("periodPVRTaskId"));
        mStrDeviceId = paraValueMap.get("deviceId");
    }
    
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();
        message.append("<task>\r\n");
        // Optional elements are emitted only when set. For example, periodPVRTaskId -1, deviceId
        // d1, overtime and keyword null, days 1, channelno 5, no times, seriesType -1 and type 2
        // produce deviceId, days, channelno and type inside task, in that order.
        if (mIntPeriodPVRTaskId != -1)
        {
            message.append("<periodPVRTaskId>");
            message.append(mIntPeriodPVRTaskId);
            message.append("</periodPVRTaskId>\r\n");
        }
        if (mStrDeviceId != null)
        {
            message.append("<deviceId>");
            message.append(mStrDeviceId);
            message.append("</deviceId>\r\n");
        }
        if (mStrOvertime != null)
        {
            message.append("<overtime>");
            message.append(mStrOvertime);
            message.append("</overtime>\r\n");
        }
        // days is written unconditionally, so a null mStrDays produces a days element containing
        // the text null.
        message.append("<days>");
        message.append(mStrDays);
        message.append("</days>\r\n");
        if (mIntChannelno != -1)
        {
            message.append("<channelno>");
            message.append(mIntChannelno);
            message.append("</channelno>\r\n");
        }
        if (mStrStarttime != null)
        {
            message.append("<starttime>");
            message.append(mStrStarttime);
            message.append("</starttime>\r\n");
        }
        if (mStrEndtime != null)
        {
            message.append("<endtime>");
            message.append(mStrEndtime);
            message.append("</endtime>\r\n");
        }
        if (mStrKeyword != null)
        {
            message.append("<keyword>");
            message.append(mStrKeyword);
            message.append("</keyword>\r\n");
        }
        if (mIntSeriesType != -1)
        {
            message.append("<seriesType>");
            message.append(mIntSeriesType);
            message.append("</seriesType>\r\n");
        }
        // type is also written unconditionally; without a setter call or parseSelf it is 0,
        // because the field has no initializer.
        message.append("<type>");
        message.append(mIntType);
        message.append("</type>\r\n");
        message.append("</task>\r\n");
        return message.toString();
    }
    
}
