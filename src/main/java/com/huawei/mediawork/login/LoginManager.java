/*
 * Tracks one process-wide login session on top of a replaceable LoginBaseAdapter, which performs
 * the actual login, logout and token checks. onLogin first logs out any open session, then logs
 * in. On a 1200 result, loginComplete stores the user, persists it through Configuration and calls
 * onLogin on each registered OnLoginChangedListener. getToken and isTokenValid share mIsLogin,
 * loginCount and mLastLoginConfig: a token counts as valid only after a successful login, and only
 * while the recorded cloud client type and server path still match the current ones. init fills
 * the recorded client type; until it runs, that comparison is skipped.
 */
package com.huawei.mediawork.login;

import android.text.TextUtils;

import com.huawei.mediawork.core.CloudClientFactory;
import com.huawei.mediawork.core.CloudClientType;
import com.huawei.mediawork.core.config.Configuration;
import com.huawei.mediawork.core.context.OTTLibrary;
import com.huawei.mediawork.core.context.ResourceReleasable;
import com.huawei.mediawork.core.data.OperationResult;
import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.core.tools.OperationResultUtils;
import com.huawei.mediawork.lib.tools.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class LoginManager extends LoginControl implements ResourceReleasable {
    private static final String TAG = "LoginManager";
    /**
     * A zero-length array used only as the monitor that guards creation of the singleton.
     */
    private static final byte[] mLock = new byte[0];
    private static LoginManager mLoginManager = null;

    /**
     * Successful logins since the last successful onLoginOut; isTokenValid treats 0 or less as not
     * logged in. For example, one login makes it 1 and a logout resets it to 0.
     */
    private int loginCount = 0;
    /**
     * Listeners are keyed by their toString(), so registering the same listener twice keeps a
     * single entry; access is synchronized on the map itself.
     */
    private Map<String, OnLoginChangedListener> mLoginCallbacks = new HashMap<String, OnLoginChangedListener>();

    private UserInfo mUserInfo;
    private boolean mIsLogin = false;
    /**
     * Server path and cloud client type in force at login, which isTokenValid compares against the
     * current ones.
     */
    private LoginConfig mLastLoginConfig = new LoginConfig();
    /**
     * Performs the real network calls; setLoginBaseAdapter replaces it.
     */
    private LoginBaseAdapter mLoginAdapter = new LoginDefaultAdapter();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        synchronized (mLock) {
            if (mLoginManager == null) {
                mLoginManager = new LoginManager();
            }
        }
        return mLoginManager;
    }

    public void init() {
        // Loads the persisted user; when there is none, only the server path and client type are
        // recorded.
        mUserInfo = getLatestUserInfo();
        if (null != mUserInfo) {
            mLastLoginConfig.setUserId(mUserInfo.getUserId());
            mLastLoginConfig.setUserName(mUserInfo.getUserName());
            mLastLoginConfig.setUserPwd(mUserInfo.getUserPwd());
            mLastLoginConfig.setRoleId(mUserInfo.getRoleId());
            mLastLoginConfig.setToken(mUserInfo.getToken());
        }
        mLastLoginConfig.setServerPath(Configuration.getServerPath());
        mLastLoginConfig.setCcType(Configuration.getCloudClientType());
    }

    public UserInfo getLatestUserInfo() {
        return Configuration.getUser();
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setLoginBaseAdapter(LoginBaseAdapter adapter) {
        mLoginAdapter = adapter;
    }

    @Override
    public OperationResult onLogin(UserInfo info) {
        // Returned if the login call throws, with its code then replaced by 1440 and its text by
        // the exception.
        OperationResult opResult = OperationResultUtils
                .getOperationResultServer(1401);

        if (mIsLogin) {
            Log.W(TAG, "You need to login out first.");
            Log.W(TAG, "Changed another user.");
            // 切换用户前先登出
            try {
                // If this logout returns anything but 1200, the login is abandoned and that result
                // is returned; if it throws, the login goes ahead anyway. This path does not call
                // clearLoginConfiguration, so listeners get no onLoginOut here.
                String result = mLoginAdapter.loginOut();
                OperationResult logoutResult = OperationResultUtils.getOperationResult(result);
                if (logoutResult.getOpCode() != 1200) {
                    Log.I(TAG, "LoginOut failed.");
                    return logoutResult;
                } else {
                    Log.I(TAG, "LoginOut successful.");
                }
            } catch (EpgHttpException e) {
                e.printStackTrace();
            }
        }

        Log.I(TAG, "Started Login...");
        try {
            String result = mLoginAdapter.login(info);
            opResult = OperationResultUtils.getOperationResult(result);
            Log.D(TAG, "OperationResult: " + opResult);
            // Only a 1200 result changes state; other codes go back to the caller and the session
            // is left as it was.
            if (opResult.getOpCode() == 1200) {
                // Successful
                Log.I(TAG, "Login successful. LoginCount: " + loginCount);
                loginComplete(opResult, info);
            }
        } catch (EpgHttpException e) {
            e.printStackTrace();
            opResult.setOpCode(1440);
            opResult.setOpText(e.toString());
        }

        return opResult;
    }

    @Override
    public OperationResult onLoginOut() {
        Log.I(TAG, "Entry ---> loginOut()");
        OperationResult result = OperationResultUtils
                .getOperationResultServer(1401);
        // With no open session, the default result is returned with only its text changed.
        if (!mIsLogin) {
            Log.W(TAG, "Are you sure you has logined already?");
            result.setOpText("You need to login first.");
        } else {
            try {
                String sResult = mLoginAdapter.loginOut();
                result = OperationResultUtils.getOperationResult(sResult);
                Log.D(TAG, "OperationResult: " + result);
                // On 1200, the counter and flag are reset before clearLoginConfiguration wipes the
                // stored user and token and notifies listeners; a thrown exception leaves the
                // session marked logged in.
                if (result.getOpCode() == 1200) {
                    loginCount = 0;
                    Log.I(TAG, "Login out successful. LoginCount: " + loginCount);
                    mIsLogin = false;
                    clearLoginConfiguration();
                }
            } catch (EpgHttpException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public String getToken() {
        // Stays null when no user is known, when not logged in, or when a re-login attempt fails.
        String token = null;
        if (mUserInfo == null) {
            Log.E(TAG, "You try to get a token without login in.");
        } else {
            if (mIsLogin) {
                if (!isTokenValid()) {
                    Log.I(TAG, "Try to get a new token.");
                    // Clearing the flag first makes onLogin skip its logout step and log in again
                    // directly with the stored user.
                    mIsLogin = false;
                    OperationResult opResult = onLogin(mUserInfo);
                    if (opResult.getOpCode() == 1200) {
                        Log.D(TAG, "Receive a new token.");
                        // loginComplete has already copied this token into mUserInfo, since info
                        // is mUserInfo here.
                        mUserInfo.setToken(opResult.getOpText());
                    }
                }
                // Checked again because isTokenValid or the re-login may have cleared the flag.
                if (mIsLogin) {
                    token = mUserInfo.getToken();
                }
            }
        }
        return token;
    }

    @Override
    public boolean isTokenValid() {
        boolean isValid = false;
        // No login since the last logout: the stored token info is cleared and the session is
        // marked logged out.
        if (loginCount <= 0) {
            Log.W(TAG, "You has not logined yet.");
            Configuration.clearTokenInfo();
            mIsLogin = false;
        } else {
            // When the adapter reports the token invalid, false is returned without touching
            // mIsLogin or the stored token info.
            if (mLoginAdapter.isTokenValid()) {
                if (null != mLastLoginConfig) {
                    CloudClientType lastCcType = mLastLoginConfig.getCcType();
                    String lastServerPath = mLastLoginConfig.getServerPath();
                    boolean changedCcType = false;
                    boolean changedServerPath = false;
                    // A null recorded type or an empty recorded path skips that comparison; the
                    // path check ignores case, so a path differing only in letter case still
                    // matches.
                    if (null != lastCcType
                            && !lastCcType.equals(CloudClientFactory.getCloudClient().getCloudClientType())) {
                        changedCcType = true;
                    }
                    if (!TextUtils.isEmpty(lastServerPath)
                            && !lastServerPath.equalsIgnoreCase(Configuration.getServerPath())) {
                        changedServerPath = true;
                    }
                    if (changedCcType || changedServerPath) {
                        Log.W(TAG, "You has changed CloudClientType or ServerPath. Token is invalid.");
                        Configuration.clearTokenInfo();
                        mIsLogin = false;
                        return isValid;
                    }
                }
                isValid = true;
                // A passing check also marks the session logged in.
                mIsLogin = true;
            }
        }
        return isValid;
    }

    @Override
    public boolean isForceLogin() {
        boolean isFocrce = OTTLibrary.getInstance().getClientContext().isForceLogin();
        return isFocrce;
    }

    @Override
    public void release() {
        // loginCount and listeners are kept, so a later isTokenValid call can still pass and set
        // mIsLogin again.
        mIsLogin = false;
        mUserInfo = null;
    }

    /**
     * Replaces the persisted user with an empty UserInfo, turns auto-login off and zeroes both
     * token times, then calls onLoginOut on each listener.
     */
    public synchronized void clearLoginConfiguration() {
        UserInfo user = new UserInfo();
        Configuration.setUser(user);
        Configuration.setAutoLogin(false);
        Configuration.setToken("");
        Configuration.setUsingTokenLastTime(0);
        Configuration.saveTokenExpiresTime(0);
        notifyLoginCallback();
    }

    /**
     * Callbacks run while the map is locked and iterated, so a listener must not register or
     * unregister from inside its callback.
     */
    private void notifyLoginCallback() {
        if (mLoginCallbacks != null && !mLoginCallbacks.isEmpty()) {
            synchronized (mLoginCallbacks) {
                Set<Map.Entry<String, OnLoginChangedListener>> values = mLoginCallbacks.entrySet();
                Iterator<Map.Entry<String, OnLoginChangedListener>> iterators = values.iterator();
                while (iterators.hasNext()) {
                    OnLoginChangedListener changedListener = iterators.next().getValue();
                    if (changedListener != null) {
                        changedListener.onLoginOut();
                    }
                }
            }
        }
    }

    public boolean isLogin() {
        return mIsLogin;
    }

    private void loginComplete(OperationResult result, UserInfo info) {
        // Flag and counter are set before listeners run, so a listener that calls getToken sees a
        // logged-in session.
        mIsLogin = true;
        loginCount++;
        mUserInfo = info;
        mUserInfo.setToken(result.getOpText());
        // The login time comes from the persisted last-token-use time, not from the current clock.
        mUserInfo.setLoginTime(getTokenUsedLastTime());
        mLastLoginConfig.setServerPath(Configuration.getServerPath());
        CloudClientType ccType = CloudClientFactory.getCloudClient().getCloudClientType();
        // The user id comes from the result attribute for OTT_ZH and OTT_EN, equals the user name
        // for the three IPTV types, and is otherwise left as passed in.
        switch (ccType) {
            case OTT_ZH:
            case OTT_EN:
                mUserInfo.setUserId(result.getAttribute());
                break;
            case IPTV_V1R5:
            case IPTV_C58:
            case IPTV_C60:
                mUserInfo.setUserId(mUserInfo.getUserName());
                break;
            default:
                break;
        }
        Configuration.setUser(mUserInfo);

        notifyLoginCallback(result, info);
    }

    public boolean isAutoLogin() {
        return Configuration.isAutoLogin();
    }

    public void setAutoLogin(boolean autoLogin) {
        Configuration.setAutoLogin(autoLogin);
    }

    public void setTokenExpiresTime(long expiresTime) {
        Configuration.saveTokenExpiresTime(expiresTime);
    }

    public long getTokenExpiresTime() {
        return Configuration.getTokenExpiresTime();
    }

    public long getTokenUsedLastTime() {
        return Configuration.getUsingTokenLastTime();
    }

    public void setTokenUsedLastTime(long usingUsedTime) {
        Configuration.setUsingTokenLastTime(usingUsedTime);
    }

    public void registerOnLoginCallback(OnLoginChangedListener l) {
        if (l != null) {
            synchronized (mLoginCallbacks) {
                mLoginCallbacks.put(l.toString(), l);
            }
        }
    }

    public void unregisterOnLoginCallback(OnLoginChangedListener l) {
        if (l != null) {
            String key = l.toString();
            synchronized (mLoginCallbacks) {
                if (mLoginCallbacks.containsKey(key)) {
                    mLoginCallbacks.remove(key);
                }
            }
        }
    }

    public void unregisterOnLoginCallback() {
        synchronized (mLoginCallbacks) {
            mLoginCallbacks.clear();
        }
    }

    public void notifyLoginCallback(OperationResult result, UserInfo info) {
        if (mLoginCallbacks != null && !mLoginCallbacks.isEmpty()) {
            synchronized (mLoginCallbacks) {
                Set<Map.Entry<String, OnLoginChangedListener>> values = mLoginCallbacks.entrySet();
                Iterator<Map.Entry<String, OnLoginChangedListener>> iterators = values.iterator();
                while (iterators.hasNext()) {
                    OnLoginChangedListener changedListener = iterators.next().getValue();
                    if (changedListener != null) {
                        changedListener.onLogin(result, info);
                    }
                }
            }
        }
    }

    @Deprecated
    public void forceLogin(UserInfo u) {
        mUserInfo = u;
        Configuration.setUser(u);
        mIsLogin = true;
    }
}
