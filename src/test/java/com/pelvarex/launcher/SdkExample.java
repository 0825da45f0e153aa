/*
 * Calls the SDK the way an outside caller would. Every ServiceFactory provider reports by posting
 * a Message to one Handler on the main looper. The handler keeps copies in a list, and after each
 * call print() drains the looper and takes the oldest message. Output therefore lines up with the
 * call before it only while each call delivers one answer in time. Results are printed, not
 * asserted, which is why this runs only when named on its own.
 */
package com.pelvarex.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.ott.MyApplication;
import com.huawei.ott.facade.ServiceFactory;
import com.huawei.ott.facade.TvServiceProvider;
import com.huawei.ott.facade.VodServiceProvider;
import com.huawei.ott.facade.entity.content.Channel;
import com.huawei.ott.facade.entity.content.Vod;
import com.huawei.ott.facade.entity.vod.VodSearchModel;
import com.huawei.ott.utils.MacroUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Servers;

/**
 * The SDK as a library, as its caller uses it: starts the replacement servers, signs in through
 * ServiceFactory, lists a category's videos, gets one detail, the channel list and a play URL,
 * adds a favourite and lists the favourites, searches, and prints what came back.
 * Not a test of the plain run: mvn -B test -Dtest=SdkExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SdkExample {

	/**
	 * Filled by the handler, and read and emptied by print, both on the test thread while the
	 * looper is drained.
	 */
	private final List<Message> messages = new ArrayList<Message>();

	@Test
	public void run() {
		// The servers must be up before the first SDK call, which is the sign-in.
		Servers.start();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// the channel logos that the channel list fetches afterwards are not printed
				if (msg.what != MacroUtil.TV_DOWNLOAD_IMAGE_RUNBACK) {
					// A copy is kept because Looper recycles a message once handleMessage returns.
					messages.add(Message.obtain(msg));
				}
			}
		};
		// The same pair as Jobs.TEL and Jobs.PASSWORD.
		ServiceFactory.createLoginServiceProviderNew(handler).login("13800000001", "123456", "AndroidPhone");
		print("sign-in");
		VodServiceProvider vod = ServiceFactory.createVodServiceProvider(handler);
		vod.getVodListByType("10", 10, 1);
		print("videos of category 10");
		vod.getVodDetail("1001");
		print("detail of 1001");
		TvServiceProvider tv = ServiceFactory.createTvServiceProvider(handler);
		tv.getALLChanList(0);
		print("channels");
		vod.play("1", "1001", null, "-1", "VIDEO_VOD", "BTV");
		print("play URL of 1001");
		vod.addFavoriteVod("1001", "0");
		print("favourite added");
		ServiceFactory.createVodMoreServiceProvider(handler).getFavoriteList("0");
		print("favourites");
		// The first page of up to 10 results for the key.
		VodSearchModel search = new VodSearchModel();
		search.setKey("江湖");
		search.setOffset(1);
		search.setCount(10);
		ServiceFactory.createVodSearchServiceProvider(handler).searchVodList(search);
		print("search 江湖");
	}

	/** waits for the answer that the SDK hands to the caller's Handler and prints it */
	private void print(String what) {
		// Waits up to 20 s and stops at the first message. Each round sleeps 50 ms, then drains
		// the looper.
		for (long end = System.currentTimeMillis() + 20000; messages.isEmpty() && System.currentTimeMillis() < end; ) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// Restores the interrupt flag. The loop still runs until a message comes or the
				// deadline passes.
				Thread.currentThread().interrupt();
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A missing answer is printed, not failed, so later steps still run; a late answer would
		// then be printed under the next label.
		if (messages.isEmpty()) {
			System.out.println(what + ": no answer");
			return;
		}
		// Oldest first, in the order the handler received them.
		Message msg = messages.remove(0);
		System.out.println(what + " (what " + msg.what + "): " + describe(msg.obj));
	}

	private static String describe(Object obj) {
		// A Map is reduced to its values, and the keys are dropped.
		if (obj instanceof Map) {
			obj = ((Map<?, ?>) obj).values();
		}
		// Anything that can't be iterated is printed with String.valueOf, so null prints as
		// "null".
		if (!(obj instanceof Iterable)) {
			return String.valueOf(obj);
		}
		StringBuilder out = new StringBuilder();
		for (Object o : (Iterable<?>) obj) {
			// Nested collections are described recursively and appended in place.
			if (o instanceof Iterable) {
				out.append(describe(o));
			} else if (o instanceof Vod) {
				out.append(((Vod) o).getmStrId()).append(' ').append(((Vod) o).getmStrName());
				String about = ((Vod) o).getmStrIntroduce();
				// The introduction is added in parentheses only when it is non-empty, giving for
				// example "1001 name (intro); ".
				out.append(about == null || about.isEmpty() ? "" : " (" + about + ")").append("; ");
			} else if (o instanceof Channel) {
				out.append(((Channel) o).getmStrId()).append(' ').append(((Channel) o).getmStrName()).append("; ");
			} else {
				out.append(o).append("; ");
			}
		}
		return out.toString();
	}
}
