/*
 * Drives providers that ServiceFactory creates against the EPG and social endpoints, with the EPG
 * base URL set on MyApplication from the servers.epg property. Providers answer asynchronously:
 * setUp gives them a Handler on the main looper that copies each Message it handles into the
 * messages list, and awaitMessage pumps that looper until the first copy arrives, so assertions
 * read messages in the order they were posted. Calls that depend on a user follow signIn, and the
 * favourites test shows that a later signIn changes whose data the providers created earlier see.
 * One test parses a detail document directly, without a server.
 */
package com.huawei.ott.facade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.ott.MyApplication;
import com.huawei.ott.facade.entity.account.BookmarkInfo;
import com.huawei.ott.facade.entity.content.Category;
import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.facade.entity.content.PlayBill;
import com.huawei.ott.facade.entity.content.SocialContent;
import com.huawei.ott.facade.entity.content.Vod;
import com.huawei.ott.facade.entity.vod.VodSearchModel;
import com.huawei.ott.manager.c5x.basicbusiness.ContentDetailRespDataC5X;
import com.huawei.ott.manager.dto.config.BaseConfig;
import com.huawei.ott.utils.ConfigDataUtil;
import com.huawei.ott.utils.Login_State;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Servers;

/**
 * A provider from ServiceFactory (the c5x one, as a run picks) asks the EPG (or social) replacement
 * and hands the parsed answer to the caller's Handler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ServiceFactoryTest {

	/**
	 * Filled on the main looper by the handler and drained from the front by awaitMessage; a
	 * message left unread would be returned to the next awaitMessage call instead.
	 */
	private final List<Message> messages = new ArrayList<Message>();
	private Handler handler;

	@Before
	public void setUp() {
		Servers.start();
		MyApplication.getContext().setEpgUrl(System.getProperty("servers.epg"));
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Message.obtain(msg) copies the message, because the looper recycles the original
				// once handleMessage returns.
				messages.add(Message.obtain(msg));
			}
		};
	}

	@Test
	@SuppressWarnings("unchecked")
	public void categoryContentsReachTheCallersHandler() {
		VodServiceProvider vod = ServiceFactory.createVodServiceProvider(handler);

		// category 10 of stubs/server/epgserver.json holds the videos 1001 and 1002
		vod.getVodListByType("10", 10, 1);

		Message msg = awaitMessage();
		// The test pins what = 102 and arg2 = 2 for this call, alongside the two videos in obj.
		assertEquals(102, msg.what);
		assertEquals(2, msg.arg2);
		ArrayList<Vod> list = (ArrayList<Vod>) msg.obj;
		assertEquals(2, list.size());
		assertEquals("1001", list.get(0).getmStrId());
		assertEquals("山城往事", list.get(0).getmStrName());
		// Only the suffix of the poster URL is checked, leaving its host and port free.
		assertTrue(list.get(0).getmPicture().getStrPoster().endsWith("/images/epg/1001.jpg"));
		assertEquals("1002", list.get(1).getmStrId());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void searchFindsTheContentsByName() {
		VodSearchModel search = new VodSearchModel();
		search.setKey("山城");
		// The hits come back as a map whose searchVod entry holds the list; arg1 is checked to be
		// 1.
		search.setOffset(1);
		search.setCount(10);
		ServiceFactory.createVodSearchServiceProvider(handler).searchVodList(search);

		Message msg = awaitMessage();
		assertEquals(11, msg.what);
		assertEquals(1, msg.arg1);
		Vod found = ((Map<String, ArrayList<Vod>>) msg.obj).get("searchVod").get(0);
		assertEquals("1001", found.getmStrId());
		assertEquals("2.0", found.getmStrPrice());
		// Each name ends in a space, e.g. two actors give "王川 张萌 ", so the expected strings keep
		// the trailing space.
		assertEquals("李然 ", found.getmCast().getmStrDirector());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void detailsRelatedVideosAndFiltersOfTheCatalogue() {
		VodServiceProvider vod = ServiceFactory.createVodServiceProvider(handler);
		vod.getVodDetail("1001");
		Vod detail = ((ArrayList<Vod>) awaitMessage().obj).get(0);
		assertEquals("老重庆的一段往事。", detail.getmStrIntroduce());
		assertEquals("王川 张萌 ", detail.getmCast().getmStrActor());

		// Series 1100 answers three episodes under what 64; -1 and 1 are passed as given.
		vod.getSitcomList("1100", -1, 1);
		Message msg = awaitMessage();
		assertEquals(64, msg.what);
		assertEquals(3, ((ArrayList<Vod>) msg.obj).size());
		// each episode names its own series
		assertEquals(1, ((ArrayList<Vod>) msg.obj).get(2).getmArrFathervodlist().size());

		// The category detail comes through the more provider, with a Category list as obj.
		ServiceFactory.createVodMoreServiceProvider(handler).getContentDetail2("10");
		Category category = ((ArrayList<Category>) awaitMessage().obj).get(0);
		assertEquals("院线与网络电影。", category.getStrIntroduce());

		// The random recommendations for 1001 start with 1002, the other video of category 10.
		vod.getRandomRecomVodList("1001", 10, 1);
		assertEquals("1002", ((ArrayList<Vod>) awaitMessage().obj).get(0).getmStrId());
		vod.getVodListC5XScreening();
		// Filters map a filter name to a map from category name to its values, e.g. 类型 then 电影
		// gives the three genres.
		Map<String, Map<String, String[]>> filters = (Map<String, Map<String, String[]>>) awaitMessage().obj;
		assertArrayEquals(new String[] {"剧情", "悬疑", "纪录"}, filters.get("类型").get("电影"));
	}

	/** a free content's detail, as the EPG answers it, carries no price; its text and video still come */
	@Test
	public void detailOfAFreeContentWithoutAPrice() {
		// The Atom entry has title, id, description and one full-length video but no price
		// element, so parseSelf has to fill the Vod without one.
		String xml = "<entry xmlns=\"http://www.w3.org/2005/Atom\" xmlns:media=\"http://search.yahoo.com/mrss/\""
				+ " xmlns:itv=\"http://www.huawei.com/itv\"><title type=\"text\">嘉陵江上</title><media:group>"
				+ "<itv:cid>1003</itv:cid><media:description type=\"plain\">免费。</media:description>"
				+ "<media:content medium=\"video\" expression=\"full\" url=\"http://epg/1003.mp4\"/></media:group></entry>";
		ContentDetailRespDataC5X detail = new ContentDetailRespDataC5X();
		// Parsing works on the stream alone, with no request and no handler involved.
		detail.parseSelf(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		assertEquals("免费。", detail.getVod().getmStrIntroduce());
		assertEquals("http://epg/1003.mp4", detail.getVod().getmArrMediafiles().get(0).getmStrplayUrl());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void schedulesOfAChannelAndOfSeveral() {
		TvServiceProvider tv = ServiceFactory.createTvServiceProvider(handler);
		// channel 2001 from 18:30: its news ended then, two programmes remain
		tv.getProByChanId("2001", "20151003183000", null, 0, 50, 1);
		Message msg = awaitMessage();
		assertEquals(12, msg.what);
		ArrayList<PlayBill> programmes = (ArrayList<PlayBill>) msg.obj;
		assertEquals(2, programmes.size());
		assertEquals("雾都夜话", programmes.get(0).getStrName());
		// The first remaining programme ends at 20:00, so it is still on at the 18:30 start.
		assertEquals("20151003200000", programmes.get(0).getStrEndTime());

		// what runs on each channel at 19:30
		tv.getBatchProByByChanIDs("2001,2002", "20151003193000", null, 0, 1, 1);
		msg = awaitMessage();
		assertEquals(6, msg.what);
		Map<String, ArrayList<PlayBill>> now = (Map<String, ArrayList<PlayBill>>) msg.obj;
		// Each channel id of the comma-separated request is a key of the map; 2001 gets exactly
		// one programme.
		assertEquals(1, now.get("2001").size());
		assertEquals("雾都夜话", now.get("2001").get(0).getStrName());
		assertEquals("焦点访谈", now.get("2002").get(0).getStrName());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void favouritesAndBookmarksAreTheSignedInUsers() throws Exception {
		VodServiceProvider vod = ServiceFactory.createVodServiceProvider(handler);
		MoreServiceProvider more = ServiceFactory.createVodMoreServiceProvider(handler);
		// The providers above were created before this sign-in and still act for this user.
		signIn("13800000001", "123456");
		vod.addFavoriteVod("1001", "0");
		assertEquals(81, awaitMessage().what);
		vod.manageBookmark("ADD", "1001", "1001", 120, 0, 0, "山城往事");
		// Bookmark add and delete both answer what -7000, so the code alone does not tell them
		// apart.
		assertEquals(-7000, awaitMessage().what);
		more.getFavoriteList("0");
		assertEquals("1001", ((ArrayList<Vod>) awaitMessage().obj).get(0).getmStrId());
		vod.getBookmark(0);
		BookmarkInfo mark = ((ArrayList<BookmarkInfo>) awaitMessage().obj).get(0);
		assertEquals("1001", mark.getmStrId());
		// The 120 passed as bookmark time comes back as the string "120".
		assertEquals("120", mark.getmStrTime());

		// User 2's favourites are empty although user 1 just added one, so favourites are kept per
		// user.
		signIn("13800000002", "654321");
		more.getFavoriteList("0");
		assertTrue(((ArrayList<Vod>) awaitMessage().obj).isEmpty());

		signIn("13800000001", "123456");
		vod.removeFavoriteVod("1001", "0");
		assertEquals(250, awaitMessage().what);
		vod.manageBookmark("DELETE", "1001", "1001", 120, 0, 0, "山城往事");
		assertEquals(-7000, awaitMessage().what);
		more.getFavoriteList("0");
		assertTrue(((ArrayList<Vod>) awaitMessage().obj).isEmpty());
		vod.getBookmark(0);
		// With no bookmarks left obj is null rather than an empty list, unlike getFavoriteList
		// above.
		assertNull(awaitMessage().obj);
	}

	/** a bookmark of a video with an empty title is still confirmed to the caller */
	@Test
	public void aBookmarkWithAnEmptyTitleIsConfirmed() throws Exception {
		signIn("13800000002", "654321");
		ServiceFactory.createVodServiceProvider(handler).manageBookmark("ADD", "1002", "1002", 30, 0, 0, "");
		assertEquals(-7000, awaitMessage().what);
	}

	/** the social replacement keeps a signed-in user's like and comment and counts them on the content */
	@Test
	@SuppressWarnings("unchecked")
	public void aLikeAndACommentAreKeptForTheUser() throws Exception {
		signIn("13800000002", "654321");
		SocialServiceProvider social = ServiceFactory.createSocialServiceProvider(handler);

		social.checkLike("1002");
		// awaitMessage(what) also checks the message code; before any like, checkLike answers an
		// empty string.
		assertEquals("", awaitMessage(2003).obj);
		social.createLike("1002", "like");
		// The like's own answer is awaited so it is not taken for the next checkLike's answer.
		awaitMessage(2005);
		social.checkLike("1002");
		assertEquals("like", awaitMessage(2003).obj);

		social.createAction("1002", "comment", null, "雾里看花", null);
		awaitMessage(2019);
		social.QueryCommentAction("1002", "comment", 0, 10);
		Message msg = awaitMessage(2021);
		// arg1 is 1 after this single comment.
		assertEquals(1, msg.arg1);
		Content comment = ((ArrayList<Content>) msg.obj).get(0);
		assertEquals("13800000002", comment.getCommentUser());
		assertEquals("雾里看花", comment.getCommentText());

		social.getContentInfo("1002");
		// Counts arrive as strings in a SocialContent array; the first entry is this content's.
		SocialContent counts = ((SocialContent[]) awaitMessage(2007).obj)[0];
		assertEquals("1", counts.getMstrLikecount());
		assertEquals("1", counts.getMstrCommentcount());
	}

	/**
	 * Takes the next message and fails unless its what equals the expected code.
	 */
	private Message awaitMessage(int what) {
		Message msg = awaitMessage();
		assertEquals(what, msg.what);
		return msg;
	}

	/** Signs the user of stubs/server/epgserver.json in through the login provider (EDS, then OAuth). */
	private void signIn(String user, String password) throws Exception {
		URL epg = new URL(System.getProperty("servers.epg"));
		// The EDS host and port go into the shared BaseConfig before each sign-in, the port as a
		// string, e.g. a base URL with port 8080 gives "8080".
		BaseConfig eds = ConfigDataUtil.getInstance().getConfig().getBaseConfig();
		eds.setEdsIP(epg.getHost());
		eds.setEdsPort(String.valueOf(epg.getPort()));
		ServiceFactory.createLoginServiceProviderNew(handler).login(user, password, "AndroidPhone");
		// A successful sign-in is the message whose what is Login_State.AUTHENTICATE_SUCCESS.
		assertEquals(Login_State.AUTHENTICATE_SUCCESS, awaitMessage().what);
	}

	/** The first message posted to the handler (the managers answer from their worker threads). */
	private Message awaitMessage() {
		// Polls every 50 ms for up to 20 s: sleeping lets worker threads post, and idling the main
		// looper delivers those posts to the handler.
		for (long end = System.currentTimeMillis() + 20000; messages.isEmpty() && System.currentTimeMillis() < end; ) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// Restores the interrupt flag and keeps polling until the deadline.
				Thread.currentThread().interrupt();
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		// After 20 s without a message the test fails here instead of hanging.
		assertFalse("no answer reached the handler", messages.isEmpty());
		return messages.remove(0);
	}
}
