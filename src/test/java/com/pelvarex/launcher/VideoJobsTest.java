/*
 * Robolectric tests that drive the launcher's video screens against the local test servers: films
 * and series, the common player, the V秀 feed, sending a video to a phone, and uploads. Each test
 * signs in through Jobs where it needs a user, opens or follows activities, clicks views, and then
 * polls with Jobs.waitFor until background work shows up in views, toasts, MainUI.host or the
 * server's own answers read through Jobs.get. The two helpers here, waitForToast and
 * createSurface, are shared by the tests below. The upload test holds FTP uploads by putting a
 * CountDownLatch under TestServers.HOLD_UPLOADS, and it must remove that property and count the
 * latch down before it ends.
 */
package com.pelvarex.launcher;

import static com.pelvarex.launcher.HomeJobsTest.tapRow;
import static com.pelvarex.launcher.Jobs.follow;
import static com.pelvarex.launcher.Jobs.open;
import static com.pelvarex.launcher.Jobs.rows;
import static com.pelvarex.launcher.Jobs.texts;
import static com.pelvarex.launcher.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvarex.launcher.data.VideoCatalog;
import com.pelvarex.launcher.fragment.MediaPlayerFragment;
import com.pelvarex.launcher.ui.MainUI;
import com.pelvarex.launcher.ui.MediaDetailUI;
import com.pelvarex.launcher.ui.MyUploadActivity;
import com.pelvarex.launcher.ui.Through_trainUI;
import com.pelvarex.launcher.ui.VXiuUI;
import com.pelvarex.launcher.ui.VideoDetailUI;
import com.pelvarex.launcher.ui.VideoPlayerCommonUI;
import com.pelvarex.launcher.ui.VideoUploadUI;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import server.TestServers;

/** Video jobs: detail and play, series, the common player, V秀 and uploads. */
@RunWith(AppRunner.class)
public class VideoJobsTest {

	/**
	 * JUnit gives each test a new folder and deletes it afterwards; the upload test writes its
	 * video clips there.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Polls through Jobs.waitFor, using the text as the wait's label, until the most recent toast
	 * has exactly this text.
	 */
	static void waitForToast(final String text) {
		waitFor(text, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Calling equals on the expected text means that, while no toast has been shown
				// yet, the check is false and does not throw.
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** the host creates the player's surface; the player starts then */
	static void createSurface(ViewGroup container) {
		// Robolectric never creates a real surface, so this takes the fake holder behind the
		// SurfaceView that HomeJobsTest.find returns from the container.
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(HomeJobsTest.find(container, SurfaceView.class)).getFakeSurfaceHolder();
		// Each callback registered on the holder gets surfaceCreated with that fake holder, which
		// is what lets the player start.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
	}

	@Test
	public void filmFromTheHomePagePlaysAndGoesToFavourites() throws Exception {
		Jobs.signIn();
		MainUI home = HomeJobsTest.home();
		final ListView rows = (ListView) home.findViewById(R.id.lv_main);
		// Row 0 of the home list is built with getView to reach its film grid, and position 0 of
		// that grid is clicked with a null view and id 0.
		GridView films = (GridView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.movie_grid);
		films.performItemClick(null, 0, 0);
		final MainUI from = home;
		// Once the click has started an activity, peekNextStartedActivity is non-null, and only
		// then can follow build that activity.
		waitFor("the detail", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(from).peekNextStartedActivity() != null;
			}
		});
		final MediaDetailUI detail = follow(home, MediaDetailUI.class);
		assertTrue(texts(detail.getWindow().getDecorView()).contains("老重庆的一段往事。"));
		// The detail screen fills videourl after its asynchronous load, so the test must wait
		// before it checks the URL.
		waitFor("the play URL", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return detail.videourl != null;
			}
		});
		// The expected address is the servers.epg system property followed by the media path of
		// programme 1001.
		assertEquals(System.getProperty("servers.epg") + "/media/1001.m3u8", detail.videourl);
		assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.frame_video) != null);
		// the app server's switch shows the plug-in handle; play starts and the host learns what plays
		waitFor("the plug-in handle", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The handle becomes visible only after the app server's switch has been read, so
				// waiting for it orders the checks after that answer.
				return detail.findViewById(R.id.imgv_show_relate_goods).getVisibility() == View.VISIBLE;
			}
		});
		// After the surface is created, play starts and the film's name and id are handed to the
		// host object set on MainUI.
		createSurface((ViewGroup) detail.findViewById(R.id.ll_videoplayer_container));
		assertEquals("山城往事", ((Host) MainUI.host).programname);
		assertEquals("1001", ((Host) MainUI.host).programid);

		detail.findViewById(R.id.favorite_movie).performClick();
		// The toast confirms the favourite on the client side only; the next line asks the server
		// whether it really stored it.
		waitForToast("收藏成功");
		// The server's answer is also the assertion message, so a failure prints what came back
		// for content 101.
		assertTrue(Jobs.get("/user/collection?user_id=1&contentid=101"), Jobs.get("/user/collection?user_id=1&contentid=101").contains("已收藏"));
	}

	@Test
	public void guestGetsNoFilmOutsideTheFreeProduct() {
		// No signIn here, so the screen runs as a guest.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaDetailUI.class);
		VideoCatalog film = new VideoCatalog();
		film.setTitle("雾都迷踪");
		intent.putExtra("object", film).putExtra("type", "vod").putExtra("id", "1002");
		MediaDetailUI detail = open(MediaDetailUI.class, intent);
		waitForToast("游客权限不足不能播放，请登录！");
		// With playing refused, videourl stays null.
		assertEquals(null, detail.videourl);
	}

	@Test
	public void seriesDetailListsEpisodesAndPlaysOne() throws Exception {
		Jobs.signIn();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailUI.class);
		final VideoDetailUI series = open(VideoDetailUI.class, intent.putExtra("id", "201").putExtra("type", "tv"));
		final GridView episodes = (GridView) series.findViewById(R.id.detail_listView);
		waitFor("the episodes", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The adapter is set only after the series loads, so it is null-checked before its
				// count is required to be three.
				return episodes.getAdapter() != null && episodes.getAdapter().getCount() == 3;
			}
		});
		assertEquals("江湖儿女", ((TextView) series.findViewById(R.id.name)).getText().toString());
		// The built view of position 1, the second episode, is passed together with that position
		// and id.
		episodes.performItemClick(episodes.getAdapter().getView(1, null, episodes), 1, 1);
		waitFor("the player", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(series).peekNextStartedActivity() != null;
			}
		});
		MediaDetailUI player = follow(series, MediaDetailUI.class);
		// The second episode is expected to open the player with id 1102.
		assertEquals("1102", player.getIntent().getStringExtra("id"));
	}

	@Test
	public void commonPlayerPlaysTheVideo() {
		// the home page loads the TV-helper plug-in, whose host object the player reports to
		HomeJobsTest.home();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerCommonUI.class);
		VideoCatalog video = new VideoCatalog();
		video.setTitle("洪崖洞夜景");
		// The address is built on MyConfiguration.YYAPI, so it points at the test app server.
		intent.putExtra("object", video).putExtra("type", "local").putExtra("url", MyConfiguration.YYAPI + "/upload/video/1.mp4");
		final VideoPlayerCommonUI player = open(VideoPlayerCommonUI.class, intent);
		assertEquals("洪崖洞夜景", ((TextView) player.findViewById(R.id.course_textView_time_coursename)).getText().toString());
		createSurface((ViewGroup) player.findViewById(R.id.ll_videoplayer_container));
		// The loading logo stops being visible once the video is prepared; this one check is
		// reused for both waits below.
		Callable<Boolean> playing = new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return player.findViewById(R.id.course_surfaceview_layout_loadinglogo).getVisibility() != View.VISIBLE;
			}
		};
		waitFor("the start of play", playing);
		player.findViewById(R.id.course_surfaceview_button_start).performClick();
		// Pressing start reports the status string "1" to the host object.
		assertEquals("1", ((Host) MainUI.host).status);
		// the big button over the thumbnail plays the video from its start
		player.findViewById(R.id.video_play_btn).performClick();
		waitFor("the play from the start", playing);

		// without an address there is no player: its button and a swipe do nothing
		VideoPlayerCommonUI none = open(VideoPlayerCommonUI.class,
				new Intent(RuntimeEnvironment.getApplication(), VideoPlayerCommonUI.class).putExtra("type", "local"));
		// The start button is pressed with no address at all; the test passes as long as nothing
		// throws.
		none.findViewById(R.id.course_surfaceview_button_start).performClick();
		View screen = none.findViewById(R.id.course_surfaceview_layout__md);
		// The swipe runs from x 300 to x 200 at event times 0, 10 and 20 ms, and with no player
		// nothing should happen.
		screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 100, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200, 100, 0));
	}

	@Test
	public void vshowFeedListsVideosAndTakesAPraise() {
		Jobs.signIn();
		VXiuUI feed = open(VXiuUI.class);
		// The pull-to-refresh widget wraps the real list, and getRefreshableView returns the inner
		// ListView that holds the rows.
		final ListView list = ((PullToRefreshListView) feed.findViewById(R.id.upload_ftp_listView_two)).getRefreshableView();
		waitFor("the feed", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows(list).contains("我家的猫");
			}
		});
		String shown = rows(list);
		assertTrue(shown, shown.contains("洪崖洞夜景") && shown.contains("小红"));
		// After the loop, cat is the last row whose texts contain the cat post, and it stays -1 if
		// there is none.
		int cat = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (texts(list.getAdapter().getView(i, null, list)).contains("我家的猫")) {
				cat = i;
			}
		}
		// The row is built once and kept, so the wait below can only pass if the praise click
		// updates this same view from (0) to (1).
		final View row = list.getAdapter().getView(cat, null, list);
		assertTrue(texts(row).contains("(0)"));
		row.findViewById(R.id.imgvew_upload_paise).performClick();
		waitFor("the praise", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return texts(row).contains("(1)");
			}
		});
	}

	@Test
	public void throughTrainSendsTheVideoToAPhone() throws Exception {
		Jobs.signIn();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Through_trainUI.class).putExtra("vid", "2");
		final Through_trainUI train = open(Through_trainUI.class, intent);
		((EditText) train.findViewById(R.id.et_tel)).setText("1380000");
		train.findViewById(R.id.bt_ok).performClick();
		// The seven-digit number is rejected at once, so the toast can be read with no wait.
		assertEquals("请输入有效的电话号码!", ShadowToast.getTextOfLatestToast());
		((EditText) train.findViewById(R.id.et_tel)).setText("13900000009");
		// An eleven-digit number is accepted and sent to the server.
		train.findViewById(R.id.bt_ok).performClick();
		waitFor("the sending", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The screen finishes itself after the send has been answered, so isFinishing
				// marks the end of the request.
				return train.isFinishing();
			}
		});
		assertEquals("已提交，视频将推送到 13900000009 的电视", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void composedUploadGoesByFtpThenIsPostedAndListed() throws Exception {
		Jobs.signIn();
		File clip = tmp.newFile("clip.mp4");
		byte[] video = new byte[64 * 1024];
		// The byte pattern is i mod 256 because of the cast; only the total of 65536 bytes is
		// compared later.
		for (int i = 0; i < video.length; i++) {
			video[i] = (byte) i;
		}
		Files.write(clip.toPath(), video);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoUploadUI.class).putExtra("filePath", clip.getPath());
		VideoUploadUI compose = open(VideoUploadUI.class, intent);
		GridView categories = (GridView) compose.findViewById(R.id.upload_gridV);
		// The category 宠物 is the one the server lists later as cid 4.
		tapRow(categories, "宠物");
		((EditText) compose.findViewById(R.id.edt_upload_dec)).setText("阳台上的猫晒太阳");
		compose.findViewById(R.id.vxiu_btn).performClick();
		final MyUploadActivity mine = follow(compose, MyUploadActivity.class);
		// The post appears in the server's list only after the FTP transfer and the post that
		// follows it have both finished.
		waitFor("the upload and its post", new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return Jobs.get("/upload/list?uid=1").contains("阳台上的猫晒太阳");
			}
		});
		String listed = Jobs.get("/upload/list?uid=1");
		assertTrue(listed, listed.contains("\"cid\":\"4\""));
		// the file on the FTP server, in the dated folder the post names
		String remote = listed.substring(listed.indexOf("\"video\":\"") + 9);
		remote = remote.substring(0, remote.indexOf('"'));
		assertTrue(remote, remote.startsWith("/cqbntv/"));
		// The server-side file is resolved under the servers.ftpHome property, and its length must
		// match the local clip.
		byte[] stored = Files.readAllBytes(new File(System.getProperty("servers.ftpHome"), remote).toPath());
		assertEquals(video.length, stored.length);
		final ListView list = (ListView) mine.findViewById(R.id.upload_ftp_listView);
		waitFor("my uploads", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Both the new post and the feed's existing cat post have to be listed in my
				// uploads.
				return rows(list).contains("阳台上的猫晒太阳") && rows(list).contains("我家的猫");
			}
		});

		// a second upload, held at the FTP server while the first one is deleted by a long press;
		// it goes on while the delete's answer waits, so its progress meets the reload after it
		CountDownLatch hold = new CountDownLatch(1);
		// System properties is a Hashtable, so it can hold the latch object, and the test FTP
		// server's ftplet waits on any CountDownLatch it finds there when an upload starts.
		System.getProperties().put(TestServers.HOLD_UPLOADS, hold);
		final MyUploadActivity again;
		final ListView running;
		// The finally block releases the hold even if a step fails; without it the held FTP thread
		// would wait forever.
		try {
			File clip2 = tmp.newFile("clip2.mp4");
			Files.write(clip2.toPath(), video);
			intent = new Intent(RuntimeEnvironment.getApplication(), VideoUploadUI.class).putExtra("filePath", clip2.getPath());
			compose = open(VideoUploadUI.class, intent);
			tapRow((GridView) compose.findViewById(R.id.upload_gridV), "宠物");
			((EditText) compose.findViewById(R.id.edt_upload_dec)).setText("猫又晒太阳了");
			compose.findViewById(R.id.vxiu_btn).performClick();
			again = follow(compose, MyUploadActivity.class);
			running = (ListView) again.findViewById(R.id.upload_ftp_listView);
			waitFor("both uploads", new Callable<Boolean>() {
				@Override
				public Boolean call() {
					return rows(running).contains("猫又晒太阳了") && rows(running).contains("阳台上的猫晒太阳");
				}
			});
			for (int i = 0; i < running.getAdapter().getCount(); i++) {
				if (texts(running.getAdapter().getView(i, null, running)).contains("阳台上的猫晒太阳")) {
					// The long-press listener is called directly with a null view, for the first
					// row of the older post only.
					running.getOnItemLongClickListener().onItemLongClick(running, null, i, i);
					break;
				}
			}
			// Running the queued main-thread tasks is what makes the confirmation dialog show.
			shadowOf(Looper.getMainLooper()).idle();
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			// the button's listener only, which starts the delete
			shadowOf(Looper.getMainLooper()).runOneTask();
			// Polls every 20 ms, at most 500 times, about 10 s in all, until the server no longer
			// lists the deleted post; a timeout is left to the wait further down.
			for (int i = 0; i < 500 && Jobs.get("/upload/list?uid=1").contains("阳台上的猫晒太阳"); i++) {
				Thread.sleep(20);
			}
			// This pause falls while the second upload is still held.
			Thread.sleep(200);
		} finally {
			// The property is removed before the latch is counted down, so no upload that starts
			// after the release is held again.
			System.getProperties().remove(TestServers.HOLD_UPLOADS);
			hold.countDown();
		}
		// The pause gives the released upload time to report progress while the delete's answer is
		// still being handled.
		Thread.sleep(500);
		// the loading dialog goes once the server has answered; the reload lists the upload once
		waitFor("the delete", new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				// All three must hold together: the post is gone on the server, the loading dialog
				// is closed, and the reloaded list is back.
				return !Jobs.get("/upload/list?uid=1").contains("阳台上的猫晒太阳") && !again.Lodingdialog.isShowing()
						&& rows(running).contains("我家的猫");
			}
		});
		int shown = 0;
		for (int i = 0; i < running.getAdapter().getCount(); i++) {
			// Counts the rows that show the second upload; a reload that duplicated the running
			// upload would make the count two.
			shown += texts(running.getAdapter().getView(i, null, running)).contains("猫又晒太阳了") ? 1 : 0;
		}
		assertEquals(1, shown);
		// Advances the main looper's clock by 200 ms, running whatever becomes due in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		waitFor("the second upload and its post", new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				// Finally, the held upload has to finish and be posted as well.
				return Jobs.get("/upload/list?uid=1").contains("猫又晒太阳了");
			}
		});
	}

	@Test
	public void swipeBackOnAPlayingFilmSeeksFromWhereItPlays() {
		Jobs.signIn();
		final MainUI home = HomeJobsTest.home();
		ListView rows = (ListView) home.findViewById(R.id.lv_main);
		((GridView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.movie_grid)).performItemClick(null, 0, 0);
		waitFor("the detail", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(home).peekNextStartedActivity() != null;
			}
		});
		final MediaDetailUI detail = follow(home, MediaDetailUI.class);
		waitFor("the player", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return detail.findViewById(R.id.ll_videoplayer_container) != null;
			}
		});
		ViewGroup container = (ViewGroup) detail.findViewById(R.id.ll_videoplayer_container);
		createSurface(container);
		waitFor("the prepared film", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// GONE rather than just not visible marks the prepared film here.
				return detail.findViewById(R.id.course_surfaceview_layout_loadinglogo).getVisibility() == View.GONE;
			}
		});
		detail.findViewById(R.id.course_surfaceview_button_start).performClick();
		// Advancing the clock by a minute makes the played position 60000 ms.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
		SurfaceView surface = HomeJobsTest.find(container, SurfaceView.class);
		// A 100 px swipe to the left, from x 300 to x 200, on the surface itself.
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 100, 0));
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200, 100, 0));
		// one step back, 3 s before the minute played
		MediaPlayerFragment player = (MediaPlayerFragment) detail.getSupportFragmentManager().findFragmentById(R.id.frame_video);
		// 60000 ms played minus one 3000 ms step gives the expected 57000.
		assertEquals(57000, player.mVideoView.getCurrentPosition());
	}
}
