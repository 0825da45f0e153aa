/*
 * Signs in through LoginManager on the IPTV_C60 client against the local EPG server. The tests
 * check the operation results for a right and a wrong password. They also check that getToken
 * withholds an expired token when renewal cannot reach the EPG. LoginManager is a singleton that
 * keeps its token across client recreation, which the second test depends on.
 */
package com.huawei.mediawork.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.huawei.mediawork.core.CloudClientFactory;
import com.huawei.mediawork.core.CloudClientInfo;
import com.huawei.mediawork.core.CloudClientType;
import com.huawei.mediawork.core.context.OTTLibrary;
import com.huawei.mediawork.core.data.OperationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.Servers;

/**
 * The OpenAPI sign-in (C60 cloud client, 3DES authenticator) as a library caller makes it, against
 * the EPG replacement: the right password gets a token, a wrong one the EPG's refusal and its text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginManagerTest {

	@Test
	public void rightPasswordSignsInAndWrongOneIsRefusedWithItsText() {
		Servers.start();
		OTTLibrary.initialize(RuntimeEnvironment.getApplication());
		CloudClientFactory.createCloudClient(new CloudClientInfo(CloudClientType.IPTV_C60, "IPTV_C60",
				System.getProperty("servers.epg")));

		// a user of stubs/server/epgserver.json
		OperationResult right = LoginManager.getInstance().onLogin(user("13800000001", "123456"));
		// 1200 means success. The op text then holds the token, which is 32 characters long.
		assertEquals(1200, right.getOpCode());
		assertEquals(32, right.getOpText().length());
		assertTrue(LoginManager.getInstance().isLogin());

		OperationResult wrong = LoginManager.getInstance().onLogin(user("13800000001", "654321"));
		// A refusal comes back as 1400. The op text is the OAuth error code and the attribute is
		// the EPG's description of it.
		assertEquals(1400, wrong.getOpCode());
		assertEquals("invalid_grant", wrong.getOpText());
		assertEquals("wrong user, password or token", wrong.getAttribute());
	}

	/** an expired token that cannot be renewed (the EPG is out of reach) is not handed out */
	@Test
	public void anExpiredTokenThatCannotBeRenewedIsNotReturned() {
		Servers.start();
		OTTLibrary.initialize(RuntimeEnvironment.getApplication());
		CloudClientFactory.createCloudClient(new CloudClientInfo(CloudClientType.IPTV_C60, "IPTV_C60",
				System.getProperty("servers.epg")));
		// A valid token is needed first, so that the expiry path below has something to reject.
		assertEquals(1200, LoginManager.getInstance().onLogin(user("13800000001", "123456")).getOpCode());

		// Setting the last-use time to 1 makes the stored token look expired. getToken must then
		// try to renew it.
		LoginManager.getInstance().setTokenUsedLastTime(1);
		// The client is recreated pointing at port 1 on loopback, where nothing listens, so the
		// renewal fails.
		CloudClientFactory.createCloudClient(new CloudClientInfo(CloudClientType.IPTV_C60, "IPTV_C60",
				"http://127.0.0.1:1"));
		assertNull(LoginManager.getInstance().getToken());
	}

	/**
	 * Builds a UserInfo that holds only a name and a password, which is all onLogin needs here.
	 */
	private static UserInfo user(String name, String password) {
		UserInfo user = new UserInfo();
		user.setUserName(name);
		user.setUserPwd(password);
		return user;
	}
}
