/*
 * Checks that the LoginManager singleton can log in, log out and log in again against a C60
 * server. setUp initializes OTTLibrary and builds a C60 client through CloudClientFactory.
 * testLoginCustom drives the sequence through the login and loginOut helpers, pausing ten seconds
 * after each of the first two steps. The OperationResult values and the user info are only logged,
 * with no assertions.
 */
package com.huawei.mediawork.test;

import android.os.SystemClock;
import android.test.AndroidTestCase;

import com.huawei.mediawork.core.CloudClientFactory;
import com.huawei.mediawork.core.CloudClientInfo;
import com.huawei.mediawork.core.CloudClientType;
import com.huawei.mediawork.core.context.OTTLibrary;
import com.huawei.mediawork.core.data.OperationResult;
import com.huawei.mediawork.core.openapi.c60.IptvC60;
import com.huawei.mediawork.lib.tools.Log;
import com.huawei.mediawork.login.LoginManager;
import com.huawei.mediawork.login.UserInfo;

public class LogManagerIptvC60Test extends AndroidTestCase {

	private static final String SERVER_PATH = "http://203.0.113.12:8080"; 

	/**
	 * Same tag string as IptvC60Test, so log lines from both classes share it.
	 */
	private static final String TAG = "IptvC60Test";

	private IptvC60 C60 = null;

	
	@Override
	protected void setUp() throws Exception {
		super.setUp();
		
		//initialize android context.
		OTTLibrary.initialize(getContext());
		
		//create a new cloud to C60.
		CloudClientInfo cloudClientInfo = new CloudClientInfo(CloudClientType.IPTV_C60,CloudClientType.IPTV_C60.toString(),SERVER_PATH);
		
		CloudClientFactory cloudClientFactory = CloudClientFactory.createCloudClient(cloudClientInfo);
		
		C60 = (IptvC60) cloudClientFactory.getConcreteCloudClient();
	}

	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}
	
	public void testLoginCustom() throws Exception{
		Log.I(TAG, ">>>>> Login--->1");
		login();
		// Waits 10000 ms after login before reading user info, then again after logout, so the
		// test takes at least twenty seconds.
		SystemClock.sleep(10000L);
		Log.I(TAG, ">>>>> After login.");
		Log.W(TAG, "UserInfo: " + LoginManager.getInstance().getUserInfo());
		loginOut();
		SystemClock.sleep(10000L);
		Log.I(TAG, ">>>>> After login out.");
		Log.I(TAG, ">>>>> Login--->2");
		// Second login after logout checks that the singleton accepts a fresh session.
		login();
	}


	/**
	 * Helper rather than a test, because JUnit 3 runs only public methods whose names start with
	 * "test".
	 */
	public void login() throws Exception{
		//get the LoginManager.
		LoginManager loginManager = LoginManager.getInstance();
		//create a UserInfo object.
		UserInfo userInfo = new UserInfo();
		userInfo.setUserId("testuser");
		userInfo.setUserName("testuser");
		userInfo.setUserPwd("<password>");
		//login
		OperationResult operationResult = loginManager.onLogin(userInfo);
		
		Log.I(TAG, "Login--->OperationResult:" + operationResult);
	}
	
	public void loginOut() throws Exception{
		//get the LoginManager.
		LoginManager loginManager = LoginManager.getInstance();		
		//logout
		OperationResult operationResult = loginManager.onLoginOut();
		
		Log.I(TAG, "loginOut()--->OperationResult:" + operationResult);
	}	


}
