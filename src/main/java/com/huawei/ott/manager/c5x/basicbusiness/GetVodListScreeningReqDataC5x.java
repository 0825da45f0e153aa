/*
 * Parses a JSON screening response into a success result or a failure result, chosen by the
 * response code. That code must be set through setRespCode before parseSelf runs.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import com.alibaba.fastjson.JSON;
import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.utils.StringUtil;

import java.io.InputStream;

public class GetVodListScreeningReqDataC5x implements ResponseC5XEntity {

    private static final long serialVersionUID = 1L;
    /** 返回数据 */
    private SuccessResult screening;
    /** 错误数据 */
    private FailResult screeningFail;
    /** 状态码 */
    private String respCode;

    @Override
    public void parseSelf(InputStream ins) {
        try {

            // Code "200" fills screening and "400" fills screeningFail. Any other code, including
            // null, leaves both fields as they were and the stream unread.
            if ("200".equals(this.respCode)) {
                // 设置筛选成功结果
                this.screening = JSON.parseObject(
                        StringUtil.InputStreamTOString(ins),
                        SuccessResult.class);
            } else if ("400".equals(this.respCode)) {
                // 设置筛选失败结果
                this.screeningFail = JSON.parseObject(
                        StringUtil.InputStreamTOString(ins), FailResult.class);
            }

        } catch (Exception e) {
            // A read or JSON error is only printed, and the target field keeps its previous value.
            e.printStackTrace();
        }

    }

    /**
     * The pid is ignored, and getPid always returns null.
     */
    @Override
    public void setPid(String pid) {
    }

    @Override
    public String getPid() {

        return null;
    }

    @Override
    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    @Override
    public String getRespCode() {
        return respCode;
    }

    /**
     * @return the screening
     */
    public SuccessResult getscreening() {
        return screening;
    }

    /**
     * @param screening
     *            the screening to set
     */
    public void setLoginSuccess(SuccessResult screening) {
        // Sets the success result that getscreening returns.
        this.screening = screening;
    }

    /**
     * @return the screeningFail
     */
    public FailResult getscreeningFail() {
        return screeningFail;
    }

    /**
     * @param screeningFail
     *            the screeningFail to set
     */
    public void setLoginFail(FailResult screeningFail) {
        // Sets the failure result that getscreeningFail returns.
        this.screeningFail = screeningFail;
    }

}
