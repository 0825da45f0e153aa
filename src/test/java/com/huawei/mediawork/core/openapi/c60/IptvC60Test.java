/*
 * Drives the IptvC60 client the way a library caller would, against the local EPG server. setUp
 * initialises OTTLibrary and creates the client through CloudClientFactory. One test signs in and
 * exercises per-user favourites and bookmarks. The others cover the XML bookmark parser, global
 * search and the program filters. Create and delete calls return an operation-result string, which
 * the code helper turns into its op code.
 */
package com.huawei.mediawork.core.openapi.c60;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.huawei.mediawork.core.CloudClientFactory;
import com.huawei.mediawork.core.CloudClientInfo;
import com.huawei.mediawork.core.CloudClientType;
import com.huawei.mediawork.core.context.OTTLibrary;
import com.huawei.mediawork.core.openapi.entity.OpenapiBookmark;
import com.huawei.mediawork.core.tools.OperationResultUtils;
import com.huawei.mediawork.data.CategoryInfo;
import com.huawei.mediawork.data.FavoriateInfo;
import com.huawei.mediawork.data.HistoryInfo;
import com.huawei.mediawork.data.SearchInfo;
import com.huawei.mediawork.login.LoginManager;
import com.huawei.mediawork.login.UserInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.Servers;

/**
 * The C60 cloud client (OpenAPI line) as a library caller uses it, against the EPG replacement
 * (contents and users of stubs/server/epgserver.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IptvC60Test {

	/**
	 * Concrete client unwrapped from the factory's result, so IptvC60-only methods such as
	 * getOpenApiXmlParser can be reached.
	 */
	private IptvC60 c60;

	@Before
	public void setUp() {
		Servers.start();
		OTTLibrary.initialize(RuntimeEnvironment.getApplication());
		// The factory gets the IPTV_C60 type and the local EPG URL. The cast holds only for this
		// type.
		c60 = (IptvC60) CloudClientFactory.createCloudClient(new CloudClientInfo(CloudClientType.IPTV_C60,
				"IPTV_C60", System.getProperty("servers.epg"))).getConcreteCloudClient();
	}

	@Test
	public void favouritesAndBookmarksOfTheSignedInUser() throws Exception {
		UserInfo user = new UserInfo();
		user.setUserName("13800000001");
		user.setUserPwd("123456");
		// 1200 is the success code. Favourites and bookmarks are per user, so the sign-in must
		// come first.
		assertEquals(1200, LoginManager.getInstance().onLogin(user).getOpCode());

		// The program info for content 1001 is fetched first, then passed in as the item to
		// favourite.
		assertEquals(1200, code(c60.createUserFavoriate(user, c60.getProgramInfo("1001", "video"))));
		List<FavoriateInfo> favourites = c60.getUserFavoriateList(user, 0, 10, false);
		assertEquals(1, favourites.size());
		assertEquals("山城往事", favourites.get(0).getContentname());
		HistoryInfo played = new HistoryInfo();
		played.setContentId("1001");
		played.setEsipodeId("1001");
		played.setPosition(120);
		// Position 120 must come back unchanged from getUserBookmarkList.
		assertEquals(1200, code(c60.createUserBookmark(user, played)));
		List<HistoryInfo> history = c60.getUserBookmarkList(user, 0, 10);
		assertEquals(1, history.size());
		assertEquals(120, history.get(0).getPosition());

		assertEquals(1200, code(c60.deleteUserFavoriate(user, favourites.get(0))));
		// Once the last favourite is removed, the list call returns null, not an empty list. The
		// bookmark list below behaves the same way.
		assertNull(c60.getUserFavoriateList(user, 0, 10, false));
		assertEquals(1200, code(c60.deleteUserBookmark(user, played)));
		assertNull(c60.getUserBookmarkList(user, 0, 10));
	}

	@Test
	public void bookmarksOfAnIndentedFeed() {
		// The feed has newlines and indentation between elements, so the parser must skip
		// whitespace text nodes. The breakpoint attribute comes back as the string "120".
		List<OpenapiBookmark> marks = c60.getOpenApiXmlParser().parseBookmark("<feed>\n <entry>\n  <media:group>"
				+ "<itv:cid>1001</itv:cid><itv:attribute name=\"breakpoint\">120</itv:attribute></media:group>\n </entry>\n</feed>");
		assertEquals("1001", marks.get(0).getCid());
		assertEquals("120", marks.get(0).getBreakpoint());
	}

	@Test
	public void searchFindsTheContentsByName() throws Exception {
		// Searching "CCTV" matches only channel 2002.
		SearchInfo found = c60.searchGlobal("CCTV", 0, 10);
		assertEquals(1, found.getTotal());
		assertEquals("2002", found.getCurrentPageProgramList().get(0).getContentId());

		// the series and its three episodes
		found = c60.searchGlobal("江湖", 0, 10);
		assertEquals(4, found.getTotal());
		assertEquals("江湖儿女", found.getCurrentPageProgramList().get(0).getTitle());
	}

	@Test
	public void programFilterOfOneCategoryOrOfAll() throws Exception {
		// each list ends with the default genre
		assertEquals(Collections.singletonMap("电影", Arrays.asList("内地", "香港", "美国", "其他")),
				c60.getProgramFilter(new CategoryInfo("电影"), "area"));
		assertEquals(Collections.singletonMap("电影", Arrays.asList("动作", "喜剧", "爱情", "其他")),
				c60.getProgramFilter(new CategoryInfo("电影"), "genre"));
		// A null category returns the filter lists of all six categories.
		Map<String, List<String>> areas = c60.getProgramFilter(null, "area");
		assertEquals(6, areas.size());
		assertEquals(Arrays.asList("内地", "韩国", "其他"), areas.get("电视剧"));
	}

	/**
	 * Parses the operation-result string that create and delete calls return and takes its op
	 * code.
	 */
	private static int code(String operationResult) {
		return OperationResultUtils.getOperationResult(operationResult).getOpCode();
	}
}
