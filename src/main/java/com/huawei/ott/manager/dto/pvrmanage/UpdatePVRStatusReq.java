/*
 * Builds the XML body of a recording-status update from four setter-filled fields. envelopSelf
 * wraps them in UpdatePVRStatusReq, one CRLF-terminated element per line, in the order status,
 * endTime, stbPvrId, pvrId.
 */
package com.huawei.ott.manager.dto.pvrmanage;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class UpdatePVRStatusReq implements RequestEntity {
    private static final long serialVersionUID = 6273555796943716029L;

    @Override
    public String envelopSelf() {

        StringBuilder message = new StringBuilder();
        message.append("<UpdatePVRStatusReq>\r\n");

        // status is always written, so an unset status goes out as 0.
        message.append("<status>");
        message.append(mIntStatus);
        message.append("</status>\r\n");

        // Each string field is omitted when null; e.g. status 3 with only pvrId "p1" set gives
        // <status>3</status> then <pvrId>p1</pvrId> inside the wrapper.
        if (mStrEndTime != null) {
            message.append("<endTime>");
            message.append(mStrEndTime);
            message.append("</endTime>\r\n");
        }

        if (mStrStbPvrId != null) {
            message.append("<stbPvrId>");
            message.append(mStrStbPvrId);
            message.append("</stbPvrId>\r\n");

        }

        // pvrId comes after stbPvrId here, the reverse of UpdatePVRReq, and values are copied
        // verbatim.
        if (mStrPvrId != null) {
            message.append("<pvrId>");
            message.append(mStrPvrId);
            message.append("</pvrId>\r\n");
        }

        message.append("</UpdatePVRStatusReq>\r\n");
        return message.toString();
    }

    /**
     * 录像状态
     */
    private int mIntStatus;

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

    public int getmIntStatus() {
        return mIntStatus;
    }

    public void setmIntStatus(int mIntStatus) {
        this.mIntStatus = mIntStatus;
    }

    public String getmStrPvrId() {
        return mStrPvrId;
    }

    public String getmStrEndTime() {
        return mStrEndTime;
    }

    public String getmStrStbPvrId() {
        return mStrStbPvrId;
    }

    public void setmStrPvrId(String mStrPvrId) {
        this.mStrPvrId = mStrPvrId;
    }

    public void setmStrEndTime(String mStrEndTime) {
        this.mStrEndTime = mStrEndTime;
    }

    public void setmStrStbPvrId(String mStrStbPvrId) {
        this.mStrStbPvrId = mStrStbPvrId;
    }

}
