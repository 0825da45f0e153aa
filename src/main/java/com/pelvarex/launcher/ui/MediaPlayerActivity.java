/*
 * Copies "videourl" into INTENT_URL before super.onCreate, so the extra is in place when the
 * common player sets itself up.
 */
package com.pelvarex.launcher.ui;

import android.os.Bundle;

/**
 * 列表视频直接播放：调用方传 "type" 和 "videourl"，由通用播放器 VideoPlayerCommonUI 播放
 */
public class MediaPlayerActivity extends VideoPlayerCommonUI {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra(INTENT_URL, getIntent().getStringExtra("videourl"));
		super.onCreate(savedInstanceState);
	}
}
