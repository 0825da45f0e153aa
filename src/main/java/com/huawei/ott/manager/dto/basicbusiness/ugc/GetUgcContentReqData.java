/*
 * Builds a GetUgcContentReq XML message from a user name plus offset and count strings, which are
 * copied into the message as text without any numeric check.
 */
package com.huawei.ott.manager.dto.basicbusiness.ugc;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class GetUgcContentReqData implements RequestEntity {
    private static final long serialVersionUID = 1L;
    String userName;
    /**
     * Both values are kept as strings and written verbatim, so the caller supplies any number
     * formatting.
     */
    String offset;
    String count;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String envelopSelf() {
        final StringBuilder message = new StringBuilder();
        message.append("<GetUgcContentReq>");
        // A null field becomes an empty element, so all three tags always appear in the order
        // userName, offset, count. For example, offset "0" and count "20" with no name give
        // "<userName></userName><offset>0</offset><count>20</count>" inside the wrapper.
        message.append("<userName>").append(userName == null ? "" : userName).append("</userName>");
        message.append("<offset>").append(offset == null ? "" : offset).append("</offset>");
        message.append("<count>").append(count == null ? "" : count).append("</count>");
        message.append("</GetUgcContentReq>");
        return message.toString();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "GetUgcContentReqData [userName=" + userName + ", offset=" + offset + ", count=" + count + "]";
    }
    
    
}
