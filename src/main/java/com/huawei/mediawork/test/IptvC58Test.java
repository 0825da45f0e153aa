/*
 * Test case whose constructor takes the shared client from CloudClientFactory and casts it to
 * IptvC58; it has no test methods.
 */
package com.huawei.mediawork.test;

import android.test.AndroidTestCase;

import com.huawei.mediawork.core.CloudClientFactory;
import com.huawei.mediawork.core.openapi.c58.IptvC58;

public class IptvC58Test extends AndroidTestCase {

	private static final String TAG = "IptvC58Test";
	private IptvC58 cc = null;
	
	public IptvC58Test(){
		this.cc = (IptvC58) CloudClientFactory.getCloudClient();
	}
}
