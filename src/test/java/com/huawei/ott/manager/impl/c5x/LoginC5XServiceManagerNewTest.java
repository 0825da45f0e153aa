/*
 * Points the sign-in manager's EDS host and port at the EPG server that Servers starts. It then
 * calls login and logout and checks the Message codes that the manager posts to a main-looper
 * Handler. The handler copies each message into a shared list, because the manager answers from
 * worker threads. awaitMessage and awaitBroadcast poll that list, or the recorded broadcasts, and
 * pump the main looper through pause. The last test runs its own HTTP server whose logout answer
 * carries retcode -2, and expects a time-out broadcast and no handler message.
 */
package com.huawei.ott.manager.impl.c5x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.ott.MyApplication;
import com.huawei.ott.manager.dto.config.BaseConfig;
import com.huawei.ott.utils.ConfigDataUtil;
import com.huawei.ott.utils.Login_State;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Servers;

/**
 * The c5x sign-in (factory default) against the EDS/EPG replacement: the OAuth answers reach the
 * manager through the C5X parser, the XML logout answer through the XML one, and an answer that
 * reports an expired session (retcode -2) ends in the session time-out broadcast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LoginC5XServiceManagerNewTest {

	/** a user of stubs/server/epgserver.json */
	private static final String USER = "13800000001";
	private static final String PASSWORD = "123456";

	/**
	 * The handler fills this on the main looper and awaitMessage drains it in arrival order. JUnit
	 * builds a new test object per test, so every test starts with an empty list.
	 */
	private final List<Message> messages = new ArrayList<Message>();
	private LoginC5XServiceManagerNew manager;

	@Before
	public void setUp() throws Exception {
		// Has to run first, because the URL below is built from the servers.epg property.
		Servers.start();
		URL epg = new URL(System.getProperty("servers.epg"));
		BaseConfig eds = ConfigDataUtil.getInstance().getConfig().getBaseConfig();
		// Only the host and port of the EPG URL go into the shared config; its path is not used.
		eds.setEdsIP(epg.getHost());
		eds.setEdsPort(String.valueOf(epg.getPort()));
		manager = new LoginC5XServiceManagerNew(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Message.obtain(msg) takes a copy, because the looper recycles the original once
				// handleMessage returns.
				messages.add(Message.obtain(msg));
			}
		});
	}

	@Test
	public void signInGetsATokenAndLogoutEndsTheSession() {
		manager.login(USER, PASSWORD, "AndroidPhone");
		assertEquals(Login_State.AUTHENTICATE_SUCCESS, awaitMessage().what);

		manager.logout("1");
		assertEquals(Login_State.LOG_OUT_SUCCESS, awaitMessage().what);

		// the EPG no longer knows the token: a second logout is refused
		manager.logout("1");
		assertEquals(Login_State.LOG_OUT_FAIL, awaitMessage().what);
	}

	@Test
	public void wrongPasswordIsRefusedWithTheEpgError() {
		manager.login(USER, "654321", "AndroidPhone");
		Message msg = awaitMessage();
		assertEquals(Login_State.SYSTEM_C5X_ERROR, msg.what);
		// The EPG's error code comes in obj; what only says that the failure came from the C5X
		// side.
		assertEquals("invalid_grant", msg.obj);
	}

	@Test
	public void expiredSessionAnswerBroadcastsTheTimeOut() throws Exception {
		// the replacement EPG never reports an expired session, so this one does
		HttpServer expired = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Port 0 lets the system pick a free port, which is read back later through getAddress.
		// Every path gets the same XML body with retcode -2.
		expired.createContext("/", ex -> {
			byte[] body = "<LogoutResp><retcode>-2</retcode></LogoutResp>".getBytes(StandardCharsets.UTF_8);
			// The headers have to be sent before the body stream is written; the length is the
			// byte count of the UTF-8 body.
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		});
		expired.start();
		try {
			// The logout in this test is expected to go to this URL, so it gets the retcode -2
			// answer.
			MyApplication.getContext().setEpgUrl("http://127.0.0.1:" + expired.getAddress().getPort());
			manager.logout("1");
			assertTrue(awaitBroadcast("com.huawei.ottphone.sessiontimeout"));
			// the answer is dropped: neither logout result reaches the handler
			for (int i = 0; i < 10; i++) {
				// Ten pauses give about half a second of sleeping and looper runs, so a late
				// handler message would have time to show up before the check.
				pause();
			}
			assertTrue(messages.isEmpty());
		} finally {
			// Runs in finally so the port is freed even when an assertion fails; stop(0) does not
			// wait for open exchanges.
			expired.stop(0);
		}
	}

	/** The first message the manager posts (the managers answer from their worker threads). */
	private Message awaitMessage() {
		// Polls every 50 ms for up to 20 s. pause also runs the main looper, which is where the
		// handler adds to messages, so without it the list would never fill.
		for (long end = System.currentTimeMillis() + 20000; messages.isEmpty() && System.currentTimeMillis() < end; ) {
			pause();
		}
		assertFalse("no answer from the manager", messages.isEmpty());
		// Removing the head means the next call sees only later messages, e.g. the LOG_OUT_FAIL of
		// the second logout after LOG_OUT_SUCCESS.
		return messages.remove(0);
	}

	private boolean awaitBroadcast(String action) {
		// Each round rescans every broadcast sent so far, so a broadcast sent before this call is
		// also found. Returns false once 20 s have passed.
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; pause()) {
			for (Intent intent : shadowOf(MyApplication.getContext()).getBroadcastIntents()) {
				if (action.equals(intent.getAction())) {
					return true;
				}
			}
		}
		return false;
	}

	private static void pause() {
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			// Sets the interrupt flag again instead of losing it; the looper is still idled
			// afterwards.
			Thread.currentThread().interrupt();
		}
		// Runs whatever is queued on the paused main looper; that is how posted messages reach the
		// handler.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
