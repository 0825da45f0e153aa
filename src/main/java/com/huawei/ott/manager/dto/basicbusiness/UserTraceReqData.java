/*
 * Serializes a list of user trace records into one UserTraceReq XML string, with a TraceLog
 * element for each record that holds the record's values joined by commas. The list is supplied
 * through the setter and is read only when envelopSelf runs, so it must be set before that call.
 * With no list, the result is still a complete message with an empty traceLogList wrapper.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.facade.entity.account.UserTraceLogger;
import com.huawei.ott.manager.dto.base.RequestEntity;

import java.util.List;

public class UserTraceReqData implements RequestEntity {
    private static final long serialVersionUID = 1L;
    /**
     * Records to send, written in list order; null is allowed and yields an empty traceLogList
     * element.
     */
    private  List<UserTraceLogger> userTraceLoggerlist;

    @Override
    public String envelopSelf() {
        final StringBuilder message = new StringBuilder();
        message.append("<UserTraceReq>");
            message.append("<traceLogList>");
            // A null list skips the loop, so the output is just the two wrappers,
            // "<UserTraceReq><traceLogList></traceLogList></UserTraceReq>".
            if(null != userTraceLoggerlist) {
                for(int i = 0 ; i < userTraceLoggerlist.size() ; i++) {
                    message.append("<TraceLog>");
                    // Each element is dereferenced directly, so the list must not contain null
                    // entries.
                    UserTraceLogger userTraceLogger = userTraceLoggerlist.get(i);
                    // The first seven values are appended without null checks, in the fixed order
                    // action, userid, profileid, device, timestamp, divFrom, divTo; only their
                    // position inside the element tells them apart.
                    message.append(userTraceLogger.getAction());
                    message.append(',');
                    message.append(userTraceLogger.getUserid());
                    message.append(',');
                    message.append(userTraceLogger.getProfileid());
                    message.append(',');
                    message.append(userTraceLogger.getDevice());
                    message.append(',');
                    message.append(userTraceLogger.getTimestamp());
                    message.append(',');
                    message.append(userTraceLogger.getDivFrom());
                    message.append(',');
                    message.append(userTraceLogger.getDivTo());
                    // Each of the last seven optional values always emits its comma and writes
                    // nothing when null, so every record keeps fourteen positions and thirteen
                    // commas. For example, a record with only cid missing shows two adjacent
                    // commas right after divTo.
                    if(null != userTraceLogger.getCid()) {message.append(',');message.append(userTraceLogger.getCid()) ;}else{message.append(',');message.append("");}
                    if(null != userTraceLogger.getPositionX()) {message.append(',');message.append(userTraceLogger.getPositionX()) ;} else{message.append(',');message.append("");}
                    if(null != userTraceLogger.getPositionY()) {message.append(',');message.append(userTraceLogger.getPositionY()) ;} else{message.append(',');message.append("");}
                    if(null != userTraceLogger.getTotal()) {message.append(',');message.append(userTraceLogger.getTotal()) ;} else{message.append(',');message.append("");}
                    if(null != userTraceLogger.getStarttime()) {message.append(',');message.append(userTraceLogger.getStarttime()) ;} else{message.append(',');message.append("");}
                    if(null != userTraceLogger.getStoptime()) {message.append(',');message.append(userTraceLogger.getStoptime()) ;} else{message.append(',');message.append("");}
                    if(null != userTraceLogger.getCurVersion()) {message.append(',');message.append(userTraceLogger.getCurVersion()) ;} else{message.append(',');message.append("");}
                    message.append("</TraceLog>");
                }
            }
        message.append("</traceLogList>");
        message.append("</UserTraceReq>");
        return message.toString();
    }
    
    public  List<UserTraceLogger> getUserTraceLoggerlist() {
        return userTraceLoggerlist;
    }
    
    public void setUserTraceLoggerlist( List<UserTraceLogger> userTraceLoggerlist) {
        this.userTraceLoggerlist = userTraceLoggerlist;
    }

}
