/*
 * Builds a Year2012Req XML message that holds only the user id, logs the whole message at debug
 * level and then returns it; setUserId must be called before envelopSelf.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;
import com.huawei.ott.utils.LogUtil;

public class Year2012ReqData implements RequestEntity {

    String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String envelopSelf() {
        final StringBuilder message = new StringBuilder();
        message.append("<Year2012Req>");
        message.append("<userId>");
        message.append(userId);
        message.append("</userId>");
        message.append("</Year2012Req>");

        LogUtil.log(LogUtil.DEBUG, "======Year2012Req message==" + message.toString());
        return message.toString();
    }
}
