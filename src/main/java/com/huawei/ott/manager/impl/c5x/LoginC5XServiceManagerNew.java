/*
 * Each step queues an asynchronous task through addTask, naming the public runback method that
 * will receive the parsed answer. That method then starts the next step, so the chain advances
 * only when an answer arrives. State passes between steps through fields and the application
 * object: login stores the credentials, authorize stores the EPG address, the authorize answer
 * stores the EncryToken, and the token answer stores the access token, refreshToken and current
 * user and profile ids. A failure ends the chain with a code sent to the handler.
 */
package com.huawei.ott.manager.impl.c5x;

import android.os.Handler;

import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.c5x.basicbusiness.CertificateLoginRespDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.LoginRespDataC5X;
import com.huawei.ott.manager.c5x.basicbusiness.SuccessResult;
import com.huawei.ott.manager.c5x.selfservice.UpdatePasswordC5XReq;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.config.BaseConfig;
import com.huawei.ott.manager.impl.LoginServiceManager;
import com.huawei.ott.taskService.taskcore.TaskUnitCreator;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.utils.Add3DES;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.Login_State;
import com.huawei.ott.utils.RequestAddress.Address;
import com.huawei.ott.utils.UpdataApp;
import com.pelvarex.launcher.MyConfiguration;

/**
 * C5X sign-in (the manager ServiceFactory picks by default): EDS dispatch -> OAuth authorize
 * (EncryToken) -> OAuth token, then token refresh, the Weixin password change and the inherited
 * logout. Results go to the Handler, which may be null (the heart-beat service refreshes without one).
 * com.huawei.mediawork.lib.service.LoginService makes the same requests synchronously.
 */
public class LoginC5XServiceManagerNew extends LoginServiceManager {

	/**
	 * Sent as client_id in every OAuth request and as DeviceType in the token request.
	 */
	private static final String CLIENT_ID = "AndroidPhone";

	/** refresh_token of the last token answer; each provider builds its own manager */
	private static String refreshToken;

	public LoginC5XServiceManagerNew(Handler loginHandler) {
		this.loginHandler = loginHandler;
	}

	@Override
	public void logOut(String type) {
		logout(type);
	}

	@Override
	public void updatePassword(String oldPass, String newPass) {
		updatePassword(oldPass, newPass, username);
	}

	// The c5x EPG has no EDS re-authentication, profile switch, free-content or PIN request of
	// the v1r5 kind: these calls send nothing.
	@Override
	public void updateEDSAuthenticate(String userid) {
	}

	@Override
	public void switchProfile(String uid, String pinPass) {
	}

	@Override
	public void switchProfileNotPass(String uid, String pinPass) {
	}

	@Override
	public void requestFreeContent(String contentType, String count, String offset) {
	}

	@Override
	public void checkPinPass(String pinPass) {
	}

	@Override
	public void runbackDownloadApp(UpdataApp updataApp, String id) {
	}

	/**
	 * Starts the chain by asking EDS where the user's EPG is, using the configured EDS IP and port
	 * (trimmed) plus the dispatch address, the user id and return_type=1. If this request times
	 * out or fails, authorize(null) runs instead.
	 */
	@Override
	public void login(String name, String password, String terminalType) {
		username = name;
		this.password = password;
		this.terminalType = terminalType;
		BaseConfig baseConfig = config.getBaseConfig();
		String url = "http://" + baseConfig.getEdsIP().trim() + ":" + baseConfig.getEdsPort().trim()
				+ requestAddress.getAddress(Address.LOGIN_EDS_DISPATCH) + "&UserID=" + name + "&return_type=1";
		addTask(envelopeRequestMsg(url, LoginRespDataC5X.class, 1, null, Address.LOGIN_EDS_DISPATCH, null),
				"runbackRequestLoginInDispatch");
	}

	public void runbackRequestLoginInDispatch(ResponseC5XEntity respData) {
		authorize(((LoginRespDataC5X) respData).getStrEpgurl());
	}

	/**
	 * Keeps the EPG part of the dispatched address (the configured EPG when there is none) and asks it
	 * for the EncryToken.
	 */
	private void authorize(String redirectUrl) {
		String epgUrl = null;
		if (redirectUrl != null && redirectUrl.indexOf("/EPG/") > 0) {
			epgUrl = redirectUrl.substring(0, redirectUrl.indexOf("/EPG/"));
		}
		application.setEpgUrl(epgUrl != null && epgUrl.startsWith("http") ? epgUrl : MyConfiguration.EPG);
		String url = application.getEpgUrl() + requestAddress.getAddress(Address.LOGIN_AUTHORIZE)
				+ "?response_type=EncryToken&client_id=" + CLIENT_ID + "&userid=" + username;
		addTask(envelopeRequestMsg(url, CertificateLoginRespDataC5X.class, 1, null, Address.LOGIN_AUTHORIZE, null),
				"runbackRequestLoginInAuthorize");
	}

	public void runbackRequestLoginInAuthorize(ResponseC5XEntity respData) {
		SuccessResult success = ((CertificateLoginRespDataC5X) respData).getLoginSuccess();
		// Without an EncryToken no authenticator can be derived, so the chain stops. The handler
		// gets the failure body's error text, or invalid_client.
		if (success == null || success.getEncryToken() == null) {
			send(Login_State.SYSTEM_C5X_ERROR, loginError((CertificateLoginRespDataC5X) respData));
			return;
		}
		// Stored before the URL is built because generateAuthenticator reads the token back from
		// the application object.
		application.setEnctytoken(success.getEncryToken());
		String url = application.getEpgUrl() + requestAddress.getAddress(Address.LOGIN_TOKEN)
				+ "?grant_type=EncryToken&client_id=" + CLIENT_ID + "&UserID=" + username
				+ "&DeviceType=" + CLIENT_ID + "&DeviceVersion=1.3&authinfo=" + generateAuthenticator()
				+ "&userdomain=1&datadomain=3&accountType=1";
		// LOGIN_VALIDATE keeps the body of a refused (4xx) answer, so its error reaches the callback
		addTask(envelopeRequestMsg(url, CertificateLoginRespDataC5X.class, 1, null, Address.LOGIN_TOKEN,
				"LOGIN_VALIDATE"), "runbackRequestLoginInToke");
	}

	public void runbackRequestLoginInToke(ResponseC5XEntity respData) {
		CertificateLoginRespDataC5X tokenResp = (CertificateLoginRespDataC5X) respData;
		SuccessResult success = tokenResp.getLoginSuccess();
		// Only a missing success part stops the chain here. The access and refresh tokens are
		// stored as received, even if null.
		if (success == null) {
			send(Login_State.SYSTEM_C5X_ERROR, loginError(tokenResp));
			return;
		}
		application.setAccess_token(success.getAccess_token());
		// Because the field is static, the value outlives this instance and refreshToke reads it
		// on any instance.
		refreshToken = success.getRefresh_token();
		application.setCurrentUserName(username);
		// c5x users have no profiles: the social requests name the user by this id
		application.setCurrentProfileId(username);
		application.setGuestLogin(false);
		send(Login_State.AUTHENTICATE_SUCCESS, null);
	}

	/**
	 * Needs an earlier successful token answer, since both refreshToken and the EPG address are
	 * set by the login chain.
	 */
	public void refreshToke() {
		String url = application.getEpgUrl() + requestAddress.getAddress(Address.LOGIN_TOKEN)
				+ "?grant_type=refresh_token&refresh_token=" + refreshToken + "&client_id=" + CLIENT_ID
				+ "&client_secret=1";
		addTask(envelopeRequestMsg(url, CertificateLoginRespDataC5X.class, 1, null, Address.LOGIN_TOKEN, null),
				"runbackRequestRefreshToke");
	}

	/**
	 * A failed refresh changes nothing and sends no message. An answer without a new refresh_token
	 * keeps the old one for the next refresh.
	 */
	public void runbackRequestRefreshToke(ResponseC5XEntity respData) {
		SuccessResult success = ((CertificateLoginRespDataC5X) respData).getLoginSuccess();
		if (success != null) {
			application.setAccess_token(success.getAccess_token());
			if (success.getRefresh_token() != null) {
				refreshToken = success.getRefresh_token();
			}
		}
	}

	@Override
	public void updatePassword(String oldPwd, String newPwd, String userId) {
		UpdatePasswordC5XReq req = new UpdatePasswordC5XReq();
		req.setmOldPwd(Add3DES.getPinPass(oldPwd));
		req.setmNewPwd(Add3DES.getPinPass(newPwd));
		req.setmUserId(userId);
		// the pid (class name) contains "UpdatePassword": an XML answer
		addTask(envelopeRequestMsg(MyConfiguration.WEIXIN + "/Weixin/UpdatePasswordServlet", UpdatePasswordC5XRes.class,
				0, req.envelopSelf(), null, UpdatePasswordC5XRes.class.getName()), "runbackUpdatePass");
	}

	public void runbackUpdatePass(ResponseEntity respData) {
		// Any code other than "0" is rewritten in hex before comparison: retcode 123 gives
		// Long.toHexString "7b" and so "0x07b", while "0" stays "0". A code matching neither
		// inherited constant is sent to the handler in that form.
		String retCode = ((UpdatePasswordC5XRes) respData).getmStrRetcode();
		if (!"0".equals(retCode)) {
			retCode = "0x0" + Long.toHexString(Long.parseLong(retCode));
		}
		if (UPDATE_PASS_SUCCESS.equals(retCode)) {
			send(Login_State.UPDATE_PASS_SUCCESS, null);
		} else if (UPDATE_PASS_FAIL_PASS.equals(retCode)) {
			send(Login_State.UPDATE_PASS_FAIL_PASS, null);
		} else {
			send(Login_State.UPDATE_PASS_FAIL_SYSTEM, retCode);
		}
	}

	@Override
	public void runbackTimeoutException(Address address, String pid) {
		if (address == Address.LOGIN_EDS_DISPATCH) {
			authorize(null);
		} else {
			send(-101, null);
		}
	}

	@Override
	public void runbackSystemException(Address address, String pid) {
		if (address == Address.LOGIN_EDS_DISPATCH) {
			authorize(null);
		} else {
			send(Login_State.SYSTEM_EXCEPTION, null);
		}
	}

	@Override
	public void runbackException(int exception) {
		send(exception, null);
	}

	/**
	 * random$EncryToken$user$mac$ip$mac$Reserved$OTT, 3DES with the key from the password.
	 */
	private String generateAuthenticator() {
		Add3DES add3des = new Add3DES();
		String mac = getLocalMacAddress();
		// The MAC address is read once and used in both MAC positions. The 3DES key comes from the
		// password kept by login. data.getBytes() uses the platform default charset, and the
		// encrypted bytes go through Add3DES.to0HexString.
		String data = add3des.getRandaom() + "$" + application.getEnctytoken() + "$" + username + "$" + mac + "$"
				+ getLocalIpAddress() + "$" + mac + "$Reserved$OTT";
		return Add3DES.to0HexString(add3des.encrypt3DESMode(add3des.getKey("0001", password), data.getBytes()));
	}

	private static String loginError(CertificateLoginRespDataC5X resp) {
		// Returns the failure part's error text when one was parsed, and invalid_client otherwise.
		return resp.getLoginFail() != null ? resp.getLoginFail().getError() : "invalid_client";
	}

	private void addTask(RequestMessage message, String runbackMethodName) {
		// Each request gets its own task unit, bound to this manager and the callback name. If
		// queuing throws, the error is only logged and the callback never runs, so the chain stops
		// with no handler message.
		TaskUnitRunnable task = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		task.setBusiessLogicManager(this);
		task.setRequestMessage(message);
		task.setRunbackMethodName(runbackMethodName);
		try {
			proxyManager.addTaskUnit(task);
		} catch (Exception e) {
			LogUtil.log(LogUtil.ERROR, "add login task error " + e.toString());
		}
	}

	private void send(int what, Object obj) {
		// With a null handler the message is dropped, but any application state the callback
		// already set is kept.
		if (loginHandler != null) {
			loginHandler.obtainMessage(what, obj).sendToTarget();
		}
	}
}
