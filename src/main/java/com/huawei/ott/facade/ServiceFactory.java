/*
 * Builds service providers chosen by the string from MyApplication.getVersion(). "v1r5" selects
 * the classes in the impl package and "c5x" the C5X classes, and each is given the caller's
 * Handler. For any other version string, including null, these methods return null, so callers
 * must check the result. The social provider is the exception: it is always built from
 * SocialServiceProviderImpl. Every call creates a new instance, and nothing is cached.
 */
package com.huawei.ott.facade;

import android.os.Handler;

import com.huawei.ott.MyApplication;
import com.huawei.ott.facade.c5ximpl.LoginServiceProviderNewC5XImpl;
import com.huawei.ott.facade.c5ximpl.MoreServiceProviderC5XImpl;
import com.huawei.ott.facade.c5ximpl.SearchServiceProviderC5XImpl;
import com.huawei.ott.facade.c5ximpl.TvServiceProviderC5XImpl;
import com.huawei.ott.facade.c5ximpl.VodServiceProviderC5XImpl;
import com.huawei.ott.facade.impl.LoginServiceProviderNewImpl;
import com.huawei.ott.facade.impl.MoreServiceProviderImpl;
import com.huawei.ott.facade.impl.SearchServiceProviderImpl;
import com.huawei.ott.facade.impl.SocialServiceProviderImpl;
import com.huawei.ott.facade.impl.TvServiceProviderImpl;
import com.huawei.ott.facade.impl.VodServiceProviderImpl;

public class ServiceFactory {
	public static VodServiceProvider createVodServiceProvider(Handler handler){
		VodServiceProvider vodServiceProvider =  null;
		// Putting the literal on the left avoids a NullPointerException when getVersion() returns
		// null. That case falls through to the null result.
		if("v1r5".equals(MyApplication.getVersion())){
			vodServiceProvider = new VodServiceProviderImpl(handler);
		}else{
			if ("c5x".equals(MyApplication.getVersion())) {
				vodServiceProvider = new VodServiceProviderC5XImpl(handler);
			}
		}
		return vodServiceProvider;
	}
	
	public static TvServiceProvider createTvServiceProvider(Handler handler){
		TvServiceProvider tvServiceProvider =  null;
		if("v1r5".equals(MyApplication.getVersion())){
			tvServiceProvider = new TvServiceProviderImpl(handler);
		}else{
			if ("c5x".equals(MyApplication.getVersion())) {
				tvServiceProvider = new TvServiceProviderC5XImpl(handler);
			}
		}
		return tvServiceProvider;
	}
	
	public static MoreServiceProvider createVodMoreServiceProvider(Handler handler){
		MoreServiceProvider moreServiceProvider =  null;
		if("v1r5".equals(MyApplication.getVersion())){
			moreServiceProvider = new MoreServiceProviderImpl(handler);
		}else{
			if ("c5x".equals(MyApplication.getVersion())) {
				moreServiceProvider = new MoreServiceProviderC5XImpl(handler);
			}
		}
		return moreServiceProvider;
	}
	
	public static SearchServiceProvider createVodSearchServiceProvider(Handler handler){
		SearchServiceProvider  searchServiceProvider =  null;
		if("v1r5".equals(MyApplication.getVersion())){
			searchServiceProvider = new SearchServiceProviderImpl(handler);
		}else{
			if ("c5x".equals(MyApplication.getVersion())) {
				searchServiceProvider = new SearchServiceProviderC5XImpl(handler);
			}
		}
		return searchServiceProvider;
	}
	
	/**
	 * Returns the LoginServiceProviderNew contract. No method in this factory builds a
	 * LoginServiceProvider.
	 */
	public static LoginServiceProviderNew createLoginServiceProviderNew(Handler handler){
		LoginServiceProviderNew loginServiceProviderNew =  null;
		if("v1r5".equals(MyApplication.getVersion())){
			loginServiceProviderNew = new LoginServiceProviderNewImpl(handler);
		}else{
			if ("c5x".equals(MyApplication.getVersion())) {
				loginServiceProviderNew = new LoginServiceProviderNewC5XImpl(handler);
			}
		}
		return loginServiceProviderNew;
	}
	
	public static SocialServiceProvider createSocialServiceProvider(Handler handler){
		SocialServiceProvider socialServiceProvider =  null;
		
		// Unlike the other factory methods, this one has no version check.
		socialServiceProvider = new SocialServiceProviderImpl(handler);
		
		return socialServiceProvider;
	}

}
