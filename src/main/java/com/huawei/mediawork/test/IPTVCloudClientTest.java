/*
 * Declares an Android test case class that has no fields or test methods.
 */
package com.huawei.mediawork.test;

import android.test.AndroidTestCase;

public class IPTVCloudClientTest extends AndroidTestCase {
}
