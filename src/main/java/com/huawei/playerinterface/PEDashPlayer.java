/*
 * Adapts the PowerPlayer base for DASH playback by rewriting the URL before the base stores it and
 * by overriding seek, start, time-zone and bitrate handling with calls on the inherited pePlayer
 * engine. Seek and start branch on playPara's content type, where 0 is VOD and 2 is live. start
 * drives the engine only once preparedState has reached 100.
 */
package com.huawei.playerinterface;

import android.content.Context;

import com.huawei.dmpbase.DmpBase;
import com.huawei.dmpbase.DmpLog;

public class PEDashPlayer extends PowerPlayer
{
    private static final String TAG = "Haplayer_PEDashPlayer";

    public PEDashPlayer(int transferProtocol)
    {
        super(transferProtocol, 1);
        DmpLog.i(TAG, "create PEDashPalayer object");

    }

    @Override
    public void setDataSource(Context context, String url)
    {
        // processUrl runs before the base class sees the URL, so the base receives only the
        // rewritten form.
        url = processUrl(url);

        super.setDataSource(context, url);
    }

    /**
     * timeStamp:For unicast, the value is the time difference relative to the current time.For broadcast, the value is the timestamp of the UTC time.
     */
    @Override
    protected void seekToOnly(int timeStamp)
    {
        DmpLog.d(TAG, "seekToOnly(): timeStamp =" + timeStamp);
        // Content types 1 and 3 return here, before any player message is sent.
        if(playPara.getContentType() == 3 ||playPara.getContentType() == 1)
        {
            DmpLog.i(TAG, "AD player not support seek");
            return;
        }
        sendPlayerMessage(3, 0, 0, null);
        DmpLog.d(TAG, "seekTo(): playPara.contentType " + playPara.getContentType());

        // Values above 2 move back one unit, so 10 becomes 9, while 2, 1, 0 and negatives pass
        // through unchanged.
        if (timeStamp > 2)
        {
            timeStamp = timeStamp - 1;
        }

        // content type 2: live
        if (playPara.getContentType() == 2)
        {
            setTimeShiftPosition(timeStamp);// 设置回看位置
            // The engine is sought by the distance back from the end of the window. For example, a
            // duration of 3600 and a current play time of 3000 give 600.
            int restartPos = playPara.getDuration() - getCurrentPlayTime(); // 计算相对当前时间的倒退时长
            pePlayer.PEPlayer_SeekTo(restartPos);

            sendPlayerMessage(4, 0, 0, null);
        }
        // content type 0: VOD
        else if (playPara.getContentType() == 0)
        {
            pePlayer.PEPlayer_SeekTo(timeStamp);
            playPara.setPlayPosition(timeStamp);
            DmpLog.d(TAG, "seekTo():vod send seekcomplete to listener");

            sendPlayerMessage(4, 0, 0, null);
        }
    }

    @Override
    protected void setTimeZoneSecond(int second)
    {
        DmpLog.i("Haplayer_PEDashPlayer", "setPe PE_CONFIG_SET_TIME_ZONE_SECOND:" + second);
        pePlayer.PEPlayer_SetParam(512873421, second);
    }
    @Override
    protected void applyDesignatedBitrate(int bitrate)
    {
        DmpLog.d(TAG, "dashPlayer setDesignatedBitrate() : bitrate = " + bitrate);

        // The listener gets the bitrate before the null check, so it is updated even when the
        // engine is missing.
        bitrateListener.setBitrate(bitrate);
        if (pePlayer == null)
        {
            DmpLog.e(TAG, "dashPlayer setDesignatedBitrate fail: pePlayer is null");
            return;
        }

        // 0 turns automatic bitrate switching back on
        if (bitrate == 0)
        {
            pePlayer.PEPlayer_SetParam(210073166, 0);
            sendPlayerMessage(3, 100, 0, null);
        }

        else
        {
            // Any non-zero bitrate, negative values included, sets the same parameter to 1 and
            // then asks the engine to switch to that value.
            pePlayer.PEPlayer_SetParam(210073166, 1);
            int bw = bitrate;

            // 切换码率
            pePlayer.PEPlayer_Switch(204309409, bw);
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
        if (preparedState < 100)
        {
            return;
        }

        // An engine already in state 4 is left alone, and no message is sent.
        if (pePlayer.PEPlayer_GetState() == 4)
        {
            return;
        }
        DmpLog.d(TAG, " start():playerState = " + pePlayer.PEPlayer_GetState());
        switch (playPara.getContentType())
        {
        case 0:

            DmpLog.d(TAG, " start():playerstate is PEState.PE_STATE_PAUSE,call -> pePlayer.PEPlayer_Play();");
            pePlayer.PEPlayer_Play();
            break;
        case 2:
            // At or past the live edge the restart is pulled back to one unit before the end, so a
            // duration of 3600 and a play time of 3600 give 3599. Otherwise the engine is
            // re-sought to the current play time, and play resumes after either seek.
            if (getCurrentPlayTime() >= playPara.getDuration()) // 当前时间和最大时间相同的时候
            {
                int restartPos = playPara.getDuration() - 1; // 调整开始时间到最后一秒
                pePlayer.PEPlayer_SeekTo(restartPos);
            }
            else{   // 动态的时移点播恢复操作
                int restartPos = getCurrentPlayTime(); // 获取当前片位置
                pePlayer.PEPlayer_SeekTo(restartPos);
            }
            pePlayer.PEPlayer_Play();
            break;
        default:
            break;
        }
        sendPlayerMessage(3, 100, 0, null);
    }


}
