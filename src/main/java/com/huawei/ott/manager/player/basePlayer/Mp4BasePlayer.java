/*
 * Extends the base contract with an initialiser that binds surface, handler and codecs, and takes
 * no URL.
 */
package com.huawei.ott.manager.player.basePlayer;

import android.os.Handler;
import android.view.SurfaceView;

public interface Mp4BasePlayer extends BasePlayer{
	
	public void initPlayer(SurfaceView display,Handler playHandler, int audioCodec, int videoCodec);
}
