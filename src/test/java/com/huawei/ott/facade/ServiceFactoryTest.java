package com.huawei.ott.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.ott.MyApplication;
import com.huawei.ott.facade.entity.content.Vod;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Servers;

/**
 * A provider from ServiceFactory (the c5x one, as a run picks) asks the EPG replacement and hands
 * the parsed answer to the caller's Handler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ServiceFactoryTest {

	private final List<Message> messages = new ArrayList<Message>();

	@Test
	@SuppressWarnings("unchecked")
	public void categoryContentsReachTheCallersHandler() {
		Servers.start();
		MyApplication.getContext().setEpgUrl(System.getProperty("servers.epg"));
		VodServiceProvider vod = ServiceFactory.createVodServiceProvider(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				messages.add(Message.obtain(msg));
			}
		});

		// category 10 of stubs/server/epgserver.json holds the videos 1001 and 1002
		vod.getVodListByType("10", 10, 1);

		Message msg = awaitMessage();
		assertEquals(102, msg.what);
		assertEquals(2, msg.arg2);
		ArrayList<Vod> list = (ArrayList<Vod>) msg.obj;
		assertEquals(2, list.size());
		assertEquals("1001", list.get(0).getmStrId());
		assertEquals("山城往事", list.get(0).getmStrName());
		assertTrue(list.get(0).getmPicture().getStrPoster().endsWith("/images/epg/1001.jpg"));
		assertEquals("1002", list.get(1).getmStrId());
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
