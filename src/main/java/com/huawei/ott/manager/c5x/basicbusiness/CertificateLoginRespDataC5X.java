/*
 * Holds the result of a login token request as one of two parsed JSON objects, chosen by the HTTP
 * code that must be set before parseSelf. A caller tells the outcome apart by which getter returns
 * non-null; both null means another code or a body that did not parse.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import com.alibaba.fastjson.JSON;
import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.utils.StringUtil;

import java.io.InputStream;

/**
 * Answer of the OAuth authorize/token requests. The respCode must be set before parseSelf: 200 is
 * read as SuccessResult, 400 as FailResult; any other code leaves both null.
 */
public class CertificateLoginRespDataC5X implements ResponseC5XEntity {

    private static final long serialVersionUID = 1L;

    private String pid;

    private String respCode;

    private SuccessResult loginSuccess;

    private FailResult loginFail;

    @Override
    public void parseSelf(InputStream ins) {
        try {
            // The code is compared as a string, so "200" matches but " 200" does not; with a null
            // code neither branch runs and the stream is not read.
            if ("200".equals(this.respCode)) {
                this.loginSuccess = JSON.parseObject(StringUtil.InputStreamTOString(ins), SuccessResult.class);
            } else if ("400".equals(this.respCode)) {
                this.loginFail = JSON.parseObject(StringUtil.InputStreamTOString(ins), FailResult.class);
            }
        } catch (Exception e) {
            // a body that is not JSON leaves the result null
            e.printStackTrace();
        }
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
    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    @Override
    public String getRespCode() {
        return respCode;
    }

    public SuccessResult getLoginSuccess() {
        return loginSuccess;
    }

    public FailResult getLoginFail() {
        return loginFail;
    }
}
