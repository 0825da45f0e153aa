/*
 * Runs a user login in three server steps and keeps the outcome in the shared AuthorityInfo. An
 * EDS dispatch request picks the EPG base address, an authorize request fetches an encrypted
 * challenge token, and a token request sends a 3DES authenticator built from the password, MAC and
 * IP, then stores the returned access token. Each server step is packed into a RequestMessage and
 * run through a ResultRunable that is given this object and the name of a runback method; the
 * runback methods here turn a parsed response into a ServiceResult. Token refresh, logout and
 * password change use the same pattern. Call login first, because refreshToke and logout read the
 * EPG address and token it fills in.
 */
package com.huawei.mediawork.lib.service;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.huawei.mediawork.lib.core.MediaworkManager;
import com.huawei.ott.dataPersist.SQLiteUtils;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.BusiessLogicManager;
import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.manager.c5x.basicbusiness.CertificateLoginRespDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.FailResult;
import com.huawei.ott.manager.c5x.basicbusiness.SuccessResult;
import com.huawei.ott.manager.c5x.selfservice.UpdatePasswordC5XReq;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.basicbusiness.AuthenticateRespData;
import com.huawei.ott.manager.dto.basicbusiness.LogoutReq;
import com.huawei.ott.manager.dto.basicbusiness.LogoutResp;
import com.huawei.ott.manager.impl.c5x.UpdatePasswordC5XRes;
import com.huawei.ott.utils.Add3DES;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.RequestAddress;
import com.huawei.ott.utils.SaveObjUtil;
import com.huawei.epg.main.util.HttpHelper;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Enumeration;

import org.json.JSONObject;

/**
 * Acts as the business-logic callback target for every ResultRunable it creates, and handles the
 * timeout and system-exception paths by returning failed ServiceResults.
 */
public class LoginService
        implements BusiessLogicManager, ExceptionInterface {

    /**
     * Tag for the Log calls made during a password change.
     */
    private String TAG = "LoginC5XServiceManagerNew";

    /**
     * Set by init_manager and cleared by release_manager; the login flow looks addresses up
     * through RequestAddress.getInstance() instead of this field.
     */
    protected SQLiteUtils sQLite = null;

    protected RequestAddress requestAddress;

    /**
     * Set by login and read later by getAuthorize, getToke and the authorize runback, so these
     * fields hold the credentials of the most recent login call.
     */
    protected String username;
    protected String password;
    protected String terminalType;
    protected String profileId;
    protected static final String LOG_OUT_SUCCESS = "0";
    /**
     * Failure code that runbackUpdatePass compares against once it has rewritten the server's
     * decimal code as hex with a 0x0 prefix.
     */
    protected static final String UPDATE_PASS_FAIL_PASS = "0x05200003";
    protected static final String UPDATE_PASS_SUCCESS = "0";
    /**
     * Number of characters that getXmppPassword keeps after its prefix.
     */
    private static final int XMPP_PASSWORD_LENTH = 6;

    /**
     * Shared with every ResultRunable created here; login writes epgUrl, userToken and userName
     * into it.
     */
    private AuthorityInfo mAuthorityInfo;

    protected static final String EPG = "epg";
    protected static final String EDS = "eds";
    private static final String RUNBACK_METHOD_SPLASH = "runbackRequestLoginInSplash";
    private static final String RUNBACK_METHOD_LOGIN = "runbackRequestLoginInLogin";
    private static final String RUNBACK_METHOD_LOGIN_AUTHORIZE = "runbackRequestLoginInAuthorize";
    private static final String RUNBACK_METHOD_LOGIN_TOKE = "runbackRequestLoginInToke";
    protected static final String RETURN_TYPE_REDIRECT = "0";
    protected static final String RETURN_TYPE_RESULT = "1";
    private static final String EDS_MAIN = "0";
    protected static final String ERROR_TIME_OUT = "TIMEOUT";
    protected String loginType = EDS;
    protected boolean isHttpsTranslate = false;
    private String mReturnType = RETURN_TYPE_REDIRECT;

    /**
     * The AuthorityInfo passed in receives the EPG address and tokens, so the caller sees the
     * login results through that same object.
     */
    public LoginService(AuthorityInfo authorityInfo) {
        super();
        LogUtil.log(LogUtil.DEBUG, " init LoginServiceManager. <初始化LoginServiceManager。>");
        mAuthorityInfo = authorityInfo;
        init_manager();
        isHttpsTranslate = false;
    }

    public void init_manager() {
        sQLite = SQLiteUtils.GetInstance();
        requestAddress = RequestAddress.getInstance();
    }

    public void release_manager() {
        sQLite = null;
        requestAddress = null;
    }

    /**
     * Stores the credentials, then runs dispatch, authorize and token requests one after another;
     * the result comes from the token step, or from the authorize step if it fails.
     */
    public ServiceResult login(String username, String password, String terminalType) {
        this.username = username;
        this.password = password;
        this.terminalType = terminalType;
        return requestLogin(false, RUNBACK_METHOD_LOGIN);
    }

    /**
     * Queries EDS with return_type=1 so that the answer is JSON rather than a redirect, then
     * derives the EPG base address from its epgurl field.
     */
    private ServiceResult requestLogin(boolean isBackupUrl, String runbackMethodName) {
        RequestAddress.Address address = RequestAddress.Address.LOGIN_EDS_DISPATCH;
        String url = "http://" + mAuthorityInfo.edsIp + ":" + mAuthorityInfo.edsPort + RequestAddress.getInstance().getAddress(address) + "&UserID=" + this.username + "&return_type=1";
        String epgurl = "";

        try {
            String jsonstring = HttpHelper.doGetOnlyUrl(url);
            JSONObject json = new JSONObject(jsonstring);
            String redirectUrl = json.optString("epgurl");
            // Keeps only the text before /EPG/, so a value made of scheme, host and port, then
            // /EPG/ and a path, becomes scheme, host and port. A missing field or a value without
            // /EPG/ gives indexOf -1, so substring throws and epgurl stays empty.
            epgurl = redirectUrl.substring(0, redirectUrl.indexOf("/EPG/"));
        } catch (Exception e) {
            ServiceResult result = new ServiceResult();
            result.success = false;
            result.msg = "getEdsError" + e.toString();
        }

        // The startsWith check accepts both http and https; an empty or malformed value makes the
        // code fall back to the default EPG address.
        if (epgurl != null && epgurl.startsWith("http")) {
            mAuthorityInfo.epgUrl = epgurl;
        } else {
            mAuthorityInfo.epgUrl = AuthorityInfo.EPG_DEFAULT_URL;
        }


        // Runs whatever the dispatch outcome was, because epgUrl is always set by this point.
        return getAuthorize();
    }

    /**
     * Asks the EPG for an EncryToken challenge for the current user. The response is parsed as
     * CertificateLoginRespDataC5X and handed to runbackRequestLoginInAuthorize, and the pid stays
     * unset because it is null.
     */
    private ServiceResult getAuthorize() {
        String pid = null;
        int returnMode = 1;
        Class<?> clazz = CertificateLoginRespDataC5X.class;
        ResultRunable eds_TaskUnit = new ResultRunable(mAuthorityInfo);

        eds_TaskUnit.setBusiessLogicManager(this);

        RequestAddress.Address address = RequestAddress.Address.LOGIN_AUTHORIZE;
        StringBuffer sb = new StringBuffer(mAuthorityInfo.epgUrl).append(RequestAddress.getInstance().getAddress(address)).append(
                "?response_type=").append("EncryToken").append("&client_id=").append("AndroidPhone").append(
                "&userid=").append(this.username);
        String url = sb.toString();
        RequestMessage message = envelopeRequestMsg(url, clazz, returnMode, null, address, pid);

        eds_TaskUnit.setBusiessLogicManager(this);
        eds_TaskUnit.setRequestMessage(message);
        eds_TaskUnit.setRunbackMethodName(RUNBACK_METHOD_LOGIN_AUTHORIZE);
        return eds_TaskUnit.runAndGetResult();
    }

    public ServiceResult runbackRequestLoginInAuthorize(ResponseC5XEntity respData) {

        LogUtil.log(LogUtil.DEBUG, "EDS dispatch success，服务器挑战字获取成功.");

        ServiceResult result = null;
        CertificateLoginRespDataC5X loginResp = (CertificateLoginRespDataC5X) respData;
        LogUtil.log(LogUtil.DEBUG, "loginResp.getLoginSuccess()=" + loginResp.getLoginSuccess());

        // Treats the step as failed unless the response has a success part carrying an EncryToken.
        if (loginResp == null || loginResp.getLoginSuccess() == null
                || loginResp.getLoginSuccess().getEncryToken() == null) {
            result = new ServiceResult();
            result.success = false;
            result.msg = "login fail";

        } else {
            // the authenticator of the token request carries this challenge
            this.mAuthorityInfo.userToken = loginResp.getLoginSuccess().getEncryToken();
            // The token request runs inside this runback, so the value returned here, and
            // therefore by login, is the token step's result.
            result = getToke();
            // Set after the token request returns, whatever that request's outcome was.
            this.mAuthorityInfo.userName = this.username;
        }
        return result;
    }

    /**
     * Returns the id unchanged.
     */
    private String getXmppUserId(String itvId) {
        return itvId;
    }

    /**
     * Builds "#|" followed by exactly six characters of the id. Shorter ids are padded with '0'
     * and longer ones are truncated: "abc" gives "#|abc000", "12345678" gives "#|123456", and a
     * six-character id is kept whole.
     */
    private String getXmppPassword(String itvId) {
        String result;
        if (itvId == null || itvId.isEmpty()) {
            result = "#|000000";// 对于 NULL 状态，确保这个字符串有效。
        } else {
            StringBuilder sb = new StringBuilder("#|");
            int len = XMPP_PASSWORD_LENTH - itvId.length();
            // A length of exactly six gives len 0 and goes to the substring branch, which returns
            // the whole id.
            if (len > 0) {
                sb.append(itvId);
                for (int i = 0; i < len; i++) {
                    sb.append('0');
                }
            } else {
                sb.append(itvId.substring(0, XMPP_PASSWORD_LENTH));
            }
            result = sb.toString();
        }

        return result;
    }

    /**
     * Sends the EncryToken grant with a generated authenticator and marks the request with pid
     * LOGIN_VALIDATE. Any exception from the task becomes a failed result carrying the exception
     * text.
     */
    private ServiceResult getToke() {
        String pid = "LOGIN_VALIDATE";
        Class<?> clazz = CertificateLoginRespDataC5X.class;
        ResultRunable eds_TaskUnit = new ResultRunable(mAuthorityInfo);

        eds_TaskUnit.setBusiessLogicManager(this);

        RequestAddress.Address address = RequestAddress.Address.LOGIN_TOKEN;

        // generateAuthenticator reads mAuthorityInfo.userToken, so this call needs the challenge
        // that the authorize runback stored.
        String authinfo = generateAuthenticator("0001", this.username, this.password);
        StringBuffer sb = new StringBuffer(mAuthorityInfo.epgUrl).append(RequestAddress.getInstance().getAddress(address)).append(
                "?grant_type=EncryToken").append("&client_id=").append("AndroidPhone").append(
                "&UserID=").append(this.username).append("&DeviceType=").append("AndroidPhone").append(
                "&DeviceVersion=").append("1.3").
                append("&authinfo=").append(authinfo).
                append("&userdomain=1&datadomain=3&accountType=1").append("");

        String url = sb.toString();
        RequestMessage message = envelopeRequestMsg(url, clazz, 1, null, address, pid);
        // only the address is logged, the query carries the authenticator
        Log.e("GetToke---->>", url.substring(0, url.indexOf('?')));
        eds_TaskUnit.setRequestMessage(message);
        eds_TaskUnit.setBusiessLogicManager(this);
        eds_TaskUnit.setRunbackMethodName(RUNBACK_METHOD_LOGIN_TOKE);
        ServiceResult result = null;
        try {
            result = eds_TaskUnit.runAndGetResult();
        } catch (Exception e1) {
            result = new ServiceResult();
            result.success = false;
            result.msg = e1.toString();
        }
        return result;
    }


    /**
     * Sends a refresh_token grant carrying the current userToken. The query is appended to the URL
     * and is also passed as the message body. The returned ServiceResult is discarded, and
     * failures are only logged.
     */
    public void refreshToke() {
        String pid = null;
        int returnMode = 1;
        Class<?> clazz = CertificateLoginRespDataC5X.class;
        ResultRunable eds_TaskUnit = new ResultRunable(mAuthorityInfo);

        eds_TaskUnit.setBusiessLogicManager(this);

        RequestAddress.Address address = RequestAddress.Address.LOGIN_TOKEN;
        StringBuffer sb = new StringBuffer(mAuthorityInfo.epgUrl).append(RequestAddress.getInstance().getAddress(address));

        StringBuffer data = new StringBuffer("?grant_type=refresh_token&refresh_token=");
        data.append(mAuthorityInfo.userToken).append("&client_id=").append("AndroidPhone").append(
                "&client_secret=1");
        sb.append(data);

        String url = sb.toString();
        RequestMessage message = envelopeRequestMsg(url, clazz, returnMode, data.toString(), address, pid);

        eds_TaskUnit.setRequestMessage(message);
        eds_TaskUnit.setBusiessLogicManager(this);
        // runbackRequestRefreshToke puts the new refresh token into userToken, so the next refresh
        // sends that value.
        eds_TaskUnit.setRunbackMethodName("runbackRequestRefreshToke");


        try {
            LogUtil.log(LogUtil.DEBUG, "add EDS dispatch thread，<添加EDS调度线程--------refreshToke>");

            eds_TaskUnit.runAndGetResult();
        } catch (Exception e) {
            LogUtil.log(LogUtil.ERROR, "add eds thread error " + e.toString());
        }

    }

    /**
     * A respCode of "400" fails, using the server's error text or "invalid_client". Any other code
     * counts as success, whether or not a success part is present. When a success part is present,
     * its access_token replaces the challenge held in userToken.
     */
    public ServiceResult runbackRequestLoginInToke(ResponseC5XEntity respData) {

        LogUtil.log(LogUtil.DEBUG, "EDS dispatch success，服务器调度成功.");


        CertificateLoginRespDataC5X responseData = (CertificateLoginRespDataC5X) respData;
        String code = responseData.getRespCode();

        ServiceResult result = new ServiceResult();

        if ("400".equals(code)) {
            result.success = false;
            FailResult res = responseData.getLoginFail();
            if (res != null) {
                result.msg = responseData.getLoginFail().getError();
            } else {
                result.msg = "invalid_client";
            }
        } else {
            Log.d("CertificateLoginHandler",
                    "login success,then begin config update service...");

            SuccessResult res = responseData.getLoginSuccess();
            if (res != null) {
                mAuthorityInfo.userToken = responseData.getLoginSuccess().getAccess_token();
            }
            result.success = true;

        }

        return result;
    }

    /**
     * Gives the same handling as the token runback for code "400"; for any other code it stores
     * the returned refresh_token, not the access token, in userToken.
     */
    public ServiceResult runbackRequestRefreshToke(ResponseC5XEntity respData) {
        LogUtil.log(LogUtil.DEBUG, "EDS dispatch success，服务器调度成功.");

        CertificateLoginRespDataC5X responseData = (CertificateLoginRespDataC5X) respData;

        ServiceResult serviceResult = new ServiceResult();

        String code = responseData.getRespCode();
        if ("400".equals(code)) {
            serviceResult.success = false;
            FailResult res = responseData.getLoginFail();
            if (res != null) {
                serviceResult.msg = responseData.getLoginFail().getError();
            } else {
                serviceResult.msg = "invalid_client";
            }
        } else {
            Log.d("CertificateLoginHandler",
                    "login success,then begin config update service...");

            SuccessResult res = responseData.getLoginSuccess();
            if (res != null) {
                mAuthorityInfo.userToken = responseData.getLoginSuccess().getRefresh_token();
            }
        }

        return serviceResult;
    }


    /**
     * Derives the 3DES key from the mode and password, then encrypts a '$'-joined string and
     * returns it hex-encoded. For user u1 the plaintext is
     * random$token$u1$MAC$IP$MAC$Reserved$OTT.
     */
    private String generateAuthenticator(String encryMode, String userId, String password) {
        Add3DES add3des = new Add3DES();
        byte[] keybyte = add3des.getKey(encryMode, password);

        String macAddress = getLocalMacAddress();
        // A null IP is appended by StringBuilder as the text "null".
        String terminalIp = getLocalIpAddress();
        StringBuilder des = new StringBuilder();
        des.append(add3des.getRandaom())
                .append("$").append(mAuthorityInfo.userToken)
                .append("$").append(userId)
                .append("$").append(macAddress)
                .append("$").append(terminalIp)
                .append("$").append(macAddress)
                .append("$").append("Reserved")
                .append("$").append("OTT");
        String authenticator = des.toString();

        // getBytes() uses the platform default charset.
        byte[] desResult = add3des.encrypt3DESMode(keybyte, authenticator.getBytes());
        return Add3DES.to0HexString(desResult);
    }

    @Deprecated
    public void saveGuestInfo2DB(String username, String password) {
    }

    /**
     * Get the ip address.
     */
    protected String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }

    /**
     * Get the Wi-Fi MAC address without colons.
     */
    protected String getLocalMacAddress() {
        WifiManager wifi = (WifiManager) MediaworkManager.getInstance().getAppContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // When Wi-Fi reports no MAC, a fixed hex string goes into the authenticator instead.
        return (info.getMacAddress() != null) ? info.getMacAddress().replaceAll(":", "") : "00616C637312";
    }

    /**
     * envelop the request messages to RequestMessage
     */
    protected RequestMessage envelopeRequestMsg(String url, Class<?> clazz,
                                                int requestMode,
                                                String messageToHttpServer) {
        RequestMessage reqMes = new RequestMessage();
        reqMes.setRequestUrl(url);
        reqMes.setClazz(clazz);
        // The message is set only when non-null, so requests without a body leave it unset.
        if (messageToHttpServer != null) {
            reqMes.setMessage(messageToHttpServer);
        }

        reqMes.setReqeustMode(requestMode);

        return reqMes;
    }

    /**
     * Adds the RequestAddress.Address to the message, and sets a pid only when one is given.
     */
    protected RequestMessage envelopeRequestMsg(String url, Class<?> clazz,
                                                int requestMode,
                                                String messageToHttpServer,
                                                RequestAddress.Address address,
                                                String pid) {
        RequestMessage reqMes = new RequestMessage();
        reqMes.setRequestUrl(url);
        reqMes.setClazz(clazz);
        reqMes.setAddress(address);
        if (messageToHttpServer != null) {
            reqMes.setMessage(messageToHttpServer);
        }

        if (pid != null) {
            reqMes.setPid(pid);
        }
        reqMes.setReqeustMode(requestMode);

        return reqMes;
    }

    /**
     * Ignores the address and pid and returns the same failed "TIME_OUT" result for every request.
     */
    public ServiceResult runbackTimeoutException(RequestAddress.Address address, String pid) {
        ServiceResult result = new ServiceResult();
        result.success = false;
        result.msg = "TIME_OUT";
        return result;
    }

    /**
     * Reports every system exception with the single label SYSTEM_OTHER_EXCEPTION.
     */
    public ServiceResult runbackSystemException(RequestAddress.Address address, String pid) {
        String exception = "SYSTEM_OTHER_EXCEPTION";
        return runbackException(exception);
    }

    @Deprecated
    private String getUpdateUrl() {
        // Returns null when no AuthenticateRespData has been saved under this key.
        Object obj = SaveObjUtil.getObjectInfo("AuthenticateRespData");

        if (obj == null) {
            return null;
        } else {
            AuthenticateRespData data = (AuthenticateRespData) obj;
            StringBuilder url = new StringBuilder();
            url.append(data.getStrUpgradedomain()).append(
                    "?TYPE=").append(RequestAddress.getInstance().getType(RequestAddress.Type.ANDROIDPHONE)).append("&MAC=")
                    .append(getLocalMacAddress()).append("&USER=").append(mAuthorityInfo.userName).append("&VER=").append(
                            MediaworkManager.getInstance().getAppContext());
            return url.toString();
        }
    }

    //取apk包下载地址
    private String getDownloadUrl() {
        // Returns null with no saved AuthenticateRespData; otherwise returns the upgrade domain
        // with the phone TYPE and FILENAME=OTT.apk.
        Object obj = SaveObjUtil.getObjectInfo("AuthenticateRespData");

        if (obj == null) {
            return null;
        } else {
            AuthenticateRespData data = (AuthenticateRespData) obj;
            StringBuilder url = new StringBuilder();
            url.append(data.getStrUpgradedomain()).append(
                    "?TYPE=").append(RequestAddress.getInstance().getType(RequestAddress.Type.ANDROIDPHONE)).append("&FILENAME=OTT.apk");
            return url.toString();
        }
    }

    /**
     * Sends a LogoutReq envelope to epgUrl plus the logout path, with request mode 0 and runback
     * runbackLogout; the userId becomes the request's type. Exceptions from the task are only
     * printed.
     */
    public void logout(String userId) {
        Context application = MediaworkManager.getInstance().getAppContext();
        if (application == null) {
            // Each of these checks ends the whole process with status 0 instead of returning, so a
            // missing context, EPG address, address table, logout path or envelope terminates the
            // app.
            System.exit(0);
        }
        String epgurl = this.mAuthorityInfo.epgUrl;
        if (epgurl == null) {
            System.exit(0);
        }

        RequestAddress requestAddress = RequestAddress.getInstance();
        Log.i("dd9", "----logout--requestAddress -" + requestAddress);
        if (requestAddress == null) {
            System.exit(0);
        }

        String logout = requestAddress.getAddress(RequestAddress.Address.LOG_OUT);

        if (logout == null) {
            System.exit(0);
        }

        LogoutReq logoutReq = new LogoutReq();
        if (logoutReq == null) {
            System.exit(0);
        }
        logoutReq.setType(userId);

        String logoutRequest = logoutReq.envelopSelf();

        if (logoutRequest == null) {
            System.exit(0);
        }

        RequestMessage reqRating = this.envelopeRequestMsg(
                epgurl.concat(logout),
                LogoutResp.class,
                0,
                logoutRequest);

        ResultRunable logoutTask = new ResultRunable(this.mAuthorityInfo);
        logoutTask.setBusiessLogicManager(this);
        logoutTask.setRequestMessage(reqRating);
        logoutTask.setRunbackMethodName("runbackLogout");


        try {
            logoutTask.runAndGetResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Wraps an error label in a failed ServiceResult; runbackSystemException uses it as well.
     */
    public ServiceResult runbackException(String exception) {
        ServiceResult result = new ServiceResult();
        result.msg = exception;
        result.success = false;
        return result;
    }

    /**
     * Returns exactly 24 bytes, the 3DES key length, built from the key's UTF-8 bytes. "abc" fills
     * the first 3 bytes and leaves 21 zero bytes; a 30-byte key keeps only its first 24.
     */
    public static byte[] generateKeyBytes(String key) {
        byte[] keyBytes = null;

        try {
            keyBytes = key.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        byte[] bts = new byte[24];
        Byte by = Byte.valueOf("0");
        Arrays.fill(bts, by.byteValue());

        if (keyBytes != null) {
            if (keyBytes.length <= 24) {
                System.arraycopy(keyBytes, 0, bts, 0, keyBytes.length);
            } else {
                System.arraycopy(keyBytes, 0, bts, 0, 24);
            }
        }

        return bts;
    }

    /**
     * Both passwords pass through Add3DES.getPinPass before they are sent to a configured base
     * address. Any exception becomes a failed result holding the exception text; otherwise
     * runbackUpdatePass decides the outcome.
     */
    public ServiceResult updatePassword(String oldPwd, String newPwd, String userid) {
        Log.e(TAG, "==updatePassword==");
        UpdatePasswordC5XReq updatePass = new UpdatePasswordC5XReq();

        updatePass.setmNewPwd(Add3DES.getPinPass(newPwd));
        updatePass.setmOldPwd(Add3DES.getPinPass(oldPwd));
        updatePass.setmUserId(userid);

        String url = com.pelvarex.launcher.MyConfiguration.WEIXIN + "/Weixin/UpdatePasswordServlet";
        // This envelope variant sets the pid to the response class's name.
        RequestMessage reqRating = this.envelope_RequestMessage(
                url,
                UpdatePasswordC5XRes.class,
                0,
                updatePass.envelopSelf());

        ResultRunable logoutRunnable = new ResultRunable(this.mAuthorityInfo);
        logoutRunnable.setBusiessLogicManager(this);
        logoutRunnable.setRequestMessage(reqRating);
        logoutRunnable.setRunbackMethodName("runbackUpdatePass");

        ServiceResult result = null;
        try {
            result = logoutRunnable.runAndGetResult();
        } catch (Exception e) {
            e.printStackTrace();
            result = new ServiceResult();
            result.success = false;
            result.msg = e.toString();
        }
        return result;
    }

    /**
     * Uses the fully qualified name of the response class as the pid and logs it.
     */
    protected RequestMessage envelope_RequestMessage(String url, Class<?> clazz, int requestMode, String messageToHttpServer) {
        RequestMessage reqMes = new RequestMessage();
        reqMes.setRequestUrl(url);
        reqMes.setClazz(clazz);
        reqMes.setPid(clazz.getName());
        Log.e(TAG, "pid==>" + clazz.getName());
        if (messageToHttpServer != null) {
            reqMes.setMessage(messageToHttpServer);
        }

        reqMes.setReqeustMode(requestMode);
        return reqMes;
    }

    /**
     * Only a code of "0" succeeds; result.msg is not set, so callers see only the success flag.
     */
    public ServiceResult runbackUpdatePass(ResponseEntity respData) {
        ServiceResult result = new ServiceResult();

        UpdatePasswordC5XRes pwdResp = (UpdatePasswordC5XRes) respData;
        Log.e(TAG, "===runbackUpdatePass==");
        String retCode = pwdResp.getmStrRetcode();

        Log.e(TAG, "===retCode1==" + retCode);

        if (retCode.equals("0")) {
            retCode = UPDATE_PASS_SUCCESS;
        } else {
            // Parses the code as decimal and reformats it as hex with a "0x0" prefix. 85983235
            // becomes "0x05200003", which equals UPDATE_PASS_FAIL_PASS, and a non-numeric code
            // makes parseLong throw NumberFormatException.
            retCode = "0x0" + Long.toHexString(Long.parseLong(retCode));
        }

        Log.e(TAG, "===retCode2==" + retCode);

        if (UPDATE_PASS_SUCCESS.equals(retCode)) {
            result.success = true;
        } else if (UPDATE_PASS_FAIL_PASS.equals(retCode)) {
            result.success = false;
        } else {
            result.success = false;
        }
        return result;
    }
}
