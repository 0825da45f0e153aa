/*
 * Routes login and logout either to subclass hooks or to a built-in flow chosen by the cloud
 * client type that CloudClientFactory reports. isHandleLogin decides which way to go: it returns
 * true here, so the custom hooks run unless a subclass overrides it. On the OTT path, the login
 * result fills a user id and a token into the caller's UserInfo, and that same object is kept in
 * mUserInfo for the later logout. Token validity for IPTV C58/C60 is judged from two times
 * persisted by Configuration.
 */
package com.huawei.mediawork.login;

import android.text.TextUtils;

import com.huawei.mediawork.core.BaseCloudClient;
import com.huawei.mediawork.core.CloudClientFactory;
import com.huawei.mediawork.core.CloudClientType;
import com.huawei.mediawork.core.config.Configuration;
import com.huawei.mediawork.core.context.OTTLibrary;
import com.huawei.mediawork.core.data.OperationResult;
import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.core.iptv.v1r5.IptvV1R5;
import com.huawei.mediawork.core.tools.DeviceMessageReader;
import com.huawei.mediawork.core.tools.OperationResultUtils;
import com.huawei.mediawork.lib.tools.Log;

public abstract class LoginBaseAdapter implements ILogin {

    protected static final String TAG = "LoginBaseAdapter";
    
    /**
     * Overwritten at the start of every login call and read by loginOut_OTT, which needs the user
     * id and token that login_OTT writes into this same object.
     */
    protected UserInfo mUserInfo = null;

    @Override
    public String login(UserInfo userInfo) throws EpgHttpException {
        BaseCloudClient cloudClient = CloudClientFactory.getCloudClient();
        CloudClientType ccType = cloudClient.getCloudClientType();
        Log.I(TAG, "Cloud client type: " + ccType);
        /**
         * 记录用户信息以便登出时使用.
         */
        mUserInfo = userInfo;
        
        // The base returns true, so a subclass must override isHandleLogin to reach the switch on
        // client type below.
        boolean isSystem = isHandleLogin();
        String operationResultString = null;
        /**
         * 系统登录.
         */
        if (!isSystem) {
            Log.D(TAG, "Using the system login.");
            
            switch (ccType) {
                // Both OTT types go through the two-step login_OTT, whose OperationResult is then
                // serialized to a JSON string.
                case OTT_ZH:
                case OTT_EN:
                    /**
                     * 当设备注册成功后，为了记录登出所需要的token，将全局用户信息进行赋值.
                     */
                    OperationResult operationResult = login_OTT(userInfo);
                    operationResultString = OperationResultUtils.buildOperationJsonString(operationResult);
                    break;
                case IPTV_C60:
                case IPTV_C58:
                case IPTV_V1R5:
                    // IPTV types return the client's login string unchanged, without parsing it.
                    operationResultString = cloudClient.login(userInfo);
                    break;
                default:
                    // An unknown type leaves the result null, which the empty check below turns
                    // into a 1401 result.
                    Log.E(TAG, "Unknown client cloud type.");
                    break;
            }
        } else {
            /**
             * 定制化登录.
             */
            Log.D(TAG, "Using the custom login.");
            
            operationResultString = loginCustom(userInfo);
        }
        // A null or empty result from any path, such as a custom hook returning null, becomes a
        // JSON result built from code 1401.
        if (TextUtils.isEmpty(operationResultString)) {
            operationResultString = OperationResultUtils.buildOperationJsonString(OperationResultUtils.getOperationResultServer(
                    1401));
        }
        
        return operationResultString;
    }

    @Override
    public String loginOut() throws EpgHttpException {
        String operationResultString;
        OperationResult operationResult;
        if (!isHandleLogin()) {
            Log.D(TAG, "Using the system loginOut.");

            BaseCloudClient cloudClient = CloudClientFactory.getCloudClient();
            CloudClientType ccType = cloudClient.getCloudClientType();
            Log.I(TAG, "Cloud client type: " + ccType);

            boolean isSuccess = false;
            switch (ccType) {
                case OTT_ZH:
                case OTT_EN:
                    isSuccess = loginOut_OTT();
                    break;
                case IPTV_C60:
                case IPTV_C58:
                    isSuccess = loginOut_IPTV_C();
                    break;
                case IPTV_V1R5:
                    isSuccess = loginOut_IPTV_V1R5();
                    break;
                default:
                    Log.E(TAG, "Unknown client cloud type.");
                    break;
            }
            // Only a true flag yields code 1200; an unknown client type leaves isSuccess false and
            // so reports failure with code 1401.
            if (isSuccess) {
                operationResult = OperationResultUtils.getOperationResultServer(1200);
                operationResult.setOpText("Login out successful.");
                operationResultString = OperationResultUtils.buildOperationJsonString(operationResult);
            } else {
                operationResult = OperationResultUtils.getOperationResultServer(1401);
                operationResult.setOpText("Login out failed.");
                operationResultString = OperationResultUtils.buildOperationJsonString(operationResult);
            }
        } else {
            Log.D(TAG, "Using the custom loginOut.");
            operationResultString = loginOutCustom();
        }

        return operationResultString;
    }

    /**
     * IPTV C58/C60 logout sends no request and always reports success.
     */
    protected boolean loginOut_IPTV_C() throws EpgHttpException {
        return true;
    }
    
    /**
     * OTT登录，包括终端注册和获取Token.
     */
    protected OperationResult login_OTT(UserInfo userInfo) throws EpgHttpException {
        BaseCloudClient cloudClient = CloudClientFactory.getCloudClient();
        OperationResult result;
        OperationResult opResult;
        // Step one: the client login returns a JSON result whose opText carries the user id when
        // the code is 1200.
        String operationResultString = cloudClient.login(userInfo);
        opResult = OperationResultUtils.getOperationResult(operationResultString);
        if (opResult.getOpCode() == 1200) {//获取用户ID成功，进入下一步
            Log.D(TAG, "OTT login successful, return userId. UserId: " + opResult.getOpText());
            userInfo.setUserId(opResult.getOpText());
            
            // Step two registers this device for that user id; on code 1200 the opText of the
            // reply is the token.
            operationResultString = CloudClientFactory.getCloudClient().deviceRegistration(userInfo.getUserId(), DeviceMessageReader.getDeviceId());
            result = OperationResultUtils.getOperationResult(operationResultString);
            if (result.getOpCode() == 1200) {
                /**
                 * 获取Token成功.
                 */
                Log.D(TAG, "OTT device registration successful, return token.");
                // The token is stored on userInfo for logout; the returned result carries the
                // token in opText and the user id in attribute.
                userInfo.setToken(result.getOpText());
                result.setOpCode(1200);
                result.setOpText(result.getOpText());
                result.setAttribute(userInfo.getUserId());
            } else {
                /**
                 * 注册失败.
                 */
                Log.E(TAG, "OTT device registration fail, can't not get a correct token.");
            }
        } else {//获取用户ID失败，直接返回给业务UI
            Log.E(TAG, "OTT login fail, can't not get a correct userId.");
            result = opResult;
        }
        
        return result;
    }
    
    protected boolean loginOut_OTT() throws EpgHttpException {
        // Without a prior login call there is no user id or token to deregister with, so the
        // method reports failure.
        if (mUserInfo != null) {
            String temp = DeviceMessageReader.getDeviceId();
            String operationResultString = CloudClientFactory.getCloudClient()
                        .deviceDeregistration(mUserInfo.getUserId(),
                                temp, mUserInfo.getToken());
            // Any non-empty response counts as success; its code is not checked.
            if (!TextUtils.isEmpty(operationResultString)) {
                return true;
            }
        }
        Log.W(TAG, "OTT login out failed.");
        return false;
    }
    
    protected boolean loginOut_IPTV_V1R5() throws EpgHttpException {
        // The cast holds only because loginOut calls this method solely in the IPTV_V1R5 case.
        IptvV1R5 cloudClient = (IptvV1R5) CloudClientFactory.getCloudClient();
        return cloudClient.logout(0);
    }
    
    /**
     * 判断Token是否有效.
     * 开发人员可以重载该方法,实现自定义的判断逻辑.
     * @return 有效:true 无效:false
     */
    public boolean isTokenValid() {
        BaseCloudClient cloudClient = CloudClientFactory.getCloudClient();
        CloudClientType ccType = cloudClient.getCloudClientType();
        boolean isValid = false;
        // OTT and V1R5 tokens are always treated as valid; only C58/C60 are checked against stored
        // times.
        switch (ccType) {
            case OTT_ZH:
            case OTT_EN:
            case IPTV_V1R5:
                isValid = true;
                break;
            case IPTV_C60:
            case IPTV_C58:
                long tokenUsedLastTime = getTokenUsedLastTime();
                long tempInterval;
                long currentTimeMillis = System.currentTimeMillis();
                long tokenExpiresTime = getTokenExpiresTime();
                // A stored last-use time of 0 or less counts as no token, so the result stays
                // invalid.
                if (tokenUsedLastTime > 0) {
                    // Milliseconds are turned into whole seconds before comparing with the expiry;
                    // for example, last use 1,000,000, now 1,600,000 and expiry 3600 give 600 <
                    // 3600, so the token is valid.
                    tempInterval = (currentTimeMillis - tokenUsedLastTime) / 1000;
                    if (tempInterval < tokenExpiresTime) {
                        if (OTTLibrary.DEBUG) {
                            Log.I(TAG, "Local token is valid.");
                        }
                        isValid = true;
                    } else {
                        if (OTTLibrary.DEBUG) {
                            Log.I(TAG, "tokenUsedLastTime: " + tokenUsedLastTime
                                    + ", currentTimeMillis: " + currentTimeMillis);
                            Log.W(TAG, "tokenExpiresTime: " + tokenExpiresTime);
                        }
                        // Logs by how many seconds the interval is past the expiry; for example,
                        // an interval of 4000 with an expiry of 3600 logs 400.
                        Log.W(TAG, "Local token is timeout. Timeout: " + ((currentTimeMillis - tokenUsedLastTime)/1000 - tokenExpiresTime));
                    }
                } else {
                    Log.W(TAG, "There is not token.");
                }
                
                break;
            default:
                Log.E(TAG, "Unknown client cloud type.");
                break;
        }
        return isValid;
    }

    /**
     * The expiry is persisted through Configuration and read back by isTokenValid as a number of
     * seconds.
     */
    public void setTokenExpiresTime(long time) {
        Configuration.saveTokenExpiresTime(time);
    }

    public long getTokenExpiresTime() {
        return Configuration.getTokenExpiresTime();
    }

    public long getTokenUsedLastTime() {
        return Configuration.getUsingTokenLastTime();
    }

    /**
     * Expected in milliseconds since the epoch, because isTokenValid subtracts it from
     * System.currentTimeMillis.
     */
    public void setTokenUsedLastTime(long time) {
        Configuration.setUsingTokenLastTime(time);
    }

    /**
     * app进行Token刷新操作
     */
    public void refreshToken(UserInfo userInfo, String... action) {
        // Only logs; subclasses can override it to do the refresh.
        Log.I(TAG, "refreshToken...");
    }

    /**
     * Called by login with its UserInfo argument when isHandleLogin is true; a null or empty
     * return is turned into a 1401 result.
     */
    public abstract String loginCustom(UserBaseInfo userInfo) throws EpgHttpException;

    /**
     * Called by loginOut when isHandleLogin is true; its string is returned unchanged.
     */
    public abstract String loginOutCustom() throws EpgHttpException;

    public boolean isHandleLogin() {
        return true;
    }
}
