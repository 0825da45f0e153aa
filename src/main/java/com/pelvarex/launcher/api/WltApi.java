/*
 * Fetches one page of items from the server at MyConfiguration.WLTAPI through a Retrofit 1 client
 * that getWltApi builds once. The reply arrives as a ShiXunResult on the callback.
 */
package com.pelvarex.launcher.api;

import com.pelvarex.launcher.data.ShiXunResult;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Query;

public class WltApi {

    private static WltApi wltApi = null;
    private Server wltServer = null;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static WltApi getWltApi() {
        if (wltApi == null) {
        	wltApi = new WltApi();
        }
        return wltApi;
    }

    public WltApi() {
        RestAdapter.Builder builder = new RestAdapter.Builder();
        builder.setEndpoint(com.pelvarex.launcher.MyConfiguration.WLTAPI);
        builder.setLogLevel(RestAdapter.LogLevel.NONE);
        wltServer = builder.build().create(Server.class);
    }

    // 视讯 资讯 
    public static interface Server {
    	/**
    	 * Retrofit appends these keys after the existing query in the path, so GetCurrentEvent(0,
    	 * 10, cb) requests ?r=mobile/shixu&start=0&length=10.
    	 */
    	@GET("/cms/index.php?r=mobile/shixu")
    	public void GetCurrentEvent(@Query("start") int page, @Query("length") int pagesize, 
    					  			Callback<ShiXunResult> callback);
    	
    }

	/**
	 * Delegates unchanged and returns before the reply arrives.
	 */
	public void GetCurrentEvent(int page, int pagesize, Callback<ShiXunResult> callback) {
		wltServer.GetCurrentEvent(page, pagesize, callback);
	}

}
