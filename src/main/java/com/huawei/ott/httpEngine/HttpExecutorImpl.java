/*
 * Performs one XML request per instance and returns either a parsed response entity or the raw
 * body stream. requestInit stores the RequestMessage and opens an HttpURLConnection with timeouts,
 * a Host header, a session cookie and an optional Authorization header.
 * sendHttpRequestToServerAndGetReponse then either drives that connection directly or hands the
 * URL, body, certificate address and cache settings to the native OTTCache layer. The response
 * bytes land in httpReponseStream and the status in respCode; getFinalResult or getFinalC5XResult
 * parse them through ParseXml and then disconnect. The calls must run in that order, because each
 * step reads fields the previous one set.
 */
package com.huawei.ott.httpEngine;

import com.huawei.ott.MyApplication;
import com.huawei.ott.facade.StatLoggerServiceProvider;
import com.huawei.ott.facade.entity.account.UserTraceLogger;
import com.huawei.ott.httpEngine.xml.ParseXml;
import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.config.Config;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.StringUtil;
import com.huawei.so.ComXmlRequest;
import com.huawei.so.ComXmlRespond;
import com.huawei.so.OTTCache;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HttpExecutorImpl {

    private static final String TAG = "HttpExecutorImpl";
    /**
     * Opened by requestInit and used for I/O only on the non-native path, but disconnected by the
     * result getters on either path.
     */
    protected HttpURLConnection conn;
    protected RequestMessage message;
    
    private boolean isNativeHttp = true;
    /**
     * Body of the last response. It stays unset when the native layer returns no bytes, and
     * getUntreatedInputStream hands it out unparsed.
     */
    private InputStream httpReponseStream;
    
    /**
     * Text form of the native status code. Only the native branch sets it, and it is passed to the
     * C5X parser and onto the result.
     */
    private String respCode;
    
    private StatLoggerServiceProvider statLoggerServiceProvider;

    protected static final int URL_REDIRECT_302 = 302;
    protected static final int URL_REDIRECT_303 = 303;
    protected static final int CONNECT_TIME_OUT = 20000;
    
    protected static final int READ_TIME_OUT = 20000;
    
    private Config config;
    /**
     * Fallback native timeOut, used when the message's cacheTime is 0.
     */
    private static final int CACHE_TIME = 300;

    private static final int NATIVE_HTTP_NORMAL_BACK = 200;
    private static final int NATIVE_HTTP_CREATED_BACK = 201;
    private static final int NATIVE_HTTP_TIME_OUT_CN = 401;
    /**
     * A native status of 0 is turned into a SocketTimeoutException.
     */
    private static final int NATIVE_HTTP_TIME_OUT = 0;
    /**
     * Accepted as success alongside 200, 201 and 302.
     */
    private static final int NATIVE_CACHE_NORMAL_BACK = 1;
    
    private static final String DEVICE = "Android Phone";
    
	private static List<UserTraceLogger> muserTraceLoggerlist = new ArrayList<UserTraceLogger>();

    // 初始化Http Request
    public void requestInit(RequestMessage message) throws IOException {
        // The message is stored before validation, and a redirect re-enters this method with the
        // same message carrying the Location URL.
        this.message = message;
        
        String requestUrl = message.getRequestUrl();
        // A null or empty URL raises the unchecked HttpException. A malformed one makes new URL
        // throw MalformedURLException, which is an IOException.
        if ("".equals(requestUrl) || requestUrl == null) {
            throw new HttpException("The RequestUrl can't be Null or '' ");
        } else {
            LogUtil.log(LogUtil.DEBUG, "RequestURL---->" + requestUrl);
            URL qUrl = new URL(requestUrl);
            // openConnection does not contact the server yet; the settings below take effect when
            // the request is actually sent.
            this.conn = (HttpURLConnection)qUrl.openConnection();// open connection
            this.conn.setDoInput(true); // allow inputs
            this.conn.setDoOutput(true); // allow outputs
            this.conn.setConnectTimeout(CONNECT_TIME_OUT);
            this.conn.setReadTimeout(READ_TIME_OUT);
            this.conn.setRequestProperty("Connection", "Keep-Alive");
            this.conn.setRequestProperty("Charset", "UTF-8");
            // Redirects are not followed automatically, so 302 and 303 can be re-initialised from
            // the Location header in the non-native send path.
            this.conn.setInstanceFollowRedirects(false); // prevent HTTP Redirector
            this.conn.setRequestProperty("User-Agent", "Android/1.0");

            // 设置主机端口 ipaddress:port
            this.conn.setRequestProperty("Host", this.conn.getURL().getPort() == -1 ? this.conn.getURL().getHost()
                    : new StringBuilder(this.conn.getURL().getHost()).append(":").append(this.conn.getURL().getPort()).toString());

            // 获取sessionId
            String sessionid = getSessionId();
            // A null or empty session id sends no Cookie header at all.
            if(sessionid != null && !sessionid.equals("")){
                this.conn.setRequestProperty("Cookie", "JSESSIONID=" + sessionid);
            }

            // 获取token
            if ("c5x".equals(getVersion())) {
                // Only the "c5x" platform version gets an Authorization header, of the form
                // "OAuth2 <token>", and only when a token exists.
                if (getToken() != null) {
                    this.conn.setRequestProperty("Authorization", "OAuth2" + " " + getToken());
                }
            }
        }
    }
    
    /**
     * getConnection
     */
    public HttpURLConnection getConnection() {
    	return this.conn;
    }

    /**
     * 获取本SDK对应的平台的SessionId
     */
    protected String getSessionId() {
        // These values are read from the application context on every call, so a session id or
        // token that changes after login is used by the next requestInit.
        return MyApplication.getContext().getSessonID();
    }

    /**
     * 获取本SDK对应的平台的Token
     */
    protected String getToken() {
        return MyApplication.getContext().getAccess_token();
    }

    protected String getRootCerAddr() {
    	return MyApplication.getContext().getRootCerAddr();
    }
    
    /**
     * 获取本SDK对应的平台的Version
     */
    protected String getVersion() {
        return MyApplication.getContext().getVersion();
    }

    /**
     * http 发送请求 获取响应信息
     */
    public void sendHttpRequestToServerAndGetReponse() throws Exception {
        // When isNativeHttp is false the prepared connection is used directly; otherwise the
        // native cache layer performs the whole request.
        if (!isNativeHttp) {
            // Mode 0 posts the message body and mode 1 issues a GET. Any other mode writes nothing
            // before the response code is read.
            if (this.message.getReqeustMode() == 0) {
                doPost();
            } else if (this.message.getReqeustMode() == 1) {
                doGet();
            }

            // 处理重定向
            if (this.conn.getResponseCode() == URL_REDIRECT_302 || this.conn.getResponseCode() == URL_REDIRECT_303) {
                this.message.setRequestUrl(this.conn.getHeaderField("Location"));
                requestInit(this.message);
                sendHttpRequestToServerAndGetReponse();
            } else {
                this.httpReponseStream = this.conn.getInputStream();
            }
        } else {
            LogUtil.log(LogUtil.DEBUG, "isUseCache----->" + message.getIsUseCache());
            LogUtil.log(LogUtil.DEBUG, "KPI：send | Url----->" + this.message.getRequestUrl());
            LogUtil.log(LogUtil.DEBUG, "KPI：send | message---->" + this.message.getMessage());
            LogUtil.log(LogUtil.DEBUG, "reqMode---->" + this.message.getReqeustMode());
            ComXmlRespond response = null;
            byte[] bits = null;
            
            // the request is handled by the native cache layer
            ComXmlRequest cxq = new ComXmlRequest();
            
            // The native request carries the token only for the "c5x" version, matching the header
            // rule in requestInit.
            if ("c5x".equals(getVersion())) {
                cxq.accessToken = getToken();
            }
            
            cxq.url = message.getRequestUrl();
            cxq.postMessage = message.getMessage();
            cxq.caUrl = getRootCerAddr();
            cxq.requestType = message.getReqeustMode();
            // A cacheTime of 0 means use the default, so 0 becomes 300, while a value such as 60
            // is passed through as 60.
            cxq.timeOut = message.getCacheTime() == 0 ? CACHE_TIME : message.getCacheTime();
            // isUseCache starts at 1 in RequestMessage unless the caller changes it.
            cxq.reDownloadFlag = message.getIsUseCache();
            
            OTTCache ottCache = new OTTCache();
            // The native call's result may be null; bits stays null then, and the request is
            // treated as a system exception below.
            response = (ComXmlRespond) ottCache.native_do_xml(cxq);
            
            if (response != null) {
            	bits = response.boady;
            }
            
            if (bits != null) {
                try {
                    // new String decodes with the platform default charset. The text is used only
                    // for logging and the session check; the raw bytes are what gets parsed later.
                    String stringbody = new String(bits);
                    LogUtil.log(LogUtil.DEBUG, "KPI：receive | message---->" + stringbody);
                    // A body containing retcode -2 or -3 is logged as an expired session. The
                    // native cache is cleared and an HttpException is thrown, which the
                    // OutOfMemoryError catch below does not intercept.
                    if (stringbody.contains("<retcode>-2</retcode>") || stringbody.contains("<retcode>-3</retcode>")) {
                        OTTCache.native_do_clean_cache();
                        LogUtil.log(LogUtil.DEBUG,
                        		"seesion is time out.<Session 过期> url is " + message.getRequestUrl());
                        throw new HttpException("The session is time out");
                    }
                } catch (OutOfMemoryError e) {
                    LogUtil.log(LogUtil.DEBUG, "OutOfMemoryError " + message.getRequestUrl());
                }
            } else {
                LogUtil.log(LogUtil.DEBUG, "KPI：receive message---->" + this.message.getRequestUrl() + "Response Message is null. <报文为空.> url is " +  message.getMessage());
            }
            // A null native result is rejected only after the logging above, which already
            // reported the missing body.
            if (response == null) {
                LogUtil.log(LogUtil.DEBUG, "System exception. <系统异常.> url is " + message.getRequestUrl());
                throw new Exception("system exception!");
            }
            long nativeback = response.httpCode;
            LogUtil.log(LogUtil.DEBUG, "response.httpCode---->" + nativeback);
            // Kept as text for the C5X parser and for setRespCode.
            respCode = String.valueOf(nativeback);
            // The statuses 200, 1, 302 and 201 count as success. If there are no body bytes, the
            // stream is left unset.
            if (nativeback == NATIVE_HTTP_NORMAL_BACK || nativeback == NATIVE_CACHE_NORMAL_BACK || nativeback == URL_REDIRECT_302 || nativeback == NATIVE_HTTP_CREATED_BACK) {
                if (bits != null) {
                    this.httpReponseStream = StringUtil.byteTOInputStream(bits);
                }
            } else if (nativeback == NATIVE_HTTP_TIME_OUT) {
                LogUtil.log(LogUtil.DEBUG, "socket time out exception. <Socket超时异常.> url is " + message.getRequestUrl());
                throw new SocketTimeoutException();
            } else if ("LOGIN_VALIDATE".equals(this.message.getPid())) {
                if (bits != null) {
                    this.httpReponseStream = StringUtil.byteTOInputStream(bits);
                }
            } else {
                LogUtil.log(LogUtil.DEBUG, "System exception. <系统异常.> url is " + message.getRequestUrl());
                throw new Exception("system exception!");
            }
        }
    }

    private void doPost() throws IOException {
        this.conn.setRequestMethod("POST");
        this.conn.setUseCaches(false);
        // With no body, only Content-Length 0 is sent and the output stream is never opened.
        if (this.message.getMessage() != null) {
            // getBytes uses the platform default charset, and Content-Length is the byte count,
            // not the character count. For example, three characters that each encode to two bytes
            // give 6.
            byte[] buff = this.message.getMessage().getBytes();
            this.conn.setRequestProperty("Content-Length", String.valueOf(buff.length));
            this.conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");

            // Every header must already be set here, because opening the output stream starts the
            // request.
            DataOutputStream os = new DataOutputStream(this.conn.getOutputStream());
            os.write(buff);
            os.flush();
            os.close();
        } else {
            this.conn.setRequestProperty("Content-Length", "0");
        }
    }

    private void doGet() throws IOException {
        this.conn.setRequestMethod("GET");

    }

    // 处理响应结果 变为appObject对象
    private <T extends ResponseEntity> T processResponseResult(InputStream inputstream, Class<?> clazz) throws Exception {
        // Delegates to the ParseXml singleton, which builds an instance of clazz from the XML
        // stream.
        return ParseXml.getInstance().parseXMLAndGetResult(inputstream, clazz);
    }

    // 处理响应结果 变为appObject对象
    private <T extends ResponseC5XEntity> T processResponseC5XResult(InputStream inputstream, Class<?> clazz)throws Exception {
        // Unlike processResponseResult, this also hands the native status code to the parser.
        return (T) ParseXml.getInstance().parseXMLAndGetResultC5X(respCode, inputstream, clazz);
    }

    // 获取最终响应结果
    public <T extends ResponseEntity> T getFinalResult() throws Exception {
        // httpReponseStream and message come from the preceding send, so this must run after
        // sendHttpRequestToServerAndGetReponse.
        T response = (T) processResponseResult(this.httpReponseStream, this.message.getClazz());

        LogUtil.log(LogUtil.DEBUG, "关闭网络连接.......");

        closeHttpConnection();

        return response;
    }
    
    // 获取最终响应结果
    public <T extends ResponseC5XEntity> T getFinalC5XResult() throws Exception {
        T response = (T) processResponseC5XResult(this.httpReponseStream, this.message.getClazz());

        // The finally disconnects even when setRespCode fails, for example on a null parse result.
        try {
            // respCode is still null if the non-native branch was taken, since only the native
            // branch sets it.
            response.setRespCode(respCode);
            
        } finally {
            LogUtil.log(LogUtil.DEBUG, "关闭网络连接.......");

            closeHttpConnection();
        }

        return (T) response;
    }

    // 获得未经过解析的字节流
    public InputStream getUntreatedInputStream() {

        // Does not disconnect; the connection stays open until closeHttpConnection is called.
        return this.httpReponseStream;
    }

    public void closeHttpConnection() {
        // conn is null only if requestInit never reached openConnection.
        if (conn != null) {
            conn.disconnect();
        }
    }

    public static String userTraceLoggerDateFormat() {
      	Calendar cal = Calendar.getInstance();
    	int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
    	int dstOffset = cal.get(Calendar.DST_OFFSET);
    	cal.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));
    	// Whole hours of the zone plus daylight offset, truncated by integer division. An offset
    	// of 8 h gives 8, while 5 h 30 min gives 5.
    	int hourOffset = (zoneOffset + dstOffset) / (60 * 60 * 1000);

        // The quoted 'UTC+0' is literal text; the hour offset and ":00" are appended after it, so
        // 8 yields "UTC+08:00".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'UTC+0'");
        String mFormatDate = dateFormat.format(new Date());
        return mFormatDate + hourOffset + ":00";
    }

}
