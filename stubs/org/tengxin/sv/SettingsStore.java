/* Stand-in for org.tengxin.sv.SettingsStore: the app store's settings (e.g. "downloadwifi").
   Called with a null context, so it then uses the application's. */
package org.tengxin.sv;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {

	private static final String NAME = "tengxin_settings";

	private SettingsStore() {
	}

	public static SharedPreferences getPreferences(Context context) {
		Context c = context != null ? context : com.huawei.ott.MyApplication.getContext();
		return c.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}
}
