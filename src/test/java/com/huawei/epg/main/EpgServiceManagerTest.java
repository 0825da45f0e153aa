/*
 * Runs sign-in and play-URL requests through the EpgServiceManager singleton against the EPG whose
 * base URL the system property servers.epg holds after Servers.start(). setUp initialises the
 * manager with the Robolectric application and points the authority provider's EDS address at that
 * URL's host and port, so every test talks to the same server. The tests check a login followed by
 * a VOD and a channel URL, a refused password, a password change, and a VOD outside the user's
 * products.
 */
package com.huawei.epg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.huawei.mediawork.lib.core.MediaworkManager;
import com.huawei.mediawork.lib.service.AuthorityInfo;
import com.huawei.mediawork.lib.service.LoginService;
import com.huawei.mediawork.lib.service.ServiceResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URI;

import server.Servers;

/**
 * Sign-in and play URLs through EpgServiceManager against the replacement EDS/EPG
 * (stubs/server/EpgServer, users and products from epgserver.json): EDS dispatch, OAuth authorize
 * and token with the 3DES authenticator, then the user authorize of a VOD and of a channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EpgServiceManagerTest {

    // epgserver.json: this user holds the "basic" product only
    private static final String USER = "13800000001";
    private static final String PASSWORD = "123456";

    /**
     * Base URL of the EPG, read per test; the expected play URLs are built from it, e.g. base plus
     * "/media/1001.m3u8".
     */
    private String epg;

    @Before
    public void setUp() {
        Servers.start();
        epg = System.getProperty("servers.epg");
        EpgServiceManager.getInstance().init(RuntimeEnvironment.getApplication());
        // Only the host and port of the base URL reach the EDS setting; any path in servers.epg is
        // dropped.
        URI eds = URI.create(epg);
        MediaworkManager.getInstance().getAuthorityProvider().setEDSAdress(eds.getHost(), eds.getPort());
    }

    @Test
    public void signedInUserGetsThePlayUrlsOfHisProducts() {
        EpgServiceManager manager = EpgServiceManager.getInstance();
        ServiceResult login = manager.login(USER, PASSWORD);
        // login.msg is the assertion message, so a failed login reports the server's own text.
        assertTrue(login.msg, login.success);

        ServiceResult vod = manager.getPlayUrlByVodId("1001");
        assertTrue(vod.msg, vod.success);
        // On success msg carries the play URL itself rather than a status text.
        assertEquals(epg + "/media/1001.m3u8", vod.msg);

        ServiceResult live = manager.getChannelUrl("2002");
        assertTrue(live.msg, live.success);
        assertEquals(epg + "/media/2002.m3u8", live.msg);
    }

    @Test
    public void wrongPasswordIsRefused() {
        ServiceResult login = EpgServiceManager.getInstance().login(USER, "654321");
        assertFalse(login.success);
        // On refusal msg carries the OAuth error code, here invalid_grant.
        assertEquals("invalid_grant", login.msg);
    }

    @Test
    public void passwordChangeTellsWhetherTheOldPasswordMatched() {
        // A fresh LoginService over an empty AuthorityInfo; the wrong old password is tried first,
        // so the change to 112233 happens only in the second call.
        LoginService login = new LoginService(new AuthorityInfo());
        assertFalse(login.updatePassword("654321", "112233", USER).success);
        assertTrue(login.updatePassword(PASSWORD, "112233", USER).success);
    }

    @Test
    public void contentOutsideTheUsersProductsGetsNoUrl() {
        EpgServiceManager manager = EpgServiceManager.getInstance();
        assertTrue(manager.login(USER, PASSWORD).success);

        ServiceResult vod = manager.getPlayUrlByVodId("1002");
        assertFalse(vod.success);
        // The refusal comes as the manager's NO_PLAY_RIGHT constant in msg, not as a server text.
        assertEquals(EpgServiceManager.NO_PLAY_RIGHT, vod.msg);
    }
}
