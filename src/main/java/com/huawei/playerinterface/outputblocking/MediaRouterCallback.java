/*
 * Registers itself with the system MediaRouter for live-video routes as soon as it is built.
 * Whenever a route gains a presentation display, it posts what 100 with arg1 110 to the player's
 * event handler, the same shape PowerPlayer uses for its engine errors.
 */
package com.huawei.playerinterface.outputblocking;

import android.content.Context;
import android.media.MediaRouter;
import android.os.Handler;

import com.huawei.dmpbase.DmpLog;
import com.huawei.playerinterface.parameter.HASetParam;

/**
 * Output blocking: when the video would go out to a second display (HDMI, wireless display), the
 * player is told through its event handler with error 110, "Limit video output".
 */
public class MediaRouterCallback extends MediaRouter.SimpleCallback {

    private static final String TAG = "HAPlayer_MediaRouterCallback";

    private final Handler eventHandler;

    public MediaRouterCallback(Context context, Handler eventHandler) {
        this.eventHandler = eventHandler;
        // Without a router service no callback is registered, so this blocking event is never
        // sent.
        MediaRouter router = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        if (router != null) {
            router.addCallback(MediaRouter.ROUTE_TYPE_LIVE_VIDEO, this);
        }
    }

    @Override
    public void onRoutePresentationDisplayChanged(MediaRouter router, MediaRouter.RouteInfo info) {
        // A route that loses its display, so that getPresentationDisplay returns null, sends
        // nothing.
        if (info.getPresentationDisplay() != null) {
            DmpLog.w(TAG, "video routed to an external display: " + info.getName());
            eventHandler.sendMessage(eventHandler.obtainMessage(100, 110, 0));
        }
    }

    /**
     * No key of HASetParam concerns the output blocking, so it always answers 1 (not handled).
     */
    public int setProperties(HASetParam key, Object value) {
        return 1;
    }
}
