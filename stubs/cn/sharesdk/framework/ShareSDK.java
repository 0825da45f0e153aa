/* Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): initialising does nothing here. */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	private ShareSDK() {
	}

	public static void initSDK(Context context) {
	}
}
