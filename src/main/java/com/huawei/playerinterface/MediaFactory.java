/*
 * Picks a player by the URL's extension and sets up the surface and decode mode to match it.
 * create looks only at the URL text. getAdapterDecoder gives a decode mode that create and
 * setSurfaceHolderFormat both take, so a caller should hand both the same mode.
 */
package com.huawei.playerinterface;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.SurfaceHolder;

import com.huawei.playerinterface.version.PlayerVersion;

import java.util.Locale;

/**
 * Makes the player for a URL and prepares the surface it renders to.
 */
public class MediaFactory {

    /** decode mode: software decoding, rendered through OpenGL ES */
    public static final int DECODE_SOFTWARE = 0;
    /** decode mode: the platform's hardware decoder */
    public static final int DECODE_HARDWARE = 1;

    /** streaming protocols, as PowerPlayer's transferProtocol */
    public static final int PROTOCOL_HLS = 0;
    public static final int PROTOCOL_DASH = 1;
    public static final int PROTOCOL_HSS = 2;

    /**
     * A DASH (.mpd) or Smooth Streaming (.ism) URL gets its own player, anything else (HLS, plain
     * files) the PowerPlayer with the decode mode asked for. The result is both a DmpPlayer and an
     * IHAPlayer.
     */
    public static PowerPlayer create(Context context, int decodeMode, String url) {
        String path = url == null ? "" : url.toLowerCase(Locale.US);
        // These are substring tests, not suffix tests: a URL containing both ".mpd" and ".ism"
        // goes to DASH because that test comes first.
        if (path.contains(".mpd")) {
            return new PEDashPlayer(PROTOCOL_DASH);
        }
        if (path.contains(".ism")) {
            return new PEHSSPlayer(PROTOCOL_HSS);
        }
        // Only this branch uses decodeMode; the DASH and HSS players are built without it.
        return new PowerPlayer(PROTOCOL_HLS, decodeMode);
    }

    /**
     * Software decoding draws RGBA frames, so the surface must be RGBA_8888; call it before the
     * surface is created. A hardware decoder keeps the surface's own format.
     */
    public static void setSurfaceHolderFormat(Context context, SurfaceHolder holder, int decodeMode) {
        if (decodeMode == DECODE_SOFTWARE) {
            holder.setFormat(PixelFormat.RGBA_8888);
        }
    }

    /**
     * The decode mode that suits the device: hardware where the platform has MediaCodec (API 16).
     */
    public static int getAdapterDecoder(Context context, String url) {
        // Example: SDK_INT 19 gives DECODE_HARDWARE and 15 gives DECODE_SOFTWARE; context and url
        // do not affect the result.
        return Build.VERSION.SDK_INT >= 16 ? DECODE_HARDWARE : DECODE_SOFTWARE;
    }

    public static String getHAPlayerVersion() {
        return PlayerVersion.getVer();
    }
}
