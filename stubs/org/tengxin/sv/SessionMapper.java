/* Stand-in for org.tengxin.sv.SessionMapper: turns plug-in session records into the JSON array
   that Countly.onPlugSession takes. */
package org.tengxin.sv;

import com.zenlavia.Analytics.Bean.BundleStatusModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class SessionMapper {

	public String toSessionData(List<BundleStatusModel> models) {
		JSONArray sessions = new JSONArray();
		try {
			for (BundleStatusModel m : models) {
				JSONObject s = new JSONObject();
				s.put("appid", m.appid);
				s.put("bundle_version", m.bundle_version);
				s.put("timestamp", m.timestamp);
				s.put("start_duration", m.start_duration);
				s.put("duration", m.duration);
				sessions.put(s);
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return sessions.toString();
	}
}
