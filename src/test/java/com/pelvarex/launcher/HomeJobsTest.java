/*
 * Checks the home page and the screens its menu opens, each test starting from home() or from an
 * activity opened directly under AppRunner. Helpers wait for adapters, find a view of a type by
 * depth-first search, and tap a menu item or list row found by its shown text; tapRow waits for
 * the text and then out-waits the lists' one-second tap filter. Assertions read shown text,
 * started intents, the latest toast, the URL a WebView last loaded, or the signed-in user through
 * Jobs. Several tests depend on the servers' data, such as three tabs, three news items or one
 * user's products.
 */
package com.pelvarex.launcher;

import static com.pelvarex.launcher.Jobs.follow;
import static com.pelvarex.launcher.Jobs.open;
import static com.pelvarex.launcher.Jobs.rows;
import static com.pelvarex.launcher.Jobs.texts;
import static com.pelvarex.launcher.Jobs.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pelvarex.launcher.fragment.AbsListFragment;
import com.pelvarex.launcher.ui.HomeActivity;
import com.pelvarex.launcher.ui.LiveListUI;
import com.pelvarex.launcher.ui.MainUI;
import com.pelvarex.launcher.ui.MediaDetailUI;
import com.pelvarex.launcher.ui.MemberLoginActivity;
import com.pelvarex.launcher.ui.MoreUI;
import com.pelvarex.launcher.ui.NewUserSearchActivity;
import com.pelvarex.launcher.ui.ShiXunActivity;
import com.pelvarex.launcher.ui.VideoDetailUI;
import com.pelvarex.launcher.ui.WebActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the home page and the screens its menu opens, against the replacement servers. */
@RunWith(AppRunner.class)
public class HomeJobsTest {

	/** the home page once its menu, banner and video rows have arrived */
	static MainUI home() {
		final MainUI home = open(MainUI.class);
		waitFor("the home page", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Either adapter may still be null right after open, so both are checked.
				return grid(home).getAdapter() != null && ((ListView) home.findViewById(R.id.lv_main)).getAdapter() != null;
			}
		});
		return home;
	}

	static GridView grid(MainUI home) {
		return (GridView) home.findViewById(R.id.main_page_gridview);
	}

	/**
	 * Depth-first: the view itself, then each child in order; returns the first match, or null
	 * when none is found.
	 */
	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** taps the home menu item with this name */
	static void menu(MainUI home, String name) {
		GridView grid = grid(home);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Builds each item from the adapter and clicks it by position, whether or not it is
			// laid out.
			View item = grid.getAdapter().getView(i, null, grid);
			if (texts(item).contains(name)) {
				grid.performItemClick(item, i, i);
				return;
			}
		}
		throw new AssertionError("no menu item " + name);
	}

	/** taps the row of a list that shows this text, once the list shows it */
	static void tapRow(final AdapterView<?> list, final String text) throws Exception {
		waitFor(text, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows(list).contains(text);
			}
		});
		// the lists drop a second tap within a second (Utils.isFastClick)
		Thread.sleep(1100);
		// A row gone again after the wait is simply not tapped; nothing fails here.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (texts(row).contains(text)) {
				list.performItemClick(row, i, i);
				return;
			}
		}
	}

	@Test
	public void homePageShowsMenuBannerAndVideoRowsAndPullReloads() throws Exception {
		final MainUI home = home();
		// a first start: the TV-helper plug-in is copied from the assets, then installed
		waitFor("the plug-in bundle", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The frame may not exist yet; the wait ends when its system bundle context lists
				// one bundle.
				return home.getFrame() != null && home.getFrame().getSystemBundleContext().getBundles().length == 1;
			}
		});
		String shown = texts(home.getWindow().getDecorView());
		// Each name must appear somewhere in the window's text: menu items, a row title and video
		// names.
		for (String s : new String[] {"直播", "点播", "V秀", "视讯", "活动", "热播圈", "更多", "热门电影", "雾都迷踪", "江湖儿女", "欢乐周末"}) {
			assertTrue(s + " in\n" + shown, shown.contains(s));
		}
		// the banner: the three adverts of position 2
		final ViewPager banner = find(home.findViewById(R.id.main_slider), ViewPager.class);
		waitFor("the banner", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return banner.getAdapter() != null && banner.getAdapter().getCount() == 3;
			}
		});
		assertTrue(texts(banner), texts(banner).contains("山城往事"));

		// The old adapters are kept by identity; the reload is done once both are replaced and the
		// spinner has stopped.
		final Object menu = grid(home).getAdapter();
		final ListView rows = (ListView) home.findViewById(R.id.lv_main);
		final Object videos = rows.getAdapter();
		final PullToRefreshScrollView pull = (PullToRefreshScrollView) home.findViewById(R.id.pull_refresh_scrollview);
		pull.setRefreshing();
		waitFor("the reload", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return grid(home).getAdapter() != menu && rows.getAdapter() != videos && !pull.isRefreshing();
			}
		});

		// without the companion app, its package is copied from the assets and handed to the installer
		menu(home, "家庭");
		// The install intent is a VIEW of the APK type, and its file must hold the same bytes as
		// the bundled asset.
		Intent install = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		try (InputStream asset = home.getAssets().open("YuYan_AndroidMobile.apk")) {
			assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
		}
	}

	@Test
	public void signInChecksThePasswordWithTheEpg() {
		MainUI home = home();
		// The login icon shows while nobody is signed in; it opens the member login screen.
		home.findViewById(R.id.action_user_nologin).performClick();
		final MemberLoginActivity login = follow(home, MemberLoginActivity.class);
		((EditText) login.findViewById(R.id.login_edit_account)).setText(Jobs.TEL);
		((EditText) login.findViewById(R.id.login_edit_pwd)).setText("654321");
		login.findViewById(R.id.login_btn_login).performClick();
		waitFor("the refusal", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "账户名或密码错误，请重试".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		// After the refusal the login screen stays open and no user is kept.
		assertTrue(!login.isFinishing());
		assertNull(Jobs.user());

		((EditText) login.findViewById(R.id.login_edit_pwd)).setText(Jobs.PASSWORD);
		login.findViewById(R.id.login_btn_login).performClick();
		waitFor("the sign-in", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return login.isFinishing();
			}
		});
		assertEquals("小明", Jobs.user().getName());
		assertEquals(Jobs.TEL, Jobs.user().getTel());
		// back on the home page the avatar replaces the login icon
		MainUI again = open(MainUI.class);
		assertEquals(View.VISIBLE, again.findViewById(R.id.action_user).getVisibility());
		assertEquals(View.GONE, again.findViewById(R.id.action_user_nologin).getVisibility());
	}

	@Test
	public void liveChannelPlaysOnlyWithinTheUsersProducts() throws Exception {
		Jobs.signIn();
		MainUI home = home();
		menu(home, "直播");
		final LiveListUI live = follow(home, LiveListUI.class);
		ListView list = ((PullToRefreshListView) live.findViewById(R.id.live_list)).getRefreshableView();
		tapRow(list, "CCTV-1");
		// The player starts asynchronously; peek leaves the intent in place for follow to take.
		waitFor("the player", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(live).peekNextStartedActivity() != null;
			}
		});
		MediaDetailUI player = follow(live, MediaDetailUI.class);
		// The player gets the EPG's URL for channel 2002, the same one getChannelUrl("2002")
		// yields in the EpgServiceManager test.
		assertEquals(System.getProperty("servers.epg") + "/media/2002.m3u8", player.videourl);
		assertTrue(player.getSupportFragmentManager().findFragmentById(R.id.frame_video) != null);

		// the film channel is in the premium product, which user 1 has not bought
		tapRow(list, "电影频道");
		waitFor("the refusal", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "用户权限不足不能播放，请订购！".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		// No activity is started for the refused channel.
		assertNull(shadowOf(live).getNextStartedActivity());
	}

	@Test
	public void activitiesListOpensTheActivityPage() throws Exception {
		MainUI home = home();
		menu(home, "活动");
		LiveListUI activities = follow(home, LiveListUI.class);
		ListView list = ((PullToRefreshListView) activities.findViewById(R.id.live_list)).getRefreshableView();
		tapRow(list, "V秀大赛");
		assertTrue(rows(list).contains("国庆看大片"));
		// The tapped activity opens a WebActivity; the list also holds the other activity.
		WebActivity page = follow(activities, WebActivity.class);
		waitFor("the page", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The WebView loads asynchronously; its last loaded URL must be activity2.html
				// under MyConfiguration.YYAPI.
				return (MyConfiguration.YYAPI + "/pages/activity2.html").equals(
						shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
			}
		});
		assertTrue(texts(page.getWindow().getDecorView()).contains("V秀大赛"));
	}

	@Test
	public void categoryTabsListTheirVideos() throws Exception {
		MainUI home = home();
		menu(home, "点播");
		final HomeActivity categories = follow(home, HomeActivity.class);
		final RadioGroup tabs = (RadioGroup) categories.findViewById(R.id.news_tabs);
		waitFor("the tabs", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return tabs.getChildCount() == 3;
			}
		});
		// Each tab's text followed by a newline, in tab order.
		assertEquals("电影\n电视剧\n综艺\n", texts(tabs));
		final ListView list = ((PullToRefreshListView) categories.findViewById(R.id.list)).getRefreshableView();
		waitFor("the films", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows(list).contains("山城往事") && rows(list).contains("嘉陵江上");
			}
		});
		// a film tapped, then another tab before its detail has come: the detail opens nothing
		tapRow(list, "山城往事");
		((RadioButton) tabs.getChildAt(1)).performClick();
		// The list is looked up anew on each poll, as the tab switch may put a new list in place.
		waitFor("the series", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows(((PullToRefreshListView) categories.findViewById(R.id.list)).getRefreshableView()).contains("江湖儿女");
			}
		});
		ListView series = ((PullToRefreshListView) categories.findViewById(R.id.list)).getRefreshableView();
		tapRow(series, "江湖儿女");
		// The film tapped on the first tab must not show in the series list.
		assertTrue(!rows(series).contains("山城往事"));
		VideoDetailUI detail = follow(categories, VideoDetailUI.class);
		// The opened detail is the series 201, not the film tapped before the tab switch.
		assertEquals("201", detail.getIntent().getStringExtra("id"));
	}

	/** a category without videos: a pull either way ends its spinner */
	@Test
	public void pullsOnAnEmptyCategoryEnd() {
		// Opened for category id 0, then a fragment for category 9 replaces its content.
		HomeActivity categories = open(HomeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("name", "点播").putExtra("id", "0"));
		AbsListFragment empty = new AbsListFragment();
		Bundle args = new Bundle();
		args.putString(AbsListFragment.CATID, "9");
		empty.setArguments(args);
		categories.getSupportFragmentManager().beginTransaction().replace(R.id.news_content, empty).commit();
		// The empty category shows the toast 全部加载完毕 before any pull.
		VideoJobsTest.waitForToast("全部加载完毕");
		final PullToRefreshListView pull = empty.getListView();
		// One check serves both pulls: the spinner has stopped.
		Callable<Boolean> ended = new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !pull.isRefreshing();
			}
		};
		pull.setRefreshing();
		waitFor("the end of the pull-down", ended);
		// PULL_FROM_END makes the second setRefreshing a pull-up.
		pull.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		pull.setRefreshing();
		waitFor("the end of the pull-up", ended);
	}

	@Test
	public void searchFindsVideosByTitle() throws Exception {
		NewUserSearchActivity search = open(NewUserSearchActivity.class);
		((EditText) search.findViewById(R.id.actvSearch)).setText("江湖");
		search.findViewById(R.id.ibSearch).performClick();
		ListView list = ((PullToRefreshListView) search.findViewById(R.id.list)).getRefreshableView();
		tapRow(list, "江湖儿女");
		// The key gives one hit, and its detail opens with type tv.
		assertEquals(1, list.getAdapter().getCount());
		VideoDetailUI detail = follow(search, VideoDetailUI.class);
		assertEquals("tv", detail.getIntent().getStringExtra("type"));

		// no hits: the list is emptied, and a tap on it does not crash
		((EditText) search.findViewById(R.id.actvSearch)).setText("无此片名");
		search.findViewById(R.id.ibSearch).performClick();
		VideoJobsTest.waitForToast("全部加载完毕");
		// A down and an up at (10, 10) on the empty list; the test passes if neither throws and
		// the list has no rows.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
		assertEquals(0, list.getCount());
	}

	@Test
	public void newsListShowsTitleTimeAndText() {
		MainUI home = home();
		menu(home, "视讯");
		final ShiXunActivity news = follow(home, ShiXunActivity.class);
		final ListView list = ((PullToRefreshListView) news.findViewById(R.id.shixun_list)).getRefreshableView();
		waitFor("the news", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Three news items are expected before their title, text and time are read.
				return list.getAdapter() != null && list.getAdapter().getCount() == 3;
			}
		});
		String shown = rows(list);
		assertTrue(shown, shown.contains("重庆举办电视节") && shown.contains("本周末在解放碑举办。") && shown.contains("2015-10-08"));
	}

	@Test
	public void moreAppsOpenTheirPages() throws Exception {
		MainUI home = home();
		menu(home, "更多");
		MoreUI more = follow(home, MoreUI.class);
		GridView grid = (GridView) more.findViewById(R.id.more_grid);
		// The help item opens a WebActivity; the grid also shows 流量包.
		tapRow(grid, "帮助");
		assertTrue(rows(grid).contains("流量包"));
		assertTrue(texts(more.getWindow().getDecorView()).contains("更多"));
		WebActivity page = follow(more, WebActivity.class);
		// The URL is read from the intent's key:load_url extra, not from the WebView.
		assertEquals(MyConfiguration.YYAPI + "/pages/help.html", page.getIntent().getStringExtra("key:load_url"));
	}
}
