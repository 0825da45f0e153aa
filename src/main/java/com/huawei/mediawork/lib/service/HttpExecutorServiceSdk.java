/*
 * Wires HttpExecutorService to an HttpExecutorSdkImpl built from the given AuthorityInfo, and
 * sends each request by preparing it on that executor before reading the response.
 */
package com.huawei.mediawork.lib.service;

import com.huawei.ott.httpEngine.HttpExecutorService;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.dto.base.ResponseEntity;

public class HttpExecutorServiceSdk extends HttpExecutorService {

    public HttpExecutorServiceSdk(AuthorityInfo authorityInfo) {
        executor = new HttpExecutorSdkImpl(authorityInfo);
    }
    /**
     * The cast relies on the constructor having installed an HttpExecutorSdkImpl as executor.
     */
    @Override
    public <T extends ResponseEntity> void sendHttpRequest(RequestMessage requestMessage) throws Exception {
        ((HttpExecutorSdkImpl)executor).requestInit(requestMessage);
        executor.sendHttpRequestToServerAndGetReponse();
    }
}
