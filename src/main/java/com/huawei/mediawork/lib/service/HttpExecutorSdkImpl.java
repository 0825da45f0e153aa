/*
 * Opens and configures the HttpURLConnection for one request on top of HttpExecutorImpl.
 * requestInit stores the message, opens the URL, sets timeouts and fixed headers, then adds
 * session and token headers. The overridden getters hand the base class the token, session id and
 * certificate path from the AuthorityInfo given at construction.
 */
package com.huawei.mediawork.lib.service;

import com.huawei.ott.httpEngine.HttpException;
import com.huawei.ott.httpEngine.HttpExecutorImpl;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.utils.LogUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpExecutorSdkImpl extends HttpExecutorImpl {
    private AuthorityInfo mAuthorityInfo;

    public HttpExecutorSdkImpl(AuthorityInfo authorityInfo) {
        this.mAuthorityInfo = authorityInfo;
    }

    public void requestInit(RequestMessage requestMessage, AuthorityInfo authorityInfo) throws IOException {
        this.message = requestMessage;

        String requestUrl = requestMessage.getRequestUrl();
        // Comparing the literal first means a null URL falls through to the null test and raises
        // HttpException rather than a NullPointerException.
        if (("".equals(requestUrl)) || (requestUrl == null)) {
            throw new HttpException("The RequestUrl can't be Null or '' ");
        }

        LogUtil.log(LogUtil.DEBUG, "RequestURL---->" + requestUrl);
        URL qUrl = new URL(requestUrl);
        this.conn = (HttpURLConnection) qUrl.openConnection();
        this.conn.setDoInput(true);
        this.conn.setDoOutput(true);
        // Connecting and reading each give up after 20000 ms.
        this.conn.setConnectTimeout(20000);
        this.conn.setReadTimeout(20000);
        this.conn.setRequestProperty("Connection", "Keep-Alive");
        this.conn.setRequestProperty("Charset", "UTF-8");
        this.conn.setInstanceFollowRedirects(false);
        this.conn.setRequestProperty("User-Agent", "Android/1.0");
        this.conn.setRequestProperty("Host", this.conn.getURL().getPort() == -1 ? this.conn.getURL().getHost()
                : this.conn.getURL().getHost() + ":" + this.conn.getURL().getPort());

        if((authorityInfo.sessionId != null) && (!authorityInfo.sessionId.equals(""))){
            this.conn.setRequestProperty("Cookie", "JSESSIONID=" + authorityInfo.sessionId);
        }
        if((authorityInfo.userToken != null) && (!authorityInfo.userToken.isEmpty())){
            // The check reads the parameter's userToken, but the header value comes from getToken,
            // which reads the AuthorityInfo passed to the constructor.
            this.conn.setRequestProperty("Authorization", "OAuth2 " + getToken());
        }
    }
    @Override
    protected String getToken() {
        return mAuthorityInfo.userToken;
    }

    @Override
    protected String getRootCerAddr() {
        return mAuthorityInfo.getRootCerAddr();
    }

    @Override
    protected String getSessionId() {
        return mAuthorityInfo.sessionId;
    }

    @Override
    protected String getVersion() {
        return "c5x";
    }
}
