/*
 * Runs the friend circle screens under AppRunner: a test signs a user in with Jobs.signIn, reaches
 * a screen through the home menu or opens it directly, taps views, and waits with waitFor until
 * the feed or a server query shows the change. Helpers find rows and comments by their shown text,
 * read the latest popup window, and register gallery pictures whose content is the PICTURE bytes.
 * Server state is checked through Jobs.get queries, and uploads through files under the
 * servers.ftpHome directory. Tests for other users pass a phone number, a password and a text that
 * user's feed must show.
 */
package com.pelvarex.launcher;

import static com.pelvarex.launcher.Jobs.follow;
import static com.pelvarex.launcher.Jobs.open;
import static com.pelvarex.launcher.Jobs.rows;
import static com.pelvarex.launcher.Jobs.texts;
import static com.pelvarex.launcher.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvarex.launcher.blog.ChangeBackUI;
import com.pelvarex.launcher.blog.FabiaoUI;
import com.pelvarex.launcher.blog.Friend_circle;
import com.pelvarex.launcher.blog.ImagePagerActivity;
import com.pelvarex.launcher.blog.Mine_circle;
import com.pelvarex.launcher.blog.UserActivity;
import com.pelvarex.launcher.ui.MainUI;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.function.Supplier;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The friend circle: feed, like, comment, reply, delete, post with a picture, cover, one user's circle, follow. */
@RunWith(AppRunner.class)
public class CircleJobsTest {

	/**
	 * The bytes every picked gallery picture returns; the upload test compares the stored file's
	 * length with PICTURE.length.
	 */
	static final byte[] PICTURE = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};

	static Friend_circle circle() {
		// Uses Jobs.TEL and Jobs.PASSWORD and waits for the post 今天的重庆好热.
		return circle(Jobs.TEL, Jobs.PASSWORD, "今天的重庆好热");
	}

	/** the circle of this user, once its feed shows this text */
	static Friend_circle circle(String tel, String password, final String shown) {
		// The sign-in comes first, then the home page and its 热播圈 menu item open the circle.
		Jobs.signIn(tel, password);
		MainUI home = HomeJobsTest.home();
		HomeJobsTest.menu(home, "热播圈");
		final Friend_circle circle = follow(home, Friend_circle.class);
		// The feed loads asynchronously; waiting for the given text makes sure the rows exist
		// before a test taps them.
		waitFor("the feed", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows(feed(circle)).contains(shown);
			}
		});
		return circle;
	}

	static ListView feed(Activity circle) {
		return (ListView) circle.findViewById(R.id.lv_main);
	}

	static View row(ListView list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Builds each row from the adapter rather than the list's children, so rows count even
			// when they are not laid out.
			View row = list.getAdapter().getView(i, null, list);
			if (texts(row).contains(text)) {
				return row;
			}
		}
		// No matching row fails the test, naming the text searched for.
		throw new AssertionError("no row " + text);
	}

	/** taps the comment under this post that shows this text */
	static void tapComment(Activity circle, String post, String comment) {
		// Comments sit in a nested list inside the post's row; a click on one opens the reply or
		// delete popup the tests read next.
		ListView comments = (ListView) row(feed(circle), post).findViewById(R.id.friend_liuyan);
		for (int i = 0; i < comments.getAdapter().getCount(); i++) {
			if (texts(comments.getAdapter().getView(i, null, comments)).contains(comment)) {
				// A null view is passed; the click is dispatched by position and id i alone.
				comments.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no comment " + comment);
	}

	/** taps the comment button of this post; the button drops a tap within 2 s of the last (Utils.isFastClick) */
	static void tapCommentButton(Activity circle, String post) throws InterruptedException {
		// Sleeping 2.1 s puts the tap past the 2 s window even right after another tap.
		Thread.sleep(2100);
		row(feed(circle), post).findViewById(R.id.bt_pinglun).performClick();
	}

	static View popup() {
		// Only the most recent popup window is checked; it must exist and be showing.
		PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(window != null && window.isShowing());
		return window.getContentView();
	}

	/** the user picks this picture in the gallery */
	static Intent picked(String name) {
		// A content URI per name; the content resolver answers each open of it with a new stream
		// over PICTURE.
		Uri uri = Uri.parse("content://gallery.test/pictures/" + name);
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri,
				new Supplier<InputStream>() {
					@Override
					public InputStream get() {
						return new ByteArrayInputStream(PICTURE);
					}
				});
		// The result intent carries only the URI as its data.
		return new Intent().setData(uri);
	}

	@Test
	public void feedShowsFollowedUsersAndTakesLikesAndComments() throws Exception {
		final Friend_circle circle = circle();
		String shown = rows(feed(circle));
		assertTrue(shown, shown.contains("晒晒照片") && shown.contains("是啊"));
		assertTrue("user 3 is not followed", !shown.contains("小刚的第一条"));

		tapCommentButton(circle, "今天的重庆好热");
		// The comment icon of the first popup brings up the popup with the text box, which popup()
		// reads again.
		popup().findViewById(R.id.comment_img).performClick();
		View edit = popup();
		((EditText) edit.findViewById(R.id.edit_pinglun)).setText("晚上凉快些");
		edit.findViewById(R.id.pinglun_send).performClick();
		waitFor("the comment", new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				// The comment is checked on the server, in user 2's feed query, not on screen.
				return Jobs.get("/myfriend/getMsgList?uid=2&circle_type=1&page=0&pagesize=10").contains("晚上凉快些");
			}
		});

		tapCommentButton(circle, "晒晒照片");
		popup().findViewById(R.id.good_img).performClick();
		waitFor("the like", new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				String seen = Jobs.get("/myfriend/getMyMsgList?uid=1&duid=1&page=0&pagesize=10");
				// The like appends the signed-in user's name after the one liker already there.
				return seen.contains("\"prizenames\":[{\"name\":\"小红\"},{\"name\":\"小明\"}]");
			}
		});
		// the likers' line of the post, once the feed shows the like
		waitFor("the likers", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The likers' names are joined by a comma without spaces.
				return "小红,小明".equals(((TextView) row(feed(circle), "晒晒照片").findViewById(R.id.tv_share_names)).getText().toString());
			}
		});
	}

	@Test
	public void commentBoxClosedBeforeTheAnswer() throws Exception {
		final Friend_circle circle = circle();
		tapCommentButton(circle, "今天的重庆好热");
		popup().findViewById(R.id.comment_img).performClick();
		View edit = popup();
		((EditText) edit.findViewById(R.id.edit_pinglun)).setText("夜里有风");
		edit.findViewById(R.id.pinglun_send).performClick();
		// Dismissing the box right after send checks that the answer still reaches the feed.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
		waitFor("the comment", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows(feed(circle)).contains("夜里有风");
			}
		});
	}

	@Test
	public void replyToAFriendsCommentThenDeleteTheReply() throws Exception {
		// Signs in as user 2, whose post carries user 1's comment 是啊.
		final Friend_circle circle = circle("13800000002", "654321", "今天的重庆好热");
		final String feedOfHers = "/myfriend/getMsgList?uid=2&circle_type=1&page=0&pagesize=10";
		tapComment(circle, "今天的重庆好热", "小明:是啊");
		View edit = popup();
		// Tapping a friend's comment opens the text box with a hint naming whom the reply goes to.
		assertEquals("回复小明:", ((EditText) edit.findViewById(R.id.edit_pinglun)).getHint().toString());
		((EditText) edit.findViewById(R.id.edit_pinglun)).setText("那就吃冰粉");
		edit.findViewById(R.id.pinglun_send).performClick();
		waitFor("the reply", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows(feed(circle)).contains("小红回复小明:那就吃冰粉");
			}
		});
		String kept = Jobs.get(feedOfHers);
		// The kept reply ties user_id 2 to reply_uid 1 with reply_type 2.
		assertTrue(kept, kept.contains("\"user_id\":\"2\",\"reply_uid\":\"1\",\"reply_type\":\"2\",\"msg\":\"那就吃冰粉\""));

		// her own reply offers deletion
		tapComment(circle, "今天的重庆好热", "小红回复小明:那就吃冰粉");
		// For one's own reply, the popup's item_popupwindows_camera view performs the deletion.
		popup().findViewById(R.id.item_popupwindows_camera).performClick();
		waitFor("the deletion", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !rows(feed(circle)).contains("那就吃冰粉");
			}
		});
		kept = Jobs.get(feedOfHers);
		// Only the reply goes; the comment 是啊 stays on the server.
		assertTrue(kept, !kept.contains("那就吃冰粉") && kept.contains("\"msg\":\"是啊\""));
	}

	@Test
	public void ownPostIsDeletedFromOnesCircle() throws Exception {
		Friend_circle circle = circle("13800000003", "111111", "小刚的第一条");
		circle.findViewById(R.id.siv_img).performClick();
		// The avatar of user 3's circle starts Mine_circle for result, and the recorded intent is
		// opened as the next screen.
		final Mine_circle mine = open(Mine_circle.class, shadowOf(circle).getNextStartedActivityForResult().intent);
		waitFor("my posts", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows(feed(mine)).contains("小刚的第一条");
			}
		});
		// the list empties at once; the reload redraws it
		final boolean[] reloaded = {false};
		feed(mine).getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				reloaded[0] = true;
			}
		});
		row(feed(mine), "小刚的第一条").findViewById(R.id.delete).performClick();
		// Confirms the deletion through the dialog's positive button.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor("the reloaded list", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return reloaded[0];
			}
		});
		assertEquals("删除成功。", ShadowToast.getTextOfLatestToast());
		assertTrue(!rows(feed(mine)).contains("小刚的第一条"));
		// The post is also gone from user 3's own list on the server.
		assertTrue(!Jobs.get("/myfriend/getMyMsgList?uid=3&duid=3&page=0&pagesize=10").contains("小刚的第一条"));
	}

	@Test
	public void postWithAPictureGoesByFtpAndShowsInTheFeed() throws Exception {
		final Friend_circle circle = circle();
		circle.findViewById(R.id.action_bar_more_text).performClick();
		Intent next = shadowOf(circle).getNextStartedActivityForResult().intent;
		final FabiaoUI post = open(FabiaoUI.class, next);
		GridView pictures = (GridView) post.findViewById(R.id.fabiao_pictures);
		// Position 0 of the picture grid starts the gallery pick; its result is fed back with
		// picture 7.
		pictures.performItemClick(null, 0, 0);
		shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), Activity.RESULT_OK, picked("7"));
		// The grid shows 2 items once one picture is picked.
		assertEquals(2, pictures.getAdapter().getCount());
		((EditText) post.findViewById(R.id.fabiao_content)).setText("解放碑的灯");
		post.findViewById(R.id.action_bar_more_text).performClick();
		waitFor("the post", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return post.isFinishing();
			}
		});
		// The post screen finishes with RESULT_OK, which is handed back to the circle before the
		// feed is awaited.
		assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
		shadowOf(circle).receiveResult(next, Activity.RESULT_OK, null);
		waitFor("the new post", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows(feed(circle)).contains("解放碑的灯");
			}
		});
		String seen = Jobs.get("/myfriend/getMyMsgList?uid=1&duid=1&page=0&pagesize=1");
		// Cuts the first src value out of the JSON text: from after "src":" (7 characters) up to
		// the next quote.
		String path = seen.substring(seen.indexOf("\"src\":\"") + 7);
		path = path.substring(0, path.indexOf('"'));
		assertTrue(path, path.startsWith("/upload/sjftp/rainbowfm/1_"));
		// The stored file sits under servers.ftpHome at the path with /upload/sjftp/rainbowfm/
		// removed, and must be as long as the picked picture.
		File stored = new File(System.getProperty("servers.ftpHome"), path.substring("/upload/sjftp/rainbowfm/".length()));
		assertEquals(PICTURE.length, stored.length());

		// its picture opens in the viewer
		row(feed(circle), "解放碑的灯").findViewById(R.id.iv_friend).performClick();
		ImagePagerActivity viewer = follow(circle, ImagePagerActivity.class);
		// One picture gives one page and the indicator 1/1.
		assertEquals(1, ((ViewPager) viewer.findViewById(R.id.pager)).getAdapter().getCount());
		assertEquals("1/1", ((TextView) viewer.findViewById(R.id.indicator)).getText().toString());
	}

	@Test
	public void newCoverIsUploadedAndKept() {
		circle();
		// The cover screen opens directly, with user 1 signed in by circle().
		final ChangeBackUI cover = open(ChangeBackUI.class);
		cover.findViewById(R.id.changeback_album).performClick();
		shadowOf(cover).receiveResult(shadowOf(cover).getNextStartedActivity(), Activity.RESULT_OK, picked("8"));
		waitFor("the new cover", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return cover.isFinishing();
			}
		});
		// The new cover path is read from the signed-in user through Jobs, then checked as a file
		// under servers.ftpHome.
		String kept = Jobs.user().getCfbackimg();
		assertTrue(kept, kept.startsWith("/upload/sjftp/rainbowfm/1_"));
		assertTrue(new File(System.getProperty("servers.ftpHome"), kept.substring("/upload/sjftp/rainbowfm/".length())).isFile());
	}

	@Test
	public void oneUsersCircleAndFollow() throws Exception {
		Jobs.signIn("13800000003", "111111");
		// Another user's circle takes userid, head_pic, name and background extras; here user 3
		// opens user 2's circle.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Mine_circle.class).putExtra("userid", "2")
				.putExtra("head_pic", "/upload/head/2.png").putExtra("name", "小红").putExtra("background", "");
		final Mine_circle hers = open(Mine_circle.class, intent);
		waitFor("her posts", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows(feed(hers)).contains("今天的重庆好热");
			}
		});
		// Only user 2's posts show, not signed-in user 3's own.
		assertTrue(!rows(feed(hers)).contains("小刚的第一条"));
		hers.findViewById(R.id.siv_img).performClick();
		final UserActivity profile = follow(hers, UserActivity.class);
		waitFor("her profile", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "周末追剧".equals(((TextView) profile.findViewById(R.id.qianming)).getText().toString());
			}
		});
		// The follow is checked on the server: friendInfo for user 3 and friend 2 answers isfriend
		// 1.
		profile.findViewById(R.id.concern).performClick();
		waitFor("the follow", new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return Jobs.get("/myfriend/friendInfo?userId=3&friendId=2").contains("\"isfriend\":\"1\"");
			}
		});
	}
}
