/*
 * Checks my page and the profile screens, which are reached by signing in, opening home and
 * tapping its avatar. The first test checks the user's name, the about dialog and the
 * version-check toast. The second edits the name by handing a result back to the profile screen.
 * It then feeds the pick and crop results for a new avatar and waits until the upload lands in the
 * FTP home folder. After the back press that sends the update, it confirms the change on the app
 * server and in the locally stored user. Each test signs in its own user, so profile changes don't
 * reach other jobs.
 */
package com.pelvarex.launcher;

import static com.pelvarex.launcher.Jobs.follow;
import static com.pelvarex.launcher.Jobs.open;
import static com.pelvarex.launcher.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.pelvarex.launcher.ui.MainUI;
import com.pelvarex.launcher.ui.MineProfileEditUI;
import com.pelvarex.launcher.ui.MineUI;
import com.pelvarex.launcher.ui.MineprofileUI;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

/** My page (from the home page's avatar) and the profile: view, edit, avatar upload. */
@RunWith(AppRunner.class)
public class ProfileJobsTest {

	/**
	 * Signs in first, so my page shows this user; follow fails unless the avatar tap started
	 * MineUI.
	 */
	static MineUI myPage(String tel, String password) {
		Jobs.signIn(tel, password);
		MainUI home = HomeJobsTest.home();
		home.findViewById(R.id.action_user).performClick();
		return follow(home, MineUI.class);
	}

	@Test
	public void myPageShowsTheUserAndAnswersAboutAndUpdate() {
		// User 2, whose name is checked next.
		final MineUI mine = myPage("13800000002", "654321");
		assertEquals("小红", ((TextView) mine.findViewById(R.id.usercenter_name)).getText().toString());
		mine.findViewById(R.id.usercenter_about).performClick();
		// The dialog may come after the click has returned, so the test polls for it before
		// reading its title and message.
		waitFor("about", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		assertEquals("关于电视桌面", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals("电视桌面：直播、点播、V秀与热播圈。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		mine.findViewById(R.id.usercenter_update).performClick();
		// The version check asks a server, so the test waits for the toast instead of reading it
		// at once.
		waitFor("the version check", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "已是最新版本".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void profileEditSendsNameAndUploadedAvatar() throws Exception {
		// user 3, whose profile no other job reads
		MineUI mine = myPage("13800000003", "111111");
		mine.findViewById(R.id.usercenter_profile).performClick();
		final MineprofileUI profile = follow(mine, MineprofileUI.class);
		assertEquals("男", ((TextView) profile.findViewById(R.id.profile_gender)).getText().toString());

		// the name, edited on its own screen
		profile.findViewById(R.id.profile_name_frame).performClick();
		// The request is taken from the for-result queue. The edit screen is opened only to see
		// which value it was given, and the result is then handed straight back to the profile.
		Intent edit = shadowOf(profile).getNextStartedActivityForResult().intent;
		assertEquals("小刚", open(MineProfileEditUI.class, edit).getIntent().getStringExtra("key:value"));
		// receiveResult matches the pending request by its intent and runs the profile's result
		// handling with type 0 and the new name.
		shadowOf(profile).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("key:type", 0).putExtra("key:value", "刚子"));

		// the avatar: picked, cropped by the system, then sent by FTP
		profile.findViewById(R.id.profile_head).performClick();
		Intent pick = shadowOf(profile).getNextStartedActivity();
		// The pick answers with CircleJobsTest.picked("9") as the chosen image.
		shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, CircleJobsTest.picked("9"));
		Intent crop = shadowOf(profile).getNextStartedActivity();
		// A crop is started only after the pick result was accepted, so this checks both steps.
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// An 8×8 bitmap returned inline in the "data" extra is the crop's output.
		Bitmap cropped = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		// Done once a 3_*.png file exists in the FTP home folder, meaning user 3's avatar was
		// stored.
		waitFor("the avatar upload", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return hasAvatar();
			}
		});
		// the upload thread hands the new path to the screen when the store is done
		Thread.sleep(500);
		// Drains that hand-off, so the new path is set before the back press sends the profile.
		shadowOf(android.os.Looper.getMainLooper()).idle();

		// The back press is what sends the name and avatar; the test waits until the screen
		// finishes.
		profile.onBackPressed();
		waitFor("the profile update", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return profile.isFinishing();
			}
		});
		// Asks the server for uid 3 and needs both the new name and a head picture under the FTP
		// upload prefix for that user.
		String info = Jobs.get("/service.user.info?uid=3");
		assertTrue(info, info.contains("\"name\":\"刚子\"") && info.contains("\"head_picture\":\"/upload/sjftp/rainbowfm/3_"));
		// The copy kept in preferences must carry the new name too.
		assertEquals("刚子", Jobs.user().getName());
	}

	private static boolean hasAvatar() {
		// Matches by name only, on the 3_ prefix and the .png suffix.
		for (String name : new File(System.getProperty("servers.ftpHome")).list()) {
			if (name.startsWith("3_") && name.endsWith(".png")) {
				return true;
			}
		}
		return false;
	}
}
