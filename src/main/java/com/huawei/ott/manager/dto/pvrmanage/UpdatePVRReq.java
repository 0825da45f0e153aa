/*
 * Builds the XML body of an update-recording request from five fields filled through setters.
 * envelopSelf writes them as child elements of UpdatePVRReq, each on its own line ending in CRLF,
 * in the fixed order endTime, type, channelNo, pvrId, stbPvrId.
 */
package com.huawei.ott.manager.dto.pvrmanage;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class UpdatePVRReq implements RequestEntity {
    private static final long serialVersionUID = 3099622253583450726L;

    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<UpdatePVRReq>\r\n");

        // Unlike the optional fields, endTime is written even when unset, in which case
        // StringBuilder appends the word null, so callers set it first.
        message.append("<endTime>");
        message.append(mStrEndTime);
        message.append("</endTime>\r\n");

        // type is left out when it is 0, the int default, so a type of 0 cannot be sent; e.g. type
        // 2 with channelNo "5" and both ids null gives endTime, type 2 and channelNo 5 and nothing
        // else.
        if (mIntType != 0) {
            message.append("<type>");
            message.append(mIntType);
            message.append("</type>\r\n");
        }
        // Values are inserted verbatim, without escaping.
        if (mStrChannelNo != null) {
            message.append("<channelNo>");
            message.append(mStrChannelNo);
            message.append("</channelNo>\r\n");
        }
        if (mStrPvrId != null) {
            message.append("<pvrId>");
            message.append(mStrPvrId);
            message.append("</pvrId>\r\n");
        }
        if (mStrStbPvrId != null) {
            message.append("<stbPvrId>");
            message.append(mStrStbPvrId);
            message.append("</stbPvrId>\r\n");
        }
        message.append("</UpdatePVRReq>\r\n");
        return message.toString();
    }

    /**
     * 录像类型，为0时不上报
     */
    private int mIntType;
    /**
     * 录像编号
     */
    private String mStrPvrId;

    /**
     * 终端指定的录像编号
     */
    private String mStrStbPvrId;

    /**
     * 录像结束时间
     */
    private String mStrEndTime;

    /**
     * 频道号
     */
    private String mStrChannelNo;

    public int getmIntType() {
        return mIntType;
    }

    public void setmIntType(int mIntType) {
        this.mIntType = mIntType;
    }

    public String getmStrPvrId() {
        return mStrPvrId;
    }

    public void setmStrPvrId(String mStrPvrId) {
        this.mStrPvrId = mStrPvrId;
    }

    public String getmStrEndTime() {
        return mStrEndTime;
    }

    public String getmStrStbPvrId() {
        return mStrStbPvrId;
    }

    public String getmStrChannelNo() {
        return mStrChannelNo;
    }

    public void setmStrEndTime(String mStrEndTime) {
        this.mStrEndTime = mStrEndTime;
    }

    public void setmStrStbPvrId(String mStrStbPvrId) {
        this.mStrStbPvrId = mStrStbPvrId;
    }

    public void setmStrChannelNo(String mStrChannelNo) {
        this.mStrChannelNo = mStrChannelNo;
    }

}
