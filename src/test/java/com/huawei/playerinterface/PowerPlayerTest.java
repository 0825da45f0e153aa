/*
 * Builds a software-decoding player with MediaFactory and takes it through prepare, start, pause,
 * start again and stop, checking isPlaying after each step. The prepared listener records an event
 * and starts playback itself, so the test only waits until isPlaying turns true, pumping the main
 * looper while it waits.
 */
package com.huawei.playerinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.SurfaceView;

import com.huawei.playerinterface.parameter.HASetParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The player MediaFactory makes, driven as the launcher's VideoPlayerCommonUI drives it: prepared,
 * started from onPrepared, paused, started again and stopped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PowerPlayerTest {

    @Test
    public void playerGoesThroughPreparedPlayingPausedStopped() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SurfaceView surface = new SurfaceView(activity);
        final List<String> events = new ArrayList<String>();

        final DmpPlayer player = MediaFactory.create(activity, MediaFactory.DECODE_SOFTWARE, "http://127.0.0.1/live.m3u8");
        player.setOnPreparedListener(new DmpPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(DmpPlayer mp) {
                events.add("prepared");
                // Playback starts from inside the callback; the test never calls start before
                // prepare completes.
                mp.start();
            }

            @Override
            public void onAdPrepared(DmpPlayer mp) {
            }
        });
        // Both properties are set before prepareAsync so they apply to this playback. The position
        // check below expects at least the 5000 given as the history point.
        player.setProperties(HASetParam.VIDEO_TYPE, 0);
        player.setProperties(HASetParam.HISTORY_PLAY_POINT, 5000);
        player.setDataSource(activity, "http://127.0.0.1/live.m3u8");
        player.setDisplay(surface);
        assertFalse(player.isPlaying());

        player.prepareAsync();
        // Waits at most 500 rounds of 10 ms, about 5 s. idle runs what is queued on the main
        // looper, so a posted onPrepared can run.
        for (int i = 0; i < 500 && !player.isPlaying(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Exactly one prepared event; a repeated callback would show as [prepared, prepared].
        assertEquals("[prepared]", events.toString());
        assertTrue(player.isPlaying());
        assertTrue(player.getCurrentPosition() >= 5000);

        player.pause();
        assertFalse(player.isPlaying());
        player.start();
        assertTrue(player.isPlaying());
        player.stop();
        assertFalse(player.isPlaying());
        // Called after stop to free the player at the end of the test.
        player.release();
    }
}
