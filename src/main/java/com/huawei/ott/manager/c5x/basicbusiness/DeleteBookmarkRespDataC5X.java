/*
 * Answer holder for a bookmark delete. When built through ParseXml.parseXMLAndGetResultC5X, the
 * HTTP code is set before parseSelf, the body is ignored and the caller judges the outcome from
 * getRespCode; pid is stored and returned unchanged.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import com.huawei.epg.http.domain.ResponseC5XEntity;

import java.io.InputStream;

/**
 * Answer of the bookmark delete (/EPG/interEpg/bookmark/{uid},{cid}/entry?Action=DELETE): only the HTTP code (201 = deleted) is used, the body is not read.
 */
public class DeleteBookmarkRespDataC5X implements ResponseC5XEntity {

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
