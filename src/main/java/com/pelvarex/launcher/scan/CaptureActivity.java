/*
 * Shows the scan layout under the title 扫一扫. There is no behaviour beyond what AbsActionUI and the
 * layout give.
 */
package com.pelvarex.launcher.scan;

import android.os.Bundle;

import com.pelvarex.launcher.R;
import com.pelvarex.launcher.ui.AbsActionUI;

/**
 * 扫描 IPTV 账号二维码绑定（MediaDetailUI 投屏未绑定时打开；投屏尚未开通，此页只给出提示）
 */
public class CaptureActivity extends AbsActionUI {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		setTitle("扫一扫");
	}
}
