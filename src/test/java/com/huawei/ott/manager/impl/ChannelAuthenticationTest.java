/*
 * Feeds a channel list and a PPV list, parsed from inline XML, into TvC5XServiceManager the way it
 * stores server answers. channelAuthentication then returns an entitlement code for each case of
 * channel and programme. The preview case also records the preview length, and the PPV case
 * records the bought programme's start time, both read back through getters. No request is made,
 * so the stored lists are the only input.
 */
package com.huawei.ott.manager.impl;

import static org.junit.Assert.assertEquals;

import com.huawei.ott.MyApplication;
import com.huawei.ott.facade.entity.content.PlayBill;
import com.huawei.ott.httpEngine.xml.ParseXml;
import com.huawei.ott.manager.dto.basicbusiness.AllChanelRespData;
import com.huawei.ott.manager.dto.selfservice.GetPPVListRespData;
import com.huawei.ott.manager.impl.c5x.TvC5XServiceManager;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The live-TV entitlement codes of TvServiceManager.channelAuthentication, from the channel list
 * and PPV list answers as the manager stores them: subscribed 1997, bought PPV programme 1546,
 * preview 205 (with its length), otherwise 206.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ChannelAuthenticationTest {

	/**
	 * Channel 1 is subscribed, channel 2 offers a 120-unit preview, and channel 3 has neither.
	 */
	private static final String CHANNELS = "<AllChannelResp><counttotal>3</counttotal><channellist>"
			+ channel("1", 1, 0, 0) + channel("2", 0, 1, 120) + channel("3", 0, 0, 0)
			+ "</channellist></AllChannelResp>";

	/**
	 * Channel 3's only right is the single bought PPV programme p-bought.
	 */
	private static final String PPV = "<GetPPVListResp><ppvlist><ppv><channelid>3</channelid>"
			+ "<programid>p-bought</programid><ppvname>match</ppvname><contenttype>PROGRAM</contenttype>"
			+ "<starttime>20150101100000</starttime>"
			+ "<endtime>20150101110000</endtime></ppv></ppvlist></GetPPVListResp>";

	@Test
	public void entitlementCodesFollowTheStoredRights() throws Exception {
		TvC5XServiceManager tv = new TvC5XServiceManager(null);
		// Both lists are inserted before any check, because channelAuthentication reads them from
		// the manager's stored state.
		tv.runBackInsertALLChanList(ParseXml.getInstance().parseXMLAndGetResult(in(CHANNELS), AllChanelRespData.class));
		tv.runBackInsertALLPpvList(ParseXml.getInstance().parseXMLAndGetResult(in(PPV), GetPPVListRespData.class));

		// A subscribed channel gets 1997 whatever the programme is.
		assertEquals(1997, tv.channelAuthentication("1", programme("p-any", 0)));
		// A preview-enabled channel gets 205, and its previewlength of 120 is kept for
		// getPreviewenableTime.
		assertEquals(205, tv.channelAuthentication("2", programme("p-any", 0)));
		assertEquals(120, tv.getPreviewenableTime());
		// An unsubscribed channel still gets 1546 for a PPV programme whose id is in the PPV list.
		// The PPV's starttime is then kept for getBeginTime.
		assertEquals(1546, tv.channelAuthentication("3", programme("p-bought", 1)));
		assertEquals("20150101100000", tv.getBeginTime());
		// A PPV programme missing from the list gets 206, the fallback code.
		assertEquals(206, tv.channelAuthentication("3", programme("p-other", 1)));
	}

	/**
	 * Builds one channel element with the subscription and preview fields that
	 * channelAuthentication depends on. It also adds a play URL and a logo.
	 */
	private static String channel(String id, int subscribed, int preview, int previewLength) {
		return "<channel><id>" + id + "</id><name>ch" + id + "</name><issubscribed>" + subscribed
				+ "</issubscribed><previewenable>" + preview + "</previewenable><previewlength>" + previewLength
				+ "</previewlength><playurl>/live/" + id + ".m3u8</playurl><logo><url>/logo/" + id
				+ ".png</url></logo></channel>";
	}

	/**
	 * Only the id and the PPV flag are set, since those are the programme fields that the checks
	 * vary.
	 */
	private static PlayBill programme(String id, int ppv) {
		PlayBill playBill = new PlayBill();
		playBill.setmStrId(id);
		playBill.setIntIsppv(ppv);
		return playBill;
	}

	/**
	 * Wraps the XML as UTF-8 bytes, the form the parser reads.
	 */
	private static ByteArrayInputStream in(String xml) {
		return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
	}
}
