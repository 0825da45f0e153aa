/*
 * Runs the whole self-update path of VersionManager against the local app server. It fetches the
 * newest version info, downloads the package, then starts the installer activity. Robolectric
 * records that start instead of launching it, so the test checks the intent's type. It also checks
 * that the file the intent points at matches the served file byte for byte.
 */
package com.huawei.mediawork.core.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.huawei.mediawork.core.CloudClientFactory;
import com.huawei.mediawork.core.CloudClientInfo;
import com.huawei.mediawork.core.CloudClientType;
import com.huawei.mediawork.core.context.OTTLibrary;
import com.huawei.mediawork.data.APKVersion;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.Servers;

/** The SDK's self-update against the app server replacement (version of stubs/server/appserver.json). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionManagerTest {

	@Test
	public void newVersionIsCheckedDownloadedAndHandedToTheInstaller() throws Exception {
		Servers.start();
		Application app = RuntimeEnvironment.getApplication();
		OTTLibrary.initialize(app);
		// The factory call sets up the OTT_ZH client with the address stored under
		// Servers.STARTED. VersionManager then finds its server through that client.
		CloudClientFactory.createCloudClient(new CloudClientInfo(CloudClientType.OTT_ZH, "OTT_ZH",
				System.getProperty(Servers.STARTED)));
		VersionManager versions = VersionManager.getInstance(app);

		// Only the version name of the answer is checked here. Its app path is used further down
		// to locate the served file.
		APKVersion latest = versions.getNewVersionInfo(null);
		assertEquals("1.9.3", latest.getVersionName());
		// The download must report success before installNewVersion can point the intent at the
		// saved file.
		assertTrue(versions.downloadNewVersion());
		versions.installNewVersion();
		// The next activity started on the application must be the installer intent created by
		// installNewVersion.
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The served file is found by resolving the app path under the data directory, which
		// defaults to stubs/server. Comparing all bytes shows the download wrote the complete
		// package.
		File served = new File(System.getProperty(Servers.DATA_DIR, "stubs/server"), latest.getAppPath());
		assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
	}
}
