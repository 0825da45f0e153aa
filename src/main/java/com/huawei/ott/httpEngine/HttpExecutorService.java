/*
 * A thin facade that owns one HttpExecutorImpl and exposes its steps in the required order.
 * sendHttpRequest initialises and sends the request. Then either one of the two result getters
 * parses the body and disconnects, or getImgInputStream returns the raw body without parsing or
 * disconnecting.
 */
package com.huawei.ott.httpEngine;

import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.io.InputStream;

public class HttpExecutorService {
    protected HttpExecutorImpl executor;

    public HttpExecutorService() {
        executor = new HttpExecutorImpl();
    }

    // 发送http请求
    public <T extends ResponseEntity> void sendHttpRequest(RequestMessage message) throws Exception {
        executor.requestInit(message);
        executor.sendHttpRequestToServerAndGetReponse();
    }

    // 获取响应结果
    public <T extends ResponseEntity> T getHttpResponseResult() throws Exception {
        return executor.getFinalResult();
    }

    // 获取响应结果
    public <T extends ResponseC5XEntity> T getHttpResponseC5XResult() throws Exception {
        return executor.getFinalC5XResult();
    }

    // 获取未经处理的字节流
    public InputStream getImgInputStream() {
        return executor.getUntreatedInputStream();
    }
}
