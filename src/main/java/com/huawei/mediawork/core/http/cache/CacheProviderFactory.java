/*
 * Declares an empty public class that holds no state and defines no methods.
 */
package com.huawei.mediawork.core.http.cache;

public class CacheProviderFactory {
}
