/*
 * Answer holder for a bookmark add. When built through ParseXml.parseXMLAndGetResultC5X, the HTTP
 * code is set before parseSelf, the body is ignored and the caller judges the outcome from
 * getRespCode; pid is stored and returned unchanged.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import com.huawei.epg.http.domain.ResponseC5XEntity;

import java.io.InputStream;

/**
 * Answer of the bookmark add (POST /EPG/interEpg/user/default/bookmarks): only the HTTP code (201 = added) is used, the body is not read.
 */
public class AddVodHistoryRespDataC5x implements ResponseC5XEntity {

    private static final long serialVersionUID = 1L;

    private String pid;

    private String respCode;

    @Override
    public void parseSelf(InputStream xmlStream) {
    }

    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public String getRespCode() {
        return respCode;
    }

    @Override
    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }
}
