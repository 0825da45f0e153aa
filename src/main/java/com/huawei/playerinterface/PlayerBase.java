/*
 * Serves as the shared base for DmpPlayer implementations: it keeps a process-wide count of
 * players, answers the version property, and stores one listener per event type. Subclasses report
 * events by calling the dispatch methods, each of which forwards to its listener when one is set
 * and otherwise does nothing. In that unset case the error and info dispatchers return false.
 * Setters replace the stored listener, so passing null turns an event off and a later set
 * overrides an earlier one. The count rises only in the constructor and falls only in release, so
 * it stays balanced only if each player is released once.
 */
package com.huawei.playerinterface;

import com.huawei.PEPlayerInterface.PEBWSwitchInfo;
import com.huawei.PEPlayerInterface.PEHttpDownInfo;
import com.huawei.PEPlayerInterface.PESegDownInfo;
import com.huawei.dmpbase.DmpLog;
import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.version.PlayerVersion;

public abstract class PlayerBase implements DmpPlayer
{
    private static final String TAG = "HAPlayer_PlayerBase";

    // player object reference,increase player object when create,
    // decrease when release.
    private static int playerRef = 0;
    // lock object
    protected static String lock = "LOCKABLE";
    /**
     * prepared listener
     */
    protected OnPreparedListener preparedListener;

    /**
     * completion listener
     */
    protected OnCompletionListener completionListener;

    /**
     * bufferingupdate listener
     */
    private OnBufferingUpdateListener bufferingUpdateListener;

    /**
     * The private listeners are reachable by subclasses only through their matching dispatch
     * methods.
     */
    private OnSeekCompleteListener seekCompleteListener;

    private OnVideoSizeChangedListener videoSizeChangedListener;

    private OnErrorListener errorListener;

    private OnInfoListener infoListener;

    private OnHttpMonitorListener httpMonitorListener;

    private OnBWSwitchMonitorListener bwSwitchMonitorListener;

    private OnSegMonitorListener segMonitorListener;


    public PlayerBase()
    {
        // The player is counted as soon as any subclass is constructed, before the subclass's own
        // field initializers run.
        playerRef++;

        DmpLog.i(TAG, "PlayerBase create playerRef:" + playerRef);
    }

    @Override
    public Object getProperties(HAGetParam what)
    {
        // Only PLAYER_VERSION is answered; every other key is logged and yields null, so callers
        // must cope with a null result.
        String str = null;
        switch (what)
        {
        case PLAYER_VERSION:
            str = PlayerVersion.getVer();
            break;
        default:
            DmpLog.e(TAG, "getProperties fail no item:" + what);
            break;
        }
        return str;
    }

    /**
     * <b>Descrip:</b><br>
     * release player resource.
     */
    @Override
    public void release()
    {
        // release only lowers the shared count and logs it, so a second call on the same player
        // lowers it again.
        playerRef--;
        DmpLog.i(TAG, "PlayerBase release playerRef:" + playerRef);
    }

    /**
     * Description: [listener management] <br>
     *
     * @param preparedListener
     */
    @Override
    public void setOnPreparedListener(OnPreparedListener preparedListener)
    {
        DmpLog.d(TAG, "setOnPreparedListener()");
        this.preparedListener = preparedListener;
    }

    /**
     * Description: [listener management] <br>
     *
     * @param completionListener
     */
    @Override
    public void setOnCompletionListener(OnCompletionListener completionListener)
    {
        DmpLog.d(TAG, "setOnCompletionListener()");
        this.completionListener = completionListener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener bufferingUpdateListener)
    {
        DmpLog.d(TAG, "setOnBufferingUpdateListener()");
        this.bufferingUpdateListener = bufferingUpdateListener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener seekCompleteListener)
    {
        DmpLog.d(TAG, "setOnSeekCompleteListener()");
        this.seekCompleteListener = seekCompleteListener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener videoSizeChangedListener)
    {
        DmpLog.d(TAG, "setOnVideoSizeChangedListener()");
        this.videoSizeChangedListener = videoSizeChangedListener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnErrorListener(OnErrorListener errorListener)
    {
        // This setter logs the listener object itself; the other setters log only their own names,
        // and the three monitor setters log nothing.
        DmpLog.d(
                TAG,
                "setOnErrorListener() :" + errorListener);
        this.errorListener = errorListener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnInfoListener(OnInfoListener infoListener)
    {
        DmpLog.d(TAG, "setOnInfoListener()");
        this.infoListener = infoListener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnBWSwitchMonitorListener(OnBWSwitchMonitorListener bwSwitchMonitorListener) {
        this.bwSwitchMonitorListener = bwSwitchMonitorListener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnHttpMonitorListener(OnHttpMonitorListener httpMonitorListener)
    {
        this.httpMonitorListener = httpMonitorListener;
    }

    @Override
    public void setOnSegMonitorListener(OnSegMonitorListener segMonitorListener)
    {
        this.segMonitorListener = segMonitorListener;
    }

    /**
     * Description: [dispatch player ready status] <br>
     *
     * @param mp
     */
    public void dispatchPrepared(DmpPlayer mp)
    {
        // The listener field is read at call time, so a change made between events takes effect on
        // the next dispatch.
        if (preparedListener != null)
        {
            preparedListener.onPrepared(mp);
        }
    }

    /**
     * Description: [dispatch player complete status] <br>
     *
     * @param mp
     */
    public void dispatchCompletion(DmpPlayer mp)
    {
        if (completionListener != null)
        {
            completionListener.onCompletion(mp);
        }
    }

    public void dispatchBufferingUpdate(DmpPlayer mp, int percent)
    {
        if (bufferingUpdateListener != null)
        {
            bufferingUpdateListener.onBufferingUpdate(mp, percent);
        }
    }

    public void dispatchSeekComplete(DmpPlayer mp)
    {
        if (seekCompleteListener != null)
        {
            seekCompleteListener.onSeekComplete(mp);
        }
    }

    public void dispatchVideoSizeChanged(DmpPlayer mp, int width, int height)
    {
        if (videoSizeChangedListener != null)
        {
            videoSizeChangedListener.onVideoSizeChanged(mp, width, height);
        }
    }

    public boolean dispatchError(DmpPlayer mp, int what, int extra, Object pampara)
    {
        if (errorListener != null)
        {
            // The listener's answer is passed back to the caller. Without a listener, false is
            // returned, the same result as a listener that declines the error.
            return errorListener.onError(mp, what, extra, pampara);
        }
        return false;
    }

    public boolean dispatchInfo(DmpPlayer mp, int what, int extra, Object pampara)
    {
        if (infoListener != null)
        {
            // dispatchInfo has the same contract as dispatchError: it returns the listener's
            // boolean, or false when none is set.
            return infoListener.onInfo(mp, what, extra, pampara);
        }
        return false;
    }


    public void dispatchHttpMonitor(PEHttpDownInfo httpDownInfo)
    {
        if(httpMonitorListener != null)
        {
            // The monitor dispatchers hand the engine's info objects to the listener as the same
            // references, with no conversion.
            httpMonitorListener.OnHttpMonitor(httpDownInfo);
        }
    }


    public void dispatchBWSwitchMonitor(PEBWSwitchInfo bwSwitchInfo)
    {
        if(bwSwitchMonitorListener != null)
        {
            bwSwitchMonitorListener.OnBWSwitchMonitor(bwSwitchInfo);
        }
    }

    public void dispatchSegMonitor(PESegDownInfo monitorDownInfo)
    {
        if (segMonitorListener != null)
        {
            // Unlike error and info dispatch, the monitor dispatchers return nothing.
            segMonitorListener.OnSegMonitor(monitorDownInfo);
        }
    }
}
