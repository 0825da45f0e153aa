/*
 * Builds the XML body of a recording-strategy update. envelopSelf writes recordMode and
 * recordLengthMode inside UpdatePVRStrategyReq on every call and writes absolutLength only when it
 * is set, one CRLF-terminated element per line.
 */
package com.huawei.ott.manager.dto.pvrmanage;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class UpdatePVRStrategyReq implements RequestEntity {
    private static final long serialVersionUID = -4395644577164241732L;

    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<UpdatePVRStrategyReq>\r\n");

        // Both modes are plain ints with no sentinel, so unset ones are sent as 0.
        message.append("<recordMode>");
        message.append(mIntRecordMode);
        message.append("</recordMode>\r\n");

        message.append("<recordLengthMode>");
        message.append(mIntRecordLengthMode);
        message.append("</recordLengthMode>\r\n");

        // -1 is the unset marker from the field initializer, and 0 or any other value is sent. For
        // example, 1, 2, 30 gives recordMode 1, recordLengthMode 2, absolutLength 30, while
        // passing -1 to the setter removes the element again.
        if (mIntAbsolutLength != -1) {
            message.append("<absolutLength>");
            message.append(mIntAbsolutLength);
            message.append("</absolutLength>\r\n");
        }
        message.append("</UpdatePVRStrategyReq>\r\n");
        return message.toString();
    }

    /**
     * 录制方式
     */
    private int mIntRecordMode;

    /**
     * 录制长度方式
     */
    private int mIntRecordLengthMode;
    /**
     * 绝对录制时长，为-1时不上报
     */
    private int mIntAbsolutLength = -1;

    public int getmIntRecordMode() {
        return mIntRecordMode;
    }

    public int getmIntRecordLengthMode() {
        return mIntRecordLengthMode;
    }

    public int getmIntAbsolutLength() {
        return mIntAbsolutLength;
    }

    public void setmIntRecordMode(int mIntRecordMode) {
        this.mIntRecordMode = mIntRecordMode;
    }

    public void setmIntRecordLengthMode(int mIntRecordLengthMode) {
        this.mIntRecordLengthMode = mIntRecordLengthMode;
    }

    public void setmIntAbsolutLength(int mIntAbsolutLength) {
        this.mIntAbsolutLength = mIntAbsolutLength;
    }

}
