/*
 * Reports a play record by sending one GET with ztecode, hwcode, userid and playtime to the server
 * at MyConfiguration.TOUPING. A Retrofit 1 client for this is built once through getTouPingApi.
 * The AbsObject<String> reply is delivered on the caller's callback.
 */
package com.pelvarex.launcher.api;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Query;

public class TouPingApi {

    private static TouPingApi toupingApi = null;
    private Server toupingServer = null;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static TouPingApi getTouPingApi() {
        if (toupingApi == null) {
            toupingApi = new TouPingApi();
        }
        return toupingApi;
    }

    public TouPingApi() {
        RestAdapter.Builder builder = new RestAdapter.Builder();
        builder.setEndpoint(com.pelvarex.launcher.MyConfiguration.TOUPING);
        // Logging is switched off, so requests and replies are not written to the log.
        builder.setLogLevel(RestAdapter.LogLevel.NONE);
        toupingServer = builder.build().create(Server.class);
    }

    public static interface Server {
    	@GET("/cms/index.php?r=ViewMobile/SaveView")
    	public void touPing(@Query("ztecode") String ztecode, @Query("hwcode") String hwcode, @Query("userid") String userid, @Query("playtime") int playtime,
    			Callback<AbsObject<String>> callback);
    }

	public void touPing(String ztecode, String hwcode, String userid, int playtime, Callback<AbsObject<String>> callback) {
		// Returns at once, because Retrofit 1 runs void methods that take a Callback
		// asynchronously and reports the result there.
		toupingServer.touPing(ztecode, hwcode, userid, playtime, callback);
	}
}
