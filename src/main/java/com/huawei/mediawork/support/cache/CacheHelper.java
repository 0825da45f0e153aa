/*
 * Declares an empty public class in the cache support package.
 */
package com.huawei.mediawork.support.cache;

public class CacheHelper {
}
