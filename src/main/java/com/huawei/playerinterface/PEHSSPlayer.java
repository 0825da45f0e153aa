/*
 * Adapts PowerPlayer for HSS playback: the URL is processed before the base stores it, seeks are
 * mapped onto the engine's own timeline by content type (0 VOD, 2 live), and start resumes play
 * once preparedState reaches 100.
 */
package com.huawei.playerinterface;

import android.content.Context;

import com.huawei.dmpbase.DmpBase;
import com.huawei.dmpbase.DmpLog;

public class PEHSSPlayer extends PowerPlayer
{
    private static final String TAG = "HAPlayer_PEHSSPlayer";

    public PEHSSPlayer(int transferProtocol)
    {
        super(transferProtocol, 1);
    }

    @Override
    public void setDataSource(Context context, String url)
    {
        url = processUrl(url);

        // set player url
        super.setDataSource(context, url);
    }

    /**
     * timeStamp:For unicast, the value is the time difference relative to the current time.For broadcast, the value is the timestamp of the UTC time.
     */
    @Override
    protected void seekToOnly(int timeStamp)
    {
        DmpLog.d(TAG, "seekToOnly(): timeStamp =" + timeStamp);
        if(playPara.getContentType() == 3 ||playPara.getContentType() == 1)
        {
            DmpLog.i(TAG, "AD player not support seek");
            return;
        }
        sendPlayerMessage(3, 0, 0, null);
        DmpLog.d(TAG, "seekTo(): playPara.contentType " + playPara.getContentType());

        if (timeStamp > 2)
        {
            timeStamp = timeStamp - 1;
        }

        // content type 2: live
        if (playPara.getContentType() == 2)
        {
            // For live, the target is offset from this engine info value by the playPara duration.
            // For example, an info value of 5000, a duration of 3600 and a timeStamp of 100 give
            // 5000 - 3600 - 1 + 100 = 1499.
            int duration = (Integer) (pePlayer.PEPlayer_GetInfo(243122910));
            setTimeShiftPosition(timeStamp);// 设置回看位置
            int offsetPos = duration - playPara.getDuration() - 1;
            int restartPos = offsetPos + timeStamp;
            pePlayer.PEPlayer_SeekTo(restartPos);

            sendPlayerMessage(4, 0, 0, null);
        }
        // content type 0: VOD
        else if (playPara.getContentType() == 0)
        {
            // VOD seeks are capped at 1000 below the duration after the one-unit decrement. With a
            // duration of 60000, a timeStamp of 59501 becomes 59500 and then 59000, and that
            // capped value is also stored as the play position.
            if(timeStamp > playPara.getDuration() - 1000 )
            {
                timeStamp = playPara.getDuration() - 1000;
            }
            pePlayer.PEPlayer_SeekTo(timeStamp);
            playPara.setPlayPosition(timeStamp);
            DmpLog.d(TAG, "seekTo():vod send seekcomplete to listener");

            sendPlayerMessage(4, 0, 0, null);
        }
    }

    /**
     * Description: [开始播放]
     */
    @Override
    public void start()
    {
        DmpLog.d(TAG, " start()");
        DmpBase.writeDiagTrace(1009, "|");
        if (pePlayer == null)
        {
            DmpLog.e(TAG, " start() :failed, pePlayer is null");
            DmpBase.writeDiagTrace(1113, "|");
            return;
        }

        playPara.setPlaying(true);
        // Before preparation reaches 100, only the playing flag is recorded.
        if (preparedState < 100)
        {
            return;
        }

        if (pePlayer.PEPlayer_GetState() == 4)
        {
            return;
        }

        DmpLog.d(TAG, " start():playerState = " + pePlayer.PEPlayer_GetState());
        switch (playPara.getContentType())
        {
        // Unlike the DASH player, live resumes with a plain play and no re-seek.
        case 0:
        case 2:
            pePlayer.PEPlayer_Play();

            break;
        default:

            break;
        }
        sendPlayerMessage(3, 100, 0, null);

    }
}
