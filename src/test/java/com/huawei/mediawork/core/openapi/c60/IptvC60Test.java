package com.huawei.mediawork.core.openapi.c60;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.huawei.mediawork.core.CloudClientFactory;
import com.huawei.mediawork.core.CloudClientInfo;
import com.huawei.mediawork.core.CloudClientType;
import com.huawei.mediawork.core.context.OTTLibrary;
import com.huawei.mediawork.data.SearchInfo;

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

	private IptvC60 c60;

	@Before
	public void setUp() {
		Servers.start();
		OTTLibrary.initialize(RuntimeEnvironment.getApplication());
		c60 = (IptvC60) CloudClientFactory.createCloudClient(new CloudClientInfo(CloudClientType.IPTV_C60,
				"IPTV_C60", System.getProperty("servers.epg"))).getConcreteCloudClient();
	}

	@Test
	public void searchFindsTheContentsByName() throws Exception {
		SearchInfo found = c60.searchGlobal("CCTV", 0, 10);
		assertEquals(1, found.getTotal());
		assertEquals("2002", found.getCurrentPageProgramList().get(0).getContentId());

		// the series and its three episodes
		found = c60.searchGlobal("江湖", 0, 10);
		assertEquals(4, found.getTotal());
		assertEquals("江湖儿女", found.getCurrentPageProgramList().get(0).getTitle());
	}
}
