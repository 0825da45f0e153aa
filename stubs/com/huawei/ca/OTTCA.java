/* Stand-in for the DRM client's JNI class com.huawei.ca.OTTCA: there is no DRM engine, so the
   PlayReady setting is taken and not used. */
package com.huawei.ca;

public class OTTCA {

	private OTTCA() {
	}

	/** type and rights-manager URL of the PlayReady licence server */
	public static void playReadySetPara(int type, String url) {
	}
}
