/*
 * Starts an Apache FtpServer on a free local port with one account rooted in a temporary folder,
 * then drives CustomFTP against it: connect, the same upload twice, disconnect. Progress messages
 * go to a Handler bound to the Robolectric main looper. The test runs that looper only after the
 * uploads, so every report is in the list before it is checked. The checks cover the stored bytes,
 * a single final 100, and the value the repeated upload returns.
 */
package com.pelvarex.launcher.ftp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The V秀 video upload of the upload screen against a local FTP server. */
@RunWith(RobolectricTestRunner.class)
public class CustomFTPTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private FtpServer server;
	private int port;
	private File home;

	@Before
	public void startServer() throws Exception {
		home = tmp.newFolder("home");
		// Binding port 0 makes the system pick a free port; the socket is closed so the FTP
		// listener can bind that port next.
		ServerSocket s = new ServerSocket(0);
		port = s.getLocalPort();
		s.close();

		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setPort(port);
		factory.addListener("default", listener.createListener());
		UserManager users = new PropertiesUserManagerFactory().createUserManager();
		BaseUser user = new BaseUser();
		user.setName("uploader");
		user.setPassword("secret");
		user.setHomeDirectory(home.getAbsolutePath());
		// Apache FtpServer refuses to store files or make folders for a user without
		// WritePermission.
		user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
		users.save(user);
		factory.setUserManager(users);
		server = factory.createServer();
		server.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void videoGoesIntoTheDatedFolderAndFinishedIsReportedOnce() throws Exception {
		// 300 KiB is 307,200 bytes, and (byte) i repeats 0 to 255; index 300, for example, holds
		// 44. A dropped or reordered block therefore fails the array compare.
		byte[] video = new byte[300 * 1024];
		for (int i = 0; i < video.length; i++) {
			video[i] = (byte) i;
		}
		File local = tmp.newFile("clip.mp4");
		FileOutputStream out = new FileOutputStream(local);
		out.write(video);
		out.close();

		final List<Integer> progress = new ArrayList<Integer>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				assertEquals(1, msg.what);
				progress.add(msg.arg1);
			}
		};

		CustomFTP ftp = new CustomFTP();
		assertTrue(ftp.connect("localhost", port, "uploader", "secret"));
		// the paths MyUploadActivity builds: "/cqbntv/" + date, "0_" + millis + extension
		ftp.upload(local.getAbsolutePath(), "0_1454651130000.mp4", "/cqbntv/2016-02-05", handler);
		String again = ftp.upload(local.getAbsolutePath(), "0_1454651130000.mp4", "/cqbntv/2016-02-05", handler);
		ftp.disconnect();
		shadowOf(Looper.getMainLooper()).idle();

		// The remote path resolves under the account's home, and neither folder existed before, so
		// the upload had to create both levels.
		assertArrayEquals(video, Files.readAllBytes(new File(home, "cqbntv/2016-02-05/0_1454651130000.mp4").toPath()));
		// 100 starts the upload record on the app server: it must come once, last
		assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
		// Counting the 100s, not just checking the last value, catches the repeated upload
		// reporting completion a second time.
		assertEquals(1, Collections.frequency(progress, 100));
		assertEquals("文件已经存在", again);
	}
}
