package com.huawei.ott.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.ott.MyApplication;
import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.facade.entity.content.SocialContent;
import com.huawei.ott.utils.Login_State;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Servers;

/**
 * A signed-in user likes and comments on a content through the social provider of ServiceFactory;
 * the social replacement keeps both for that user and counts them on the content.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SocialServiceProviderTest {

	/** a user and a video of stubs/server/epgserver.json */
	private static final String USER = "13800000002";
	private static final String VIDEO = "1002";

	private final List<Message> messages = new ArrayList<Message>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			messages.add(Message.obtain(msg));
		}
	};

	@Test
	@SuppressWarnings("unchecked")
	public void aLikeAndACommentAreKeptForTheUser() {
		Servers.start();
		ServiceFactory.createLoginServiceProviderNew(handler).login(USER, "654321", "AndroidPhone");
		assertEquals(Login_State.AUTHENTICATE_SUCCESS, awaitMessage().what);
		SocialServiceProvider social = ServiceFactory.createSocialServiceProvider(handler);

		social.checkLike(VIDEO);
		assertEquals("", awaitMessage(2003).obj);
		social.createLike(VIDEO, "like");
		awaitMessage(2005);
		social.checkLike(VIDEO);
		assertEquals("like", awaitMessage(2003).obj);

		social.createAction(VIDEO, "comment", null, "雾里看花", null);
		awaitMessage(2019);
		social.QueryCommentAction(VIDEO, "comment", 0, 10);
		Message msg = awaitMessage(2021);
		assertEquals(1, msg.arg1);
		Content comment = ((ArrayList<Content>) msg.obj).get(0);
		assertEquals(USER, comment.getCommentUser());
		assertEquals("雾里看花", comment.getCommentText());

		social.getContentInfo(VIDEO);
		SocialContent counts = ((SocialContent[]) awaitMessage(2007).obj)[0];
		assertEquals("1", counts.getMstrLikecount());
		assertEquals("1", counts.getMstrCommentcount());
	}

	private Message awaitMessage(int what) {
		Message msg = awaitMessage();
		assertEquals(what, msg.what);
		return msg;
	}

	/** The first message posted to the handler (the managers answer from their worker threads). */
	private Message awaitMessage() {
		for (long end = System.currentTimeMillis() + 20000; messages.isEmpty() && System.currentTimeMillis() < end; ) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse("no answer reached the handler", messages.isEmpty());
		return messages.remove(0);
	}
}
