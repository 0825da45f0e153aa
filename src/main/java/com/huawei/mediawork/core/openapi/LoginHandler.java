/*
 * Logs a user in with a two-step token exchange and returns the outcome as a JSON string.
 * getAccessKoken calls getEncryAuthInfo, which fetches a challenge through getEncryToken from the
 * request-token URL. It then joins a random number, the challenge, the user ID and device and
 * network details, encrypts that text with a DES key derived from the password, and hex-encodes
 * it. The hex text is sent to the access-token URL. A successful JSON reply stores the expiry and
 * current time in LoginManager and puts the access token in the result. Every other outcome
 * becomes a numeric op code in the same OperationResult.
 */
package com.huawei.mediawork.core.openapi;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.mediawork.core.context.OTTLibrary;
import com.huawei.mediawork.core.data.OperationResult;
import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.core.http.EpgHttpResult;
import com.huawei.mediawork.core.http.EpgHttpUtils;
import com.huawei.mediawork.core.tools.DeviceMessageReader;
import com.huawei.mediawork.core.tools.OperationResultUtils;
import com.huawei.mediawork.core.tools.RandomUtil;
import com.huawei.mediawork.lib.tools.Log;
import com.huawei.mediawork.lib.tools.NetworkUtils;
import com.huawei.mediawork.login.LoginManager;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginHandler {
    private static final String TAG = "Login";
    
    /**
     * Used with "&client_id=..." appended, so it must already contain a query string. The
     * access-token URL instead has "?grant_type=..." appended to it.
     */
    private String mRequestTokenUrl;
    private String mAccessTokenUrl;
    
    public LoginHandler(String requestTokenUrl, String accessTokenUrl){
        this.mRequestTokenUrl = requestTokenUrl;
        this.mAccessTokenUrl = accessTokenUrl;
    }
    
    /**
     * Returns a JSON string for every handled outcome; only EpgHttpException from either HTTP call
     * escapes.
     */
    public String getAccessKoken(Context context, String client_id, String userid,String pwd) throws EpgHttpException{
        if(OTTLibrary.DEBUG){
            Log.I(TAG, "Start--> to get access token.");
        }
        // Starts at 1401 and stays there for any path that does not overwrite it. This covers a
        // null temp, a null HTTP result, an unexpected status, a 400 with an empty body, and a
        // reply whose JSON fails to parse.
        OperationResult operationResult = OperationResultUtils.getOperationResultServer(1401);
        // Null only when encryption produced no bytes; otherwise it carries 1200 with the hex auth
        // info, or 1470 when no challenge came back.
        OperationResult temp = getEncryAuthInfo(context, client_id, userid, pwd);
        if (temp != null) {
            switch (temp.getOpCode()) {
            case 1200: {
                String encryAuthInfo = temp.getOpText();
                String strUrl = "&authinfo=" + encryAuthInfo + "&UserID=" + userid + "&DeviceType=" + Build.DEVICE + "&DeviceVersion=" + Build.DISPLAY;
                // replaceAll takes a regex; the single-space pattern turns every space into %20,
                // e.g. a Build.DISPLAY of "A B" becomes "A%20B". Other characters are left as they
                // are.
                strUrl = strUrl.replaceAll(" ", "%20");
                String url = mAccessTokenUrl +
                            "?grant_type=EncryToken&client_id=" + client_id + strUrl;
                EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url);
                if(httpResult!=null){
                    String body = httpResult.getHttpContent();
                    if(200==httpResult.getHttpStatus() && !TextUtils.isEmpty(body)){
                        
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(body);
                            // getLong throws JSONException when expires_in is missing, which skips
                            // the rest and leaves code 1401. The expiry and last-used time are
                            // stored before the token is read.
                            long expires_in = jsonObject.getLong("expires_in");
                            LoginManager.getInstance().setTokenExpiresTime(expires_in);
                            long currentTime = System.currentTimeMillis();
                            LoginManager.getInstance().setTokenUsedLastTime(currentTime);
                            // optString returns an empty string if access_token is absent, and the
                            // code is still set to 1200 below.
                            String token = jsonObject.optString("access_token");
                            // 登录成功
                            operationResult.setOpCode(1200);
                            operationResult.setOpText(token);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.E(TAG, "Response json is invalid: " + e.toString());
                        }
                    }else if (httpResult.getHttpStatus() == 404) {
                        operationResult.setOpCode(1403);
                         operationResult.setOpText("The request resource is not available!");
                    }else if ((400==httpResult.getHttpStatus()) && !TextUtils.isEmpty(body)) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String errorCode = jsonObject.getString("error");
                            String errorDiscription = jsonObject.getString("error_description");
                            if ("user_notexist".equalsIgnoreCase(errorCode)) {
                                operationResult.setOpCode(1480);
                            } else if ("invalid_password".equalsIgnoreCase(errorCode)) {
                                operationResult.setOpCode(1481);
                            } else {
                                operationResult.setOpCode(1400);
                            }
                            // The server's error string becomes the op text and its description
                            // the attribute, for all three codes above.
                            operationResult.setOpText(errorCode);
                            operationResult.setAttribute(errorDiscription);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            // 1470 comes from getEncryAuthInfo when the challenge was empty; the code is copied
            // into the returned result with fixed text.
            case 1470: {
                operationResult.setOpCode(1470);
                operationResult.setOpText("Unable to respond to any of these challenges");
                break;
            }
            // Any other code from getEncryAuthInfo leaves the default 1401 in place.
            default:
                break;
            }
        }
        return OperationResultUtils.buildOperationJsonString(operationResult);
    }

    
    /**
     * Produces one of three results: null if encryption returned no bytes, a 1470 result if no
     * challenge was received, or a 1200 result whose text is the hex-encoded ciphertext.
     */
    private OperationResult getEncryAuthInfo(Context context, String client_id, String userid,String pwd) throws EpgHttpException{
        OperationResult operationResult = null;
        String encryWord = getEncryToken(client_id, userid);
        // Treats a null challenge (HTTP failure), an empty one (missing EncryToken key) and a
        // literal "{}" all as "no challenge".
        if (TextUtils.isEmpty(encryWord) || "{}".equals(encryWord)) {
            Log.E(TAG, "Unable to respond to any of these challenges: " + encryWord);
            operationResult = OperationResultUtils.getOperationResultServer(1470);
        }else{
            int number=RandomUtil.nextInt(100000000);
            // The plaintext is joined with '$' in a fixed order: random number, challenge, user
            // ID, device ID, IP address, hardware address, then "Reserved" and "OTT". An example
            // is "42$c$u$d$ip$mac$Reserved$OTT".
            String srcAuthInfo = new StringBuilder().append(number).append("$").
                    append(encryWord).append("$").
                    append(userid).append("$").
                    append(DeviceMessageReader.getDeviceId()).append("$").
                    append(NetworkUtils.getIPAddress()).append("$").//ip
                    append(NetworkUtils.getHardwareAddress()).append("$").
                    append("Reserved$OTT").
                    toString();
            // The password is used only to derive this key; it is never placed in any URL.
            byte[] keyBytes = DESUtils.generateKeyBytes(pwd);
            
            byte[] encryBytes=null;
            // UTF-8 is a charset every Java platform must support, so the catch does not run in
            // practice. encryBytes is therefore null only if encryptMode itself returns null.
            try {
                encryBytes = DESUtils.encryptMode(keyBytes, srcAuthInfo.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            
            if(encryBytes!=null){
                // The hex text is what getAccessKoken sends as the authinfo parameter.
                String encryString = DESUtils.byte2hex(encryBytes);
                operationResult = OperationResultUtils.getOperationResultServer(1200);
                operationResult.setOpText(encryString);
            }
        }
        return operationResult;
    }
    
    
    /**
     * 获取随机数
     * 
     * @param clientId 客户端ID
     * @param userId 用户ID
     * @return
     * @throws EpgHttpException
     */
    private String getEncryToken(String clientId,String userId) throws EpgHttpException {
        String encryToken = null;
        // Appended with '&', relying on mRequestTokenUrl already carrying a '?' query part.
        String url = mRequestTokenUrl + "&client_id=" + clientId + "&userid=" + userId;
        EpgHttpResult httpResult = EpgHttpUtils.doHttpGet(url);
        if(httpResult!=null){
            if(200==httpResult.getHttpStatus() && !TextUtils.isEmpty(httpResult.getHttpContent())){
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(httpResult.getHttpContent());
                    // A reply without EncryToken yields an empty string rather than null, which
                    // the caller treats as a missing challenge.
                    encryToken = jsonObject.optString("EncryToken", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Stays null on a null HTTP result, a non-200 status, an empty body or unparseable JSON.
        return encryToken;
    }
    
}
